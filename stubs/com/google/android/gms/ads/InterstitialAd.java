package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial, which is not served here: it shows no ad. On the main
 * looper it reports onAdLoaded a while after loadAd, and onAdClosed right after show(), to the
 * listener set by then.
 */
public class InterstitialAd {

    private static final long LOAD_MILLIS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        handler.postDelayed(() -> {
            if (adListener != null) adListener.onAdLoaded();
        }, LOAD_MILLIS);
    }

    public void show() {
        handler.post(() -> {
            if (adListener != null) adListener.onAdClosed();
        });
    }
}
