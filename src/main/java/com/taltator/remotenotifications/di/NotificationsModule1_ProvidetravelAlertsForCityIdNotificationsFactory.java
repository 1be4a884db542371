/*
 * Provides a TopicSubTopicNotification by delegating to
 * NotificationsModule1.providetravelAlertsForCityIdNotifications. The factory keeps the module and
 * two providers. Each get() resolves FirebaseMessaging and PreferencesCache afresh and passes them
 * through the static proxy, which throws on a null result. No instance is kept between calls.
 */
package com.taltator.remotenotifications.di;

import com.google.firebase.messaging.FirebaseMessaging;
import com.taltator.guides.utilities.preferences.PreferencesCache;
import com.taltator.remotenotifications.interfaces.TopicSubTopicNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule1_ProvidetravelAlertsForCityIdNotificationsFactory implements Factory<TopicSubTopicNotification> {
    public final NotificationsModule1 module;
    public final Provider<FirebaseMessaging> messagingProvider;
    /**
     * Consulted on each get() for the PreferencesCache handed to the module.
     */
    public final Provider<PreferencesCache> cacheProvider;

    public NotificationsModule1_ProvidetravelAlertsForCityIdNotificationsFactory(NotificationsModule1 module,
                                                                                 Provider<FirebaseMessaging> messagingProvider,
                                                                                 Provider<PreferencesCache> cacheProvider) {
        this.module = module;
        this.messagingProvider = messagingProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Static constructor wrapper; the providers are stored as passed, without checks.
     */
    public static NotificationsModule1_ProvidetravelAlertsForCityIdNotificationsFactory create(NotificationsModule1 module,
                                                                                               Provider<FirebaseMessaging> messagingProvider,
                                                                                               Provider<PreferencesCache> cacheProvider) {
        return new NotificationsModule1_ProvidetravelAlertsForCityIdNotificationsFactory(module, messagingProvider, cacheProvider);
    }

    /**
     * Despite the differing capitalisation, this proxy calls
     * providetravelAlertsForCityIdNotifications. A null return from that method becomes a
     * NullPointerException with the message below.
     */
    public static TopicSubTopicNotification proxyProvideTravelAlertsForCityIdNotifications(NotificationsModule1 instance,
                                                                                           FirebaseMessaging messaging,
                                                                                           PreferencesCache cache) {
        return Preconditions.checkNotNull(instance.providetravelAlertsForCityIdNotifications(messaging, cache),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TopicSubTopicNotification get() {
        // Each call asks both providers again, messaging first, and returns the freshly built
        // value.
        return proxyProvideTravelAlertsForCityIdNotifications(this.module, this.messagingProvider.get(), this.cacheProvider.get());
    }
}
