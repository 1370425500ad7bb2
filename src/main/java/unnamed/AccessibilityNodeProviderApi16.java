package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

/** Platform accessibility provider that defers to a compat provider. */
public class AccessibilityNodeProviderApi16 extends AccessibilityNodeProvider {
    public final SlotHolder compat;

    public AccessibilityNodeProviderApi16(SlotHolder compat) {
        this.compat = compat;
    }
}
