/*
 * One-method listener told, with no details, that something changed.
 */
package unnamed;

public interface ChangeCallback {
    void onChanged();
}
