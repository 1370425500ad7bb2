/*
 * A handler wrapper of the compat family (media3 SystemHandlerWrapper).
 */
package unnamed;

import android.os.Handler;

public final class SystemHandlerWrapperCompat {
    public final Handler handler;

    public SystemHandlerWrapperCompat(Handler handler) {
        this.handler = handler;
    }

    /**
     * Allocates a fresh SystemMessageCompat on each call, with a null message field.
     */
    public static SystemMessageCompat obtainSystemMessage() {
        return new SystemMessageCompat();
    }

    /**
     * Clears only the message reference; the object is not kept for later reuse.
     */
    public static void recycleMessage(SystemMessageCompat message) {
        message.message = null;
    }
}
