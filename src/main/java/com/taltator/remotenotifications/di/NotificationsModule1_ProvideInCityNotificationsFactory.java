/*
 * Builds a TopicSubTopicNotification for injection from
 * NotificationsModule1.provideInCityNotifications. The stored providers supply the
 * FirebaseMessaging and PreferencesCache on demand. get() feeds them through the static proxy,
 * which checks for null. Each get() produces whatever the module returns at that moment, with no
 * caching here.
 */
package com.taltator.remotenotifications.di;

import com.google.firebase.messaging.FirebaseMessaging;
import com.taltator.guides.utilities.preferences.PreferencesCache;
import com.taltator.remotenotifications.interfaces.TopicSubTopicNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule1_ProvideInCityNotificationsFactory implements Factory<TopicSubTopicNotification> {
    public final NotificationsModule1 module;
    public final Provider<FirebaseMessaging> messagingProvider;
    public final Provider<PreferencesCache> cacheProvider;

    /**
     * Stores the module and the two providers as given; no dependency is resolved until get()
     * runs.
     */
    public NotificationsModule1_ProvideInCityNotificationsFactory(NotificationsModule1 module,
                                                                  Provider<FirebaseMessaging> messagingProvider,
                                                                  Provider<PreferencesCache> cacheProvider) {
        this.module = module;
        this.messagingProvider = messagingProvider;
        this.cacheProvider = cacheProvider;
    }

    public static NotificationsModule1_ProvideInCityNotificationsFactory create(NotificationsModule1 module,
                                                                                Provider<FirebaseMessaging> messagingProvider,
                                                                                Provider<PreferencesCache> cacheProvider) {
        return new NotificationsModule1_ProvideInCityNotificationsFactory(module, messagingProvider, cacheProvider);
    }

    /**
     * A null value from provideInCityNotifications ends in a NullPointerException instead of being
     * returned.
     */
    public static TopicSubTopicNotification proxyProvideInCityNotifications(NotificationsModule1 instance,
                                                                            FirebaseMessaging messaging,
                                                                            PreferencesCache cache) {
        return Preconditions.checkNotNull(instance.provideInCityNotifications(messaging, cache),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TopicSubTopicNotification get() {
        // Resolves messaging, then the cache, then delegates.
        return proxyProvideInCityNotifications(this.module, this.messagingProvider.get(), this.cacheProvider.get());
    }
}
