/*
 * Stand-in for the Mapbox Maps SDK for Android (a native map renderer; it cannot run on the JVM the app
 * runs in): only the members this app calls.
 * <p>
 * The map view: a plain Android view that draws a solid background and a dot for each marker at its
 * projected position (no tiles, no gestures but a tap). Its {@link MapboxMap} is handed out once the
 * view is attached; once the view is laid out, and again after each change of the map, it tells the
 * rendering listeners the map is fully rendered (drawing a solid background takes no loading).
 * A tap goes to the map's click listeners with the position under it.
 */
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    public interface OnDidFinishRenderingMapListener {
        void onDidFinishRenderingMap(boolean fully);
    }

    private final MapboxMap map = new MapboxMap(this);
    private final List<OnDidFinishRenderingMapListener> renderingListeners = new ArrayList<>();
    private final List<OnMapReadyCallback> pendingReady = new ArrayList<>();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean notifyRendered;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xDD, 0xE6, 0xD5));
        markerPaint.setColor(Color.rgb(0xC6, 0x28, 0x28));
        setClickable(true);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (isAttachedToWindow()) {
            post(() -> callback.onMapReady(map));
        } else {
            pendingReady.add(callback);
        }
    }

    public void addOnDidFinishRenderingMapListener(OnDidFinishRenderingMapListener listener) {
        renderingListeners.add(listener);
        invalidate();
    }

    public void removeOnDidFinishRenderingMapListener(OnDidFinishRenderingMapListener listener) {
        renderingListeners.remove(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (final OnMapReadyCallback callback : new ArrayList<>(pendingReady)) {
            post(() -> callback.onMapReady(map));
        }
        pendingReady.clear();
    }

    @Override
    public void invalidate() {
        notifyRendered = true;
        super.invalidate();
        notifyRenderedIfLaidOut();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        notifyRenderedIfLaidOut();
    }

    private void notifyRenderedIfLaidOut() {
        if (renderingListeners != null && notifyRendered && !renderingListeners.isEmpty() && getWidth() > 0 && getHeight() > 0) {
            notifyRendered = false;
            post(() -> {
                for (OnDidFinishRenderingMapListener listener : new ArrayList<>(renderingListeners)) {
                    listener.onDidFinishRenderingMap(true);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (MarkerOptions marker : map.getMarkers()) {
            float[] point = map.toScreen(marker.getPosition());
            canvas.drawCircle(point[0], point[1], radius, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.dispatchClick(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
