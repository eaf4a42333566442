/*
 * After a conversion creates collection action entities (dcm_collaction), each action that names
 * an action strategy is filled from that strategy's matching entry row. The row supplies the outer
 * position and collection method, and its joined position list drives an internal entry built from
 * the collection users of those positions in the action's org. Enabled positions and active,
 * enabled strategies are loaded once, on the first action that has a strategy, and reused for the
 * rest of the batch. The actions filled this way are then passed together to processAssign, which
 * copies outer contact and inner user details onto them.
 */
package kd.fi.dcm.common.convert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.ExtendedDataEntitySet;
import kd.bos.entity.botp.plugin.AbstractConvertPlugIn;
import kd.bos.entity.botp.plugin.args.AfterConvertEventArgs;
import kd.bos.entity.property.EntryProp;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.dcm.common.util.DynamicObjectUtils;
import kd.fi.dcm.common.util.EmptyUtils;
import kd.fi.dcm.common.util.StringUtils;

/**
 * 催收转单时选择策略拆分行动
 */
public class DcmRecordToActionPlugin extends AbstractConvertPlugIn {

    /**
     * Actions with no strategy, a strategy that is not active and enabled, a strategy without
     * action entries, or no entry row matching their strategyentryid are left as converted and not
     * passed to processAssign.
     */
    @Override
    public void afterConvert(AfterConvertEventArgs e) {
        ExtendedDataEntitySet entitySet = e.getTargetExtDataEntitySet();
        ExtendedDataEntity[] entities = entitySet.FindByEntityKey("dcm_collaction");
        List<DynamicObject> actionList = new ArrayList<>(entities.length);
        // Both maps stay null until the first action with a strategy, and loadCaches makes sure the
        // two cache loads run at most once per call.
        Map<Object, DynamicObject> collectionPositions = null;
        Map<Object, DynamicObject> strategyCollection = null;
        boolean loadCaches = true;
        for (ExtendedDataEntity entity : entities) {
            DynamicObject action = entity.getDataEntity();
            DynamicObject actionStrategy = action.getDynamicObject("strategyid");
            long orgId = action.getLong("org.id");
            // This check comes before the loads, so no query runs when no action in the batch
            // names a strategy.
            if (actionStrategy == null) {
                continue;
            }
            if (loadCaches) {
                collectionPositions = BusinessDataServiceHelper.loadFromCache(
                        "dcm_collposition",
                        new QFilter[] {
                                new QFilter("enable", "=", true)// 启用
                        });
                // 活动的 and  启用的
                strategyCollection = BusinessDataServiceHelper.loadFromCache("dcm_actionstrategy",
                        new QFilter[] {
                                new QFilter("status", "=", "C"),// 活动的
                                new QFilter("enable", "=", true)// 启用
                        });
                loadCaches = false;
            }
            if (strategyCollection == null) {
                continue;
            }
            // The map is keyed by primary key and holds only strategies with status C and enable
            // true, so any other strategy gives null here and the action is skipped.
            DynamicObject strategy = strategyCollection.get(actionStrategy.getPkValue());
            if(strategy!=null) {
            DynamicObjectCollection collAction = strategy.getDynamicObjectCollection("actionentry");
            if (EmptyUtils.isEmpty(collAction)) {
                continue;
            }
            // The entry rows are found through the action's strategyentryid, which ties the action
            // to the strategy row it was split from.
            Map<Object, DynamicObject> entryMap = DynamicObjectUtils.toMap(collAction);
            Long eStrategyEntryId = action.getLong("strategyentryid");
            DynamicObject actionStrategyRow = entryMap.get(eStrategyEntryId);
            if (actionStrategyRow == null) {
                continue;
            }

            DynamicObject eCollPositionForOut = actionStrategyRow.getDynamicObject(
                    "ac_outerposition");
            DynamicObject eCollMethodForOut = actionStrategyRow.getDynamicObject(
                    "ac_collectioinmethod");
            String eCollPositionJoin = actionStrategyRow.getString("ac_collpositionjoin");  // 内部-多选基础资料
            action.set("guestcharge", eCollPositionForOut);
            action.set("collectionmethod", eCollMethodForOut);

            // The row type is taken from the action's own innerentry property, so the rows built
            // below match that entry's schema.
            DynamicObjectType actionType = (DynamicObjectType) action.getDataEntityType();
            DynamicObjectType innerEntryType =
                    ((EntryProp) actionType.getProperty("innerentry")).getDynamicCollectionItemPropertyType();
            List<String> joinedPositionIds = StringUtils.split(eCollPositionJoin);

            DynamicObjectCollection innerEntry = action.getDynamicObjectCollection("innerentry");
            // Clearing first means the rows built from collection users replace whatever the
            // conversion put in innerentry.
            innerEntry.clear();
            List<Long> posIds = new ArrayList<>(10);
            for (String positionId : joinedPositionIds) {
                if (collectionPositions != null) {
                    // Each split item is parsed with Long.valueOf, so any item that is not a whole
                    // number throws NumberFormatException. A position that is not enabled is skipped.
                    DynamicObject position = collectionPositions.get(Long.valueOf(positionId));
                    if (position != null) {
                        posIds.add(position.getLong("id"));
                    }
                }
            }
            // Users are limited to the listed positions and to the org of the current action, so
            // two actions with the same positions but different orgs get different rows.
            Map<Object, DynamicObject> collectionUsers = BusinessDataServiceHelper.loadFromCache(
                    "dcm_colluser",
                    new QFilter[] {
                            new QFilter("position.id", "in", posIds).and("createorg.id", "=", orgId)
                    });


            // One row is added per collection user; phone and email are filled only when the user
            // has a specperson.
            for (DynamicObject user : collectionUsers.values()) {
                DynamicObject row = new DynamicObject(innerEntryType);
                row.set("e_position", user.getDynamicObject("position"));
                DynamicObject specUser = user.getDynamicObject("specperson");
                row.set("e_user", specUser);
                if (EmptyUtils.isNotEmpty(specUser)) {
                    row.set("e_phone", specUser.getString("phone"));
                    row.set("e_email", specUser.getString("email"));
                }
                innerEntry.add(row);
            }
            // Only actions that reach this point are passed to processAssign.
            actionList.add(action);
            }

        }
        processAssign(actionList);
    }

