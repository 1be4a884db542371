/*
 * Supplies a BookmarkEntriesUpserter through BookmarksModule's provideBookmarkListUpserter, fed by
 * an ApolloBookmarkEntriesUpserter and a Serializer. The module and providers are fixed at
 * construction. Each get resolves the upserter first and the serializer second, then passes them
 * to the static proxy, which disallows a null return.
 */
package com.taltator.openplanet.bookmarks.di;

import com.taltator.openplanet.bookmarks.mutations.entries.upserts.ApolloBookmarkEntriesUpserter;
import com.taltator.openplanet.bookmarks.mutations.entries.upserts.BookmarkEntriesUpserter;
import com.taltator.openplanet.serialization.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarksModule_ProvideBookmarkListUpserterFactory
    implements Factory<BookmarkEntriesUpserter> {
  public final BookmarksModule module;

  public final Provider<ApolloBookmarkEntriesUpserter> upserterProvider;

  public final Provider<Serializer> serializerProvider;

  public BookmarksModule_ProvideBookmarkListUpserterFactory(
      BookmarksModule module,
      Provider<ApolloBookmarkEntriesUpserter> upserterProvider,
      Provider<Serializer> serializerProvider) {
    this.module = module;
    this.upserterProvider = upserterProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * Holds no built upserter, so every call asks both providers again and re-invokes the module
   * method. Any reuse of one instance comes from how those providers and the module are scoped.
   */
  @Override
  public BookmarkEntriesUpserter get() {
    return proxyProvideBookmarkListUpserter(
        module, upserterProvider.get(), serializerProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers are stored but not yet called.
   */
  public static BookmarksModule_ProvideBookmarkListUpserterFactory create(
      BookmarksModule module,
      Provider<ApolloBookmarkEntriesUpserter> upserterProvider,
      Provider<Serializer> serializerProvider) {
    return new BookmarksModule_ProvideBookmarkListUpserterFactory(
        module, upserterProvider, serializerProvider);
  }

  /** Proxies {@link BookmarksModule#provideBookmarkListUpserter(ApolloBookmarkEntriesUpserter, Serializer)}. */
  public static BookmarkEntriesUpserter proxyProvideBookmarkListUpserter(
      BookmarksModule instance,
      ApolloBookmarkEntriesUpserter upserter,
      Serializer serializer) {
    // If the module returns null, this throws NullPointerException with the given message, so
    // callers of get always receive a non-null upserter.
    return Preconditions.checkNotNull(
        instance.provideBookmarkListUpserter(upserter, serializer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
