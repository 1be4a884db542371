package com.taltator.guides.common.util;

import android.content.Context;

import com.taltator.android.lpshared.util.LayoutUtil;

/**
 * Widths to ask the image host for, so a picture comes at the size it is shown.
 */
public final class ImageCropHelper {

    private ImageCropHelper() {
    }

    /**
     * A list picture spans the screen's width.
     */
    public static int getImageWidth(Context context) {
        return LayoutUtil.getScreenWidth(context);
    }
}
