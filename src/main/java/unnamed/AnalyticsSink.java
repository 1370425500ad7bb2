/*
 * Where named analytics events with their parameters are sent.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsSink {
    void onEvent(String name, Bundle params);
}
