/*
 * Declares one no-argument callback, dispatchClick, for implementers to run.
 */
package unnamed;

public interface ClickDispatcher {
    void dispatchClick();
}
