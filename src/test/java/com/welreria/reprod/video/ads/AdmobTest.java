/*
 * Checks how Admob paces counted interstitials, and that filling one banner container twice leaves
 * one banner. counted() asks for a counted interstitial and then runs the main looper for two
 * seconds, and shown counts each onComplete it gets. The first test depends on the order of its
 * calls, because each expected count rests on the state that Admob's singleton keeps from the
 * calls before it.
 */
package com.welreria.reprod.video.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The pacing of the counted interstitials, and the banner container. */
@RunWith(RobolectricTestRunner.class)
public class AdmobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test, so this count starts at 0 in each one.
     */
    private int shown;

    /** Asks for a counted interstitial and waits for it, counting those that show and close. */
    private void counted() {
        Admob.getInstance().showInterstitialWithCount(app, new Admob.OnAdmobListener() {
            @Override
            public void onComplete() {
                shown++;
            }

            @Override
            public void onError() {
            }
        });
        // Two seconds is longer than the 1000 ms the interstitial waits before it reports
        // onAdLoaded, so the load and the close after show() both run before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void countedInterstitialsAlternateAndBackSkipsTheNextAndInitShowsIt() {
        // Counted calls one, two and three are expected to give totals of 1, 1 and 2, so only
        // every other call shows an ad.
        Admob.getInstance().initInterstitial();
        counted();
        assertEquals(1, shown);
        counted();
        assertEquals(1, shown);
        counted();
        assertEquals(2, shown);

        // After back() the next counted call is expected not to show. After another back()
        // followed by initInterstitial, the next one shows and the total reaches 3.
        Admob.getInstance().back();
        counted();
        assertEquals(2, shown);
        Admob.getInstance().back();
        Admob.getInstance().initInterstitial();
        counted();
        assertEquals(3, shown);
    }

    @Test
    public void aBannerContainerHoldsOneBannerHoweverOftenItIsFilled() {
        LinearLayout container = new LinearLayout(app);
        Admob.getInstance().showBanner(app, container);
        Admob.getInstance().showBanner(app, container);
        // The second showBanner must not add a second view, so the container holds one AdView
        // however many times it is filled.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
