/*
 * Stands in for the platform's check result: it passes while it holds no message.
 */
package kd.bos.entity.botp;

import java.util.ArrayList;
import java.util.List;

public class CheckResult {
    private final List<CheckMessage> messages = new ArrayList<>();

    public boolean isPass() {
        return messages.isEmpty();
    }

    public List<CheckMessage> getMessages() {
        return messages;
    }
}
