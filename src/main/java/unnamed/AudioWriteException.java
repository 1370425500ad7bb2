package unnamed;

public final class AudioWriteException extends Exception {
    public final boolean recoverable;
    public final Pn sample;
    public final int writeError;

    public AudioWriteException(int errorCode, Pn chunk, boolean recoverable) {
        super(Jt.o("AudioTrack write failed: ", errorCode));
        this.recoverable = recoverable;
        this.writeError = errorCode;
        this.sample = chunk;
    }
}
