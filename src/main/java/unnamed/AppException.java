package unnamed;

/**
 * A failed backend call. statusCode is the HTTP status (0 when the server could not be reached),
 * errorCode the reply's machine-readable code (or null), and the message is shown to the user.
 */
public class AppException extends Exception {
    public final int statusCode;
    public final String errorCode;

    public AppException(int statusCode, String errorCode, String message) {
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }
}
