/*
 * A handler wrapper (media3 SystemHandlerWrapper).
 */
package unnamed;

import android.os.Handler;

public final class SystemHandlerWrapper {
    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /**
     * Creates a new SystemMessage on every call, with its message field still null; no instance is
     * reused here.
     */
    public static SystemMessage obtainSystemMessage() {
        return new SystemMessage();
    }
}
