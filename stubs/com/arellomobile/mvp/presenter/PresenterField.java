/*
 * Stand-in for com.arellomobile:moxy (not served): makes and binds one presenter field. Only LOCAL
 * presenters are used, so the tag, type and id are not looked up.
 */
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

public abstract class PresenterField<T> {
    protected PresenterField(String tag, PresenterType presenterType, String presenterId,
                             Class<? extends MvpPresenter> presenterClass) {
    }

    public abstract void bind(T container, MvpPresenter presenter);

    public abstract MvpPresenter<?> providePresenter(T delegated);
}
