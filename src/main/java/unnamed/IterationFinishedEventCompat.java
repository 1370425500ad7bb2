/*
 * Told once per batch of listener events of the compat family (media3 ListenerSet.IterationFinishedEvent).
 */
package unnamed;

public interface IterationFinishedEventCompat {
    void invoke(Object listener, FlagSetCompat flags);
}
