/*
 * Stands in for the platform's message center: keeps every message sent, in order, for a caller
 * to read.
 */
package kd.bos.servicehelper.workflow;

import java.util.ArrayList;
import java.util.List;

import kd.bos.workflow.engine.msg.info.MessageInfo;

public class MessageCenterServiceHelper {
    private static final List<MessageInfo> SENT = new ArrayList<>();

    public static void sendMessage(MessageInfo messageInfo) {
        SENT.add(messageInfo);
    }

    /**
     * Host side: the messages sent so far.
     */
    public static List<MessageInfo> getSentMessages() {
        return SENT;
    }
}
