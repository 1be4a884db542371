package com.taltator.guides.ui.view.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Crops the photo to the target size (centred) and lays a shadow over its lower part, so the
 * white text drawn over the bottom of a card or list row stays readable. The shadow takes a dark
 * shade of the photo's own bottom colours rather than plain black. The url only names the result
 * in Glide's cache.
 */
public class PaletteShadowTransformation extends BitmapTransformation {

    /**
     * The share of the height the shadow covers, from the bottom.
     */
    private static final float SHADOW_SHARE = 0.5f;
    private static final int SHADOW_ALPHA = 0xCC;
    private static final int SAMPLES = 16;

    private final String url;

    public PaletteShadowTransformation(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap reuse = pool.get(outWidth, outHeight, config);
        Bitmap result = TransformationUtils.centerCrop(reuse, toTransform, outWidth, outHeight);
        if (reuse != null && reuse != result && !pool.put(reuse)) {
            reuse.recycle();
        }
        if (result == toTransform) {
            // centerCrop hands back the source when it already has the size; draw on a copy
            result = toTransform.copy(config, true);
        }

        int shadowColor = darkShade(bottomColor(result));
        int top = (int) (result.getHeight() * (1 - SHADOW_SHARE));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(0, top, 0, result.getHeight(),
                Color.argb(0, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor)),
                Color.argb(SHADOW_ALPHA, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor)),
                Shader.TileMode.CLAMP));
        new Canvas(result).drawRect(0, top, result.getWidth(), result.getHeight(), paint);
        return result;
    }

    /**
     * The average colour of a grid of points over the lower part of the picture.
     */
    private static int bottomColor(Bitmap bitmap) {
        long red = 0, green = 0, blue = 0;
        int count = 0;
        int top = (int) (bitmap.getHeight() * (1 - SHADOW_SHARE));
        for (int i = 0; i < SAMPLES; i++) {
            for (int j = 0; j < SAMPLES; j++) {
                int x = Math.min(bitmap.getWidth() - 1, (2 * i + 1) * bitmap.getWidth() / (2 * SAMPLES));
                int y = Math.min(bitmap.getHeight() - 1, top + (2 * j + 1) * (bitmap.getHeight() - top) / (2 * SAMPLES));
                int pixel = bitmap.getPixel(x, y);
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
                count++;
            }
        }
        return count == 0 ? Color.BLACK : Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
    }

    /**
     * The same hue, dark enough for white text.
     */
    private static int darkShade(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = Math.min(hsv[2], 0.2f);
        return Color.HSVToColor(hsv);
    }

    @Override
    public String getId() {
        return "PaletteShadowTransformation" + url;
    }
}
