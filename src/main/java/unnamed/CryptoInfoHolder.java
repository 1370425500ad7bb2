package unnamed;

/** Holds the MediaCodec.CryptoInfo of an encrypted sample. */
public final class CryptoInfoHolder {
    public Object cryptoInfo;
}
