/*
 * Settings shared by the delegate factories, written under its own lock (media3 DefaultExtractorsFactory).
 */
package unnamed;

public final class SharedState {
    public boolean enabled;
    public int playbackMode;
    public ProgressState progress;
}
