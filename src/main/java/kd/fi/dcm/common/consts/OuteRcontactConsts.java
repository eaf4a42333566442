/*
 * Adds customer contact keys to those inherited from BaseDataConsts. Note that the constant POST
 * holds the value position, not post.
 */
package kd.fi.dcm.common.consts;

/**
 * kd.fi.dcm.common.consts.OuteRcontactConsts.java
 *
 */
public class OuteRcontactConsts extends BaseDataConsts {
    public static final String CUSTOMER = "customer";
    public static final String POST = "position";
    public static final String MOBILEPHONE = "mobilephone";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";

}
