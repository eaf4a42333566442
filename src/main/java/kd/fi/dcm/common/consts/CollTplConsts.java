/*
 * Adds the template keys billentity, tpldescription, tplcontent and billtree to those inherited
 * from BaseDataConsts.
 */
package kd.fi.dcm.common.consts;

/**
 * kd.fi.dcm.common.consts.CollTplConsts.java
 *
 */
public class CollTplConsts extends BaseDataConsts {
    public static final String BILLENTITY = "billentity";
    public static final String TPLDESCRIPTION = "tpldescription";
    public static final String TPLCONTENT = "tplcontent";
    public static final String BILLTREE = "billtree";

}
