package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener, which is not served here: the callbacks that
 * InterstitialAd reports, each doing nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
