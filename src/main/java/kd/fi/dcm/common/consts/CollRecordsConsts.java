/*
 * Holds the keys of the collection-record form: header fields, the srcentry entry of source bills,
 * the actiondetailentry entry of collection actions, and source-link keys. Most entry fields have
 * two constants: the bare key, and a dotted form that puts the entry key in front. For example,
 * E_SRCBILLNO is e_srcbillno and SRCENTRY_SRCBILLNO is srcentry.e_srcbillno. The class extends
 * nothing, so header keys such as billno are declared here again rather than inherited.
 */
package kd.fi.dcm.common.consts;

/**
 * kd.fi.dcm.common.consts.CollRecordsConsts.java
 *
 */
public class CollRecordsConsts {
    // 基本字段
    public static final String BILLNO = "billno";
    /**
     * Most header keys hold the same strings as the matching constants in CollActionConsts. The
     * two classes are independent, though, so changing a key in one leaves the other as it was.
     */
    public static final String BILLSTATUS = "billstatus";
    public static final String CREATOR = "creator";
    public static final String MODIFIER = "modifier";
    public static final String AUDITOR = "auditor";
    public static final String AUDITDATE = "auditdate";
    public static final String MODIFYTIME = "modifytime";
    public static final String CREATETIME = "createtime";
    public static final String ASSTACTTYPE = "asstacttype";
    public static final String ASSTACT = "asstact";
    public static final String CUSTOMERGROUP = "customergroup";
    public static final String OVERDUEAMT = "overdueamt";
    public static final String CURRENCY = "currency";
    public static final String EARLISTDATE = "earlistdate";
    public static final String LASTESTDATE = "lastestdate";
    public static final String OVERDUEDAY = "overdueday";
    public static final String OVERDUEREASON = "overduereason";
    public static final String OVERDUEREASONMSG = "overduereasonmsg";
    /**
     * The value is collectiostatus exactly as written, so match it character for character when
     * searching for the field.
     */
    public static final String COLLECTIOSTATUS = "collectiostatus";
    public static final String ORG = "org";
    public static final String INNERPOSITION = "innerposition";
    public static final String INNERUSER = "inneruser";
    public static final String GUESTCHARGE = "guestcharge";// 客户联系人
    public static final String GUESTUSER = "guestuser";
    public static final String GUESTPHONE = "guestphone";
    public static final String GUESTEMAIL = "guestemail";


