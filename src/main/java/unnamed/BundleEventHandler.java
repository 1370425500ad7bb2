/*
 * Merges each event's Bundle into one extras Bundle under the object's lock, later keys
 * overwriting earlier ones, then dispatches ListenerAction(6).
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class BundleEventHandler extends PlayerHolder implements BundleEventListener {
    public final Bundle extras;

    public BundleEventHandler(Set listeners) {
        super(listeners);
        this.extras = new Bundle();
    }

    @Override
    public final synchronized void onBundleEvent(String name, Bundle bundle) {
        this.extras.putAll(bundle);
        dispatch(new ListenerAction(6));
    }
}
