/*
 * Receives a named event that carries a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleEventListener {
    void onBundleEvent(String name, Bundle bundle);
}
