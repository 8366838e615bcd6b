/*
 * Binds MainPresenter into MainFragment for the Moxy MVP library. getPresenterFields returns one
 * field binder; it creates a new MainPresenter in providePresenter and writes it into the
 * fragment's presenter field in bind.
 */
package com.allatix.bytecleaner.main;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class MainPresenterProvider extends PresenterBinder<MainFragment> {
    @Override
    public List<PresenterField<MainFragment>> getPresenterFields() {
        List<PresenterField<MainFragment>> mainMainPresenterBinders = new ArrayList<>();
        mainMainPresenterBinders.add(new MainPresenterBinder());
        return mainMainPresenterBinders;
    }

    public class MainPresenterBinder extends PresenterField<MainFragment> {
        public MainPresenterBinder() {
            // Arguments: the target field name, a LOCAL presenter type, a null tag and the
            // presenter class.
            super("presenter", PresenterType.LOCAL, null, MainPresenter.class);
        }

        @Override
        public void bind(MainFragment target, MvpPresenter presenter) {
            target.presenter = (MainPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainFragment target) {
            return new MainPresenter();
        }
    }
}
