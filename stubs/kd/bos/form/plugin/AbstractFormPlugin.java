/*
 * Stands in for the platform's base of form plug-ins.
 */
package kd.bos.form.plugin;

public abstract class AbstractFormPlugin {
}
