/*
 * Extends the library map view to record when its GL surface gets a size and to tell one
 * registered callback. isSurfaceReady lets callers check the flag, since a callback set afterwards
 * is not called for earlier events.
 */
package com.taltator.guides.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.renvinor.ui.MapView;

import javax.microedition.khronos.opengles.GL10;

public class RenvinorMapView extends MapView {
    private boolean surfaceReady = false;
    private SurfaceChangedCallback surfaceChangedCallback;

    public RenvinorMapView(Context context) {
        super(context);
    }

    public RenvinorMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceChangedCallback(SurfaceChangedCallback surfaceChangedCallback) {
        this.surfaceChangedCallback = surfaceChangedCallback;
    }

    public boolean isSurfaceReady() {
        return surfaceReady;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);

        // Set after the superclass handles the new size; each later size change calls the callback
        // again.
        surfaceReady = true;

        if (surfaceChangedCallback != null) {
            surfaceChangedCallback.onSurfaceReady();
        }
    }

    public interface SurfaceChangedCallback {
        void onSurfaceReady();
    }
}
