/*
 * Holds a message tagged with type code 8; the constructor leaves the notification id null, and
 * both getters return it unchanged.
 */
package com.taltator.guides.interactor.wearable.protocol;

public class NotificationOpened {
    public final int messageType;
    private String notificationId;

    public NotificationOpened() {
        this.messageType = 8;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String resolveNotificationId(){
        return notificationId;
    }
}
