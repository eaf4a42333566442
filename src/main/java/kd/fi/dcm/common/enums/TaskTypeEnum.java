/*
 * Lists the scheduling task types, each with a name and a numeric string code; getByValue turns a
 * stored code back into its constant.
 */
package kd.fi.dcm.common.enums;

/**
 * 调度任务类型
 */
public enum TaskTypeEnum {
    PUSHRECORD("pushrecord", "0"),
    CLOSE("close", "1"),
    UPDATE("update", "2"),
    PUSHACTION("pushaction", "3")
    , UNCLOSE("unclose", "4");//取消关闭

    private String name;
    private String value;

    TaskTypeEnum(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Exact string match on the code, so "4" gives UNCLOSE, and an unknown code or null gives
     * null.
     */
    public static TaskTypeEnum getByValue(String value) {
        for (TaskTypeEnum taskTypeEnum : TaskTypeEnum.values()) {
            if (taskTypeEnum.getValue().equals(value)) {
                return taskTypeEnum;
            }
        }
        return null;
    }
}
