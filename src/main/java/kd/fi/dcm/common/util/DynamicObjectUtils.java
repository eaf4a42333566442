/*
 * Indexes or projects collections of DynamicObject: by primary key into a map, or into lists of
 * their masterid or id values in input order.
 */
package kd.fi.dcm.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class DynamicObjectUtils {

    /**
     * Keys are getPkValue results, and a duplicate key keeps the later object. The collection must
     * not be null.
     */
    public static Map<Object,DynamicObject> toMap(Collection<DynamicObject> collection){
        Map<Object,DynamicObject> map = new HashMap<>(collection.size());
        for(DynamicObject obj:collection){
            map.put(obj.getPkValue(),obj);
        }

        return map;
    }

    public static Map<Object,DynamicObject> toMap(DynamicObject[] collection){
        Map<Object,DynamicObject> map = new HashMap<>(collection.length);
        for(DynamicObject obj:collection){
            map.put(obj.getPkValue(),obj);
        }

        return map;
    }


    /**
     * 获得指定集合中的masterid
     */
    public static List<Object> getMasterIds(Collection<DynamicObject> objs) {
        // A null collection yields an empty list rather than an exception; the array overload of
        // getIdList has no such check.
        if (objs == null) {
            return new ArrayList<>();
        }
        List<Object> pks = new ArrayList<>(objs.size());
        for (DynamicObject obj : objs) {
            pks.add(obj.get("masterid"));
        }
        return pks;
    }

    /**
     * 获得指定集合中的ID
     */
    public static List<Object> getIdList(DynamicObject[] infos) {
        // The list is sized to the array length, so a null array throws when its length is read.
        List<Object> idList = new ArrayList<>(infos.length);
        for (DynamicObject info : infos) {
            idList.add(info.get("id"));
        }
        return idList;
    }

    public static List<Object> getIdList(Collection<DynamicObject> objs) {
        if (objs == null) {
            return new ArrayList<>();
        }
        List<Object> pks = new ArrayList<>(objs.size());
        for (DynamicObject obj:objs) {
            pks.add(obj.get("id"));
        }
        return pks;
    }
}
