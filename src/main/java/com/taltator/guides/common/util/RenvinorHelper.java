/*
 * Sets up and drives a vector map SDK. createPackageManager registers the license, prepares a
 * folder on the device for offline map packages, and starts a package manager whose listener turns
 * download progress and completion into bus events. snapshotMapView renders a single image of a
 * position: it adds a tile layer if the view has none, moves the view, captures the rendering into
 * an ImageView, and then detaches the map view. addVectorTileLayer prefers downloaded packages
 * over online tiles. panMap turns a screen-pixel offset into a pan in map coordinates.
 */
package com.taltator.guides.common.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltator.guides.R;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.MapDownloadedEvent;
import com.taltator.guides.common.event.MapStatusEvent;
import com.taltator.guides.common.pojo.Coordinate;
import com.taltator.guides.common.pojo.LPMapPosition;
import com.taltator.guides.ui.presenter.MapPresenter;
import com.renvinor.core.MapPos;
import com.renvinor.core.MapVec;
import com.renvinor.core.ScreenPos;
import com.renvinor.datasources.RenvinorOnlineTileDataSource;
import com.renvinor.datasources.PackageManagerTileDataSource;
import com.renvinor.datasources.TileDataSource;
import com.renvinor.graphics.Bitmap;
import com.renvinor.layers.VectorTileLayer;
import com.renvinor.packagemanager.RenvinorPackageManager;
import com.renvinor.packagemanager.PackageErrorType;
import com.renvinor.packagemanager.PackageManager;
import com.renvinor.packagemanager.PackageManagerListener;
import com.renvinor.packagemanager.PackageStatus;
import com.renvinor.ui.MapRenderListener;
import com.renvinor.ui.MapView;
import com.renvinor.utils.AssetUtils;
import com.renvinor.utils.BitmapUtils;
import com.renvinor.vectortiles.MBVectorTileDecoder;
import com.renvinor.vectortiles.MBVectorTileStyleSet;
import com.renvinor.wrappedcommons.UnsignedCharVector;

import java.io.File;

import timber.log.Timber;

public class RenvinorHelper {

  public static PackageManager createPackageManager(final Context context, final Bus bus) {
    // Register the map license
    MapView.registerLicense(context.getString(R.string.renvinor_license), context);

    // define store folder for storing offline package data
    File mappackageFolder = new File(context.getExternalFilesDir(null), "mappackages");
    // mkdirs returns false when the folder already exists, so the error is logged only when the
    // folder neither was created nor exists. Setup continues either way.
    if (!mappackageFolder.mkdirs() && !mappackageFolder.isDirectory()) {
      Timber.e("Could not create package folder!");
    }

    // initialize PackageManager
    PackageManager packageManager =
        new RenvinorPackageManager("renvinor.osm", mappackageFolder.getAbsolutePath());
    packageManager.setPackageManagerListener(new PackageManagerListener() {

      @Override public void onPackageUpdated(String id, int version) {
        // A package update means a download has finished; subscribers receive the package id.
        bus.post(new MapDownloadedEvent(id));
        Timber.d("onPackageUpdated");
      }

      @Override public void onPackageStatusChanged(String id, int version,
          PackageStatus status) {
        // Every status change forwards the current progress, so subscribers can show download
        // progress per package.
        bus.post(new MapStatusEvent(id, status.getProgress()));
      }

      @Override public void onPackageListUpdated() {
        Timber.d("onPackageListUpdated");
      }

      @Override public void onPackageListFailed() {
        Timber.d("onPackageListFailed");
      }

      @Override public void onPackageFailed(String id, int version, PackageErrorType errorType) {
        Timber.d("onPackageFailed: " + errorType.name());
      }

      @Override public void onPackageCancelled(String id, int version) {
        Timber.d("onPackageCancelled");
      }
    });
    // The listener is attached before start, so events from the beginning of processing reach the
    // bus.
    packageManager.start();
    return packageManager;
  }

