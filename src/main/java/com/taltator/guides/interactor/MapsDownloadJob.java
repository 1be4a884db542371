/*
 * Starts a package download for the given package name unless the injected package manager already
 * reports a local copy. If no package manager was injected, running the job does nothing.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.app.GuidesApplication;
import com.renvinor.packagemanager.PackageManager;

import javax.inject.Inject;

public class MapsDownloadJob extends DefaultJob {

    @Inject
    transient PackageManager packageManager;

    private String packageName;

    @Inject
    public MapsDownloadJob(String packageName) {
        super("MapsDownloadJob", false);
        this.packageName = packageName;
        GuidesApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onRun() throws Throwable {

        // Guards against a null injected manager, so the job then finishes quietly.
        if (packageManager != null) {
            if (packageManager.getLocalPackage(packageName) == null) {
                packageManager.startPackageDownload(packageName);
            }
        }
    }
}
