/*
 * Carries state for one push step: the strategy row, query filters, input records, target bills, a
 * push flag and the ids of newly created actions. clear() returns every field to its starting
 * value, so the same instance can be reused for the next strategy.
 */
package kd.fi.dcm.common.task.model;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.fi.dcm.common.util.ConfigConsts;

/**
 * 下推DO
 */
public class PushActionDO {

    protected DynamicObject actionStrategy;

    /**
     * qFilters and newActionIds start as empty lists, so callers can add to them at once; records
     * and targetBills start null.
     */
    protected List<QFilter> qFilters = new ArrayList<>(ConfigConsts.COLLONESIZES);

    protected DynamicObject[] records;

    protected List<DynamicObject> targetBills;

    protected boolean isPush = false;

    /**
     * Capacity 128 only presizes the list; it still grows past 128 ids.
     */
    protected List<Long> newActionIds = new ArrayList<>(ConfigConsts.COLLSIZES);

    public DynamicObject getActionStrategy() {
        return actionStrategy;
    }

    public void setActionStrategy(DynamicObject actionStrategy) {
        this.actionStrategy = actionStrategy;
    }

    public List<QFilter> getqFilters() {
        return qFilters;
    }

    public void setqFilters(List<QFilter> qFilters) {
        this.qFilters = qFilters;
    }

    public List<DynamicObject> getTargetBills() {
        return targetBills;
    }

    public void setTargetBills(List<DynamicObject> targetBills) {
        this.targetBills = targetBills;
    }

    public DynamicObject[] getRecords() {
        return records;
    }

    public void setRecords(DynamicObject[] records) {
        this.records = records;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public List<Long> getNewActionIds() {
        return newActionIds;
    }

    public void setNewActionIds(List<Long> newActionIds) {
        this.newActionIds = newActionIds;
    }

    /**
     * Assigns new lists rather than emptying the old ones, so a list fetched earlier through
     * getqFilters or getNewActionIds keeps its contents and is no longer linked to this object.
     */
    public void clear() {
        this.actionStrategy = null;
        this.qFilters = new ArrayList<>(ConfigConsts.COLLONESIZES);
        this.records = null;
        this.targetBills = null;
        this.isPush = false;
        this.newActionIds = new ArrayList<>(ConfigConsts.COLLSIZES);
    }
}
