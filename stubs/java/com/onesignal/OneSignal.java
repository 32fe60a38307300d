/*
 * Stand-in for OneSignal (an outside push service, not available here): there is no push
 * service, so asking for its notification permission always answers not granted.
 */
package com.onesignal;

import kotlin.coroutines.Continuation;

public final class OneSignal {
    public interface INotificationsManager {
        Object requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> continuation);
    }

    public static INotificationsManager getNotifications() {
        return (fallbackToSettings, continuation) -> {
            continuation.resumeWith(false);
            return false;
        };
    }
}
