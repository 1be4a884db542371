/*
 * Downloads a city's database for a NavCity and reports on the injected Bus. A fresh download
 * posts a DbDownloadSuccessEvent and then a ProgressEvent of 100. An already downloaded database
 * posts only the ProgressEvent, and any other state posts nothing.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.DbDownloadSuccessEvent;
import com.taltator.guides.common.event.ProgressEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.DbDownloader;
import com.taltator.guides.data.model.NavCity;

import javax.inject.Inject;

public class DbDownloadJob extends DefaultJob {
  private NavCity navCity;

  transient @Inject Bus bus;
  transient @Inject DbDownloader dbDownloader;
  transient @Inject CityDatabaseAdapter cityDatabaseAdapter;

  @Inject public DbDownloadJob(NavCity navCity) {
    // The tag is a fixed string, so every download job carries the same tag whatever the city.
    super("DbDownloadJob", false);
    this.navCity = navCity;
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    DbDownloader.DbDownloadState dbDownloaderState = dbDownloader.download(navCity.getId());
    if (dbDownloaderState == DbDownloader.DbDownloadState.CITY_DB_ALREADY_DOWNLOADED
        || dbDownloaderState == DbDownloader.DbDownloadState.CITY_DB_DOWNLOAD_SUCCESS) {
      if (dbDownloaderState == DbDownloader.DbDownloadState.CITY_DB_DOWNLOAD_SUCCESS) {
        bus.post(new DbDownloadSuccessEvent(navCity));
      }
      // Both accepted states send 100, so listeners see completion even when nothing was
      // downloaded.
      bus.post(new ProgressEvent("Progress", navCity.getId(), 100));
    }
  }
}
