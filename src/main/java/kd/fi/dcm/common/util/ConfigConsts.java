/*
 * Shared initial capacities for collections: a general size and a single-element size.
 */
package kd.fi.dcm.common.util;

public class ConfigConsts {

    /**
     * 常规集合大小
     */
    public static final int COLLSIZES = 128;


    /**
     * 常规集合大小(但是那种可能只有一个元素)
     */
    public static final int COLLONESIZES = 1;
}
