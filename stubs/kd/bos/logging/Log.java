/*
 * Stands in for the platform's log, writing through java.util.logging; arguments after the
 * message are appended to it.
 */
package kd.bos.logging;

import java.util.Arrays;
import java.util.logging.Logger;

public class Log {
    private final Logger logger;

    Log(Logger logger) {
        this.logger = logger;
    }

    public void info(String msg, Object... args) {
        logger.info(args.length == 0 ? msg : msg + " " + Arrays.toString(args));
    }

    public void error(String msg) {
        logger.severe(msg);
    }
}
