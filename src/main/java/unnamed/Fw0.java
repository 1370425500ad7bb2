package unnamed;

/** A remote call: runs against a client and completes a task source. */
public interface Fw0 {
    void accept(Object client, Object completionSource);
}
