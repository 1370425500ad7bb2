package unnamed;

/** An object passed across the ads SDK remote boundary. */
public final class ContextWrapperObject {
    public final Object wrapped;

    public ContextWrapperObject(Object wrapped) {
        this.wrapped = wrapped;
    }
}
