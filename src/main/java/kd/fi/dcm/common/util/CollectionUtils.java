/*
 * Null-safe emptiness checks for arrays and collections, as EmptyUtils makes them.
 */
package kd.fi.dcm.common.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Object[] array) {
        return EmptyUtils.isEmpty(array);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return EmptyUtils.isNotEmpty(collection);
    }
}
