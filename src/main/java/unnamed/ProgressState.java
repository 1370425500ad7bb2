/*
 * The load-error policy handed to every delegate factory (media3 LoadErrorHandlingPolicy), by kind.
 */
package unnamed;

public final class ProgressState {
    public final int kind;

    public ProgressState(int kind) {
        this.kind = kind;
    }
}
