package unnamed;

/* A stream whose body and declared size are known. */
public class SizedStream extends DataStream {
    public final ByteArrayBody body;
    public final int size;
    public final DataStream delegate;

    public SizedStream(ByteArrayBody body, int size, DataStream delegate) {
        this.body = body;
        this.size = size;
        this.delegate = delegate;
    }
}
