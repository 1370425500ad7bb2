/*
 * A request created on demand, with the delay before it is made.
 */
package unnamed;

public interface DelayedTask {
    RequestHandle createRequest();

    int getDelay();
}
