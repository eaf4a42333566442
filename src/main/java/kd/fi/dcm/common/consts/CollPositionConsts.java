/*
 * Adds the positiontype and ispreset keys to those inherited from BaseDataConsts.
 */
package kd.fi.dcm.common.consts;

/**
 * kd.fi.dcm.common.consts.CollPositionConsts.java
 *
 */
public class CollPositionConsts extends BaseDataConsts {
    public static final String POSITIONTYPE = "positiontype";
    public static final String ISPRESET = "ispreset";
}
