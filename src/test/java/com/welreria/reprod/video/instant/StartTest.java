/*
 * Starts whichever activity the manifest names as the launcher, using the package's launch intent,
 * so the manifest entry is what gets tested and not one fixed class. The test expects a single
 * AdView in the banner slot. It also expects the Start button to open MenuPrincipalActivity with
 * its videos button shown, and the start screen to finish.
 */
package com.welreria.reprod.video.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher activity that the manifest names, and its Start button. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsABannerAndStartOpensTheMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is found by the name in the launch intent; asSubclass fails the test if that
        // class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
        ViewGroup banner = start.findViewById(R.id.hueco_banner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        Screens.tap(start.findViewById(R.id.imgBtnStart));

        MenuPrincipalActivity menu = Screens.next(start, MenuPrincipalActivity.class);
        assertTrue(start.isFinishing());
        // isShown checks that the videos button and every one of its parents are visible in the
        // menu built from the intent.
        assertTrue(menu.findViewById(R.id.img_btn_videos).isShown());
    }
}
