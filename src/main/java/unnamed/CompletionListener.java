/*
 * Told when the SDK player has been released; target may be null.
 */
package unnamed;

public final class CompletionListener {
    public final Object target;

    public CompletionListener(Object target) {
        this.target = target;
    }
}
