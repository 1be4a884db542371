package com.taltator.android.lpshared.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * Sizes of the screen and of the system bars, unit conversion and drawable helpers.
 */
public final class LayoutUtil {

    /**
     * 1 - cos(45°): the part of a rounded corner's radius a card's shadow adds to its inset.
     */
    private static final double CORNER_FACTOR = 1 - Math.cos(Math.toRadians(45));

    private LayoutUtil() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The theme's action bar height in pixels.
     */
    public static int getActionBarHeight(AppCompatActivity activity) {
        TypedArray attributes = activity.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.actionBarSize});
        int height = attributes.getDimensionPixelSize(0, 0);
        attributes.recycle();
        return height;
    }

    public static Drawable getDrawable(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context, drawableResId);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /**
     * The space a card's shadow takes above and below it, for its elevation and corner radius.
     */
    public static int getVerticalCardInset(int elevation, int cornerRadius) {
        return (int) Math.ceil(elevation * 1.5 + CORNER_FACTOR * cornerRadius);
    }

    /**
     * The space a card's shadow takes left and right of it, for its elevation and corner radius.
     */
    public static int getHorizontalCardInset(int elevation, int cornerRadius) {
        return (int) Math.ceil(elevation + CORNER_FACTOR * cornerRadius);
    }
}
