package unnamed;

/** A payload slice. */
public class W60 {
}
