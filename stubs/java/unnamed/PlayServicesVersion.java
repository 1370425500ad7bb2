/*
 * Stand-in for GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.
 */
package unnamed;

/**
 * Exposes one fixed integer version code as a compile-time constant.
 */
public final class PlayServicesVersion {
    public static final int CODE = 12451000;
}
