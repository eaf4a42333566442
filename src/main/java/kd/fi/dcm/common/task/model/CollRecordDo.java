/*
 * Carries the record bills, source bills and lookups that one task step passes between its
 * methods; RecordIsCloseDO and RecordUpdateDo extend it and inherit every field. Getters return
 * the stored references and setters keep the given object without copying, so every holder of one
 * instance shares the same containers.
 */
package kd.fi.dcm.common.task.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.fi.dcm.common.util.ConfigConsts;

/**
 * recordBills and updateRecordBills start as empty containers, so callers can add to them at once;
 * srcBills, srcEntryEntity, recordIds and recordBillMap start null until set.
 */
public class CollRecordDo {

    //归集记录
    protected DynamicObjectCollection recordBills = new DynamicObjectCollection();

    //归集来源单据
    protected DynamicObjectCollection srcBills;

    //更新归集记录
    protected List<DynamicObject> updateRecordBills = new ArrayList<>(ConfigConsts.COLLONESIZES);

    protected String srcEntryEntity;


    /**
     * Being a Set, a Long id added twice is kept once.
     */
    protected Set<Long> recordIds;

    /**
     * Keyed by String; putting a second row under an existing key replaces the first.
     */
    protected Map<String, DynamicObject> recordBillMap;

    public DynamicObjectCollection getRecordBills() {
        return recordBills;
    }

    public void setRecordBills(DynamicObjectCollection recordBills) {
        this.recordBills = recordBills;
    }

    public DynamicObjectCollection getSrcBills() {
        return srcBills;
    }

    public void setSrcBills(DynamicObjectCollection srcBills) {
        this.srcBills = srcBills;
    }

    /**
     * Returns the live list; its initial capacity of 1 is only a sizing hint and it grows as rows
     * are added.
     */
    public List<DynamicObject> getUpdateRecordBills() {
        return updateRecordBills;
    }

    public void setUpdateRecordBills(List<DynamicObject> updateRecordBills) {
        this.updateRecordBills = updateRecordBills;
    }

    public String getSrcEntryEntity() {
        return srcEntryEntity;
    }

    public void setSrcEntryEntity(String srcEntryEntity) {
        this.srcEntryEntity = srcEntryEntity;
    }

    public Set<Long> getRecordIds() {
        return recordIds;
    }

    public void setRecordIds(Set<Long> recordIds) {
        this.recordIds = recordIds;
    }

    public Map<String, DynamicObject> getRecordBillMap() {
        return recordBillMap;
    }

    public void setRecordBillMap(Map<String, DynamicObject> recordBillMap) {
        this.recordBillMap = recordBillMap;
    }
}
