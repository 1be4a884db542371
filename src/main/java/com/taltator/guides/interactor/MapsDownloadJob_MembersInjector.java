/*
 * Assigns the package manager field of a MapsDownloadJob from a stored provider each time
 * injectMembers is called. create is a static shortcut for the constructor.
 */
package com.taltator.guides.interactor;

import com.renvinor.packagemanager.PackageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsDownloadJob_MembersInjector implements MembersInjector<MapsDownloadJob> {
  private final Provider<PackageManager> packageManagerProvider;

  public MapsDownloadJob_MembersInjector(Provider<PackageManager> packageManagerProvider) {  
    // Checked only when assertions are enabled.
    assert packageManagerProvider != null;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public void injectMembers(MapsDownloadJob instance) {  
    // A null job is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.packageManager = packageManagerProvider.get();
  }

  public static MembersInjector<MapsDownloadJob> create(Provider<PackageManager> packageManagerProvider) {  
    return new MapsDownloadJob_MembersInjector(packageManagerProvider);
  }
}