    public static final String REMARK = "remark";
    // 催记明细
    public static final String ACTIONDETAILENTRY = "actiondetailentry";
    /**
     * Pairs the entry key with id, a key not declared among the fields here. SRCENTRY_ID below
     * does the same for srcentry.
     */
    public static final String ACTIONDETAILENTRY_ID = "actiondetailentry.id";
    // 源单信息
    public static final String SRCENTRY = "srcentry";
    public static final String SRCENTRY_ID = "srcentry.id";
    public static final String E_SRCBILLNO = "e_srcbillno";//来源单据编号
    /**
     * Pattern for each source field: the E_ constant is the key inside srcentry, and the SRCENTRY_
     * constant right after it is srcentry. followed by that key. Renaming a field means changing
     * both strings together.
     */
    public static final String SRCENTRY_SRCBILLNO = "srcentry.e_srcbillno";
    public static final String E_SRCDUEDATE = "e_srcduedate";//来源单据到期日
    public static final String SRCENTRY_SRCDUEDATE = "srcentry.e_srcduedate";
    public static final String E_SRCAMOUNT = "e_srcamount";//来源单据金额
    public static final String SRCENTRY_SRCAMOUNT = "srcentry.e_srcamount";
    public static final String E_SRCOVERAMOUNT = "e_srcoveramount";//来源单据逾期金额
    public static final String SRCENTRY_SRCOVERAMOUNT = "srcentry.e_srcoveramount";
    public static final String E_SRCBILLID = "e_srcbillid";//来源单据id
    public static final String SRCENTRY_SRCBILLID = "srcentry.e_srcbillid";
    public static final String E_SRCENTRYID = "e_srcentryid";//来源单据分录id
    public static final String SRCENTRY_SRCENTRYID = "srcentry.e_srcentryid";
    public static final String E_BILLENTITY = "e_billentity";//来源单据的实体
    public static final String SRCENTRY_BILLENTITY = "srcentry.e_billentity";
    /**
     * The constant is spelled E_BOPTRULEID, while its value and SRCENTRY_BOTPRULEID use botp.
     * Search by the string e_botpruleid to find the field.
     */
    public static final String E_BOPTRULEID = "e_botpruleid";//来源单据转化规则
    public static final String SRCENTRY_BOTPRULEID = "srcentry.e_botpruleid";
    public static final String E_RECORDSTRATEGY = "e_recordstrategy";
    public static final String SRCENTRY_RECORDSTRATEGY = "srcentry.e_recordstrategy";
    public static final String E_SRCENTRYENTITY = "e_srcentryentity";
    public static final String SRCENTRY_SRCENTRYENTITY = "srcentry.e_srcentryentity";
    // 是否结案
    public static final String E_ISCLOSE = "e_isclose";
    public static final String SRCENTRY_ISCLOSE = "srcentry.e_isclose";
    // 催款明细
    public static final String AC_ACTIONBILLNO = "ac_actionbillno";//action单据编号
    /**
     * Every ACTIONENTRY_ constant is prefixed with actiondetailentry, the value of
     * ACTIONDETAILENTRY, not with actionentry. For example, ACTIONENTRY_COLLECTIONDATE is
     * actiondetailentry.ac_collectiondate. The bare AC_ keys are the names inside that entry.
     */
    public static final String ACTIONENTRY_ACTIONBILLNO = "actiondetailentry.ac_actionbillno";
    public static final String AC_COLLECTIONDATE = "ac_collectiondate";//催记时间
    public static final String ACTIONENTRY_COLLECTIONDATE = "actiondetailentry.ac_collectiondate";
    public static final String AC_COLLECTIONMETHOD = "ac_collectionmethod";//催款方式
    public static final String ACTIONENTRY_COLLECTIONMETHOD = "actiondetailentry.ac_collectionmethod";
    public static final String AC_COLLECTIONBACKAMT = "ac_collectionbackamt";//已回款金额
    public static final String ACTIONENTRY_COLLECTIONBACKAMT = "actiondetailentry.ac_collectionbackamt";
    public static final String AC_OVERDUEAMT = "ac_overdueamt";//逾期款项金额
    public static final String ACTIONENTRY_OVERDUEAMT = "actiondetailentry.ac_overdueamt";
    public static final String AC_CURRENCY = "ac_currency";//币别
    public static final String ACTIONENTRY_CURRENCY = "actiondetailentry.ac_currency";
    public static final String AC_INNERPOSITION = "ac_innerposition";//催收方（内部）
    public static final String ACTIONENTRY_INNERPOSITION = "actiondetailentry.ac_innerposition";
    public static final String AC_INNERUSER = "ac_inneruser";
    public static final String ACTIONENTRY_INNERUSER = "actiondetailentry.ac_inneruser";
    public static final String AC_GUESTPOSITION = "ac_guestposition";//催收方（外部）
    public static final String ACTIONENTRY_GUESTPOSITION = "actiondetailentry.ac_guestposition";
    public static final String AC_GUESTUSER = "ac_guestuser";
    public static final String ACTIONENTRY_GUESTUSER = "actiondetailentry.ac_guestuser";
    public static final String AC_DIRECTIONS = "ac_directions";//催款方向
    public static final String ACTIONENTRY_DIRECTIONS = "actiondetailentry.ac_directions";
    /**
     * The value reads ac_actiontbillid, with tbillid after action, and ACTIONENTRY_ACTIONTBILLID
     * repeats it.
     */
    public static final String AC_ACTIONTBILLID = "ac_actiontbillid";
    public static final String ACTIONENTRY_ACTIONTBILLID = "actiondetailentry.ac_actiontbillid";
    public static final String AC_ACTIONCREATEDATE = "ac_actioncreatedate";
    public static final String ACTIONENTRY_ACTIONCREATEDATE = "actiondetailentry.ac_actioncreatedate";
    public static final String AC_STRATEGYID = "ac_strategyid";
    public static final String ACTIONENTRY_STRATEGYID = "actiondetailentry.ac_strategyid";
    public static final String AC_STRATEGYENTRYID = "ac_strategyentryid";
    public static final String ACTIONENTRY_STRATEGYENTRYID = "actiondetailentry.ac_strategyentryid";
    public static final String AC_ISPUSH = "ac_ispush";
    public static final String ACTIONENTRY_ISPUSH = "actiondetailentry.ac_ispush";
    /**
     * Unlike the other action-entry keys, this one has no ac_ prefix: the value is just seq, so
     * ACTIONENTRY_SEQ is actiondetailentry.seq.
     */
    public static final String AC_SEQ = "seq";
    public static final String ACTIONENTRY_SEQ = "actiondetailentry.seq";
    public static final String AC_GUESTPHONE = "ac_guestphone";
    public static final String ACTIONENTRY_GUESTPHONE = "actiondetailentry.ac_guestphone";
    public static final String AC_GUESTEMAIL = "ac_guestemail";
    public static final String ACTIONENTRY_GUESTEMAIL = "actiondetailentry.ac_guestemail";
    /**
     * AC_EARLISTDATE and AC_LASTESTDATE bound a date range in each action row. They mirror the
     * header pair earlistdate and lastestdate.
     */
    public static final String AC_EARLISTDATE = "ac_earlistdate";//逾期明细（范围）
    public static final String ACTIONENTRY_EARLISTDATE = "actiondetailentry.ac_earlistdate";
    public static final String AC_LASTESTDATE = "ac_lastestdate";
    public static final String ACTIONENTRY_LASTESTDATE = "actiondetailentry.ac_lastestdate";
    /**
     * AC_OVERDUEREASON and AC_OVERDUEREASONMSG repeat the header's overduereason and
     * overduereasonmsg at row level, with the ac_ prefix.
     */
    public static final String AC_OVERDUEREASON = "ac_overduereason";//逾期原因分组
    public static final String ACTIONENTRY_OVERDUEREASON = "actiondetailentry.ac_overduereason";
    public static final String AC_OVERDUEREASONMSG = "ac_overduereasonmsg";
    public static final String ACTIONENTRY_OVERDUEREASONMSG = "actiondetailentry.ac_overduereasonmsg";

    // 源单信息
    public static final String BILLHEAD_LK_STABLEID = "billhead_lk_stableid";
    /**
     * These three source-link keys hold the same strings as their namesakes in CollActionConsts.
     */
    public static final String BILLHEAD_LK_SBILLID = "billhead_lk_sbillid";
    public static final String BILLHEAD_LK_SID = "billhead_lk_sid";
    // 催款模版
    public static final String AC_COLLECTIONTPL = "ac_collectiontpl";
    public static final String ACTIONENTRY_COLLECTIONTPL = "actiondetailentry.ac_collectiontpl";
    // 是否自动推送
    public static final String AC_ISAUTOEXECUTE = "ac_isautoexecute";
    /**
     * Holds the same string as ActionStrategyConsts.AC_ISAUTOEXECUTE, placed under
     * actiondetailentry.
     */
    public static final String ACTIONENTRY_ISAUTOEXECUTE = "actiondetailentry.ac_isautoexecute";

}
