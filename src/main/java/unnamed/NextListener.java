/*
 * Told to move on to the next item.
 */
package unnamed;

public interface NextListener {
    void onNext();
}
