/*
 * Supplies a SingleTopicNotification through NotificationsModule1.provideAppTipNotifications.
 * get() pulls a FirebaseMessaging and a PreferencesCache from the stored providers. It passes
 * them, with the module, to the static proxy, which rejects a null result. Nothing is cached, so
 * each get() asks the module again.
 */
package com.taltator.remotenotifications.di;

import com.google.firebase.messaging.FirebaseMessaging;
import com.taltator.guides.utilities.preferences.PreferencesCache;
import com.taltator.remotenotifications.interfaces.SingleTopicNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule1_ProvideAppTipNotificationsFactory implements Factory<SingleTopicNotification> {
    /**
     * The module's provider method builds the value, and the same module instance is reused on
     * every get().
     */
    public final NotificationsModule1 module;
    public final Provider<FirebaseMessaging> messagingProvider;
    public final Provider<PreferencesCache> cacheProvider;

    public NotificationsModule1_ProvideAppTipNotificationsFactory(NotificationsModule1 module,
                                                                  Provider<FirebaseMessaging> messagingProvider,
                                                                  Provider<PreferencesCache> cacheProvider) {
        this.module = module;
        this.messagingProvider = messagingProvider;
        this.cacheProvider = cacheProvider;
    }

    public static NotificationsModule1_ProvideAppTipNotificationsFactory create(NotificationsModule1 module,
                                                                                Provider<FirebaseMessaging> messagingProvider,
                                                                                Provider<PreferencesCache> cacheProvider) {
        return new NotificationsModule1_ProvideAppTipNotificationsFactory(module, messagingProvider, cacheProvider);
    }

    /**
     * Lets a caller run the module method with values it already holds. A null return makes
     * Preconditions.checkNotNull throw a NullPointerException carrying the message below.
     */
    public static SingleTopicNotification proxyProvideAppTipNotifications(NotificationsModule1 instance,
                                                                          FirebaseMessaging messaging,
                                                                          PreferencesCache cache) {
        return Preconditions.checkNotNull(instance.provideAppTipNotifications(messaging, cache),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SingleTopicNotification get() {
        // Java evaluates arguments left to right, so messaging is fetched before the cache, and
        // both providers are queried on every call.
        return proxyProvideAppTipNotifications(this.module, this.messagingProvider.get(), this.cacheProvider.get());
    }
}
