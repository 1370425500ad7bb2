package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/** An mp4 leaf atom read by the sample-size table: its type and payload. */
public final class LeafAtom {
    public final int type;
    public final ParsableByteArray data;

    public LeafAtom(int type, ParsableByteArray data) {
        this.type = type;
        this.data = data;
    }
}
