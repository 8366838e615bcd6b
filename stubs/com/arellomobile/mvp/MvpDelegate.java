/* Stand-in for com.arellomobile:moxy (not served): fills the target's presenter fields and attaches the target to them. */
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MvpDelegate<T> {
    private final T delegated;
    private final List<MvpPresenter> presenters = new ArrayList<>();

    public MvpDelegate(T delegated) {
        this.delegated = delegated;
    }

    // Unlike Moxy, this stub takes no Bundle and keeps no presenter store, so each call makes
    // fresh presenters that never outlive the delegate.
    public void onCreate() {
        for (PresenterBinder binder : MoxyReflector.getPresenterBinders(delegated.getClass())) {
            for (PresenterField field : (List<PresenterField>) binder.getPresenterFields()) {
                MvpPresenter presenter = field.providePresenter(delegated);
                field.bind(delegated, presenter);
                presenters.add(presenter);
            }
        }
    }

    public void onAttach() {
        for (MvpPresenter presenter : presenters) {
            presenter.attachView((MvpView) delegated);
        }
    }

    public void onDetach() {
        for (MvpPresenter presenter : presenters) {
            presenter.detachView((MvpView) delegated);
        }
    }

    public void onDestroy() {
        for (MvpPresenter presenter : presenters) {
            presenter.onDestroy();
        }
        presenters.clear();
    }
}
