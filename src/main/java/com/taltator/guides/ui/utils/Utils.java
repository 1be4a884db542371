/*
 * Stateless view helpers: converting dp to pixels, turning HTML into styled text with the call the
 * platform version offers, and drawing a back-arrow bitmap.
 */
package com.taltator.guides.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;

/**
 * Small view helpers of the newer screens.
 */
public final class Utils {

    private Utils() {
    }

    public static float dpToPx(Context context, float dp) {
        // Scales by screen density, e.g. 24 dp at density 2 gives 48.0 px; the result is not
        // rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The HTML text as styled text ("" for none).
     */
    @SuppressWarnings("deprecation")
    public static CharSequence fromHtml(String html, Context context) {
        // Null becomes an empty string, so callers can set the result on a view without a check.
        if (html == null) {
            return "";
        }
        // From Android N the flagged form is used; older versions only have the one-argument form.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
    }

    /**
     * A white back arrow (24 dp square) on a round shade, turned by the given angle in degrees.
     */
    public static BitmapDrawable createBackButtonDrawable(Context context, float rotation) {
        // Rounded once, so bitmap size and drawing coordinates agree, e.g. 24 dp at density 3
        // gives 72 px.
        int size = Math.round(dpToPx(context, 24));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Rotating first turns everything drawn after it about the centre; an angle of 180 makes
        // the arrow point right.
        canvas.rotate(rotation, size / 2f, size / 2f);
        Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
        shade.setColor(0x66000000);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, shade);
        Paint arrow = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrow.setColor(Color.WHITE);
        arrow.setStyle(Paint.Style.STROKE);
        arrow.setStrokeWidth(size / 12f);
        arrow.setStrokeCap(Paint.Cap.ROUND);
        Path path = new Path();
        // Two strokes meeting at the tip (0.33, 0.5), then a shaft from the tip to 0.72 of the
        // width.
        path.moveTo(size * 0.55f, size * 0.28f);
        path.lineTo(size * 0.33f, size * 0.5f);
        path.lineTo(size * 0.55f, size * 0.72f);
        path.moveTo(size * 0.33f, size * 0.5f);
        path.lineTo(size * 0.72f, size * 0.5f);
        canvas.drawPath(path, arrow);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
