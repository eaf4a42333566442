/*
 * Creates a bean from its class or from an override class. The class's simple name is looked up in
 * BeanConfig, and a configured class name replaces the requested class. DefaultInstanceSupplier
 * then builds the instance from the constructor arguments.
 */
package kd.fi.dcm.common.dev;

import kd.bos.util.StringUtils;
import kd.fi.dcm.common.util.BeanConfig;

public class BeanFactory {
    public static <T> T  getBean(Class<T> beanClass, Object... constructorArgs) {
        String beanName = beanClass.getSimpleName();
        String instanceClass = BeanConfig.get(beanName);

        if (!StringUtils.isEmpty(instanceClass)) {
            try {
                // A configured name that cannot be loaded ends in a RuntimeException that wraps
                // the ClassNotFoundException.
                beanClass =  (Class<T>) Class.forName(instanceClass);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        InstanceSupplier instanceSupplier = new DefaultInstanceSupplier(beanClass);
        return instanceSupplier.get(constructorArgs);
    }
}
