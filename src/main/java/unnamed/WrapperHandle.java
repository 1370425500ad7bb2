package unnamed;

/* A handle passed across the ads SDK's binder boundary. */
public interface WrapperHandle {
}