    /**
     * 行动保存前处理其他字段信息
     */
    private void processAssign(List<DynamicObject> actions) {
        // An empty list returns at once, so no contact query runs.
        if (EmptyUtils.isEmpty(actions)) {
            return;
        }
        List<Object> pks = new ArrayList<>(actions.size());
        // The contact query below covers the orgs of all actions.
        Set<Long> orgIds = new HashSet<>(actions.size());
        for (DynamicObject action : actions) {
            DynamicObject collPositionForOut = action.getDynamicObject("guestcharge");
            orgIds.add(action.getLong("org.id"));
            if (EmptyUtils.isNotEmpty(collPositionForOut)) {
                pks.add(collPositionForOut.getPkValue());
            }
        }
        Map<Object, DynamicObject> outerContacts = BusinessDataServiceHelper.loadFromCache(
                "dcm_outercontact",
                new QFilter[] {
                        new QFilter("position.id", "in", pks).and("createorg.id", "in", orgIds)
                });
        // Contacts are grouped by the primary key of their position and their org, so each action
        // can find the contacts of its guestcharge position in its own org directly.
        Map<List<Object>, List<DynamicObject>> positionMap = new HashMap<>(16);
        Iterator<Map.Entry<Object, DynamicObject>> iterator = outerContacts.entrySet().iterator();
        while (iterator.hasNext()) {
            DynamicObject contact = iterator.next().getValue();
            DynamicObject position = contact.getDynamicObject("position");
            if (EmptyUtils.isNotEmpty(position)) {
                positionMap.computeIfAbsent(Arrays.asList(position.getPkValue(), contact.getLong("createorg.id")),
                        key -> new ArrayList<>(16)).add(contact);
            }
        }
        // When a position has several contacts, the first one in its list is used, and that order
        // follows the iteration order of the loaded map.
        for (DynamicObject action : actions) {
            DynamicObject collPositionForOut = action.getDynamicObject("guestcharge");
            if (EmptyUtils.isNotEmpty(collPositionForOut)) {
                List<DynamicObject> contacts = positionMap.get(
                        Arrays.asList(collPositionForOut.getPkValue(), action.getLong("org.id")));
                if (EmptyUtils.isNotEmpty(contacts)) {
                    action.set("guestuser", contacts.get(0));
                    action.set("guestphone", contacts.get(0).getString("mobilephone"));
                    action.set("guestemail", contacts.get(0).getString("email"));
                }
            }
            // The inner user's phone and email are copied whether or not a guest contact was
            // found.
            DynamicObject innerUser = action.getDynamicObject("inneruser");
            if (EmptyUtils.isNotEmpty(innerUser)) {
                action.set("inneruserphone", innerUser.get("phone"));
                action.set("inneruseremail", innerUser.get("email"));
            }
        }
    }
}
