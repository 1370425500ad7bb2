package unnamed;

/** An event delivered to one listener (media3 ListenerSet.Event shape). */
public interface ListenerInvocation {
    void invoke(Object listener);
}
