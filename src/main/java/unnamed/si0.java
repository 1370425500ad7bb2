package unnamed;

/** A KC0 used as a result forwarder's target. */
public class si0 extends KC0 {
}
