package unnamed;

/* A pending step run later on the UI thread. */
public interface DeferredAction {
    void perform();
}
