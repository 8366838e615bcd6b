/* Stand-in for com.arellomobile:moxy (not served): applies a command once, or holds it until a view attaches, then drops it. */
package com.arellomobile.mvp.viewstate.strategy;

import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class d extends OneExecutionStateStrategy {
}
