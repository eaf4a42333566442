/*
 * Null-safe emptiness checks for arrays and collections.
 */
package kd.fi.dcm.common.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
