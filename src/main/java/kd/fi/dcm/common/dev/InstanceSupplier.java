/*
 * Creates an instance from the given constructor arguments and returns it as the caller's type.
 */
package kd.fi.dcm.common.dev;

public interface InstanceSupplier {
    public <T> T get(Object... constructArgs);
}
