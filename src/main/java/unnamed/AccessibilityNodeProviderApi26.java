package unnamed;

/** The API 26 form of AccessibilityNodeProviderApi16. */
public class AccessibilityNodeProviderApi26 extends AccessibilityNodeProviderApi16 {
    public AccessibilityNodeProviderApi26(SlotHolder compat) {
        super(compat);
    }
}
