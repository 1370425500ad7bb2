package unnamed;

import java.util.concurrent.Executor;

/* A listener paired with the executor its callbacks run on (an ads SDK listener set entry). */
public class ListenerBinding {
    public final Object listener;
    public final Executor executor;

    public ListenerBinding(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
