package com.taltator.guides.common.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taltator.android.lpshared.util.LayoutUtil;
import com.taltator.guides.R;
import com.taltator.guides.common.pojo.CityCardDimensions;

/**
 * Animations shared by the screens, and the city card size the card animations and image loads
 * are measured against.
 */
public class AnimationHelper {

    /**
     * A card is this many times as high as it is wide.
     */
    public static final double CITY_CARD_RATIO = 1.46;

    private static final int EXPAND_DURATION = 300;

    private AnimationHelper() {
    }

    /**
     * The size of a card in the two-column city grid: the screen width less the list padding on
     * both sides and the spacing around both cards, halved.
     */
    public static CityCardDimensions getCityCardDimensions(Context context) {
        int padding = context.getResources().getDimensionPixelSize(R.dimen.city_list_padding);
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.city_list_spacing);
        int width = (LayoutUtil.getScreenWidth(context) - padding * 2 - spacing * 4) / 2;
        return new CityCardDimensions(width, (int) (width * CITY_CARD_RATIO));
    }

    /**
     * Puts the whole text into textView and grows the container from its current height to the
     * height the whole text needs, fading the gradient that covered the cut text. The button goes
     * away; the container wraps its content again once the animation ends.
     */
    public static void expandText(Context context, final ViewGroup container, TextView textView, final View gradient,
                                  Button button, String text) {
        final int startHeight = container.getHeight();
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        button.setVisibility(View.GONE);

        int width = container.getWidth() > 0 ? container.getWidth() : LayoutUtil.getScreenWidth(context);
        container.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int endHeight = container.getMeasuredHeight();

        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(EXPAND_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                container.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                container.requestLayout();
                if (gradient != null) {
                    gradient.setAlpha(1f - animation.getAnimatedFraction());
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                container.requestLayout();
                if (gradient != null) {
                    gradient.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }
}
