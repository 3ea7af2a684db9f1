package com.welreria.reprod.video.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welreria.reprod.video.ads.Admob;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Steps that the screens' tests share: taps, the screen that one opens, and the ads asked for. */
final class Screens {

    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs, as ButterKnife needs before it takes the next click. */
    static void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** Starts the screen that the given one opened, with the intent that it sent. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The interstitial that Admob last asked for: a new one each time it shows one. */
    static Object interstitial() {
        return ReflectionHelpers.getField(Admob.getInstance(), "mInterstitialAd");
    }
}
