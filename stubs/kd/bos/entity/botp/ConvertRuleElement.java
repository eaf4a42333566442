/*
 * Stands in for the platform's conversion rule; only the type is named here.
 */
package kd.bos.entity.botp;

public class ConvertRuleElement {
}