  public static void snapshotMapView(final PackageManager packageManager,
      final String packageId, final MapView mapView,
      final LPMapPosition lpMapPosition, final ImageView imageView,
      final String style) {
    Timber.d("snapshotRenvinorMapView");

    // Add the vector tile layer to the map
    if (mapView.getLayers().count() == 0) {
      // The layer is added only when the view has no layers, so reusing the same map view does not
      // stack duplicate tile layers.
      addVectorTileLayer(mapView, packageManager, packageId, style);
    }

    Coordinate coordinate = lpMapPosition.getCoordinate();

    // Set the focus position and zoom level without animation
    mapView.setFocusPos(mapView.getOptions().getBaseProjection()
            .fromWgs84(new MapPos(coordinate.getLng(), coordinate.getLat())), 0);
    // A duration of 0 applies the focus and zoom at once, so the capture shows the final position.
    // The focus MapPos takes longitude as x and latitude as y, converted from WGS84 into the base
    // projection.
    mapView.setZoom(lpMapPosition.getZoom(), 0);

    // capture the map view as a bitmap
    MapRenderListener mapRenderListener = new MapRenderListener() {

      @Override public void onMapRendered(Bitmap bitmap) {
        final android.graphics.Bitmap androidBitmap =
            BitmapUtils.createAndroidBitmapFromBitmap(bitmap);
        // The SDK bitmap is released right after conversion; only androidBitmap is used after this
        // point.
        bitmap.delete();

        // update the views on the UI thread
        imageView.post(new Runnable() {
          @Override public void run() {
            // Posting through the ImageView runs this on the UI thread, which is where views must
            // be changed.
            imageView.setImageBitmap(androidBitmap);
            //Remove the mapView from the hierarchy
            ViewGroup viewGroup = (ViewGroup) mapView.getParent();
            // The map view may already have no parent, in which case there is nothing to remove.
            if (viewGroup != null) {
              viewGroup.removeView(mapView);
            }
          }
        });
      }
    };

    mapView.captureRendering(mapRenderListener, true);
  }

  public static void addVectorTileLayer(MapView mapView, PackageManager packageManager,
      String packageId, String style) {
    // Load the vector style from the assets
    MBVectorTileDecoder vectorTileDecoder = null;
    // The style archive is loaded from assets by name, so style "nutibright" loads
    // "nutibright.zip". If loading fails, the decoder stays null when the layer is built.
    UnsignedCharVector nutibrightBytes = AssetUtils.loadBytes(style + ".zip");
    if (nutibrightBytes != null) {
      Timber.d("Successfully loaded nutibright style");
      MBVectorTileStyleSet tileStyleSet = new MBVectorTileStyleSet(nutibrightBytes);
      if (tileStyleSet != null) {
        vectorTileDecoder = new MBVectorTileDecoder(tileStyleSet);
      }
    } else {
      Timber.e("Failed to load nutibright style");
    }

    // check if package is already downloaded
    TileDataSource onlineDataSource;

    // Whether the package exists locally decides the source: downloaded packages are read through
    // the package manager, and otherwise tiles are fetched online for the same source id.
    if (packageManager.getLocalPackage(packageId) != null) {
      // yes, its already downloaded
      onlineDataSource = new PackageManagerTileDataSource(packageManager);
    } else {
      onlineDataSource = new RenvinorOnlineTileDataSource("renvinor.osm");
    }

    VectorTileLayer vectorTileLayer =
        new VectorTileLayer(onlineDataSource, vectorTileDecoder);
    // Inserting at index 0 puts the base map beneath any other layers.
    mapView.getLayers().insert(0, vectorTileLayer);

  }

  /**
   * The offset is measured from a reference screen point: the view width and height in fullscreen,
   * otherwise the view width and the presenter's selected index. The difference between the two
   * points' map positions becomes the pan vector. For example, deltax 100 from (1080, 1920)
   * compares (1080, 1920) with (1180, 1920), so the map moves by the map distance those 100 pixels
   * cover at the current zoom.
   */
  public static void panMap(MapPresenter presenter, MapView mapView, int deltax, int deltay,
      float duration) {
    ScreenPos currentScreenPos;
    if (presenter.isFullscreen()) {
      currentScreenPos = new ScreenPos(mapView.getWidth(), mapView.getHeight());
    } else {
      currentScreenPos = new ScreenPos(mapView.getWidth(), presenter.getSelectedIndex());
    }

    ScreenPos offsetScreenPos =
        new ScreenPos(currentScreenPos.getX() + deltax, currentScreenPos.getY() + deltay);
    MapPos currentMapPos = mapView.screenToMap(currentScreenPos);
    MapPos offsetMapPos = mapView.screenToMap(offsetScreenPos);

    MapVec mapVec = new MapVec(offsetMapPos.getX() - currentMapPos.getX(),
        offsetMapPos.getY() - currentMapPos.getY());
    mapView.pan(mapVec, duration);
  }
}
