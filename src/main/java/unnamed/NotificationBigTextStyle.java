/*
 * Applies a big-text notification style to the platform Notification.Builder held by the session,
 * clears the big content title, and reports the matching compat style class name.
 */
package unnamed;

import android.app.Notification;

public final class NotificationBigTextStyle extends PlayerHolder {
    public CharSequence bigText;

    @Override
    public final void applyTo(CustomTabsSession session) {
        new Notification.BigTextStyle(session.builder).setBigContentTitle(null).bigText(this.bigText);
    }

    @Override
    public final String getStyleClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
