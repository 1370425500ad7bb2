/*
 * A playable period built for a request (media3 MediaSource).
 */
package unnamed;

public interface MediaPeriod {
}
