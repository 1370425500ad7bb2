package unnamed;

import android.os.Bundle;

import java.util.HashSet;

/* Ad request builder state: the test device ids and the per-adapter extras. */
public class ExtrasHolder {
    public final HashSet<String> testDeviceIds = new HashSet<>();
    public final Bundle extras = new Bundle();
}
