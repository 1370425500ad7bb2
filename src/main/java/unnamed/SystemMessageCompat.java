/*
 * A message about to be sent by a SystemHandlerWrapperCompat.
 */
package unnamed;

import android.os.Message;

public final class SystemMessageCompat {
    public Message message;
}
