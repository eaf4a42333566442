/*
 * Arguments of one scheduled task run, shared by reference between a task and the loaders of
 * AbstractTaskService. Serializable, since it travels in a dispatched job's params.
 */
package kd.fi.dcm.common.task;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 调度任务参数
 */
public class TaskContext implements Serializable {
    /**
     * Fixed at 1, so a context serialized into a job's params reads back while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Appears in the log prefix of AbstractTaskService and is used as the dispatched job's id.
     */
    private String taskId;
    /**
     * 生效日期：只处理此后创建的催收档案
     */
    private Date startDate;
    /**
     * In the base-service test, a value of 4 caps the collection-record query at four rows, while
     * the default of 0 returns every matching row.
     */
    private int selectNum;
    /**
     * null means no org filter.
     */
    private Set<Long> orgIds;
    /**
     * Filled by getRecordStrategys; getSrcBillEntity reads its bill entity from the first element
     * when this is set.
     */
    private DynamicObject[] recordStrategys;
    /**
     * Filled by getActionStrategys. The test shows that a second call keeps the same array instead
     * of loading again.
     */
    private DynamicObject[] actionStrategys;
    private String srcBillEntity;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    /**
     * Returns the held set itself, so any change made through it changes this context.
     */
    public Set<Long> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(Set<Long> orgIds) {
        this.orgIds = orgIds;
    }

    public DynamicObject[] getRecordStrategys() {
        return recordStrategys;
    }

    public void setRecordStrategys(DynamicObject[] recordStrategys) {
        this.recordStrategys = recordStrategys;
    }

    public DynamicObject[] getActionStrategys() {
        return actionStrategys;
    }

    public void setActionStrategys(DynamicObject[] actionStrategys) {
        this.actionStrategys = actionStrategys;
    }

    public String getSrcBillEntity() {
        return srcBillEntity;
    }

    public void setSrcBillEntity(String srcBillEntity) {
        this.srcBillEntity = srcBillEntity;
    }
}
