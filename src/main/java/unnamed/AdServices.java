/*
 * Singleton that holds the ads overlay launcher.
 */
package unnamed;

public class AdServices {
    public static final AdServices instance = new AdServices();
    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
}
