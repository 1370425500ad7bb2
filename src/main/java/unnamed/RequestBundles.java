/*
 * The two bundles an ad request is built into: its parameters and its extras.
 */
package unnamed;

import android.os.Bundle;

public final class RequestBundles {
    public final Bundle params = new Bundle();
    public final Bundle extras = new Bundle();
}
