/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls.
 * <p>
 * The map view: a plain Android view that draws a solid background and nothing else (no tiles,
 * no elements, no touch input). It keeps the camera the app sets and reads back (focus position in
 * the base projection, zoom, rotation, tilt) and converts between screen pixels and map positions
 * with it: at zoom z the whole Mercator world is 256 * 2^z density-independent pixels wide, the
 * focus position sits at the view's centre, and a positive rotation turns the map
 * counter-clockwise. After each camera change it calls {@link MapEventListener#onMapMoved()}.
 * Like a renderer it asks every vector layer's data source for the elements in view
 * ({@code loadElements(CullState)}) on the main thread once the view has a size, after layers are
 * added, after their sources change and after the camera moves. Durations are accepted and the
 * change is applied at once.
 */
package com.renvinor.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapPos;
import com.renvinor.core.MapRange;
import com.renvinor.core.MapVec;
import com.renvinor.core.ScreenBounds;
import com.renvinor.core.ScreenPos;
import com.renvinor.graphics.Bitmap;
import com.renvinor.layers.Layer;
import com.renvinor.layers.VectorLayer;
import com.renvinor.renderers.components.CullState;
import com.renvinor.utils.AssetUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

public class MapView extends View {
  /** The plain land colour the view is filled with. */
  private static final int BACKGROUND_COLOR = 0xFFECE8E0;
  private static final double WORLD_SIZE = 2 * Math.PI * 6378137.0;
  private static final double TILE_SIZE = 256;
  private static final float MAX_ZOOM = 24f;

  private final Options options = new Options();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final AtomicBoolean cullPending = new AtomicBoolean();
  private final Runnable cullTask = new Runnable() {
    @Override public void run() {
      cull();
    }
  };
  private final Layers layers = new Layers(new Runnable() {
    @Override public void run() {
      requestCull();
    }
  });
  private final List<MapRenderListener> pendingCaptures = new ArrayList<>();
  private final float density;

  private final Object cameraLock = new Object();
  private MapPos focusPos = new MapPos(0, 0);
  private float zoom;
  private float rotation;
  private float tilt = 90f;

  private volatile MapEventListener mapEventListener;

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    AssetUtils.setContext(context);
    density = context.getResources().getDisplayMetrics().density;
  }

  /**
   * Keeps the context for reading assets. There is no key here to check a license against, so no
   * license is ever registered: the answer is always false.
   */
  public static boolean registerLicense(String licenseKey, Context context) {
    AssetUtils.setContext(context);
    return false;
  }

  public Options getOptions() {
    return options;
  }

  public Layers getLayers() {
    return layers;
  }

  public void setMapEventListener(MapEventListener mapEventListener) {
    this.mapEventListener = mapEventListener;
  }

  /**
   * Called when the drawing surface gets its size (here: whenever the view is laid out with a
   * non-empty size; there is no GL context, so {@code gl} is null). Subclasses call super.
   */
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    requestCull();
    mainHandler.post(new Runnable() {
      @Override public void run() {
        servePendingCaptures();
      }
    });
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (w > 0 && h > 0) {
      onSurfaceChanged(null, w, h);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    requestCull();
  }

  @Override protected void onDraw(Canvas canvas) {
    canvas.drawColor(BACKGROUND_COLOR);
  }

  /**
   * Hands the listener an image of the view as drawn (the solid background), on the main thread,
   * as soon as the view has a size. Nothing loads in the background here, so there is never an
   * update to wait for.
   */
  public void captureRendering(MapRenderListener listener, boolean waitWhileUpdating) {
    synchronized (pendingCaptures) {
      pendingCaptures.add(listener);
    }
    mainHandler.post(new Runnable() {
      @Override public void run() {
        servePendingCaptures();
      }
    });
  }

  // ---- camera ----

  public MapPos getFocusPos() {
    synchronized (cameraLock) {
      return focusPos;
    }
  }

  public void setFocusPos(MapPos pos, float durationSeconds) {
    synchronized (cameraLock) {
      if (pos.getX() == focusPos.getX() && pos.getY() == focusPos.getY()) {
        return;
      }
      focusPos = pos;
    }
    cameraChanged();
  }

  public float getZoom() {
    synchronized (cameraLock) {
      return zoom;
    }
  }

  /** The zoom is kept between 0 and 24. */
  public void setZoom(float zoom, float durationSeconds) {
    synchronized (cameraLock) {
      float clamped = clampZoom(zoom);
      if (clamped == this.zoom) {
        return;
      }
      this.zoom = clamped;
    }
    cameraChanged();
  }

  /** Zooms by {@code delta} levels, keeping {@code target} at the same place on the screen. */
  public void zoom(float delta, MapPos target, float durationSeconds) {
    synchronized (cameraLock) {
      float newZoom = clampZoom(zoom + delta);
      if (newZoom == zoom) {
        return;
      }
      double scale = Math.pow(2, zoom - newZoom);
      focusPos = new MapPos(target.getX() + (focusPos.getX() - target.getX()) * scale,
          target.getY() + (focusPos.getY() - target.getY()) * scale);
      zoom = newZoom;
    }
    cameraChanged();
  }

  /** Degrees, kept in (-180, 180]. */
  public float getMapRotation() {
    synchronized (cameraLock) {
      return rotation;
    }
  }

  public void setMapRotation(float rotation, float durationSeconds) {
    float normalized = rotation % 360f;
    if (normalized > 180f) {
      normalized -= 360f;
    } else if (normalized <= -180f) {
      normalized += 360f;
    }
    synchronized (cameraLock) {
      if (normalized == this.rotation) {
        return;
      }
      this.rotation = normalized;
    }
    cameraChanged();
  }

  /** Degrees from the ground (90 looks straight down), kept inside the options' tilt range. */
  public float getTilt() {
    synchronized (cameraLock) {
      return clampTilt(tilt);
    }
  }

  public void setTilt(float tilt, float durationSeconds) {
    synchronized (cameraLock) {
      float before = clampTilt(this.tilt);
      this.tilt = clampTilt(tilt);
      if (this.tilt == before) {
        return;
      }
    }
    cameraChanged();
  }

  /** Moves the focus by the vector (map units). */
  public void pan(MapVec delta, float durationSeconds) {
    if (delta.getX() == 0 && delta.getY() == 0) {
      return;
    }
    synchronized (cameraLock) {
      focusPos = new MapPos(focusPos.getX() + delta.getX(), focusPos.getY() + delta.getY());
    }
    cameraChanged();
  }

  /**
   * Zooms so the map bounds fill the screen bounds (the tighter side decides; whole levels only if
   * {@code integerZoom}) and moves the bounds' centre to the screen bounds' centre. Before the
   * view has a size only the focus moves.
   */
  public void moveToFitBounds(MapBounds mapBounds, ScreenBounds screenBounds, boolean integerZoom,
      float durationSeconds) {
    double screenWidth = Math.abs(screenBounds.getMax().getX() - screenBounds.getMin().getX());
    double screenHeight = Math.abs(screenBounds.getMax().getY() - screenBounds.getMin().getY());
    ScreenPos screenCenter = new ScreenPos(
        (screenBounds.getMin().getX() + screenBounds.getMax().getX()) / 2,
        (screenBounds.getMin().getY() + screenBounds.getMax().getY()) / 2);
    MapPos boundsCenter = mapBounds.getCenter();
    synchronized (cameraLock) {
      double width = mapBounds.getMax().getX() - mapBounds.getMin().getX();
      double height = mapBounds.getMax().getY() - mapBounds.getMin().getY();
      double angle = Math.toRadians(rotation);
      double cos = Math.abs(Math.cos(angle));
      double sin = Math.abs(Math.sin(angle));
      // The box as it stands on the rotated screen.
      double extentX = width * cos + height * sin;
      double extentY = width * sin + height * cos;
      if (screenWidth > 0 && screenHeight > 0) {
        double unitsPerPixel = Math.max(extentX / screenWidth, extentY / screenHeight);
        float newZoom = unitsPerPixel > 0
            ? (float) (Math.log(WORLD_SIZE / (unitsPerPixel * TILE_SIZE * density)) / Math.log(2))
            : MAX_ZOOM;
        if (integerZoom) {
          newZoom = (float) Math.floor(newZoom);
        }
        zoom = clampZoom(newZoom);
      }
      focusPos = boundsCenter;
      if (getWidth() > 0 && getHeight() > 0) {
        // Shift so that the bounds' centre lands on the screen bounds' centre.
        MapPos atScreenCenter = screenToMapLocked(screenCenter);
        focusPos = new MapPos(focusPos.getX() + boundsCenter.getX() - atScreenCenter.getX(),
            focusPos.getY() + boundsCenter.getY() - atScreenCenter.getY());
      }
    }
    cameraChanged();
  }

  /** The map position (base projection) under a view pixel. */
  public MapPos screenToMap(ScreenPos screenPos) {
    synchronized (cameraLock) {
      return screenToMapLocked(screenPos);
    }
  }

  /** The view pixel a map position (base projection) shows at. */
  public ScreenPos mapToScreen(MapPos mapPos) {
    synchronized (cameraLock) {
      double unitsPerPixel = unitsPerPixel();
      double dx = (mapPos.getX() - focusPos.getX()) / unitsPerPixel;
      double dy = (mapPos.getY() - focusPos.getY()) / unitsPerPixel;
      double angle = Math.toRadians(rotation);
      double cos = Math.cos(angle);
      double sin = Math.sin(angle);
      double x = getWidth() / 2.0 + dx * cos - dy * sin;
      double y = getHeight() / 2.0 - (dx * sin + dy * cos);
      return new ScreenPos((float) x, (float) y);
    }
  }

  // ---- internals ----

  private MapPos screenToMapLocked(ScreenPos screenPos) {
    double unitsPerPixel = unitsPerPixel();
    double ux = screenPos.getX() - getWidth() / 2.0;
    double uy = getHeight() / 2.0 - screenPos.getY();
    double angle = Math.toRadians(rotation);
    double cos = Math.cos(angle);
    double sin = Math.sin(angle);
    double dx = ux * cos + uy * sin;
    double dy = -ux * sin + uy * cos;
    return new MapPos(focusPos.getX() + dx * unitsPerPixel, focusPos.getY() + dy * unitsPerPixel);
  }

  private double unitsPerPixel() {
    return WORLD_SIZE / (TILE_SIZE * density * Math.pow(2, zoom));
  }

  private static float clampZoom(float zoom) {
    return Math.max(0f, Math.min(MAX_ZOOM, zoom));
  }

  private float clampTilt(float value) {
    MapRange range = options.getTiltRange();
    if (range == null) {
      return value;
    }
    return Math.max(range.getMin(), Math.min(range.getMax(), value));
  }

  private void cameraChanged() {
    requestCull();
    MapEventListener listener = mapEventListener;
    if (listener != null) {
      listener.onMapMoved();
    }
  }

  /** Asks for one culling pass on the main thread; requests made before it runs are merged. */
  private void requestCull() {
    if (cullPending.compareAndSet(false, true)) {
      mainHandler.post(cullTask);
    }
  }

  private void cull() {
    cullPending.set(false);
    int width = getWidth();
    int height = getHeight();
    if (width <= 0 || height <= 0 || !isAttachedToWindow()) {
      // No surface to show anything on; the next size change asks again.
      return;
    }
    MapBounds visible;
    synchronized (cameraLock) {
      MapPos[] corners = {
          screenToMapLocked(new ScreenPos(0, 0)),
          screenToMapLocked(new ScreenPos(width, 0)),
          screenToMapLocked(new ScreenPos(0, height)),
          screenToMapLocked(new ScreenPos(width, height))};
      double minX = Double.MAX_VALUE;
      double minY = Double.MAX_VALUE;
      double maxX = -Double.MAX_VALUE;
      double maxY = -Double.MAX_VALUE;
      for (MapPos corner : corners) {
        minX = Math.min(minX, corner.getX());
        minY = Math.min(minY, corner.getY());
        maxX = Math.max(maxX, corner.getX());
        maxY = Math.max(maxY, corner.getY());
      }
      visible = new MapBounds(new MapPos(minX, minY), new MapPos(maxX, maxY));
    }
    CullState cullState = new CullState(visible, options.getBaseProjection());
    for (Layer layer : layers.snapshot()) {
      if (layer instanceof VectorLayer) {
        // A renderer would draw what comes back; the stand-in draws no elements.
        ((VectorLayer) layer).getDataSource().loadElements(cullState);
      }
    }
  }

  private void servePendingCaptures() {
    int width = getWidth();
    int height = getHeight();
    if (width <= 0 || height <= 0) {
      // Served once the surface has a size.
      return;
    }
    List<MapRenderListener> listeners;
    synchronized (pendingCaptures) {
      listeners = new ArrayList<>(pendingCaptures);
      pendingCaptures.clear();
    }
    for (MapRenderListener listener : listeners) {
      android.graphics.Bitmap image =
          android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
      image.eraseColor(BACKGROUND_COLOR);
      draw(new Canvas(image));
      listener.onMapRendered(new Bitmap(image));
    }
  }
}
