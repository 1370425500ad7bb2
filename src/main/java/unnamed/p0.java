package unnamed;

/** The API 26 form of o0. */
public class p0 extends o0 {
    public p0(SlotHolder compat) {
        super(compat);
    }
}
