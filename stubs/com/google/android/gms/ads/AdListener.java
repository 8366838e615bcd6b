/* Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): hears how a banner's load ends. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
