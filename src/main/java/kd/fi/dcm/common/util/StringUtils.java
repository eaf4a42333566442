/*
 * String helpers of the module: joins a field list with commas, turns any object into a
 * null-safe string, checks for blank text and splits a comma-separated multi-select value.
 */
package kd.fi.dcm.common.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    /**
     * Joins the items with commas, as a query's field list.
     */
    public static String join(List<String> items) {
        return String.join(",", items);
    }

    /**
     * Gives "" for null, else the object's text.
     */
    public static String toSafeString(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Splits a comma-separated value such as ",11,12," into its trimmed items; empty items are
     * dropped and null gives an empty list.
     */
    public static List<String> split(String str) {
        List<String> items = new ArrayList<>(ConfigConsts.COLLSIZES);
        if (str == null) {
            return items;
        }
        for (String item : str.split(",")) {
            if (isNotBlank(item)) {
                items.add(item.trim());
            }
        }
        return items;
    }
}
