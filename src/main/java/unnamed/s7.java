package unnamed;

/** Battery-not-low tracker. */
public class s7 extends ad {
}
