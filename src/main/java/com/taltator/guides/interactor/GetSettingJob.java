package com.taltator.guides.interactor;

import android.text.TextUtils;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.SettingsEvent;
import com.taltator.guides.data.cache.InfoCache;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches url, caches the body under that url and posts it.
 */
public class GetSettingJob extends DefaultJob {
  @Inject transient InfoCache infoCache;
  @Inject transient OkHttpClient httpClient;
  @Inject transient Bus bus;
  private String url;
  private int maxAge;

  @Inject public GetSettingJob(String id, String url, int maxAge) {
    super(id, false);
    this.url = url;
    this.maxAge = maxAge;
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    Request.Builder builder = new Request.Builder().url(url).get();
    Response response = httpClient.newCall(builder.build()).execute();
    if (response.isSuccessful()) {
      String body = response.body().string();
      if (!TextUtils.isEmpty(body)) {
        // The cache is written before the event is posted, so the new body is already stored when
        // the event goes out, under the url the event carries as its key.
        infoCache.writeInfo(url, body);
        bus.post(new SettingsEvent(jobTag, url, true));
      } else {
        // An empty or null body counts as failure. Nothing is cached or posted.
        throw new Exception();
      }
    } else {
      response.body().close();
      throw new Exception();
    }
  }

  @Override public void onCancel(int cancelReason, Throwable throwable) {
    // no-op
  }
}
