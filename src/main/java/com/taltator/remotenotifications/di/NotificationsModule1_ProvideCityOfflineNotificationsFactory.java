/*
 * Produces a TopicSubTopicNotification for injection by calling
 * NotificationsModule1.provideCityOfflineNotifications. get() resolves both dependencies from
 * their providers and hands them to the static proxy. The proxy turns a null module result into an
 * exception rather than passing it on. No instance is kept between calls.
 */
package com.taltator.remotenotifications.di;

import com.google.firebase.messaging.FirebaseMessaging;
import com.taltator.guides.utilities.preferences.PreferencesCache;
import com.taltator.remotenotifications.interfaces.TopicSubTopicNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule1_ProvideCityOfflineNotificationsFactory implements Factory<TopicSubTopicNotification> {
    public final NotificationsModule1 module;
    public final Provider<FirebaseMessaging> messagingProvider;
    /**
     * Queried once per get(), after the messaging provider.
     */
    public final Provider<PreferencesCache> cacheProvider;

    public NotificationsModule1_ProvideCityOfflineNotificationsFactory(NotificationsModule1 module,
                                                                       Provider<FirebaseMessaging> messagingProvider,
                                                                       Provider<PreferencesCache> cacheProvider) {
        this.module = module;
        this.messagingProvider = messagingProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Only wraps the constructor; the arguments are stored unchecked, so a null provider fails
     * later inside get().
     */
    public static NotificationsModule1_ProvideCityOfflineNotificationsFactory create(NotificationsModule1 module,
                                                                                     Provider<FirebaseMessaging> messagingProvider,
                                                                                     Provider<PreferencesCache> cacheProvider) {
        return new NotificationsModule1_ProvideCityOfflineNotificationsFactory(module, messagingProvider, cacheProvider);
    }

    public static TopicSubTopicNotification proxyProvideCityOfflineNotifications(NotificationsModule1 instance,
                                                                                 FirebaseMessaging messaging,
                                                                                 PreferencesCache cache) {
        // The module method must return non-null, otherwise checkNotNull throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideCityOfflineNotifications(messaging, cache),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TopicSubTopicNotification get() {
        return proxyProvideCityOfflineNotifications(this.module, this.messagingProvider.get(), this.cacheProvider.get());
    }
}
