/*
 * Holds the Context it was built with for ads callback code.
 */
package unnamed;

import android.content.Context;

public class AdCallbackHolder {
    public final Context context;

    public AdCallbackHolder(Context context) {
        this.context = context;
    }
}
