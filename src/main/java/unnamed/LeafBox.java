package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/** An mp4 leaf box: its type and payload. */
public final class LeafBox {
    public final int type;
    public final ParsableByteArray data;

    public LeafBox(int type, ParsableByteArray data) {
        this.type = type;
        this.data = data;
    }
}
