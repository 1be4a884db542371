/*
 * Supplies the job queue library's JobManager by calling the module's provideJobManager with no
 * arguments. The stored module is the only state, each get() calls the module method again, and a
 * null result raises NullPointerException.
 */
package com.taltator.guides.di.modules;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideJobManagerFactory implements Factory<JobManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideJobManagerFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public JobManager get() {  
    return Preconditions.checkNotNull(
        module.provideJobManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobManager> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideJobManagerFactory(module);
  }
}
