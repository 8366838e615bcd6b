/* Stand-in for com.arellomobile:moxy (not served): names the strategy of a view's commands. */
package com.arellomobile.mvp.viewstate.strategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import moxy.viewstate.strategy.StateStrategy;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface StateStrategyType {
    Class<? extends StateStrategy> value();
}
