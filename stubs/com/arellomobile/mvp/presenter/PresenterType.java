/* Stand-in for com.arellomobile:moxy (not served): a LOCAL presenter lives as long as its view. */
package com.arellomobile.mvp.presenter;

public enum PresenterType {
    LOCAL
}
