/*
 * Resolves a bean name to its implementation class name: it reads the enabled dcm_beandefinition
 * record for that name from cached business data and returns its instanceclass field.
 */
package kd.fi.dcm.common.util;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class BeanConfig {

    /**
     * Returns null when the key is blank or no enabled definition matches it.
     */
    public static String get(String key) {
        String value = null;
        if (StringUtils.isNotBlank(key)) {
            DynamicObject beanDefinition = BusinessDataServiceHelper.loadSingleFromCache(
                    "dcm_beandefinition",
                    "beanname,instanceclass,enable",
                    new QFilter[] {
                            new QFilter("beanname", "=", key),
                            new QFilter("enable", "=", true)
                    });
            if (EmptyUtils.isNotEmpty(beanDefinition)) {
                value = beanDefinition.getString("instanceclass");
            }
        }
        return value;
    }

}
