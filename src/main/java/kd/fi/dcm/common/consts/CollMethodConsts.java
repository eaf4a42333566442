/*
 * Adds the collectionmethod and ispreset keys to those inherited from BaseDataConsts.
 */
package kd.fi.dcm.common.consts;

/**
 * kd.fi.dcm.common.consts.CollMethodConsts.java
 *
 */
public class CollMethodConsts extends BaseDataConsts {
    public static final String COLLECTIONMETHOD = "collectionmethod";
    public static final String ISPRESET = "ispreset";
}
