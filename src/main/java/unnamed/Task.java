package unnamed;

/* Marker for task objects. */
public interface Task {
}
