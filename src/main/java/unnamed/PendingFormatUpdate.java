package unnamed;

import androidx.media3.common.Format;

/** A format change waiting to be reported: the format, its selection reason and the session it belongs to. */
public final class PendingFormatUpdate {
    public final Format format;
    public final int selectionReason;
    public final String sessionId;

    public PendingFormatUpdate(Format format, int selectionReason, String sessionId) {
        this.format = format;
        this.selectionReason = selectionReason;
        this.sessionId = sessionId;
    }
}
