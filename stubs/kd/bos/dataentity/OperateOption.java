/*
 * Stands in for the platform's operation options; none are read here.
 */
package kd.bos.dataentity;

public class OperateOption {

    public static OperateOption create() {
        return new OperateOption();
    }
}
