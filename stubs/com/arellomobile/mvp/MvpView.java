/* Stand-in for com.arellomobile:moxy (not served): hands on to the served fork's moxy.MvpView. */
package com.arellomobile.mvp;

public interface MvpView extends moxy.MvpView {
}
