package unnamed;

/** A payload slice. */
public class PayloadSlice {
}
