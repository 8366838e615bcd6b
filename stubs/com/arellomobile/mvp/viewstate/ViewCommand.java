/* Stand-in for com.arellomobile:moxy (not served): hands on to the served fork's ViewCommand. */
package com.arellomobile.mvp.viewstate;

import moxy.MvpView;
import moxy.viewstate.strategy.StateStrategy;

public abstract class ViewCommand<V extends MvpView> extends moxy.viewstate.ViewCommand<V> {
    protected ViewCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
        super(tag, stateStrategyType);
    }
}
