/*
 * Supplies a BookmarkListCreator that BookmarksModule builds from an ApolloBookmarkListCreator and
 * a Serializer. Once constructed or obtained from create, the factory reads the creator provider
 * and then the serializer provider on each get. It forwards both through the static proxy, which
 * rejects a null module result.
 */
package com.taltator.openplanet.bookmarks.di;

import com.taltator.openplanet.bookmarks.mutations.lists.create.ApolloBookmarkListCreator;
import com.taltator.openplanet.bookmarks.mutations.lists.create.BookmarkListCreator;
import com.taltator.openplanet.serialization.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarksModule_ProvideBookmarkListCreatorFactory
    implements Factory<BookmarkListCreator> {
  public final BookmarksModule module;

  public final Provider<ApolloBookmarkListCreator> creatorProvider;

  public final Provider<Serializer> serializerProvider;

  public BookmarksModule_ProvideBookmarkListCreatorFactory(
      BookmarksModule module,
      Provider<ApolloBookmarkListCreator> creatorProvider,
      Provider<Serializer> serializerProvider) {
    this.module = module;
    this.creatorProvider = creatorProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * No result is cached here, so each invocation resolves fresh dependencies and calls the module
   * method again.
   */
  @Override
  public BookmarkListCreator get() {
    return proxyProvideBookmarkListCreator(
        module, creatorProvider.get(), serializerProvider.get());
  }

  /**
   * Same effect as the constructor; it stores the module and providers without calling them.
   */
  public static BookmarksModule_ProvideBookmarkListCreatorFactory create(
      BookmarksModule module,
      Provider<ApolloBookmarkListCreator> creatorProvider,
      Provider<Serializer> serializerProvider) {
    return new BookmarksModule_ProvideBookmarkListCreatorFactory(
        module, creatorProvider, serializerProvider);
  }

  /** Proxies {@link BookmarksModule#provideBookmarkListCreator(ApolloBookmarkListCreator, Serializer)}. */
  public static BookmarkListCreator proxyProvideBookmarkListCreator(
      BookmarksModule instance,
      ApolloBookmarkListCreator creator,
      Serializer serializer) {
    // Throws NullPointerException with this message if the module hands back null, keeping get's
    // result non-null.
    return Preconditions.checkNotNull(
        instance.provideBookmarkListCreator(creator, serializer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
