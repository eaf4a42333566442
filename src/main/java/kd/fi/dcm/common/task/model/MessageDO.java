/*
 * Bundles what one message step needs: a MessageInfo, the record and action rows, a strategy row,
 * per-key template rows and the MessageChannels. All fields are plain references read and replaced
 * through accessors, with no checks or copying.
 */
package kd.fi.dcm.common.task.model;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.message.api.MessageChannels;
import kd.bos.workflow.engine.msg.info.MessageInfo;
import kd.fi.dcm.common.util.ConfigConsts;

public class MessageDO {

    /**
     * Every field except collTplMap starts null, so readers must handle an unset value.
     */
    private MessageInfo messageInfo = null;

    private DynamicObject[] records = null;

    private DynamicObject[] actions = null;

    public DynamicObject getStrategy() {
        return strategy;
    }

    public void setStrategy(DynamicObject strategy) {
        this.strategy = strategy;
    }

    private DynamicObject strategy = null;

    /**
     * Keys are typed Object, so a lookup must use the same key type it was stored with; a Long 5
     * and a String "5" are different keys.
     */
    private Map<Object, DynamicObject> collTplMap = new HashMap<>(ConfigConsts.COLLONESIZES);

    private MessageChannels messageChannels = null;

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    /**
     * Returns the array itself, so writing to its slots changes what every holder of this object
     * sees.
     */
    public DynamicObject[] getRecords() {
        return records;
    }

    public void setRecords(DynamicObject[] records) {
        this.records = records;
    }

    public Map<Object, DynamicObject> getCollTplMap() {
        return collTplMap;
    }

    public void setCollTplMap(Map<Object, DynamicObject> collTplMap) {
        this.collTplMap = collTplMap;
    }

    public MessageChannels getMessageChannels() {
        return messageChannels;
    }

    public void setMessageChannels(MessageChannels messageChannels) {
        this.messageChannels = messageChannels;
    }

    public DynamicObject[] getActions() {
        return actions;
    }

    public void setActions(DynamicObject[] actions) {
        this.actions = actions;
    }
}
