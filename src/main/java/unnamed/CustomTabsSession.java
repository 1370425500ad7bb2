/*
 * The notification builder a style is applied to (androidx.core NotificationBuilderWithBuilderAccessor).
 */
package unnamed;

import android.app.Notification;

public final class CustomTabsSession {
    public final Notification.Builder builder;

    public CustomTabsSession(Notification.Builder builder) {
        this.builder = builder;
    }
}
