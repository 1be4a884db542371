/*
 * Delivers a SingleTopicNotification from
 * NotificationsModule1.provideRequestedCityAddedNotifications. Construction only records the
 * module and the providers for FirebaseMessaging and PreferencesCache. On get(), both values are
 * fetched and passed through the static proxy. The proxy refuses a null from the module, and the
 * result is not remembered between calls.
 */
package com.taltator.remotenotifications.di;

import com.google.firebase.messaging.FirebaseMessaging;
import com.taltator.guides.utilities.preferences.PreferencesCache;
import com.taltator.remotenotifications.interfaces.SingleTopicNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule1_ProvideRequestedCityAddedNotificationsFactory implements Factory<SingleTopicNotification> {
    public final NotificationsModule1 module;
    public final Provider<FirebaseMessaging> messagingProvider;
    /**
     * Fetched after the messaging provider on each get(), so any failure there stops the cache
     * lookup.
     */
    public final Provider<PreferencesCache> cacheProvider;

    public NotificationsModule1_ProvideRequestedCityAddedNotificationsFactory(NotificationsModule1 module,
                                                                              Provider<FirebaseMessaging> messagingProvider,
                                                                              Provider<PreferencesCache> cacheProvider) {
        this.module = module;
        this.messagingProvider = messagingProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Same as the constructor; it exists as a static factory entry point and performs no
     * validation.
     */
    public static NotificationsModule1_ProvideRequestedCityAddedNotificationsFactory create(NotificationsModule1 module,
                                                                                            Provider<FirebaseMessaging> messagingProvider,
                                                                                            Provider<PreferencesCache> cacheProvider) {
        return new NotificationsModule1_ProvideRequestedCityAddedNotificationsFactory(module, messagingProvider, cacheProvider);
    }

    public static SingleTopicNotification proxyProvideRequestedCityAddedNotifications(NotificationsModule1 instance,
                                                                                      FirebaseMessaging messaging,
                                                                                      PreferencesCache cache) {
        // Throws a NullPointerException with the message below when the module yields null.
        return Preconditions.checkNotNull(instance.provideRequestedCityAddedNotifications(messaging, cache),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SingleTopicNotification get() {
        return proxyProvideRequestedCityAddedNotifications(this.module, this.messagingProvider.get(), this.cacheProvider.get());
    }
}
