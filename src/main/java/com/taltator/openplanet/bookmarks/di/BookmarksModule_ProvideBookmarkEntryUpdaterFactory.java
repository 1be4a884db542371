/*
 * Supplies a BookmarkEntryUpdater by passing an ApolloBookmarkEntryUpdater and a Serializer to
 * BookmarksModule. The three collaborators are fixed in final fields when the factory is made.
 * Each get resolves the updater and then the serializer, and sends them through the static proxy,
 * which enforces a non-null return.
 */
package com.taltator.openplanet.bookmarks.di;

import com.taltator.openplanet.bookmarks.mutations.entries.update.ApolloBookmarkEntryUpdater;
import com.taltator.openplanet.bookmarks.mutations.entries.update.BookmarkEntryUpdater;
import com.taltator.openplanet.serialization.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarksModule_ProvideBookmarkEntryUpdaterFactory
    implements Factory<BookmarkEntryUpdater> {
  public final BookmarksModule module;

  public final Provider<ApolloBookmarkEntryUpdater> updaterProvider;

  public final Provider<Serializer> serializerProvider;

  public BookmarksModule_ProvideBookmarkEntryUpdaterFactory(
      BookmarksModule module,
      Provider<ApolloBookmarkEntryUpdater> updaterProvider,
      Provider<Serializer> serializerProvider) {
    this.module = module;
    this.updaterProvider = updaterProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * Each call repeats the whole chain (both provider lookups plus the module call), because this
   * class stores no previously built updater.
   */
  @Override
  public BookmarkEntryUpdater get() {
    return proxyProvideBookmarkEntryUpdater(
        module, updaterProvider.get(), serializerProvider.get());
  }

  /**
   * Only wraps the arguments in a new factory; the providers stay unresolved until get is called.
   */
  public static BookmarksModule_ProvideBookmarkEntryUpdaterFactory create(
      BookmarksModule module,
      Provider<ApolloBookmarkEntryUpdater> updaterProvider,
      Provider<Serializer> serializerProvider) {
    return new BookmarksModule_ProvideBookmarkEntryUpdaterFactory(
        module, updaterProvider, serializerProvider);
  }

  /** Proxies {@link BookmarksModule#provideBookmarkEntryUpdater(ApolloBookmarkEntryUpdater, Serializer)}. */
  public static BookmarkEntryUpdater proxyProvideBookmarkEntryUpdater(
      BookmarksModule instance,
      ApolloBookmarkEntryUpdater updater,
      Serializer serializer) {
    // Turns a null result from the module into a NullPointerException carrying this message, so
    // get never returns null.
    return Preconditions.checkNotNull(
        instance.provideBookmarkEntryUpdater(updater, serializer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
