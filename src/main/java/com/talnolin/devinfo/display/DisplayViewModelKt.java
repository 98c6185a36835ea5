/*
 * Holds the display rows as Compose state for the screen and as export data. refresh must be
 * called with a context, display and metrics to fill the list. Until then the list is empty, and
 * buildRows returns only its two heading rows. Each refresh builds a new list and replaces the
 * state value.
 */
package com.talnolin.devinfo.display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;

import com.talnolin.devicediag.free.R;

import java.util.ArrayList;
import java.util.List;

import export.ExportRows;

import kotlin.jvm.internal.Intrinsics;

import model.InfoRow;
import model.RowStyle;

public final class DisplayViewModelKt extends ViewModel implements ExportRows {

    /**
     * Structural equality means a new list equal to the current one does not notify readers.
     */
    private final MutableState<List<InfoRow>> infoItems = SnapshotStateKt.mutableStateOf(new ArrayList<>(), SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Read-only view, so the body can observe the list but not replace it.
     */
    public final State<List<InfoRow>> getInfoItems() {
        return infoItems;
    }

    private final void loadInfo(Context context, Display display, DisplayMetrics metrics) {
        // Rows are added in a fixed order: density, scale, refresh rate, the resolution rows, dpi,
        // orientation, layout size, type and draw type. With n resolution rows the list has n + 8
        // entries.
        List<InfoRow> list = new ArrayList<>();
        InfoRow density = DisplayUtils.getDensity(context, metrics);
        // Each null check throws on a null from DisplayUtils, so the state is never set with a
        // partial list.
        Intrinsics.checkNotNullExpressionValue(density, "getDensity(context, metrics)");
        list.add(density);
        InfoRow scale = DisplayUtils.getScaleFactor(context, metrics);
        Intrinsics.checkNotNullExpressionValue(scale, "getScaleFactor(context, metrics)");
        list.add(scale);
        InfoRow refresh = DisplayUtils.getRefreshRate(context, display);
        Intrinsics.checkNotNullExpressionValue(refresh, "getRefreshRate(context, display)");
        list.add(refresh);
        List<InfoRow> resolution = DisplayUtils.getResolution(context, display, metrics);
        Intrinsics.checkNotNullExpressionValue(resolution, "getResolution(context, display, metrics)");
        list.addAll(resolution);
        InfoRow xyDpi = DisplayUtils.getXYDpi(context, metrics);
        Intrinsics.checkNotNullExpressionValue(xyDpi, "getXYDpi(context, metrics)");
        list.add(xyDpi);
        InfoRow orientation = DisplayUtils.getOrientation(context, display);
        Intrinsics.checkNotNullExpressionValue(orientation, "getOrientation(context, display)");
        list.add(orientation);
        InfoRow layoutSize = DisplayUtils.getLayoutSize(context);
        Intrinsics.checkNotNullExpressionValue(layoutSize, "getLayoutSize(context)");
        list.add(layoutSize);
        InfoRow type = DisplayUtils.getType(context, display);
        Intrinsics.checkNotNullExpressionValue(type, "getType(context, display)");
        list.add(type);
        InfoRow drawType = DisplayUtils.getDrawType(context, metrics);
        Intrinsics.checkNotNullExpressionValue(drawType, "getDrawType(context, metrics)");
        list.add(drawType);
        // Setting a new list notifies Compose readers, which recomposes the body.
        infoItems.setValue(list);
    }

    @Override
    public final List<InfoRow> buildRows(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List<InfoRow> list = new ArrayList<>();
        RowStyle style = RowStyle.TITLE;
        // Both heading rows use TITLE style: first the screen title with an empty value, then the
        // param and value captions.
        list.add(new InfoRow(context.getString(R.string.title_activity_display_info), "", style));
        list.add(new InfoRow(context.getString(R.string.param), context.getString(R.string.value), style));
        // Export order is the headings, then the current state; with 3 resolution rows that gives
        // 2 + 11 = 13 rows.
        list.addAll(this.infoItems.getValue());
        return list;
    }

    public final void refresh(Context context, Display display, DisplayMetrics metrics) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        loadInfo(context, display, metrics);
    }
}
