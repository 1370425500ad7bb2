package unnamed;

/** A SliceCollector used as a result forwarder's target. */
public class ResultSliceCollector extends SliceCollector {
}
