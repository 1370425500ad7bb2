/*
 * Receives a message (a map of string fields) posted on an ads SDK message channel.
 */
package unnamed;

import java.util.Map;

public interface MessageHandler {
    void onMessage(Object sender, Map message);
}
