/*
 * Creates a new MainViewState on each call; that view state records MainView commands and replays
 * them.
 */
package com.allatix.bytecleaner.main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MainViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainViewState();
    }
}
