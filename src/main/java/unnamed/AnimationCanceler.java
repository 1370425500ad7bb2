/*
 * A running animator that can be cancelled when asked to.
 */
package unnamed;

public interface AnimationCanceler {
    void cancelAnimator();
}
