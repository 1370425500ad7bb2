/*
 * An event delivered to one listener of the compat family (media3 ListenerSet.Event).
 */
package unnamed;

public interface ListenerEventCompat {
    void invoke(Object listener);
}
