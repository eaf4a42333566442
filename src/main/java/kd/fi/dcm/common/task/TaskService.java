/*
 * Contract for scheduled tasks: initializeTaskArgs prepares the arguments and execute runs the
 * task.
 */
package kd.fi.dcm.common.task;

/**
 * 调度任务基础服务类
 */
public interface TaskService {

    void initializeTaskArgs();

    void execute();
}
