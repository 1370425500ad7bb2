package unnamed;

/** A remote service client and the proxy it is bound to. */
public class ServiceClientBase {
    public Object service;
}
