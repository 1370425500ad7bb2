/*
 * Fragment record with a who tag and an empty, overridable onActivityResult.
 */
package unnamed;

import android.content.Intent;

public class ManagedFragment {
    public String who;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
