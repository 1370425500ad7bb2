/*
 * An open Custom Tabs session: the service, the callback binder registered with it and the
 * service's component.
 */
package unnamed;

import android.content.ComponentName;

public final class BrowserSession {
    public final ICustomTabsService service;
    public final SessionCallbackWrapper callback;
    public final ComponentName componentName;

    public BrowserSession(ICustomTabsService service, SessionCallbackWrapper callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}
