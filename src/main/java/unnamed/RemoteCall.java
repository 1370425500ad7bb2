package unnamed;

/** A remote call: runs against a client and completes a task source. */
public interface RemoteCall {
    void accept(Object client, Object completionSource);
}
