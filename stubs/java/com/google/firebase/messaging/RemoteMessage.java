/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (an outside service): a push message with
 * its notification part.
 */
package com.google.firebase.messaging;

public final class RemoteMessage {
    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final Notification notification;

    public RemoteMessage(Notification notification) {
        this.notification = notification;
    }

    public Notification getNotification() {
        return notification;
    }
}
