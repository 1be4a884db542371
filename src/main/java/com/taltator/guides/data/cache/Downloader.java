/*
 * Shared base for downloads into the app's external files area: it issues OkHttp HEAD and GET
 * calls, streams a response body to disk, unpacks a zip archive into a directory and posts
 * progress events on the bus. Subclasses chain these steps. A HEAD response's ETag is compared
 * with the value stored in SharedPrefsCache, and only on a change is the body fetched, saved and
 * unzipped, and the new tag saved. Progress reaches the bus through ProgressResponseBody, whose
 * wrapped source calls a listener on each read. reportProgress records the last even percentage
 * per tag in a static map, which hasProgress reads.
 */
package com.taltator.guides.data.cache;

import android.content.Context;
import android.os.Environment;
import android.support.v4.util.ArrayMap;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.ProgressEvent;
import com.taltator.guides.common.util.StaticFileHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import timber.log.Timber;

public class Downloader {

    protected Context context;
    protected Bus bus;
    protected SharedPrefsCache prefsCache;
    /* package local */ StaticFileHelper fileHelper;
    /**
     * Read once when the class is initialised, so every path built below is rooted at the external
     * storage directory present at that moment.
     */
    private static final String storageRoot =Environment.getExternalStorageDirectory().getPath();

    private OkHttpClient.Builder clientBuilder;

    /**
     * Ends in a slash, so callers append folder names directly; getAudioDir and getTempDir build
     * on it this way.
     */
    public static String getAppFilesDir() {
        return storageRoot + "/Android/data/com.taltator.guides/files/";
    }

    public static String getAudioDir() {
        return getAppFilesDir() + "audio/";
    }

    public Downloader(Context context, Bus bus, SharedPrefsCache prefsCache, StaticFileHelper fileHelper) {
        this.context = context;
        this.bus = bus;
        this.prefsCache = prefsCache;
        this.fileHelper = fileHelper;
        this.clientBuilder = null;
    }

