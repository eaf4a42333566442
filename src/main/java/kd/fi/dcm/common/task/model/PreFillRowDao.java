/*
 * Holds one staged row: a Long position id, its inner DynamicObject rows, a template row, an auto
 * flag and a method row, all starting null until set.
 */
package kd.fi.dcm.common.task.model;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 暂存数据
 */
public class PreFillRowDao {

    /**
     * id
     */
    private Long positionId;

    /**
     * 子分录
     */
    private List<DynamicObject> inner;

    /**
     * 归集模板
     */
    private DynamicObject collTpl;


    /**
     * 自动归集
     */
    private Boolean isAutoColl;

    /**
     * 归集方法
     */
    private DynamicObject collMethod;


    public Long getPositionId() {
        return positionId;
    }

    public void setPositionId(Long positionId) {
        this.positionId = positionId;
    }

    /**
     * Returns the stored list reference, so changes made through it are seen through this object.
     */
    public List<DynamicObject> getInner() {
        return inner;
    }

    public void setInner(List<DynamicObject> inner) {
        this.inner = inner;
    }

    public DynamicObject getCollTpl() {
        return collTpl;
    }

    public void setCollTpl(DynamicObject collTpl) {
        this.collTpl = collTpl;
    }


    /**
     * Returns the Boolean wrapper, which is null until setAutoColl is called; unboxing it
     * directly, as in if (getAutoColl()), then throws NullPointerException.
     */
    public Boolean getAutoColl() {
        return isAutoColl;
    }

    public void setAutoColl(Boolean autoColl) {
        isAutoColl = autoColl;
    }

    public DynamicObject getCollMethod() {
        return collMethod;
    }

    public void setCollMethod(DynamicObject collMethod) {
        this.collMethod = collMethod;
    }
}
