/*
 * The state of a WorkManager operation (SuccessResult is SUCCESS).
 */
package unnamed;

public abstract class OperationState {
}
