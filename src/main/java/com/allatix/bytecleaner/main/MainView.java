/*
 * Declares the calls MainPresenter makes on the main screen: storage and RAM usage gauges, adding
 * a banner view and the VPN notice. The annotation sets AddToEndSingleStrategy as the default, so
 * the view state keeps the latest call of each kind and replays it to views that attach later.
 */
package com.allatix.bytecleaner.main;

import android.view.View;

import com.ad.cleanertemplate.screens.base.BaseView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import moxy.viewstate.strategy.AddToEndSingleStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface MainView extends BaseView {

    void setStoragePercents(boolean animate, int storageProgress, long size, long totalSize);
    void setRamPercents(boolean animate, int ramProgress, long size, long totalSize);
    void addAdView(View view);
    void onVpnClick();
}
