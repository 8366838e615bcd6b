/* Stand-in for com.arellomobile:moxy (not served): marks a presenter whose view state MoxyReflector provides. */
package com.arellomobile.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface InjectViewState {
}
