package unnamed;

import java.util.List;

/** A timed segment: its cues a, start b and end d (-9223372036854775807 when unset). */
public class Je {
    public final List a;
    public final long b;
    public final long d;

    public Je(List a, long b, long d) {
        this.a = a;
        this.b = b;
        this.d = d;
    }
}
