package unnamed;

/** The API 26 form of AccessibilityNodeProviderApi19. */
public class AccessibilityNodeProviderApi26 extends AccessibilityNodeProviderApi19 {
    public AccessibilityNodeProviderApi26(SlotHolder compat) {
        super(compat);
    }
}
