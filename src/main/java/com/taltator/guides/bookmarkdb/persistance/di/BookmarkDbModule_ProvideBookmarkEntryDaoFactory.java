/*
 * Supplies a BookmarkEntryDao on demand. get() fetches a BookmarkDatabase from the held provider
 * and passes it, with the module, to the static proxy, which asks the module for the DAO.
 */
package com.taltator.guides.bookmarkdb.persistance.di;

import com.taltator.guides.bookmarkdb.persistance.BookmarkDatabase;
import com.taltator.guides.bookmarkdb.persistance.dao.BookmarkEntryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarkDbModule_ProvideBookmarkEntryDaoFactory implements Factory<BookmarkEntryDao> {
  public final BookmarkDbModule module;

  public final Provider<BookmarkDatabase> databaseProvider;

  public BookmarkDbModule_ProvideBookmarkEntryDaoFactory(BookmarkDbModule module,
      Provider<BookmarkDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookmarkEntryDao get() {
    // The database provider is consulted on every call, so whether each DAO sits on the same
    // database instance depends on how that provider is scoped.
    return proxyProvideBookmarkEntryDao(module, databaseProvider.get());
  }

  public static BookmarkDbModule_ProvideBookmarkEntryDaoFactory create(BookmarkDbModule module,
      Provider<BookmarkDatabase> databaseProvider) {
    return new BookmarkDbModule_ProvideBookmarkEntryDaoFactory(module, databaseProvider);
  }

  public static BookmarkEntryDao proxyProvideBookmarkEntryDao(BookmarkDbModule instance,
      BookmarkDatabase database) {
    // A null from the module is never passed on: Dagger's checkNotNull throws a
    // NullPointerException carrying this message instead.
    return Preconditions.checkNotNull(instance.provideBookmarkEntryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
