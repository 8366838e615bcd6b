/*
 * Wraps each ad network's listener-based banner loading in an RxJava Single. Nothing happens until
 * the Single is subscribed, and every subscription creates and loads a new banner view, so two
 * subscribers get two views and two ad requests. The listener is registered before the load
 * starts, so the load's callback always has an emitter to reach. An AdMob failure carries only its
 * numeric code in the message, and a Facebook failure carries the SDK's message text.
 */
package com.ad.cleanertemplate.domain.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import io.reactivex.Single;

/**
 * Loads banners from the ad networks. Each loader builds the network's banner and emits it once it
 * has loaded, or fails with the network's error.
 */
public class AdsManager {
    /**
     * Both getters return this shape, so the same calling code serves either network, differing
     * only in the view type T that is emitted.
     */
    public interface BannerLoader<T> {
        Single<T> loadBanner(Context context, String adId);
    }

    public BannerLoader<AdView> getAdmobBannerLoader() {
        return (context, adId) -> Single.create(emitter -> {
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(adId);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    emitter.onSuccess(adView);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    emitter.onError(new IllegalStateException("Admob error " + errorCode));
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        });
    }

    public BannerLoader<com.facebook.ads.AdView> getFacebookBannerLoader() {
        return (context, adId) -> Single.create(emitter -> {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, adId,
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    emitter.onError(new IllegalStateException(adError.getErrorMessage()));
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    emitter.onSuccess(adView);
                }
            });
            adView.loadAd();
        });
    }
}
