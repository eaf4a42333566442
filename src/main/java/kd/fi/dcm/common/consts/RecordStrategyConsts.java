/*
 * Holds the keys of the record-strategy form: the close-record filter, write-back field, rule id,
 * note, and the group entry with its rule rows. CTRLSTRATEGY here redeclares the key inherited
 * from StrategyBaseConsts with the same value, hiding the parent field. Either reference yields
 * ctrlstrategy.
 */
package kd.fi.dcm.common.consts;

public class RecordStrategyConsts extends StrategyBaseConsts {

    // 是否关结案记录
    public static final String CLOSERECORDFILTER = "closerecordfilter";
    /**
     * Goes with CLOSERECORDFILTER above; the two keys differ only by the val suffix.
     */
    public static final String CLOSERECORDFILTERVAL = "closerecordfilterval";
    // 回写字段
    public static final String WRITEBACKFIELD = "writebackfield";
    // 控制策略
    public static final String CTRLSTRATEGY = "ctrlstrategy";
    // 规则id
    public static final String RULEID = "ruleid";
    // 分组规则说明
    public static final String NOTE = "note";
    // 分组规则子项
    public static final String GROUPENTRY = "groupentry";
    public static final String E_RULENAME = "e_rulename";
    /**
     * Each GROUPENTRY_ constant is groupentry. followed by the E_ key just before it; for example,
     * GROUPENTRY_POLICY is groupentry.e_policy. Renaming a field means changing both strings.
     */
    public static final String GROUPENTRY_RULENAME = "groupentry.e_rulename";
    public static final String E_POLICY = "e_policy";
    public static final String GROUPENTRY_POLICY = "groupentry.e_policy";
    public static final String E_FIELDNAME = "e_fieldname";
    public static final String GROUPENTRY_FIELDNAME = "groupentry.e_fieldname";
    public static final String E_FIELDVALUE = "e_fieldvalue";
    public static final String GROUPENTRY_FIELDVALUE = "groupentry.e_fieldvalue";
    public static final String E_TARGERFIELD = "e_targerfield";
    public static final String GROUPENTRY_TARGERFIELD = "groupentry.e_targerfield";
    public static final String E_RULEID = "e_ruleid";
    public static final String GROUPENTRY_RULEID = "groupentry.e_ruleid";
}
