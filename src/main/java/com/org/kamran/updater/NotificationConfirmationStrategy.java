/*
 * Confirms by posting a notification that is built by the caller, through the system notification
 * manager.
 */
package com.org.kamran.updater;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Asks by showing the given notification.
 */
public class NotificationConfirmationStrategy implements ConfirmationStrategy {

    private final Notification notification;

    public NotificationConfirmationStrategy(Notification notification) {
        this.notification = notification;
    }

    @Override
    public void confirm(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is fixed at 1, so a later confirm replaces the earlier notification instead of
        // adding a second one.
        manager.notify(1, notification);
    }
}
