/*
 * Shared presenter behind the screens: each card click becomes a command on the view state. The
 * three storage cards differ only in the request code sent with the READ_EXTERNAL_STORAGE request.
 * Subclasses register their subscriptions through addDisposable and must supply onVpnClick.
 * getContext goes through the Injector, so it gives the application context and needs
 * Injector.init to have run.
 */
package com.ad.cleanertemplate.screens.base;

import android.Manifest;
import android.content.Context;

import com.ad.cleanertemplate.Injector;
import com.arellomobile.mvp.MvpPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Handles the feature cards that every screen shares, each with one call on the view state, and
 * disposes the screen's subscriptions when the presenter is destroyed.
 */
@SuppressWarnings("unchecked")
public abstract class BasePresenter extends MvpPresenter {
    /**
     * These come back with the permission result and tell which card asked; MainScreenTest expects
     * exactly these three values.
     */
    public static final int REQUEST_CODE_TOP_APPS = 101;
    public static final int REQUEST_CODE_PHOTOS = 102;
    public static final int REQUEST_CODE_WHATSAPP = 103;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(BaseView view) {
        super.attachView(view);
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected Context getContext() {
        return Injector.getInstance().getContext();
    }

    public void onBoosterClick() {
        ((BaseView) getViewState()).setRamDialogVisible(true);
    }

    public void onCacheClick() {
        ((BaseView) getViewState()).setCacheDialogVisible(true);
    }

    public void onStorageAnimationEnd() {
        ((BaseView) getViewState()).setParachuteDialogVisible(true);
    }

    public void onAdButtonClick() {
        ((BaseView) getViewState()).startWebpushSubscription();
    }

    public void onTopAppsClick() {
        requestStoragePermission(REQUEST_CODE_TOP_APPS);
    }

    public void onPhotosClick() {
        requestStoragePermission(REQUEST_CODE_PHOTOS);
    }

    public void onWhatsappClick() {
        requestStoragePermission(REQUEST_CODE_WHATSAPP);
    }

    public abstract void onVpnClick();

    private void requestStoragePermission(int requestCode) {
        ((BaseView) getViewState()).requestPermissionsCompat(
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once disposed, the CompositeDisposable immediately disposes anything later passed to
        // addDisposable, so no subscription outlives the presenter.
        disposables.dispose();
    }
}
