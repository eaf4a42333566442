/*
 * Stands in for the platform's object helpers: null and an empty string are empty.
 */
package kd.bos.dataentity.utils;

public class ObjectUtils {

    public static boolean isEmpty(Object obj) {
        return obj == null || obj instanceof CharSequence && ((CharSequence) obj).length() == 0;
    }
}
