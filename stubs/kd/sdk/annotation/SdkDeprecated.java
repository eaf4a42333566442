/*
 * Stands in for the platform's SDK marker of deprecated members.
 */
package kd.sdk.annotation;

import java.lang.annotation.Documented;

@Documented
public @interface SdkDeprecated {
}
