package com.arellomobile.mvp;

import com.allatix.bytecleaner.main.MainFragment;
import com.allatix.bytecleaner.main.MainPresenter;
import com.allatix.bytecleaner.main.MainPresenterProvider;
import com.allatix.bytecleaner.main.MainViewStateProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's Moxy registry, as Moxy's annotation processor would generate it: which provider makes
 * each presenter's view state, and which binders fill each view's presenter fields.
 */
public final class MoxyReflector {
    private static final Map<Class<?>, ViewStateProvider> VIEW_STATE_PROVIDERS = new HashMap<>();
    private static final Map<Class<?>, List<PresenterBinder<?>>> PRESENTER_BINDERS = new HashMap<>();

    static {
        VIEW_STATE_PROVIDERS.put(MainPresenter.class, new MainViewStateProvider());
        PRESENTER_BINDERS.put(MainFragment.class, Collections.singletonList(new MainPresenterProvider()));
    }

    private MoxyReflector() {
    }

    public static Object getViewState(Class<?> presenterClass) {
        return VIEW_STATE_PROVIDERS.get(presenterClass).getViewState();
    }

    public static List<PresenterBinder<?>> getPresenterBinders(Class<?> delegated) {
        return PRESENTER_BINDERS.get(delegated);
    }
}
