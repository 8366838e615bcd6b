package com.ad.cleanertemplate.screens.base;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.arellomobile.mvp.viewstate.strategy.c_2;
import com.arellomobile.mvp.viewstate.strategy.d;

/**
 * What every screen can show: the feature dialogs, the web push page, toasts and permission
 * requests.
 */
@StateStrategyType(d.class)
public interface BaseView extends MvpView {
    void setRamDialogVisible(boolean visible);

    void setCacheDialogVisible(boolean visible);

    void setParachuteDialogVisible(boolean visible);

    void setRateDialogVisible(boolean visible);

    void startWebpushSubscription();

    @StateStrategyType(c_2.class)
    void showToast(@StringRes int messageId);

    @StateStrategyType(c_2.class)
    void requestPermissionsCompat(String[] permissions, int requestCode);
}
