/*
 * Builds the BookmarkDatabase for injection. get() resolves an Application and then a
 * BookmarkTaskExecutor from their providers, and hands both, with the module, to the static proxy,
 * which calls provideBookmarksDatabase.
 */
package com.taltator.guides.bookmarkdb.persistance.di;

import android.app.Application;

import com.taltator.guides.bookmarkdb.persistance.BookmarkDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarkDbModule_ProvideBookmarksDatabaseFactory implements Factory<BookmarkDatabase> {
  public final BookmarkDbModule module;

  public final Provider<Application> applicationProvider;

  /**
   * Unlike the DAO factories, this one needs a task executor as a second input. Both provider
   * fields must be non-null, since get() dereferences each of them.
   */
  public final Provider<BookmarkTaskExecutor> taskExecutorProvider;

  public BookmarkDbModule_ProvideBookmarksDatabaseFactory(BookmarkDbModule module,
      Provider<Application> applicationProvider,
      Provider<BookmarkTaskExecutor> taskExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public BookmarkDatabase get() {
    // Every call to get() asks the module for a database again; reuse of one instance has to come
    // from whoever wraps this factory.
    return proxyProvideBookmarksDatabase(module, applicationProvider.get(), taskExecutorProvider.get());
  }

  public static BookmarkDbModule_ProvideBookmarksDatabaseFactory create(BookmarkDbModule module,
      Provider<Application> applicationProvider,
      Provider<BookmarkTaskExecutor> taskExecutorProvider) {
    return new BookmarkDbModule_ProvideBookmarksDatabaseFactory(module, applicationProvider, taskExecutorProvider);
  }

  public static BookmarkDatabase proxyProvideBookmarksDatabase(BookmarkDbModule instance,
      Application application, BookmarkTaskExecutor taskExecutor) {
    // A null database from the module triggers a NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.provideBookmarksDatabase(application, taskExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
