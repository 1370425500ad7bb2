/*
 * Result code and data intent of a finished intent-sender launch.
 */
package unnamed;

import android.content.Intent;

public class IntentSenderResult {
    public int resultCode;
    public Intent data;
}
