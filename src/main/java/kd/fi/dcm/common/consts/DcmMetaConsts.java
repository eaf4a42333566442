/*
 * Names the module's form entities, one constant per entity key, and every value starts with dcm_.
 */
package kd.fi.dcm.common.consts;

/**
 * Constant names do not always match their values; DCM_COLLTEMPLATE, for example, holds
 * dcm_colltpl. Search by the value when looking up an entity key.
 */
public class DcmMetaConsts {
    public static final String DCM_COLLTEMPLATE = "dcm_colltpl";//催款模板
    public static final String DCM_ACTIONSTRATEGY = "dcm_actionstrategy";//催款策略
    public static final String DCM_COLLACTION = "dcm_collaction";//催款单
    public static final String DCM_COLLMETHOD = "dcm_collmethod";//催款方式
    public static final String DCM_COLLUSER = "dcm_colluser";//催款人员
    public static final String DCM_COLLRECORD = "dcm_collrecord";//催款记录
    public static final String DCM_COLLPOSITION = "dcm_collposition";//催收方角色
    public static final String DCM_OVERDUEREASONGROUP = "dcm_overduereasongroup";//逾期原因分组
    public static final String DCM_RECORDSTRATEGY = "dcm_recordstrategy";//催收记录策略
    public static final String DCM_ACTIONBACK = "dcm_actionback";//业务退回
    public static final String DCM_OUTERCONTACT = "dcm_outercontact";//客户联系人
}
