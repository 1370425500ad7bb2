package unnamed;

/** A playback error as a metrics error code and sub-code. */
public final class ErrorInfo {
    public final int code;
    public final int subCode;

    public ErrorInfo(int code, int subCode) {
        this.code = code;
        this.subCode = subCode;
    }
}
