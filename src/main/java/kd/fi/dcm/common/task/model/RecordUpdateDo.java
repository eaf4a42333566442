/*
 * Extends CollRecordDo with String-keyed lookups for ConvertRuleElement lists, record rows, field
 * names and MainEntityType, plus a list of source entity names, a manual flag and a set of entry
 * ids. Every collection starts empty, so callers can add to it without creating it first. The four
 * maps are filled independently; nothing here keeps their keys in step.
 */
package kd.fi.dcm.common.task.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.ConvertRuleElement;
import kd.fi.dcm.common.util.ConfigConsts;

/**
 * 更新归集记录
 */
public class RecordUpdateDo extends CollRecordDo {


    /**
     * Each key maps to a list, so the caller must put a new list for a key before adding elements
     * to it.
     */
    protected Map<String, List<ConvertRuleElement>> ruleElementsMap = new HashMap<>(ConfigConsts.COLLONESIZES);

    protected Map<String, List<DynamicObject>> ruleRecordsMap = new HashMap<>(ConfigConsts.COLLONESIZES);

    protected Map<String, List<String>> ruleFieldMapping = new HashMap<>(ConfigConsts.COLLONESIZES);

    protected Map<String, MainEntityType> srcMainEntityType = new HashMap<>(ConfigConsts.COLLONESIZES);

    protected List<String> srcEntityNames = new ArrayList<>(ConfigConsts.COLLONESIZES);

    /**
     * A Boolean wrapper defaulting to FALSE; setByManual(null) is accepted, after which unboxing
     * getByManual() throws NullPointerException.
     */
    protected Boolean isByManual = Boolean.FALSE;

    /**
     * Being a HashSet, adding the same entry id twice keeps one copy; capacity 128 only presizes
     * it.
     */
    protected Set<Long> updateEntryIds = new HashSet<>(ConfigConsts.COLLSIZES);


    public Map<String, List<ConvertRuleElement>> getRuleElementsMap() {
        return ruleElementsMap;
    }

    public void setRuleElementsMap(Map<String, List<ConvertRuleElement>> ruleElementsMap) {
        this.ruleElementsMap = ruleElementsMap;
    }

    public Map<String, List<DynamicObject>> getRuleRecordsMap() {
        return ruleRecordsMap;
    }

    public void setRuleRecordsMap(Map<String, List<DynamicObject>> ruleRecordsMap) {
        this.ruleRecordsMap = ruleRecordsMap;
    }

    public Map<String, List<String>> getRuleFieldMapping() {
        return ruleFieldMapping;
    }

    public void setRuleFieldMapping(Map<String, List<String>> ruleFieldMapping) {
        this.ruleFieldMapping = ruleFieldMapping;
    }

    public Map<String, MainEntityType> getSrcMainEntityType() {
        return srcMainEntityType;
    }

    public void setSrcMainEntityType(Map<String, MainEntityType> srcMainEntityType) {
        this.srcMainEntityType = srcMainEntityType;
    }

    public List<String> getSrcEntityNames() {
        return srcEntityNames;
    }

    public void setSrcEntityNames(List<String> srcEntityNames) {
        this.srcEntityNames = srcEntityNames;
    }

    public Boolean getByManual() {
        return isByManual;
    }

    public void setByManual(Boolean byManual) {
        isByManual = byManual;
    }

    public Set<Long> getUpdateEntryIds() {
        return updateEntryIds;
    }

    public void setUpdateEntryIds(Set<Long> updateEntryIds) {
        this.updateEntryIds = updateEntryIds;
    }
}
