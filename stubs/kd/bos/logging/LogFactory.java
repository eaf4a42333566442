/*
 * Stands in for the platform's log factory: one log per class, written through
 * java.util.logging under the class's name.
 */
package kd.bos.logging;

import java.util.logging.Logger;

public class LogFactory {

    public static Log getLog(Class<?> type) {
        return new Log(Logger.getLogger(type.getName()));
    }
}
