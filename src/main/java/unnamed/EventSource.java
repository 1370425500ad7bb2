package unnamed;

/* Source of ad events that a HandlerListener forwards. */
public interface EventSource {
}
