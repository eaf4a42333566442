/*
 * Extends CollRecordDo with a Long-keyed filter map, Long-keyed groups of record rows and a close
 * flag, all set and read through plain accessors.
 */
package kd.fi.dcm.common.task.model;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

/**
 * 关闭归集记录
 */
public class RecordIsCloseDO extends CollRecordDo {

    //归集记录关闭过滤器
    protected Map<Long, QFilter> recordStgyCloseFilter;

    //关闭归集记录
    protected Map<Long, List<DynamicObject>> groupRecordBills;

    /**
     * isClose starts false, while both maps start null, unlike the inherited recordBills which
     * starts empty.
     */
    protected boolean isClose = false;


    public Map<Long, QFilter> getRecordStgyCloseFilter() {
        return recordStgyCloseFilter;
    }

    public void setRecordStgyCloseFilter(Map<Long, QFilter> recordStgyCloseFilter) {
        this.recordStgyCloseFilter = recordStgyCloseFilter;
    }

    /**
     * Each Long key holds a list of record rows; the map stays null until setGroupRecordBills is
     * called.
     */
    public Map<Long, List<DynamicObject>> getGroupRecordBills() {
        return groupRecordBills;
    }

    public void setGroupRecordBills(Map<Long, List<DynamicObject>> groupRecordBills) {
        this.groupRecordBills = groupRecordBills;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }
}
