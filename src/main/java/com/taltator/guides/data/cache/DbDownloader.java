package com.taltator.guides.data.cache;

import android.content.Context;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.ProgressEvent;
import com.taltator.guides.common.util.StaticFileHelper;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Downloads the cities database (id "cities") and each city's database from the database host (or
 * the staging/debug host chosen in the debug settings). The ETag of each download is kept, so an
 * update fetches a database again only when the host has another one. Progress goes out as
 * ProgressEvents tagged with the id; a failed download as a ProgressEvent of -1.
 */
public class DbDownloader extends Downloader {

    public enum DbDownloadState {
        CITY_DB_ALREADY_DOWNLOADED, CITY_DB_DOWNLOAD_SUCCESS, CITY_DB_DOWNLOAD_FAILED
    }

    static final String PRODUCTION_DATABASE_URL = "https://static.example/flagship/databases/";
    static final String STAGING_DATABASE_URL = "https://staging.static.example/flagship/databases/";

    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<String>());

    public DbDownloader(Context context, Bus bus, SharedPrefsCache prefsCache, StaticFileHelper fileHelper) {
        super(context, bus, prefsCache, fileHelper);
    }

    /**
     * Downloads the database of id unless it is already here.
     */
    public DbDownloadState download(String id) {
        return download(id, false);
    }

    /**
     * With update, a database already here is downloaded again when the host's ETag differs from
     * the one kept.
     */
    public DbDownloadState download(String id, boolean update) {
        File file = CityDatabaseAdapter.getDatabaseFile(context, id);
        if (file.exists() && !update) {
            return DbDownloadState.CITY_DB_ALREADY_DOWNLOADED;
        }
        String url = getDatabaseUrl(id);
        OkHttpClient client = buildClient();
        downloading.add(id);
        try {
            if (file.exists()) {
                Response head = requestHead(client, url);
                String etag = head != null && head.isSuccessful() ? head.header("ETag") : null;
                if (head != null) {
                    head.close();
                }
                if (etag == null) {
                    return failed(id, url);
                }
                if (isSameEtag(etag, id)) {
                    return DbDownloadState.CITY_DB_ALREADY_DOWNLOADED;
                }
            }
            Response response = requestGet(client, url);
            if (response == null || !response.isSuccessful()) {
                if (response != null) {
                    response.close();
                }
                return failed(id, url);
            }
            String etag = response.header("ETag");
            Response progressResponse = response.newBuilder().body(new ProgressResponseBody(response.body(),
                    new ProgressListener() {
                        @Override
                        public void onProgress(String tag, long bytesRead, long contentLength, boolean done) {
                            if (contentLength > 0) {
                                reportProgress((int) (100 * bytesRead / contentLength), tag);
                            }
                        }
                    }, id)).build();
            File temp = new File(file.getParentFile(), file.getName() + ".download");
            saveResponseToFile(progressResponse, temp.getParent(), temp.getName());
            if (!temp.renameTo(file)) {
                return failed(id, url);
            }
            if (etag != null) {
                saveEtag(etag, id);
            }
            return DbDownloadState.CITY_DB_DOWNLOAD_SUCCESS;
        } catch (Exception e) {
            Timber.e(e, "Database %s not downloaded", id);
            return failed(id, url);
        } finally {
            downloading.remove(id);
            progressCache.remove(id);
        }
    }

    public boolean isDownloading(String id) {
        return downloading.contains(id);
    }

    private String getDatabaseUrl(String id) {
        String base = PRODUCTION_DATABASE_URL;
        if (prefsCache.useStagingDb()) {
            base = prefsCache.getStagingDatabaseUrl().isEmpty() ? STAGING_DATABASE_URL : prefsCache.getStagingDatabaseUrl();
        }
        return base + id + ".db";
    }

    private DbDownloadState failed(String id, String url) {
        Timber.w("Database %s not downloaded from %s", id, url);
        bus.post(new ProgressEvent("Progress", id, -1));
        return DbDownloadState.CITY_DB_DOWNLOAD_FAILED;
    }
}
