package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

/** Platform accessibility provider that defers to a compat provider. */
public class AccessibilityNodeProviderApi19 extends AccessibilityNodeProvider {
    public final SlotHolder compat;

    public AccessibilityNodeProviderApi19(SlotHolder compat) {
        this.compat = compat;
    }
}
