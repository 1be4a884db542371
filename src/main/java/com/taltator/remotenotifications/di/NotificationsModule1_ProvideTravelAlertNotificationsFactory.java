/*
 * Yields a SingleTopicNotification using NotificationsModule1.provideTravelAlertNotifications.
 * get() reads a FirebaseMessaging and a PreferencesCache from the providers supplied at
 * construction. It forwards them with the module to the static proxy, which rejects null. No
 * result is cached, so each request reaches the module again.
 */
package com.taltator.remotenotifications.di;

import com.google.firebase.messaging.FirebaseMessaging;
import com.taltator.guides.utilities.preferences.PreferencesCache;
import com.taltator.remotenotifications.interfaces.SingleTopicNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule1_ProvideTravelAlertNotificationsFactory implements Factory<SingleTopicNotification> {
    /**
     * Reused for every get(); the provider method runs on this same instance each time.
     */
    public final NotificationsModule1 module;
    public final Provider<FirebaseMessaging> messagingProvider;
    public final Provider<PreferencesCache> cacheProvider;

    public NotificationsModule1_ProvideTravelAlertNotificationsFactory(NotificationsModule1 module,
                                                                       Provider<FirebaseMessaging> messagingProvider,
                                                                       Provider<PreferencesCache> cacheProvider) {
        this.module = module;
        this.messagingProvider = messagingProvider;
        this.cacheProvider = cacheProvider;
    }

    public static NotificationsModule1_ProvideTravelAlertNotificationsFactory create(NotificationsModule1 module,
                                                                                     Provider<FirebaseMessaging> messagingProvider,
                                                                                     Provider<PreferencesCache> cacheProvider) {
        return new NotificationsModule1_ProvideTravelAlertNotificationsFactory(module, messagingProvider, cacheProvider);
    }

    /**
     * Callable without a factory instance when the dependencies are already at hand. The
     * checkNotNull wrapper raises a NullPointerException if the module returns null.
     */
    public static SingleTopicNotification proxyProvideTravelAlertNotifications(NotificationsModule1 instance,
                                                                               FirebaseMessaging messaging,
                                                                               PreferencesCache cache) {
        return Preconditions.checkNotNull(instance.provideTravelAlertNotifications(messaging, cache),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SingleTopicNotification get() {
        // Arguments resolve left to right: messaging, then the cache.
        return proxyProvideTravelAlertNotifications(this.module, this.messagingProvider.get(), this.cacheProvider.get());
    }
}
