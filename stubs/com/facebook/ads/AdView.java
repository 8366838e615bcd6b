/*
 * Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): a plain banner view.
 * It takes the size of its container; loadAd reports loaded on the main thread when the placement id is not empty, else an error.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setText("Ad");
        setBackgroundColor(Color.rgb(144, 202, 249));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                adListener.onError(this, new AdError("No placement id"));
            } else {
                adListener.onAdLoaded(this);
            }
        });
    }
}
