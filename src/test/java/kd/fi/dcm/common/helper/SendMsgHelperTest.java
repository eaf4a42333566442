/*
 * One reminder built and sent to the message center, by user ids or by the guest contact of
 * the action row.
 */
package kd.fi.dcm.common.helper;

import static kd.fi.dcm.common.TestRows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.workflow.MessageCenterServiceHelper;
import kd.bos.workflow.engine.msg.info.MessageInfo;

public class SendMsgHelperTest {
    /**
     * Record 500 becomes the message's business data id and appears in the content URL.
     */
    private final DynamicObject record = row("dcm_collrecord", 500L);
    /**
     * The email is blank, so a guest email ends up with an empty recipient list.
     */
    private final DynamicObject action = row("dcm_collaction", 600L, "guestphone", "139", "guestemail", " ");

    @Before
    public void setUp() {
        // The sender name is taken from the request context's user name.
        RequestContext.get().setUserName("张三");
        // The base of the content URL built for inner messages.
        RequestContext.get().setClientFullContextPath("http://localhost:8080");
    }

    /**
     * The sent list keeps every message, so the last element is the one just sent.
     */
    private static MessageInfo send(List<Long> receivers, String channel, DynamicObject tpl, DynamicObject record,
                                    String userType, DynamicObject action) {
        SendMsgHelper.sendMsgPrepare(receivers, channel, tpl, record, userType, action);
        List<MessageInfo> sent = MessageCenterServiceHelper.getSentMessages();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void innerReminderGoesToUsersWithLinkToRecord() {
        // An inner message goes to the given user ids, with no params.
        MessageInfo message = send(Arrays.asList(7L, 8L), "email", row("dcm_colltpl", 1L, "number", "TPL-01"),
                record, "inner", action);

        assertEquals("message", message.getType());
        assertEquals("催收消息来信！", message.getTitle());
        assertEquals("必读！", message.getTag());
        assertEquals("张三", message.getSenderName());
        assertNotNull(message.getSendTime());
        assertEquals("email", message.getNotifyType());
        assertEquals(Arrays.asList(7L, 8L), message.getUserIds());
        assertNull(message.getParams());
        assertEquals("dcm_collrecord", message.getEntityNumber());
        assertEquals("TPL-01", message.getTemplateNumber());
        assertEquals(Long.valueOf(500L), message.getBizDataId());
        // The URL is the context path plus /ierp/index.html, with the record's entity number as
        // formId and its id as pkId.
        assertEquals("http://localhost:8080/ierp/index.html?formId=dcm_collrecord&pkId=500", message.getContentUrl());
    }

    @Test
    public void guestReminderGoesToContactOfChannel() {
        // A guest SMS carries the action's guestphone in params under "phone", with no user ids
        // and no URL. A null template gives an empty template number.
        MessageInfo sms = send(null, "sms", null, record, "guest", action);
        assertEquals(Collections.singletonList("139"), sms.getParams().get("phone"));
        assertNull(sms.getUserIds());
        assertNull(sms.getContentUrl());
        assertEquals("", sms.getTemplateNumber());

        // Blank guestemail yields an empty list under "email", whatever receivers are passed.
        MessageInfo email = send(Collections.emptyList(), "email", null, record, "guest", action);
        assertEquals(Collections.singletonMap("email", Collections.emptyList()), email.getParams());

        // Any other channel adds no params, and the channel text is still used as the notify type.
        MessageInfo other = send(null, "wechat", null, record, "guest", action);
        assertNull(other.getParams());
        assertEquals("wechat", other.getNotifyType());
    }

    @Test(expected = NullPointerException.class)
    public void failureReachesCaller() {
        // A null channel makes the helper throw, and the exception is not caught before it reaches
        // the caller.
        SendMsgHelper.sendMsgPrepare(null, null, null, record, "guest", action);
    }
}
