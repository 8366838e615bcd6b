/* Stand-in for com.arellomobile:moxy (not served): makes the view state of one presenter class. */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class ViewStateProvider {
    public abstract MvpViewState<? extends MvpView> getViewState();
}
