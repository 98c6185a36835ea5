package com.talnolin.devinfo.display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.lifecycle.ViewModel;

import c9.n_2;

import com.talnolin.devicediag.free.R;

import h0.g2_2;
import h0.u0_2;
import h0.y1_2;

import java.util.ArrayList;
import java.util.List;

import model.InfoRow;
import model.RowStyle;

/**
 * Holds the display rows shown on screen and builds the export rows from them.
 */
public final class DisplayViewModelKt extends ViewModel {

    /**
     * Starts as an empty list, so the screen and the export have no data rows until refresh runs.
     */
    private final u0_2<List<InfoRow>> infoItems = y1_2.g(new ArrayList<>(), null, 2, null);

    public final g2_2<List<InfoRow>> getInfoItems() {
        return infoItems;
    }

    /**
     * The order here is the order on screen and in the export: density, scale, refresh rate, the
     * resolution rows, x/y dpi, orientation, layout size, type, draw type.
     */
    private final void loadInfo(Context context, Display display, DisplayMetrics metrics) {
        List<InfoRow> list = new ArrayList<>();
        InfoRow density = DisplayUtils.getDensity(context, metrics);
        n_2.f(density, "getDensity(context, metrics)");
        list.add(density);
        InfoRow scale = DisplayUtils.getScaleFactor(context, metrics);
        n_2.f(scale, "getScaleFactor(context, metrics)");
        list.add(scale);
        InfoRow refresh = DisplayUtils.getRefreshRate(context, display);
        n_2.f(refresh, "getRefreshRate(context, display)");
        list.add(refresh);
        List<InfoRow> resolution = DisplayUtils.getResolution(context, display, metrics);
        n_2.f(resolution, "getResolution(context, display, metrics)");
        list.addAll(resolution);
        InfoRow xyDpi = DisplayUtils.getXYDpi(context, metrics);
        n_2.f(xyDpi, "getXYDpi(context, metrics)");
        list.add(xyDpi);
        InfoRow orientation = DisplayUtils.getOrientation(context, display);
        n_2.f(orientation, "getOrientation(context, display)");
        list.add(orientation);
        InfoRow layoutSize = DisplayUtils.getLayoutSize(context);
        n_2.f(layoutSize, "getLayoutSize(context)");
        list.add(layoutSize);
        InfoRow type = DisplayUtils.getType(context, display);
        n_2.f(type, "getType(context, display)");
        list.add(type);
        InfoRow drawType = DisplayUtils.getDrawType(context, metrics);
        n_2.f(drawType, "getDrawType(context, metrics)");
        list.add(drawType);
        // The list is complete before it is published, so readers never see a partly filled list.
        infoItems.setValue(list);
    }

    /**
     * Export rows are a title row with an empty value, then a header row, both in TITLE style,
     * then the current info rows. With 10 info rows the result has 12.
     */
    public final List<InfoRow> buildRows(Context context) {
        n_2.g(context, "context");
        List<InfoRow> list = new ArrayList<>();
        RowStyle style = RowStyle.TITLE;
        list.add(new InfoRow(context.getString(R.string.title_activity_display_info), "", style));
        list.add(new InfoRow(context.getString(R.string.param), context.getString(R.string.value), style));
        list.addAll(this.infoItems.getValue());
        return list;
    }

    /**
     * All three arguments must be non-null. Each call replaces the whole row list.
     */
    public final void refresh(Context context, Display display, DisplayMetrics metrics) {
        n_2.g(context, "context");
        n_2.g(display, "display");
        n_2.g(metrics, "metrics");
        loadInfo(context, display, metrics);
    }
}
