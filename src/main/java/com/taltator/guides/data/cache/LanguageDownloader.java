/*
 * Downloads a language's audio zip, unpacks it into the audio directory, records its version, and
 * posts progress and a LanguageEvent carrying the pack's parsed schema. A HEAD request first reads
 * the ETag. Only when the ETag differs from the stored version is the zip fetched through a client
 * whose network interceptor wraps the body in ProgressResponseBody; the zip is saved to the temp
 * directory, unzipped and deleted. A code already in the static downloadingLanguages list makes a
 * second request return false at once.
 */
package com.taltator.guides.data.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.taltator.guides.R;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.LanguageEvent;
import com.taltator.guides.common.util.StaticFileHelper;
import com.taltator.guides.data.model.Language.LanguageDataSchema;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import timber.log.Timber;

@Singleton
public class LanguageDownloader extends Downloader {

    //region Properties
    private static List<String> downloadingLanguages = new ArrayList<>();
    //endregion Properties

    //region Constructors
    @Inject
    public LanguageDownloader(Context context, Bus bus, SharedPrefsCache prefsCache, StaticFileHelper fileHelper) {
        super(context, bus, prefsCache, fileHelper);
    }
    //endregion Constructors

    //region Public Methods
    public synchronized boolean downloadLanguage(String eventSource, String languageCode) throws Exception {
        // Locking this instance serialises every download through it; requestHead and requestGet
        // take the same, reentrant lock.
        return doDownloadLanguage(eventSource, languageCode);
    }

    /**
     * Returns true whenever the HEAD succeeds, whether or not the pack was fetched again. It
     * returns false for a language already in progress and for a failed or missing HEAD response.
     * Exceptions from saving or unzipping propagate after the finally has cleaned up.
     */
    private boolean doDownloadLanguage(final String eventSource, final String languageCode) throws Exception {

        boolean result = false;

        if (!downloadingLanguages.contains(languageCode)) {

            downloadingLanguages.add(languageCode);
            OkHttpClient client = null;
            OkHttpClient progressClient = null;
            Response response = null;
            // Taken off the list in the finally below, also when the download throws, so a later try
            // for this language is not skipped for good.
            try {

            String fileName = getZipName(languageCode);
            String url = buildDownloadUrl(fileName);
            String tempDir = getTempDir();
            String audioDir = getAudioDir();
            String filename = joinPath(tempDir, fileName);
            Timber.i("Download Language URL %s", url);

            client = buildClient();

            response = requestHead(client, url);

            if (response != null) {

                if (response.isSuccessful()) {

                    // read etag and see whether we need to redownload
                    String etag = response.header("ETag");

                    // A changed or first-seen ETag triggers the full download; an equal one skips
                    // straight to result = true.
                    if (!isSameVersion(etag, languageCode)) {

                        // The HEAD response is closed here because the variable is then reassigned
                        // to the GET response, which the finally closes.
                        response.close();

                        progressClient = new OkHttpClient().newBuilder()
                                .addNetworkInterceptor(new Interceptor() {
                                    @Override
                                    public Response intercept(Chain chain) throws IOException {
                                        Response originalResponse = chain.proceed(chain.request());
                                        return originalResponse.newBuilder()
                                                .body(new ProgressResponseBody(originalResponse.body(), new ProgressListener() {
                                                    @Override
                                                    public void onProgress(String tag, long bytesRead, long contentLength, boolean done) {
                                                        if (contentLength > 0) {
                                                            // (100 * bytesRead) / contentLength is long
                                                            // division, so the value is truncated before
                                                            // Math.round: 1,499 of 3,000 bytes gives 149900 /
                                                            // 3000 = 49, which reportProgress then drops as odd.
                                                            // The contentLength > 0 check skips unknown or empty
                                                            // lengths.
                                                            reportProgress(Math.round((100 * bytesRead) / contentLength), tag);
                                                        }
                                                    }
                                                }, eventSource))
                                                .build();
                                    }
                                }).build();

                        response = requestGet(progressClient, url);
                        saveResponseToFile(response, tempDir, fileName);

                        Timber.i("Unzip language pack %s to directory %s", filename, audioDir);
                        unzip(new File(filename), new File(audioDir));

                        // Posted after unzipping so that loadSchema can read the schema file just
                        // written, and before the version is saved.
                        postLanguageEvent(languageCode);

                        deleteFile(filename);

                        // store the etag to avoid a redownload unless the file changes
                        saveVersion(etag, languageCode);

                        prefsCache.addSavedLanguage(languageCode);

                        // Posts a final 100 even when the last percentage counted from the byte
                        // stream fell short of it.
                        reportProgress(100, eventSource);

                    }

                    result = true;
                }
            }

            } finally {
                if (response != null) {
                    response.close();
                }
                // Both clients were built for this call only, so their dispatcher threads and
                // pooled connections are released here.
                if (client != null) {
                    client.dispatcher().executorService().shutdown();
                    client.dispatcher().cancelAll();
                }
                if (progressClient != null) {
                    progressClient.dispatcher().executorService().shutdown();
                    progressClient.connectionPool().evictAll();
                }
                downloadingLanguages.remove(languageCode);
            }
        }
        return result;
    }
    //endregion Public Methods

    //region Private Methods
    protected String getZipName(String languageName) {
        return languageName + ".zip";
    }

    private String buildDownloadUrl(String fileName) {
        // The base comes from StaticFileHelper with a bundled raw resource as fallback. The zip
        // name is appended with no separator, so the base must end in a slash.
        String url = fileHelper.loadString("https://www.guides.example/static-files/flagship/audio.txt", R.raw.v1_2_phrasebooks_url);
        return url + fileName;
    }

    /**
     * Reads <code>/<code>.json under the audio directory; since getAudioDir already ends in a
     * slash, the path holds a double slash, which the file system treats as one. Any read or parse
     * failure is logged and yields null.
     */
    public LanguageDataSchema loadSchema(String languageCode) {
        LanguageDataSchema schema = null;

        Gson gson = new Gson();
        try {
            String audioDir = getAudioDir() + "/";
            String schemaJsonFile = languageCode + "/" + languageCode + ".json";
            schema = gson.fromJson(readFile(audioDir + schemaJsonFile), LanguageDataSchema.class);
        } catch (Exception e) {
            Timber.e("Unable to generate schema for %s", languageCode);
        }
        return schema;
    }

    private void postLanguageEvent(String languageCode) {
        LanguageDataSchema languageSchema = loadSchema(languageCode);

        // The warning is logged both when the bus is null and when the schema failed to load.
        if (bus != null && languageSchema != null) {

            LanguageEvent languageEvent = new LanguageEvent("LanguageEvent", languageCode, languageSchema);
            bus.post(languageEvent);

        } else {
            Timber.w("Event bus not yet ready language download event not triggered %s", languageCode);
        }
    }
    //endregion Private Methods
}
