/*
 * Builds one collection-reminder message for a collection record and sends it through the platform
 * message center. sendMsgPrepare sets the title, sender, time, tag and channel. It then picks
 * recipients: the given user ids when there are any, otherwise the guest phone or email from the
 * action entry, depending on the channel. sendContentByType binds the record's entity, template
 * and id, and adds a link for inner users. Any failure is logged and rethrown to the caller.
 */
package kd.fi.dcm.common.helper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.workflow.MessageCenterServiceHelper;
import kd.bos.workflow.engine.msg.info.MessageInfo;
import kd.fi.dcm.common.util.CollectionUtils;
import kd.fi.dcm.common.util.EmptyUtils;
import kd.fi.dcm.common.util.StringUtils;

public class SendMsgHelper {
    private static final Log logger = LogFactory.getLog(SendMsgHelper.class);

    /**
     * When receivers is empty, channels must be non-null, because a switch on a null string throws
     * NullPointerException. For "sms" or "email", actionObjEntry must also be present.
     */
    public static void sendMsgPrepare(List<Long> receivers, String channels, DynamicObject collectionTpl, DynamicObject record, String userType,
                                      DynamicObject actionObjEntry) {
        try {
            logger.info("SendMsgHelper sendMsgbegin , dcm_collrecord is " + record, "userType is " + userType + "receiverids" + receivers);
            // The sender shown is the user of the current request context, not a fixed system
            // account.
            String userName = RequestContext.get().getUserName();
            MessageInfo messageInfo = new MessageInfo();
            // 消息类型
            messageInfo.setType("message");
            // 消息标题
            messageInfo.setTitle(ResManager.loadKDString("催收消息来信！","SendMsgHelper_0","fi-ar-common",new Object[0]));
            // 消息发送人
            messageInfo.setSenderName(userName);
            // 发送时间
            messageInfo.setSendTime(new Date());
            // 消息接收人
            if (CollectionUtils.isNotEmpty(receivers)) {
                messageInfo.setUserIds(receivers);
            } else {
                // Returns the same instance, now carrying phone or email params when the channel
                // is "sms" or "email".
                messageInfo = wrapMessageParam(messageInfo, channels, actionObjEntry);

            }
            // 消息标签
            messageInfo.setTag(ResManager.loadKDString("必读！","SendMsgHelper_1","fi-ar-common",new Object[0]));
            // 消息通道
            messageInfo.setNotifyType(channels);
            // 组装消息内容
            messageInfo = sendContentByType(messageInfo, userType, collectionTpl, record, actionObjEntry);
            // 发送消息
            sendMsg(messageInfo, userType);
            logger.info("SendMsgHelper sendMsgend , dcm_collrecord is " + record, "userType is " + userType + "receiverids" + receivers);
        } catch (Exception e) {
            logger.info("SendMsgHelper sendMsgfail, dcm_collrecord is " + record, "userType is " + userType);
            logger.info("SendMsgHelper running exception " + e.getMessage());
            // The catch only adds log lines; rethrowing still lets the caller see the failure.
            throw e;
        }
    }

    private static void sendMsg(MessageInfo messageInfo, String userType) {
        MessageCenterServiceHelper.sendMessage(messageInfo);
    }

    /**
     * Only "sms" and "email" add params; any other channel returns the message unchanged, with no
     * recipients. A blank contact still stores an empty list, so "sms" with a blank guestphone
     * gives params {"phone": []}.
     */
    private static MessageInfo wrapMessageParam(MessageInfo messageInfo, String channels, DynamicObject actionObjEntry) {
        //组装参数
        Map<String, Object> paramMap = new HashMap<>();
        List<String> sendInfo = new ArrayList<>();
        switch (channels) {
            case "sms":
                String phone = actionObjEntry.getString("guestphone");
                if (StringUtils.isNotBlank(phone)) {
                    sendInfo.add(phone);
                }
                paramMap.put("phone", sendInfo);
                break;
            case "email":
                String email = actionObjEntry.getString("guestemail");
                if (StringUtils.isNotBlank(email)) {
                    sendInfo.add(email);
                }
                paramMap.put("email", sendInfo);
                break;
            default:
                return messageInfo;
        }
        messageInfo.setParams(paramMap);
        return messageInfo;
    }

    /**
     * An empty template object gives an empty template number instead of a lookup; the record must
     * carry an "id", which becomes the business data id.
     */
    private static MessageInfo sendContentByType(MessageInfo messageInfo, String userType, DynamicObject collectionTpl, DynamicObject record,
                                                 DynamicObject actionObjEntry) {
        String clientFullContextPath = RequestContext.get().getClientFullContextPath();
        // 消息业务数据标识
        messageInfo.setEntityNumber("dcm_collrecord");
        //消息模版
        messageInfo.setTemplateNumber(EmptyUtils.isEmpty(collectionTpl) ? "" : collectionTpl.getString("number"));
        //消息业务数据id
        messageInfo.setBizDataId(record.getLong("id"));
        // 内部联系人时传入消息内容地址
        if ("inner".equals(userType)) {
            // For a context path C and record id 123, this gives
            // "C/ierp/index.html?formId=dcm_collrecord&pkId=123".
            String linkPath = String.format("%s/ierp/index.html?formId=%s&pkId=%s", clientFullContextPath,"dcm_collrecord", record.getLong("id"));
            messageInfo.setContentUrl(linkPath);
        }
        return messageInfo;
    }

}