    /**
     * Reads line by line and re-appends a newline after each line, so any non-empty result ends
     * with a newline, and carriage-return line endings come back as plain newlines; an empty
     * stream gives an empty string. It uses the platform default charset, and closing the reader
     * also closes the given stream.
     */
    public static String readStream(InputStream inputStream) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder builder = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            builder.append(line).append("\n");
        }
        reader.close();
        return builder.toString();
    }

    /**
     * The argument is a file-system path; a missing file or any read error propagates to the
     * caller as an exception.
     */
    public static String readFile(String _url) throws Exception {
        File file = new File(_url);
        FileInputStream inputStream = new FileInputStream(file);
        String result = Downloader.readStream(inputStream);
        inputStream.close();

        return result;
    }

    protected String getTempDir() {
        return getAppFilesDir() + "temp/";
    }

    /**
     * Plain concatenation with no separator added, so the prefix must already end with a slash, as
     * the value of getTempDir does.
     */
    protected String joinPath(String prefix, String suffix) {
        return prefix + suffix;
    }

    /**
     * Synchronous GET that returns null when the client is null or the call throws, where the
     * error is only logged, so callers must check for null. A non-2xx answer still comes back as a
     * Response. This method and requestHead lock the same instance, so one downloader never runs
     * them at once.
     */
    protected synchronized Response requestGet(OkHttpClient client, String url) {

        Response response = null;

        if (client != null) {
            Request request = new Request.Builder().url(url).get().build();
            Call call = client.newCall(request);

            try {
                response = call.execute();
            } catch (Exception e) {
                Timber.e("Error downloading url %s", url);
            }
        }

        return response;
    }

    /**
     * Same contract as requestGet but sent as HEAD, so the response carries headers such as ETag
     * and no body to read.
     */
    protected synchronized Response requestHead(OkHttpClient client, String url) {

        Response response = null;

        if (client != null) {
            Request request = new Request.Builder().url(url).head().build();
            Call call = client.newCall(request);

            try {
                response = call.execute();
            } catch (Exception e) {
                Timber.e("Error downloading url %s", url);
            }
        }

        return response;
    }

    /**
     * The builder is created on first use and kept, but each call builds a fresh client from it.
     */
    protected OkHttpClient buildClient() {

        if (clientBuilder == null) {
            clientBuilder = new OkHttpClient.Builder();
        }

        return clientBuilder.build();
    }

    protected boolean deleteFile(String path) {
        File file = new File(path);
        return file.delete();
    }

    /**
     * Compares the given tag with the one SharedPrefsCache holds for this url; saveEtag writes
     * that stored value.
     */
    protected boolean isSameEtag(String etag, String url) {
        return prefsCache.getEtag(url).equals(etag);
    }

    protected void saveEtag(String etag, String url) {
        prefsCache.setEtag(url, etag);
    }

    /**
     * Versions live in the phrasebook etag slot of SharedPrefsCache, keyed by language code;
     * saveVersion writes the value compared here.
     */
    protected boolean isSameVersion(String version, String languageCode) {
        return prefsCache.getPhrasebookEtag(languageCode).equals(version);
    }

    protected void saveVersion(String version, String languageCode) {
        prefsCache.setPhrasebookEtag(languageCode, version);
    }


    /**
     * The result of mkdirs is ignored; if the directory can't be made, opening the sink throws
     * instead. writeAll drains the whole body into the file and replaces any earlier file of that
     * name. The finally closes the sink even when the copy fails, while the response itself is
     * left for the caller to close.
     */
    protected void saveResponseToFile(Response response, String directory, String filename) throws IOException {

        // make sure download dir exists
        File dir = new File(directory);
        dir.mkdirs();

        File file = new File(directory, filename);

        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(file));
            sink.writeAll(response.body().source());
        } finally {

            if (sink != null) {
                sink.close();
            }
        }
    }

    /**
     * Static, so the last percentage per tag is shared by every Downloader instance and lasts as
     * long as the class.
     */
    protected static ArrayMap<String, Integer> progressCache = new ArrayMap<String, Integer>();

    /**
     * Only even percentages are cached and posted, halving the event count: 37 is dropped, while
     * 38 updates the cache and posts a ProgressEvent.
     */
    protected synchronized void reportProgress(int progress, String tag) {
        if (progress % 2 == 0) {
            progressCache.put(tag, progress);
            bus.post(new ProgressEvent("Progress", tag, progress));
        }
    }

    /**
     * Streams each entry to disk through an 8 KB buffer. A directory entry only gets its directory
     * made, and a file entry gets its parent made first. A name that resolves outside the target
     * stops the whole extraction with an IOException, and entries written before it stay on disk.
     * The inner finally closes each output file, and the outer one closes the zip stream.
     */
    public void unzip(File zipFile, File targetDirectory) throws IOException {
        String targetPath = targetDirectory.getCanonicalPath();
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry zipEntry;
            int count;
            byte[] buffer = new byte[8192];
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                File file = new File(targetDirectory, zipEntry.getName());
                String filePath = file.getCanonicalPath();
                // The separator is appended before startsWith, so with target /a/audio an entry
                // resolving to /a/audio2/x is rejected, while /a/audio/x passes.
                if (!filePath.equals(targetPath) && !filePath.startsWith(targetPath + File.separator))
                    throw new IOException("Zip entry is outside of the target directory: " +
                            zipEntry.getName());
                File dir = zipEntry.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (zipEntry.isDirectory())
                    continue;
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {

                    while ((count = zipInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, count);
                    }
                } finally {

                    fileOutputStream.close();
                }

            }
        } finally {

            zipInputStream.close();
        }
    }


    /**
     * True once any even value has been reported for this id, including the 100 sent after a
     * finished download; nothing shown removes entries.
     */
    public boolean hasProgress(String id) {
        return progressCache.containsKey(id);
    }

    /**
     * Callback for ProgressResponseBody; done is true only on the read that finds the source
     * exhausted.
     */
    interface ProgressListener {
        void onProgress(String tag, long bytesRead, long contentLength, boolean done);
    }

    /**
     * Response body wrapper that reports read progress to a listener
     */
    public class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private final ProgressListener listener;
        /**
         * Created on the first source() call and then reused, so every reader of this body shares
         * one counting stream.
         */
        private BufferedSource bufferedSource;
        private String listenerTag;

        public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener, String tag) {
            this.responseBody = responseBody;
            this.listener = listener;
            this.listenerTag = tag;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        /**
         * Each read adds its byte count to a running total and reports it. The end-of-stream read
         * returns -1, adds nothing and reports done. contentLength is passed through unchanged,
         * including -1 when the length is unknown.
         */
        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (listener != null) {
                        listener.onProgress(listenerTag, totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            };
        }
    }

}
