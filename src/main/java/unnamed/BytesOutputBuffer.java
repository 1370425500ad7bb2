/*
 * Output of the image variant of AsyncDecoder: the decoded result.
 */
package unnamed;

public final class BytesOutputBuffer extends OutputBuffer {
    public Object result;

    public BytesOutputBuffer(AsyncDecoder owner) {
        super(owner);
    }

    @Override
    public void clear() {
        super.clear();
        this.result = null;
    }
}
