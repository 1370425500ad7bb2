package unnamed;

import java.util.List;

/** The cues of one parse, in file order. */
public final class CueList {
    public final List<Object> values;

    public CueList(List<Object> values) {
        this.values = values;
    }
}
