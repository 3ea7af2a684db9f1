/*
 * Keeps one shared instance that builds and loads banner and interstitial ads with the Google
 * Mobile Ads classes. showBanner fills a given container with a newly loaded banner.
 * showInterstitial loads a new interstitial, shows it once it has loaded, and reports a close or a
 * load failure to an optional OnAdmobListener. Every screen shares the field contBetween:
 * initInterstitial resets it, showInterstitialWithCount flips it on each call, and back makes the
 * next counted call skip its ad.
 */
package com.welreria.reprod.video.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Admob {

    public static final String BANNER_ID = "ca-app-pub-0000000000000000/0000000001";
    public static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000002";
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Only ever 0 or 1, since every writer stores one of these two values. With 0 the next counted
     * call shows an ad; with 1 it skips.
     */
    private int contBetween = 0;
    private static Admob instance;
    private Admob (){}
    /**
     * Lazy creation with a double check: the inner null test stops two threads that both passed
     * the outer test from each building an instance.
     */
    public static Admob getInstance(){
        if(instance == null){
            synchronized (Admob.class){
                if(instance == null){
                    instance=new Admob();
                }
            }
        }
        return instance;
    }

    /**
     * Callbacks for showInterstitial: onComplete runs after the ad is closed and onError when it
     * fails to load. An ad that loads but is never closed triggers neither.
     */
    public interface OnAdmobListener{
        void onComplete();
        void onError();
    }

    public void initInterstitial(){
        contBetween = 0;
    }

    private void alternateCont(){
        contBetween = (contBetween==0)?1:0;
    }

    public void showInterstitialWithCount(Context context){
        showInterstitialWithCount(context,null);
    }


    // Shows an interstitial only on every other call
    public void showInterstitialWithCount(Context context, OnAdmobListener listener){
        // Starting from 0: the first call shows an ad and stores 1, the second skips and stores 0,
        // and the third shows an ad again.
        if(contBetween == 0){
            alternateCont();
            showInterstitial(context,listener);
        }else{
            alternateCont();
        }
    }

    public void showInterstitial(Context context, OnAdmobListener listener){
        mInterstitialAd = new InterstitialAd(context);
        // This local copy ties the load callback to this call's ad, even if a later call replaces
        // mInterstitialAd before loading finishes.
        InterstitialAd interstitialAd = mInterstitialAd;
        mInterstitialAd.setAdUnitId(INTERSTITIAL_ID);

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // This call's ad is shown as soon as it loads, so it appears some time after this
                // method has returned.
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if(listener!=null)
                    listener.onComplete();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                if(listener!=null)
                    listener.onError();
            }
        });
    }

    public void back(){
        // The next counted call, on the screen reached by going back, sees 1, skips its ad and
        // resets the counter to 0.
        contBetween = 1;
    }


    public void showBanner(Context context, ViewGroup viewGroup){
        mAdView = new AdView(context);
        mAdView.setAdUnitId(BANNER_ID);
        mAdView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // Clearing the container first means repeated calls leave one banner in it instead of
        // stacking them.
        if(viewGroup.getChildCount()>0)
            viewGroup.removeAllViews();
        viewGroup.addView(mAdView);
    }
}
