/*
 * Carries a failed audio track write's error code, the format being written and whether the
 * failure is marked recoverable.
 */
package unnamed;

import androidx.media3.common.Format;

public final class AudioWriteException extends Exception {
    public final boolean recoverable;
    public final Format format;
    public final int writeError;

    /**
     * The error code is put into the exception message, e.g. code -6 gives "AudioTrack write
     * failed: -6".
     */
    public AudioWriteException(int errorCode, Format format, boolean recoverable) {
        super("AudioTrack write failed: " + errorCode);
        this.recoverable = recoverable;
        this.writeError = errorCode;
        this.format = format;
    }
}
