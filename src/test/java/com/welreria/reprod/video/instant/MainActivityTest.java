/*
 * Tests how MainActivity lets the user leave. In the normal app, back opens a confirmation dialog;
 * its negative button keeps the activity open. A second back asks for a new interstitial, and that
 * dialog's positive button counts down "3...", "2...", "1..." before it turns into a yes that
 * finishes the activity. Once the package is flagged as an instant app, the screen has no Start
 * button. It is then expected to finish after the interstitial closes, right after the
 * interstitial fails to load, or at once on back with no dialog.
 */
package com.welreria.reprod.video.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Leaving from the start screen, and the start screen of the instant app. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void backAsksForAnAdAndTheExitButtonCountsDownBeforeItLeaves() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onBackPressed();
        Screens.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to exit?", shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses the dialog; the activity must not start finishing.
        Screens.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // Screens.interstitial holds a new object each time Admob shows an ad, so a different
        // object after the second back proves that an ad was asked for.
        Object before = Screens.interstitial();
        main.onBackPressed();
        Screens.idle();
        assertNotSame(before, Screens.interstitial());
        Button exit = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
        List<String> counted = new ArrayList<>();
        // The loop polls for up to 10 s, with real 20 ms sleeps and a looper idle each time. It
        // records a label only when it differs from the last one recorded, so a label seen over
        // many polls is counted once and the order of the labels is kept.
        long end = System.currentTimeMillis() + 10_000;
        while (!exit.isEnabled() && System.currentTimeMillis() < end) {
            String text = exit.getText().toString();
            if (counted.isEmpty() || !counted.get(counted.size() - 1).equals(text)) counted.add(text);
            Thread.sleep(20);
            Screens.idle();
        }
        assertEquals(Arrays.asList("3...", "2...", "1..."), counted);
        assertTrue(exit.isEnabled());
        // Once enabled, the button's text is the platform's own "yes" string rather than a count.
        assertEquals(main.getString(android.R.string.yes), exit.getText().toString());
        Screens.tap(exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void instantAppShowsOnlyAnInterstitialAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the instant-app private flag on the package's info, so every MainActivity built
        // after this point in the test runs as an instant app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;

        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(closed.findViewById(R.id.imgBtnStart));
        assertFalse(closed.isFinishing());
        // The activity must not finish at setup. After two seconds, which is past the 1000 ms load
        // and the close that follows show(), it must have finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(closed.isFinishing());

        MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the listener from the current interstitial by reflection and reports a failed
        // load. The activity is expected to finish at once, with no looper run.
        AdListener listener = ReflectionHelpers.getField(Screens.interstitial(), "adListener");
        listener.onAdFailedToLoad(0);
        assertTrue(failed.isFinishing());

        MainActivity back = Robolectric.buildActivity(MainActivity.class).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        // In the instant app, back finishes the activity without opening any alert dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
