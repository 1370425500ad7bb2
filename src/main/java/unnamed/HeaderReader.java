package unnamed;

import java.io.IOException;

/* Byte reader over an image header stream (Glide's image header parser reader). */
public interface HeaderReader {
    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;
}
