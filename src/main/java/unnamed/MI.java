package unnamed;

/* A work scheduler: a cancels the work with the given id. */
public interface MI {
    void a(String workSpecId);
}
