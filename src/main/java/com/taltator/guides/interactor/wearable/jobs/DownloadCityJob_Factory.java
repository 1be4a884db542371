/*
 * Builds DownloadCityJob instances. Each get takes a request from the command provider, passes it
 * to the job's constructor, then runs the members injector on the new job before returning it.
 */
package com.taltator.guides.interactor.wearable.jobs;

import com.taltator.guides.interactor.wearable.protocol.DownloadCityRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DownloadCityJob_Factory implements Factory<DownloadCityJob> {
  private final MembersInjector<DownloadCityJob> downloadCityJobMembersInjector;
  private final Provider<DownloadCityRequest> commandProvider;

  public DownloadCityJob_Factory(MembersInjector<DownloadCityJob> downloadCityJobMembersInjector, Provider<DownloadCityRequest> commandProvider) {  
    assert downloadCityJobMembersInjector != null;
    this.downloadCityJobMembersInjector = downloadCityJobMembersInjector;
    assert commandProvider != null;
    this.commandProvider = commandProvider;
  }

  @Override
  public DownloadCityJob get() {  
    // Members are injected only after construction, so the job's constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(downloadCityJobMembersInjector, new DownloadCityJob(commandProvider.get()));
  }

  public static Factory<DownloadCityJob> create(MembersInjector<DownloadCityJob> downloadCityJobMembersInjector, Provider<DownloadCityRequest> commandProvider) {  
    return new DownloadCityJob_Factory(downloadCityJobMembersInjector, commandProvider);
  }
}
