/*
 * Supplies a BookmarkEntryDeleter built by BookmarksModule from an ApolloBookmarkEntryDeleter and
 * a Serializer. The module and both providers are stored once, at construction or through create.
 * Each get resolves the deleter first and the serializer second, then passes both to the static
 * proxy, which checks the module's result for null.
 */
package com.taltator.openplanet.bookmarks.di;

import com.taltator.openplanet.bookmarks.mutations.entries.delete.ApolloBookmarkEntryDeleter;
import com.taltator.openplanet.bookmarks.mutations.entries.delete.BookmarkEntryDeleter;
import com.taltator.openplanet.serialization.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarksModule_ProvideBookmarkEntryDeleterFactory
    implements Factory<BookmarkEntryDeleter> {
  public final BookmarksModule module;

  public final Provider<ApolloBookmarkEntryDeleter> deleterProvider;

  public final Provider<Serializer> serializerProvider;

  public BookmarksModule_ProvideBookmarkEntryDeleterFactory(
      BookmarksModule module,
      Provider<ApolloBookmarkEntryDeleter> deleterProvider,
      Provider<Serializer> serializerProvider) {
    this.module = module;
    this.deleterProvider = deleterProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * No instance is kept here: every call asks the providers again and invokes the module method
   * anew, so repeated calls may yield distinct deleters.
   */
  @Override
  public BookmarkEntryDeleter get() {
    return proxyProvideBookmarkEntryDeleter(
        module, deleterProvider.get(), serializerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only records its arguments and resolves
   * nothing yet.
   */
  public static BookmarksModule_ProvideBookmarkEntryDeleterFactory create(
      BookmarksModule module,
      Provider<ApolloBookmarkEntryDeleter> deleterProvider,
      Provider<Serializer> serializerProvider) {
    return new BookmarksModule_ProvideBookmarkEntryDeleterFactory(
        module, deleterProvider, serializerProvider);
  }

  /** Proxies {@link BookmarksModule#provideBookmarkEntryDeleter(ApolloBookmarkEntryDeleter, Serializer)}. */
  public static BookmarkEntryDeleter proxyProvideBookmarkEntryDeleter(
      BookmarksModule instance,
      ApolloBookmarkEntryDeleter deleter,
      Serializer serializer) {
    // A null from the module method fails here with a NullPointerException rather than propagating
    // to whoever injected the deleter.
    return Preconditions.checkNotNull(
        instance.provideBookmarkEntryDeleter(deleter, serializer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
