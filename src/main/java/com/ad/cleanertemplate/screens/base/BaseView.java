/*
 * Commands a presenter can send to any screen. By default each command runs once, on the attached
 * view or on the next one to attach, and is then dropped. showToast and requestPermissionsCompat
 * use AddToEndSingleStrategy, which keeps only their latest call in the view state.
 */
package com.ad.cleanertemplate.screens.base;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * What every screen can show: the feature dialogs, the web push page, toasts and permission
 * requests.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface BaseView extends MvpView {
    void setRamDialogVisible(boolean visible);

    void setCacheDialogVisible(boolean visible);

    void setParachuteDialogVisible(boolean visible);

    void setRateDialogVisible(boolean visible);

    void startWebpushSubscription();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showToast(@StringRes int messageId);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void requestPermissionsCompat(String[] permissions, int requestCode);
}
