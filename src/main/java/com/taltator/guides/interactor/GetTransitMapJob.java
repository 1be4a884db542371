/*
 * Fetches a transit map image for a map id and keeps a copy in app-private storage. If a file
 * named after the id already exists, the job posts a TransitMapEvent with that file's path.
 * Otherwise it downloads the image with Glide, writes it as JPEG to that file and then posts the
 * same event. On failure it logs the error, removes any file it opened and rethrows.
 */
package com.taltator.guides.interactor;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.TransitMapEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class GetTransitMapJob extends DefaultJob {

    @Inject
    transient Bus bus;

    /**
     * Application context, used both to load with Glide and to reach the app's private files.
     */
    Context context;

    private String mapId;


    @Inject
    public GetTransitMapJob(String mapId) {
        // The map id doubles as the job tag.
        super(mapId, false);
        this.mapId = mapId;
        GuidesApplication.getInstance().getComponent().inject(this);
        context = GuidesApplication.getInstance().getApplicationContext();
    }

    @Override
    public void onRun() throws Throwable {

        // For an id "metro" the download ends in "metro.jpg", and the local file is also named
        // "metro.jpg".
        String urlString = "https://media.travelguides.example/mobile/flagship/transit-maps/" + mapId + ".jpg";
        String filename = mapId + ".jpg";
        FileOutputStream outputStream = null;
        try {
            File file = context.getFileStreamPath(filename);
            Timber.d(file.getAbsolutePath());

            // Any existing file with this name is reused without downloading. Otherwise the Glide
            // request's get() blocks the calling thread until the image has loaded or failed.
            if (file.exists()) {
                bus.post(new TransitMapEvent(mapId, file.getAbsolutePath()));
            } else {

                // Integer.MIN_VALUE requests the image at its original size
                Bitmap bitmap = Glide.with(context)
                        .load(urlString)
                        .asBitmap()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .dontTransform()
                        .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();

                // The bitmap, decoded as RGB_565 and not transformed, is re-encoded at JPEG
                // quality 100 into the private file, replacing any earlier one.
                outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                    throw new IOException("Could not write transit map " + filename);
                }
                bus.post(new TransitMapEvent(mapId, file.getAbsolutePath()));
            }
        } catch (Exception e) {
            Timber.d(e, "GetTransitMapJob Failed: " + urlString);
            // A non-null stream means the file was already opened, so a failed write leaves a file
            // that is deleted here. This stops the next run from treating a partial file as
            // cached.
            if (outputStream != null) {
                context.deleteFile(filename);
            }
            throw e;
        } finally {
            // Closes the stream on every path once it has been opened, including after a
            // successful post.
            if (outputStream != null)
                outputStream.close();
        }
    }

}
