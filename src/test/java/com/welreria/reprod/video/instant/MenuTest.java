/*
 * Tests MenuPrincipalActivity as the start screen opens it. Before each test, a MainActivity is
 * built and its Start button tapped, so each test creates the menu from the intent that was sent,
 * using Screens.next. The tests check that the menu shows a banner, asks for an interstitial and
 * goes back to the start. They also check that the videos button opens CargandoActivity directly
 * when storage may be written. Otherwise it sends a permission request, and only a granted answer
 * opens the loading screen.
 */
package com.welreria.reprod.video.instant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu, as the start screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private MainActivity start;

    @Before
    public void openStart() {
        start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Screens.tap runs the looper, but the menu is never started by itself. The tests build it
        // from the intent MainActivity sent.
        Screens.tap(start.findViewById(R.id.imgBtnStart));
    }

    @Test
    public void menuShowsABannerAndAnAdAndBackReturnsToTheStart() {
        // The interstitial is read before the menu exists. A different object afterwards shows
        // that opening the menu asked for an ad.
        Object before = Screens.interstitial();
        MenuPrincipalActivity menu = Screens.next(start, MenuPrincipalActivity.class);
        assertNotSame(before, Screens.interstitial());
        ViewGroup banner = menu.findViewById(R.id.huecobanner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        menu.onBackPressed();
        // Back must start MainActivity and finish the menu.
        Screens.next(menu, MainActivity.class);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void videosOpensTheLoadingScreenWhenStorageMayBeWritten() {
        // The permission is granted before the tap, so no request intent is sent and the tap leads
        // straight to CargandoActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MenuPrincipalActivity menu = Screens.next(start, MenuPrincipalActivity.class);

        Screens.tap(menu.findViewById(R.id.img_btn_videos));

        Screens.next(menu, CargandoActivity.class);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void videosAsksForStorageAndOpensTheLoadingScreenOnlyIfGranted() {
        MenuPrincipalActivity menu = Screens.next(start, MenuPrincipalActivity.class);

        Screens.tap(menu.findViewById(R.id.img_btn_videos));
        // After the denied answer has taken the request intent, no further activity may have been
        // started, and the menu stays open.
        answerStorageRequest(menu, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());

        // The second tap sends the request again; this time the granted answer must lead to
        // CargandoActivity.
        Screens.tap(menu.findViewById(R.id.img_btn_videos));
        answerStorageRequest(menu, PackageManager.PERMISSION_GRANTED);
        Screens.next(menu, CargandoActivity.class);
    }

    /** Answers the permission request that the menu sent, as the system's dialog does. */
    private static void answerStorageRequest(MenuPrincipalActivity menu, int result) {
        // The permission request shows up as a started-activity intent with the
        // request-permissions action. Taking it here means the next getNextStartedActivity sees
        // only what the menu starts after the answer.
        Intent ask = shadowOf(menu).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        String[] asked = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        // Sends back the asked-for names with one result per name, in the result intent form the
        // system's permission dialog uses. The activity then gets its permission result as if the
        // user had answered.
        shadowOf(menu).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }
}
