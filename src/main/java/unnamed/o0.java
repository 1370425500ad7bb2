package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

/** Platform accessibility provider that defers to a compat provider. */
public class o0 extends AccessibilityNodeProvider {
    public final SlotHolder compat;

    public o0(SlotHolder compat) {
        this.compat = compat;
    }
}
