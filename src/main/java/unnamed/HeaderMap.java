package unnamed;

import java.util.HashMap;

/** Request headers of an HTTP reader. */
public final class HeaderMap extends HashMap<String, String> {
    public final int kind;

    public HeaderMap(int kind) {
        this.kind = kind;
    }
}
