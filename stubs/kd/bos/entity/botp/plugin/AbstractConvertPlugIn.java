/*
 * Stands in for the platform's base of conversion plug-ins; the host calls afterConvert once the
 * target entities are built.
 */
package kd.bos.entity.botp.plugin;

import kd.bos.entity.botp.plugin.args.AfterConvertEventArgs;

public abstract class AbstractConvertPlugIn {

    public void afterConvert(AfterConvertEventArgs e) {
    }
}
