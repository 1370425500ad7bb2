package unnamed;

/** Holds the client of a service connection. */
public final class ServiceConnectionHolder {
    public RemoteClient client;
}
