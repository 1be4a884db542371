package com.taltator.android.lpshared.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * Icons drawn from SVG files kept as raw resources: as bitmaps of a given size, optionally in one
 * colour and with a soft shadow.
 */
public final class SvgUtil {

    private SvgUtil() {
    }

    /**
     * The SVG of rawResId scaled to fit width x height pixels. A colour other than 0 (transparent)
     * paints every visible pixel in that colour; 0 keeps the SVG's own colours.
     */
    public static Bitmap getBitmap(Resources resources, int rawResId, int width, int height, int color) {
        SVG svg = load(resources, rawResId);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        svg.renderToCanvas(canvas, new RectF(0, 0, width, height));
        if (color != Color.TRANSPARENT) {
            Paint tint = new Paint();
            tint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            Bitmap tinted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(tinted).drawBitmap(bitmap, 0, 0, tint);
            bitmap.recycle();
            bitmap = tinted;
        }
        return bitmap;
    }

    /**
     * The icon of getBitmap as a drawable of width x height pixels.
     */
    public static BitmapDrawable getScaledDrawable(Resources resources, int rawResId, int width, int height, int color) {
        return new BitmapDrawable(resources, getBitmap(resources, rawResId, width, height, color));
    }

    /**
     * The icon of getBitmap with a blurred shadow in shadowColor behind it. The drawable is
     * shadowRadius pixels larger on every side than the icon, which sits in its centre.
     */
    public static BitmapDrawable getDrawableWithShadow(Resources resources, int rawResId, int width, int height,
                                                       int shadowRadius, int shadowColor, int color) {
        Bitmap icon = getBitmap(resources, rawResId, width, height, color);
        Bitmap result = Bitmap.createBitmap(width + 2 * shadowRadius, height + 2 * shadowRadius,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint blur = new Paint();
        if (shadowRadius > 0) {
            blur.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL));
        }
        int[] offset = new int[2];
        Bitmap shadow = icon.extractAlpha(blur, offset);
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(shadowColor);
        canvas.drawBitmap(shadow, shadowRadius + offset[0], shadowRadius + offset[1], shadowPaint);
        canvas.drawBitmap(icon, shadowRadius, shadowRadius, null);
        shadow.recycle();
        icon.recycle();

        return new BitmapDrawable(resources, result);
    }

    static SVG load(Resources resources, int rawResId) {
        try {
            return SVG.getFromResource(resources, rawResId);
        } catch (SVGParseException e) {
            throw new Resources.NotFoundException("Not a readable SVG: raw resource " + rawResId);
        }
    }
}
