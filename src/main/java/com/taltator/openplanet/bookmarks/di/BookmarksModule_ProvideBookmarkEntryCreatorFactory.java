/*
 * Supplies a BookmarkEntryCreator by having BookmarksModule build one from an
 * ApolloBookmarkEntryCreator and a Serializer. Callers get an instance through create. Each get
 * call then pulls both dependencies from their providers and hands them, with the stored module,
 * to the static proxy, which refuses a null result.
 */
package com.taltator.openplanet.bookmarks.di;

import com.taltator.openplanet.bookmarks.mutations.entries.create.ApolloBookmarkEntryCreator;
import com.taltator.openplanet.bookmarks.mutations.entries.create.BookmarkEntryCreator;
import com.taltator.openplanet.serialization.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarksModule_ProvideBookmarkEntryCreatorFactory
    implements Factory<BookmarkEntryCreator> {
  public final BookmarksModule module;

  public final Provider<ApolloBookmarkEntryCreator> creatorProvider;

  public final Provider<Serializer> serializerProvider;

  public BookmarksModule_ProvideBookmarkEntryCreatorFactory(
      BookmarksModule module,
      Provider<ApolloBookmarkEntryCreator> creatorProvider,
      Provider<Serializer> serializerProvider) {
    this.module = module;
    this.creatorProvider = creatorProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * Nothing is cached, so each call resolves both providers and runs the module method again.
   * Whether callers share one creator depends on how those providers and the module are scoped.
   */
  @Override
  public BookmarkEntryCreator get() {
    return proxyProvideBookmarkEntryCreator(
        module, creatorProvider.get(), serializerProvider.get());
  }

  /**
   * Keeps the provider references without resolving them, so no dependency is built until get
   * runs.
   */
  public static BookmarksModule_ProvideBookmarkEntryCreatorFactory create(
      BookmarksModule module,
      Provider<ApolloBookmarkEntryCreator> creatorProvider,
      Provider<Serializer> serializerProvider) {
    return new BookmarksModule_ProvideBookmarkEntryCreatorFactory(
        module, creatorProvider, serializerProvider);
  }

  /** Proxies {@link BookmarksModule#provideBookmarkEntryCreator(ApolloBookmarkEntryCreator, Serializer)}. */
  public static BookmarkEntryCreator proxyProvideBookmarkEntryCreator(
      BookmarksModule instance,
      ApolloBookmarkEntryCreator creator,
      Serializer serializer) {
    // If the module returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(
        instance.provideBookmarkEntryCreator(creator, serializer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
