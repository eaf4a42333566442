/*
 * Holds state for generating records from source entry rows: a strategy row, the source entry
 * collection and its entry name, the target bills, and filter lookups keyed by String and by Long.
 * Fields are plain references, read and replaced through accessors without copying.
 */
package kd.fi.dcm.common.task.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.fi.dcm.common.util.ConfigConsts;

/**
 * 生成归集记录
 */
public class PushRecordDO {


    /**
     * recordStrategy, srcEnrtyBills and targetBills start null; the maps and ruleMergeFields start
     * empty, so callers can put into them directly.
     */
    protected DynamicObject recordStrategy;

    protected DynamicObjectCollection srcEnrtyBills;

    protected List<DynamicObject> targetBills;

    /**
     * One QFilter per String key; putting a second filter under an existing key replaces the
     * first.
     */
    protected Map<String, QFilter> ruleQfilterMap = new HashMap<>(ConfigConsts.COLLONESIZES);

    protected List<String> ruleMergeFields = new ArrayList<>(ConfigConsts.COLLONESIZES);

    /**
     * Unlike ruleQfilterMap, each Long key holds a list, so several filters can accumulate under
     * one key; the caller must create the list before the first add for that key.
     */
    protected Map<Long, List<QFilter>> strategyFilterMap = new HashMap<>(ConfigConsts.COLLONESIZES);

    protected String srcEntryName = null;

    public String getSrcEntryName() {
        return srcEntryName;
    }

    public void setSrcEntryName(String srcEntryName) {
        this.srcEntryName = srcEntryName;
    }

    public DynamicObject getRecordStrategy() {
        return recordStrategy;
    }

    public void setRecordStrategy(DynamicObject recordStrategy) {
        this.recordStrategy = recordStrategy;
    }

    /**
     * Returns the live collection, so rows added through it are visible to every holder of this
     * object.
     */
    public DynamicObjectCollection getSrcEnrtyBills() {
        return srcEnrtyBills;
    }

    public void setSrcEnrtyBills(DynamicObjectCollection srcEnrtyBills) {
        this.srcEnrtyBills = srcEnrtyBills;
    }

    public List<DynamicObject> getTargetBills() {
        return targetBills;
    }

    public void setTargetBills(List<DynamicObject> targetBills) {
        this.targetBills = targetBills;
    }

    public Map<String, QFilter> getRuleQfilterMap() {
        return ruleQfilterMap;
    }

    public void setRuleQfilterMap(Map<String, QFilter> ruleQfilterMap) {
        this.ruleQfilterMap = ruleQfilterMap;
    }

    public Map<Long, List<QFilter>> getStrategyFilterMap() {
        return strategyFilterMap;
    }

    public void setStrategyFilterMap(Map<Long, List<QFilter>> strategyFilterMap) {
        this.strategyFilterMap = strategyFilterMap;
    }

    public List<String> getRuleMergeFields() {
        return ruleMergeFields;
    }

    public void setRuleMergeFields(List<String> ruleMergeFields) {
        this.ruleMergeFields = ruleMergeFields;
    }
}
