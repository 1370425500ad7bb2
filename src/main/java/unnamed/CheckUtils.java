/*
 * Bundle helper of the ads SDK classes: puts a non-empty string list under a key.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class CheckUtils {
    public static void putList(Bundle bundle, String key, ArrayList values) {
        if (values != null && !values.isEmpty()) {
            bundle.putStringArrayList(key, values);
        }
    }
}
