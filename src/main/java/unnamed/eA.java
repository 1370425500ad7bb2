/*
 * Hands out a constraint controller for the WorkManager trackers.
 */
package unnamed;

public interface eA {
    dA I0(IM im);
}
