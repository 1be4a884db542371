/*
 * Pairs a caller-supplied tag with an Android Bitmap, both set in the constructor and read back
 * through getters.
 */
package com.taltator.guides.common.event;

import android.graphics.Bitmap;

public class BitmapBlurredEvent extends BaseEvent {

    private Bitmap bitmap;

    public BitmapBlurredEvent(String tag, Bitmap bitmap) {
        super(tag);
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
