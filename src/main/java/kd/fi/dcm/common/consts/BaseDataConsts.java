/*
 * Parent of the base-data constant classes; the keys they share are not read from here, so it
 * holds none.
 */
package kd.fi.dcm.common.consts;

public class BaseDataConsts {
}
