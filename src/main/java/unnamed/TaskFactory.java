package unnamed;

/** An event delivered to one listener (media3 ListenerSet.Event shape). */
public interface TaskFactory {
    void invoke(Object listener);
}
