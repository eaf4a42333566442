/*
 * Holds the string keys of the action-strategy form: three header keys, then the keys of two
 * entries. The inner-remind entry's fields use the e_ prefix and the action entry's fields use
 * ac_. Because it extends StrategyBaseConsts, the shared strategy keys such as billentity and
 * currency can also be reached through this class.
 */
package kd.fi.dcm.common.consts;

public class ActionStrategyConsts extends StrategyBaseConsts {
    public static final String EXECUTECYCLE = "executecycle";
    public static final String LASTEXETIME = "lastexetime";
    public static final String MOREFILTERJSON = "morefilterjson";


    // 页签：内部提醒列表项
    // 子单据 [已有字段]
    public static final String INNERREMINDENTRY = "innerremindentry";
    // 内部人员 [已有字段]
    public static final String E_INNERPOSITION = "e_innerposition";
    // 提醒方式 [提醒方式]
    public static final String E_REMINDMETHOD = "e_remindmethod";
    // 提醒模版 [提醒模版]
    public static final String E_REMINDTPL = "e_remindtpl";

    // 页签： 催款列表项
    // 子单据 [已有字段]
    public static final String ACTIONENTRY = "actionentry";
    // 客户联系人 [外部人员]
    public static final String AC_OUTERPOSITION = "ac_outerposition";
    // 催款方式 [催款方式]
    public static final String AC_COLLECTIOINMETHOD = "ac_collectioinmethod";
    // 催款模版 [催款模版]
    public static final String AC_COLLECTIONTPL = "ac_collectiontpl";
    // 内部人员 [内部人员]
    public static final String AC_COLLINNERPOSITION = "ac_collinnerposition";
    // 抄送内部人员 [抄送人员集合]
    public static final String AC_COLLPOSITIONJOIN = "ac_collpositionjoin";

    /**
     * Goes with the ac_ keys of the action entry. CollRecordsConsts declares the same string,
     * ac_isautoexecute, under the same constant name.
     */
    public static final String AC_ISAUTOEXECUTE = "ac_isautoexecute";
}
