package unnamed;

/** Mixes a cipher state. */
public interface BlockMixer {
    void mixBlock(byte[] input, byte[] output);
}
