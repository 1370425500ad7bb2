/*
 * Told when something it waits for happens.
 */
package unnamed;

public interface TriggerListener {
    void onTrigger();
}
