/*
 * A message about to be sent by a SystemHandlerWrapper.
 */
package unnamed;

import android.os.Message;

public final class SystemMessage {
    public Message message;

    public final void recycle() {
        this.message = null;
    }
}
