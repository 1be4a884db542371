/*
 * Blurs a bitmap on the CPU by replacing each pixel with the per-channel mean of the square of
 * pixels within radius of it, clipped at the image borders. All pixels are first read into one
 * array, the averages are collected in a second, and the second is written back.
 */
package com.taltator.android.lpshared.util;

import android.graphics.Bitmap;
import android.support.v8.renderscript.RenderScript;

/**
 * Blurs a bitmap (a box blur over radius pixels, done in Java; renderScript is not needed for it).
 */
public final class FastBlur {

    private FastBlur() {
    }

    /**
     * A blurred copy of source, or source itself blurred when canReuseInBitmap.
     */
    public static Bitmap blur(RenderScript renderScript, Bitmap source, int radius, boolean canReuseInBitmap) {
        // When canReuseInBitmap is false the blur works on a mutable ARGB_8888 copy and source
        // keeps its pixels; when true, source itself is overwritten, so it must be mutable for
        // setPixels.
        Bitmap bitmap = canReuseInBitmap ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Results go to a separate array so every average uses unblurred pixels; writing into
        // pixels would feed blurred values into later neighbours.
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped to the image and n counts only pixels inside it: with
                // radius 1 a corner pixel averages 4 pixels, an interior one 9.
                for (int dy = Math.max(0, y - radius); dy <= Math.min(height - 1, y + radius); dy++) {
                    for (int dx = Math.max(0, x - radius); dx <= Math.min(width - 1, x + radius); dx++) {
                        int p = pixels[dy * width + dx];
                        // The unsigned shift keeps alpha in 0..255; a signed shift would turn
                        // alpha above 127 negative.
                        a += p >>> 24;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                }
                // Integer division rounds each mean down.
                out[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        bitmap.setPixels(out, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
