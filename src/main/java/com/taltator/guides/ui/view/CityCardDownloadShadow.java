package com.taltator.guides.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dark veil over a city card while its guide downloads: darkest round the progress ring in the
 * middle, so the ring stands out on any photo.
 */
public class CityCardDownloadShadow extends View {

    private static final int CENTER_COLOR = 0xB3000000;
    private static final int EDGE_COLOR = 0x66000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CityCardDownloadShadow(Context context) {
        super(context);
    }

    public CityCardDownloadShadow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CityCardDownloadShadow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = Math.max(1, Math.max(w, h) / 2f);
        paint.setShader(new RadialGradient(w / 2f, h / 2f, radius, CENTER_COLOR, EDGE_COLOR, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
