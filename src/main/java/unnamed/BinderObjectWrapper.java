package unnamed;

/* Wraps a local object as a WrapperHandle, and unwraps it again. */
public class BinderObjectWrapper implements WrapperHandle {
    public final Object wrapped;

    public BinderObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Object unwrap(WrapperHandle handle) {
        return handle instanceof BinderObjectWrapper ? ((BinderObjectWrapper) handle).wrapped : null;
    }
}
