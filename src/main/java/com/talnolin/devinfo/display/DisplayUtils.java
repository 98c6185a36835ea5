/*
 * A static helper that cannot be instantiated and turns a Display, its DisplayMetrics and the
 * context's configuration into labelled InfoRow values for the display screen. Each method reads
 * only what it is given plus the context's resources and returns a new row or list. Decimals are
 * formatted with an English locale, so they use a point whatever the device language.
 */
package com.talnolin.devinfo.display;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

import com.talnolin.devicediag.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.InfoRow;

/**
 * The display rows, each computed from the Display and DisplayMetrics it is given.
 */
public final class DisplayUtils {

    /**
     * The private constructor leaves only the static methods in use.
     */
    private DisplayUtils() {
    }

    public static InfoRow getDensity(Context context, DisplayMetrics metrics) {
        // densityDpi is the integer density the system uses for resources, e.g. 420.
        return new InfoRow(context.getString(R.string.display_density), String.valueOf(metrics.densityDpi), "dpi");
    }

    public static InfoRow getScaleFactor(Context context, DisplayMetrics metrics) {
        // density is the scale relative to 160 dpi, so 420 dpi gives 2.625.
        return new InfoRow(context.getString(R.string.display_scale_factor), String.valueOf(metrics.density));
    }

    public static InfoRow getRefreshRate(Context context, Display display) {
        // Rounded to one decimal: a rate of 59.94 shows as 59.9.
        return new InfoRow(context.getString(R.string.display_refresh_rate),
                String.format(Locale.ENGLISH, "%.1f", display.getRefreshRate()), "Hz");
    }

    /** The whole display in pixels, then the part of it the app can use. */
    public static List<InfoRow> getResolution(Context context, Display display, DisplayMetrics metrics) {
        Point size = new Point();
        // getRealSize includes areas such as the system bars, while the metrics' width and height
        // cover only what the app can use, so the two rows can differ on the same display.
        display.getRealSize(size);
        List<InfoRow> rows = new ArrayList<>();
        // Width comes first, e.g. 1080 × 2400 px on a portrait phone.
        rows.add(new InfoRow(context.getString(R.string.display_resolution), size.x + " × " + size.y, "px"));
        rows.add(new InfoRow(context.getString(R.string.display_usable_resolution),
                metrics.widthPixels + " × " + metrics.heightPixels, "px"));
        return rows;
    }

    public static InfoRow getXYDpi(Context context, DisplayMetrics metrics) {
        // xdpi and ydpi are the physical densities along each axis; they can differ from each
        // other and from densityDpi.
        return new InfoRow(context.getString(R.string.display_xy_dpi),
                String.format(Locale.ENGLISH, "%.1f / %.1f", metrics.xdpi, metrics.ydpi), "dpi");
    }

    /** Landscape when the display is wider than high. */
    public static InfoRow getOrientation(Context context, Display display) {
        Point size = new Point();
        // The real size follows the current rotation. A square display, with x equal to y, counts
        // as portrait.
        display.getRealSize(size);
        return new InfoRow(context.getString(R.string.display_orientation),
                context.getString(size.x > size.y ? R.string.display_landscape : R.string.display_portrait));
    }

    /** The screen size class of the configuration (small, normal, large, extra large). */
    public static InfoRow getLayoutSize(Context context) {
        int size;
        // The mask keeps only the size bits of screenLayout, dropping the long/short and layout
        // direction bits.
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                size = R.string.display_layout_small;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                size = R.string.display_layout_normal;
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                size = R.string.display_layout_large;
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                size = R.string.display_layout_xlarge;
                break;
            default:
                // Any other value, including SCREENLAYOUT_SIZE_UNDEFINED, shows as undefined.
                size = R.string.display_layout_undefined;
        }
        return new InfoRow(context.getString(R.string.display_layout_size), context.getString(size));
    }

    public static InfoRow getType(Context context, Display display) {
        return new InfoRow(context.getString(R.string.display_type), display.getName());
    }

    /** The drawable density bucket the resources are taken from: the smallest one at or above the density. */
    public static InfoRow getDrawType(Context context, DisplayMetrics metrics) {
        // The thresholds are the standard densities 120, 160, 240, 320 and 480. A density between
        // two of them falls into the higher bucket, e.g. 213 into hdpi.
        int dpi = metrics.densityDpi;
        String bucket;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            bucket = "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            bucket = "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            bucket = "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            bucket = "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            // Example: 420 dpi is above 320 and at most 480, so it takes xxhdpi.
            bucket = "xxhdpi";
        } else {
            // Anything above 480, such as 560 or 640, is xxxhdpi.
            bucket = "xxxhdpi";
        }
        return new InfoRow(context.getString(R.string.display_draw_type), bucket);
    }
}
