/* Stand-in for com.arellomobile:moxy (not served): the served fork's view state, with its command list and attached views. */
package com.arellomobile.mvp.viewstate;

import moxy.MvpView;

public abstract class MvpViewState<V extends MvpView> extends moxy.viewstate.MvpViewState<V> {
}
