package unnamed;

/* A failed ad load: code, message and domain. */
public class LoadError {
    public int code;
    public Object message;
    public Object domain;

    public Object toParcel() {
        return this;
    }
}
