/*
 * Result of one scheduled task run: the error messages collected on the way. Serializable, since
 * it travels in a dispatched job's params.
 */
package kd.fi.dcm.common.task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.fi.dcm.common.util.ConfigConsts;

/**
 * 调度任务结果
 */
public class TaskResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list, so printErrorLog can add to it at once.
     */
    private List<String> msgs = new ArrayList<>(ConfigConsts.COLLSIZES);

    public List<String> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<String> msgs) {
        this.msgs = msgs;
    }
}
