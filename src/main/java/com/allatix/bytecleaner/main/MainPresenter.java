/*
 * Feeds the main screen with storage and RAM usage and a banner ad each time a view attaches.
 * attachView reads sizes from the injected repositories, turns them into percents and sends them
 * through the view state, asking for animation only on the first attach. Banner loading tries
 * AdMob first with a 1500 ms timeout and falls back to the Facebook banner on error or timeout.
 * Only the AdMob banner is cached in adView for reuse.
 */
package com.allatix.bytecleaner.main;

import android.view.View;

import com.ad.cleanertemplate.Injector;
import com.ad.cleanertemplate.data.storage.AppPreferences;
import com.ad.cleanertemplate.domain.ads.AdsManager;
import com.ad.cleanertemplate.domain.ads.model.AdUnit;
import com.ad.cleanertemplate.domain.ram.RamRepository;
import com.ad.cleanertemplate.domain.storage.StorageRepository;
import com.ad.cleanertemplate.screens.base.BasePresenter;
import com.ad.cleanertemplate.screens.base.BaseView;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpView;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Present the logic of main screen.
 *
 * <p>
 * In this screen presents and handle pressing on cards.
 * </p>
 */
@InjectViewState
public class MainPresenter extends BasePresenter {
    /**
     * Cached AdMob banner; once set, later attaches hand it to the view instead of loading again.
     */
    private View adView;
    /**
     * True only from onFirstViewAttach until the end of attachView, so it doubles as the animate
     * flag for the gauges.
     */
    private boolean loading;
    private RamRepository ramInfo = Injector.getInstance().getRamComponent().getRamRepository();
    private StorageRepository storageInfo = Injector.getInstance().getStorageComponent().getStorageRepository();
    private AdsManager adManager = Injector.getInstance().getAdsManager();
    private AppPreferences settings = Injector.getInstance().getPreferences();

    /**
     * Both overloads cast to MainView and route to attachView(MainView), so every attach path
     * refreshes the ad and gauges; a view of another type throws ClassCastException.
     */
    @Override
    public void attachView(BaseView view) {
        attachView((MainView) view);
    }

    @Override
    public void attachView(MvpView view) {
        attachView((MainView) view);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loading = true;
    }

    @Override
    public void onVpnClick() {
        ((MainView) getViewState()).onVpnClick();
    }

    /**
     * super.attachView runs first so the view is registered, and on the first attach
     * onFirstViewAttach has set loading, before the updates are sent. loading is cleared last, so
     * later attaches set the gauges without animation.
     */
    public void attachView(MainView view) {
        super.attachView(view);

        showAd();
        updateRam();
        updateStorage();
        loading = false;
    }

    private void updateStorage() {
        long storageTotalSize = storageInfo.getTotalSize();
        long storageUsedSize = storageTotalSize - storageInfo.getFreeSize();
        // The long division truncates: total 64 GB with 16 GB free gives 100*48/64 = 75. A total
        // of 0 makes the division throw ArithmeticException.
        int percentsUsed = (int) (100 * storageUsedSize / storageTotalSize);

        ((MainView) getViewState()).setStoragePercents(loading, percentsUsed, storageUsedSize, storageTotalSize);
    }

    private void updateRam() {
        long ramTotalSize = ramInfo.getTotalSize();
        long ramUsedSize = ramTotalSize - ramInfo.getAvailableSize();
        // Math.abs keeps the percent non-negative if available ever exceeds total: total 4 with
        // available 5 gives used -1, then 100*-1/4 = -25, which becomes 25.
        int percentsUsed = (int) Math.abs((100 * ramUsedSize / ramTotalSize));

        ((MainView) getViewState()).setRamPercents(loading, percentsUsed, ramUsedSize, ramTotalSize);
    }

    private void showAd() {
        if (adView != null) {
            ((MainView) getViewState()).addAdView(adView);
        } else {
            loadAdmobBanner();
        }
    }

    private void loadAdmobBanner() {
        String admobBanner = settings.getAdId(AdUnit.ADMOB_BANNER);
        // A result later than 1500 ms becomes a timeout error on the main thread, which reaches
        // the fallback the same way a load failure does.
        addDisposable(adManager.getAdmobBannerLoader().loadBanner(getContext(), admobBanner)
                .timeout(1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onAdmobBannerLoaded, this::onAdmobBannerError));
    }

    private void onAdmobBannerLoaded(AdView view) throws Exception {
        adView = view;
        ((MainView) getViewState()).addAdView(view);
    }

    private void onAdmobBannerError(Throwable throwable) throws Exception {
        Timber.e(throwable);

        // Failure or timeout of the AdMob load falls back to the Facebook banner.
        loadFacebookBanner();
    }

    private void loadFacebookBanner() {
        String facebookBanner = settings.getAdId(AdUnit.FACEBOOK_BANNER);
        // Errors here are only logged, so when both loads fail the ad container stays empty. A
        // Facebook banner is not stored in adView, so each attach without a cached AdMob banner
        // loads again.
        addDisposable(adManager.getFacebookBannerLoader().loadBanner(getContext(), facebookBanner)
                .subscribe(this::onFacebookBannerLoaded, Timber::e));
    }

    private void onFacebookBannerLoaded(com.facebook.ads.AdView view) throws Exception {
        ((MainView) getViewState()).addAdView(view);
    }
}
