/*
 * Adds the ctrlstrategy, perchosetype, position and specperson keys to those inherited from
 * BaseDataConsts.
 */
package kd.fi.dcm.common.consts;

/**
 * kd.fi.dcm.common.consts.CollUserConsts.java
 *
 */
public class CollUserConsts extends BaseDataConsts {
    public static final String CTRLSTRATEGY = "ctrlstrategy";
    public static final String PERCHOSETYPE = "perchosetype";
    public static final String POSITION = "position";
    public static final String SPECPERSON = "specperson";//特定人员
}
