package unnamed;

import android.media.MediaCodec;

/** Holds the MediaCodec.CryptoInfo of an encrypted sample. */
public final class CryptoInfoHolder {
    public MediaCodec.CryptoInfo cryptoInfo;
}
