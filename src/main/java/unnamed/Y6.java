package unnamed;

/** Play Services client base: hands out the connected service interface. */
public class Y6 {
    public Object service;

    public Object t() {
        return service;
    }
}
