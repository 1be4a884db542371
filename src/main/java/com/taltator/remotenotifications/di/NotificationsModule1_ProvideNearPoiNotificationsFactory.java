/*
 * Gives Dagger a TopicSubTopicNotification from NotificationsModule1.provideNearPoiNotifications.
 * The module and two providers are fixed at construction. get() resolves FirebaseMessaging and
 * PreferencesCache and routes them through the static proxy, which enforces a non-null result.
 * Repeated get() calls repeat the whole lookup and module call.
 */
package com.taltator.remotenotifications.di;

import com.google.firebase.messaging.FirebaseMessaging;
import com.taltator.guides.utilities.preferences.PreferencesCache;
import com.taltator.remotenotifications.interfaces.TopicSubTopicNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule1_ProvideNearPoiNotificationsFactory implements Factory<TopicSubTopicNotification> {
    public final NotificationsModule1 module;
    public final Provider<FirebaseMessaging> messagingProvider;
    /**
     * Supplies the PreferencesCache argument and is consulted on every get().
     */
    public final Provider<PreferencesCache> cacheProvider;

    public NotificationsModule1_ProvideNearPoiNotificationsFactory(NotificationsModule1 module,
                                                                   Provider<FirebaseMessaging> messagingProvider,
                                                                   Provider<PreferencesCache> cacheProvider) {
        this.module = module;
        this.messagingProvider = messagingProvider;
        this.cacheProvider = cacheProvider;
    }

    public static NotificationsModule1_ProvideNearPoiNotificationsFactory create(NotificationsModule1 module,
                                                                                 Provider<FirebaseMessaging> messagingProvider,
                                                                                 Provider<PreferencesCache> cacheProvider) {
        return new NotificationsModule1_ProvideNearPoiNotificationsFactory(module, messagingProvider, cacheProvider);
    }

    /**
     * Exposes the module call to callers that already hold the dependencies. A null return is
     * turned into a NullPointerException.
     */
    public static TopicSubTopicNotification proxyProvideNearPoiNotifications(NotificationsModule1 instance,
                                                                             FirebaseMessaging messaging,
                                                                             PreferencesCache cache) {
        return Preconditions.checkNotNull(instance.provideNearPoiNotifications(messaging, cache),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TopicSubTopicNotification get() {
        // Both providers are asked on each call, messaging first.
        return proxyProvideNearPoiNotifications(this.module, this.messagingProvider.get(), this.cacheProvider.get());
    }
}
