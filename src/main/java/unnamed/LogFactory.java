/*
 * Loggers by class (java.util.logging).
 */
package unnamed;

import java.util.logging.Logger;

public final class LogFactory {
    private LogFactory() {
    }

    /**
     * Names the logger by the class's fully qualified name, such as unnamed.LogFactory.
     */
    public static Logger getLogger(Class type) {
        return Logger.getLogger(type.getName());
    }
}
