/* Stand-in for com.arellomobile:moxy (not served): a presenter with the view state that MoxyReflector provides for its class. */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class MvpPresenter<V extends MvpView> {
    private final MvpViewState<V> viewState;
    private boolean firstLaunch = true;

    @SuppressWarnings("unchecked")
    public MvpPresenter() {
        // An unregistered presenter class fails here in this stub, while Moxy lets it run without
        // a view state.
        viewState = (MvpViewState<V>) MoxyReflector.getViewState(getClass());
    }

    public void attachView(V view) {
        viewState.attachView(view);
        if (firstLaunch) {
            firstLaunch = false;
            onFirstViewAttach();
        }
    }

    protected void onFirstViewAttach() {
    }

    public void detachView(V view) {
        viewState.detachView(view);
    }

    @SuppressWarnings("unchecked")
    public V getViewState() {
        return (V) viewState;
    }

    public void onDestroy() {
    }
}
