/*
 * An operation state whose only behaviour shown is printing itself as SUCCESS.
 */
package unnamed;

public final class SuccessResult extends OperationState {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
