/*
 * Fixes the amount and day bounds; each minimum is the negation of its maximum.
 */
package kd.fi.dcm.common.consts;

import java.math.BigDecimal;

public class StrategyLimitValue {

    public static final BigDecimal MaxAmtValue = BigDecimal.valueOf(9999999999999.00);

    /**
     * Must stay after MaxAmtValue, because a static initializer cannot read a later field by
     * simple name.
     */
    public static final BigDecimal MinAmtValue = MaxAmtValue.negate();

    public static final Integer MaxDayValue = 999999999;

    public static final Integer MinDayValue = -999999999;


}
