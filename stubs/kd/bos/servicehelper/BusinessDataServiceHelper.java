/*
 * Stands in for the platform's business data service: loads whole objects (copies) from the
 * in-memory store of ORM. The selected fields are not narrowed: every stored value comes along.
 */
package kd.bos.servicehelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        return load(entityName, selectProperties, filters, null);
    }

    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters, String orderBy) {
        return ORM.select(entityName, null, filters, orderBy, 0).toArray(new DynamicObject[0]);
    }

    /**
     * The loaded objects by primary key, in store order.
     */
    public static Map<Object, DynamicObject> loadFromCache(String entityName, QFilter[] filters) {
        Map<Object, DynamicObject> map = new LinkedHashMap<>();
        for (DynamicObject obj : ORM.select(entityName, null, filters, null, 0)) {
            map.put(obj.getPkValue(), obj);
        }
        return map;
    }

    /**
     * The first object that passes the filters, or null.
     */
    public static DynamicObject loadSingleFromCache(String entityName, String selectProperties, QFilter[] filters) {
        List<DynamicObject> objs = ORM.select(entityName, null, filters, null, 1);
        return objs.isEmpty() ? null : objs.get(0);
    }
}
