/*
 * Supplies an RxJava Scheduler. get() takes an ExecutorService from its provider and passes it,
 * with the module, to the static proxy, which obtains the Scheduler from provideDbScheduler.
 */
package com.taltator.guides.bookmarkdb.persistance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class BookmarkDbModule_ProvideDbSchedulerFactory implements Factory<Scheduler> {
  public final BookmarkDbModule module;

  public final Provider<ExecutorService> executorServiceProvider;

  public BookmarkDbModule_ProvideDbSchedulerFactory(BookmarkDbModule module,
      Provider<ExecutorService> executorServiceProvider) {
    this.module = module;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public Scheduler get() {
    // A fresh executor lookup happens on each call, so every get() yields whatever Scheduler the
    // module makes for that executor.
    return proxyProvideDbScheduler(module, executorServiceProvider.get());
  }

  public static BookmarkDbModule_ProvideDbSchedulerFactory create(BookmarkDbModule module,
      Provider<ExecutorService> executorServiceProvider) {
    return new BookmarkDbModule_ProvideDbSchedulerFactory(module, executorServiceProvider);
  }

  public static Scheduler proxyProvideDbScheduler(BookmarkDbModule instance,
      ExecutorService executorService) {
    // A null Scheduler from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDbScheduler(executorService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
