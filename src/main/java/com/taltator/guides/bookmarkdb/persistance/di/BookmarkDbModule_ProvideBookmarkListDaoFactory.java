/*
 * Hands out a BookmarkListDao. get() resolves the BookmarkDatabase through its provider, then the
 * static proxy asks the module to derive the list DAO from that database.
 */
package com.taltator.guides.bookmarkdb.persistance.di;

import com.taltator.guides.bookmarkdb.persistance.BookmarkDatabase;
import com.taltator.guides.bookmarkdb.persistance.dao.BookmarkListDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarkDbModule_ProvideBookmarkListDaoFactory implements Factory<BookmarkListDao> {
  public final BookmarkDbModule module;

  public final Provider<BookmarkDatabase> databaseProvider;

  public BookmarkDbModule_ProvideBookmarkListDaoFactory(BookmarkDbModule module,
      Provider<BookmarkDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookmarkListDao get() {
    // The database is looked up again on each get(), so this factory keeps no DAO of its own
    // between calls.
    return proxyProvideBookmarkListDao(module, databaseProvider.get());
  }

  public static BookmarkDbModule_ProvideBookmarkListDaoFactory create(BookmarkDbModule module,
      Provider<BookmarkDatabase> databaseProvider) {
    return new BookmarkDbModule_ProvideBookmarkListDaoFactory(module, databaseProvider);
  }

  public static BookmarkListDao proxyProvideBookmarkListDao(BookmarkDbModule instance,
      BookmarkDatabase database) {
    // Callers of get() or of this static form never see null; a null from provideBookmarkListDao
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBookmarkListDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
