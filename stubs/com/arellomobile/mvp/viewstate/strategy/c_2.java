/* Stand-in for com.arellomobile:moxy (not served): keeps the latest command of each kind and applies it again on every attach. */
package com.arellomobile.mvp.viewstate.strategy;

import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class c_2 extends AddToEndSingleStrategy {
}
