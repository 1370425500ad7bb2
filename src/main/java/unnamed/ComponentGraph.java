package unnamed;

/* The ads SDK component graph: the shared executor it hands to listeners. */
public interface ComponentGraph {
    BackgroundExecutor executor();
}
