/*
 * Null and zero checks for BigDecimal amounts; the negated forms just invert the positive checks,
 * so null handling stays in one place.
 */
package kd.fi.dcm.common.util;

import java.math.BigDecimal;

import kd.sdk.annotation.SdkDeprecated;

public class BigDecimalUitls {

    /**
     * 是否空
     *
     * @param amt
     * @return boolean
     */
    @SdkDeprecated
    public static boolean isBlank(BigDecimal amt) {
        return null == amt;
    }

    /**
     * 不是空
     *
     * @param amt
     * @return boolean
     */
    public static boolean isNotBlank(BigDecimal amt) {
        return !isBlank(amt);
    }

    /**
     * 是null或者是0
     *
     * @param amt
     * @return boolean
     */
    public static boolean isBlankOrZero(BigDecimal amt) {
        // compareTo ignores scale, so 0, 0.00 and 0E+2 all count as zero, which equals would not
        // do.
        return null == amt || BigDecimal.ZERO.compareTo(amt) == 0;
    }

    /**
     * 不是null且不是0
     *
     * @param amt
     * @return boolean
     */
    public static boolean isNotBlankOrZero(BigDecimal amt) {
        return !isBlankOrZero(amt);
    }
}
