package unnamed;

import java.io.IOException;

/* The error left by a decode stream, if any. */
public class BitmapResult {
    public IOException error;
}
