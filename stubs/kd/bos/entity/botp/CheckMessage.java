/*
 * Stands in for the platform's message of a failed check.
 */
package kd.bos.entity.botp;

public class CheckMessage {
    private final String message;

    public CheckMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
