/*
 * Callback receiving an integer event code with an arbitrary payload object.
 */
package unnamed;

public interface ValueListener {
    void onEvent(int eventCode, Object payload);
}
