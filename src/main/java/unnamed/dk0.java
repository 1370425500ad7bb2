package unnamed;

/** Mixes a cipher state. */
public interface dk0 {
    void mixBlock(byte[] input, byte[] output);
}
