/*
 * Listener given each ads SDK event as an AdEventInfo.
 */
package unnamed;

public interface AdEventCallback {
    void onAdEvent(AdEventInfo event);
}
