/*
 * Deletes a transit map's image, the file named after the id with ".jpg" in the app's private file
 * area. The id also serves as the job tag.
 */
package com.taltator.guides.interactor;

import android.content.Context;

import com.taltator.guides.common.app.GuidesApplication;

import java.io.File;

import javax.inject.Inject;

public class DeleteTransitMapJob extends DefaultJob {

    Context context;
    private String transitMapId;

    @Inject
    public DeleteTransitMapJob(String transitMapId) {
        super(transitMapId, false);
        this.transitMapId = transitMapId;
        GuidesApplication.getInstance().getComponent().inject(this);
        context = GuidesApplication.getInstance().getApplicationContext();
    }

    @Override public void onRun() throws Throwable {
        String fileName = transitMapId + ".jpg";
        File file = context.getFileStreamPath(fileName);
        // A missing file is not treated as an error; the job just returns.
        if (file.exists()) {
            file.delete();
        }
    }
}
