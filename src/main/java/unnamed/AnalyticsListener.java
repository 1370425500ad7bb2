/*
 * Receives a named analytics event with its parameters.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsListener {
    void onEvent(String name, Bundle params);
}
