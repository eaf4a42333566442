/*
 * Holds the keys shared by the action and record strategies, which both extend this class. They
 * cover the applicable bill entity, control strategy, currency, and the more-filter description
 * and value. They also cover the lower and upper limits on overdue amount and days, plus the keys
 * of the amount and date fields.
 */
package kd.fi.dcm.common.consts;

public class StrategyBaseConsts extends BaseDataConsts {

    // 适用单据
    public static final String BILLENTITY = "billentity";
    // 控制策略
    public static final String CTRLSTRATEGY = "ctrlstrategy";
    // 币别
    public static final String CURRENCY = "currency";
    // 运算规则
    public static final String MOREFILERDESC = "morefilerdesc";
    // 逾期金额下限
    public static final String AMTDOWNLIMIT = "amtdownlimit";
    // 逾期金额上限
    public static final String AMTUPLIMIT = "amtuplimit";
    // 逾期天数下限
    public static final String DAYSDOWNLIMIT = "daysdownlimit";
    // 逾期天数上限
    public static final String DAYSUPLIMIT = "daysuplimit";
    // 逾期金额字段
    public static final String AMTFIELD = "amtfield";
    // 逾期日期字段
    public static final String DATEFIELD = "datefield";
    //更多字段值
    public static final String MOREFILERVAL = "morefilerval";




}
