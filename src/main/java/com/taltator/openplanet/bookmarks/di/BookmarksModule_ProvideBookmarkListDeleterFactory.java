/*
 * Supplies a BookmarkListDeleter built by BookmarksModule from an ApolloBookmarkListDeleter and a
 * Serializer. The factory holds the module and two providers in final fields. On each get it
 * resolves the deleter, then the serializer, and routes both through the static proxy, which fails
 * fast on a null result.
 */
package com.taltator.openplanet.bookmarks.di;

import com.taltator.openplanet.bookmarks.mutations.lists.delete.ApolloBookmarkListDeleter;
import com.taltator.openplanet.bookmarks.mutations.lists.delete.BookmarkListDeleter;
import com.taltator.openplanet.serialization.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarksModule_ProvideBookmarkListDeleterFactory
    implements Factory<BookmarkListDeleter> {
  public final BookmarksModule module;

  public final Provider<ApolloBookmarkListDeleter> deleterProvider;

  public final Provider<Serializer> serializerProvider;

  public BookmarksModule_ProvideBookmarkListDeleterFactory(
      BookmarksModule module,
      Provider<ApolloBookmarkListDeleter> deleterProvider,
      Provider<Serializer> serializerProvider) {
    this.module = module;
    this.deleterProvider = deleterProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * Each call re-resolves both providers and rebuilds through the module, since nothing is
   * memoized in this class.
   */
  @Override
  public BookmarkListDeleter get() {
    return proxyProvideBookmarkListDeleter(
        module, deleterProvider.get(), serializerProvider.get());
  }

  /**
   * Records the module and providers in a new factory; no dependency is resolved at this point.
   */
  public static BookmarksModule_ProvideBookmarkListDeleterFactory create(
      BookmarksModule module,
      Provider<ApolloBookmarkListDeleter> deleterProvider,
      Provider<Serializer> serializerProvider) {
    return new BookmarksModule_ProvideBookmarkListDeleterFactory(
        module, deleterProvider, serializerProvider);
  }

  /** Proxies {@link BookmarksModule#provideBookmarkListDeleter(ApolloBookmarkListDeleter, Serializer)}. */
  public static BookmarkListDeleter proxyProvideBookmarkListDeleter(
      BookmarksModule instance,
      ApolloBookmarkListDeleter deleter,
      Serializer serializer) {
    // A null from the module method raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideBookmarkListDeleter(deleter, serializer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
