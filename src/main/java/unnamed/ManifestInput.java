package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/* The stream a manifest is parsed from. */
public class ManifestInput extends FilterInputStream {
    public ManifestInput(InputStream in) {
        super(in);
    }
}
