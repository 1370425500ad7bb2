package unnamed;

/** Play Services client base: hands out the connected service interface. */
public class ServiceClient {
    public Object service;

    public Object getService() {
        return service;
    }
}
