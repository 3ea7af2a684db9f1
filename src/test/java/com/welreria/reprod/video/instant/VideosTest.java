/*
 * Tests the loading screen, the video list with its favourites, and the player. A content provider
 * registered under the "media" authority answers the media store's video queries from two static
 * path lists. Before each test, three temporary files are created: two that the metadata retriever
 * reads as videos of 125000 and 61000 ms, each with one frame, and one it throws on. openList
 * starts the list with a "lista" extra, as the loading screen does. play reaches the player
 * through a row's play button. favourites reads the list's Favoritos table directly.
 */
package com.welreria.reprod.video.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welreria.reprod.video.ads.Admob;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The loading screen, the list of videos with its favourites, and the player. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /**
     * Each test gets new real files under a folder that is deleted afterwards.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** The phone's media store, as the host gives it: the DATA paths of its videos. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * These lists are static because Robolectric creates the provider itself; a test must set
         * them before it registers the provider.
         */
        static List<String> external = new ArrayList<>();
        static List<String> internal = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Fails the test unless the screen asks for the DATA column alone.
            assertEquals(Arrays.asList(MediaStore.Video.Media.DATA), Arrays.asList(projection));
            MatrixCursor cursor = new MatrixCursor(projection);
            // The external video URI gets the external list, and any other URI gets the internal
            // one.
            boolean isExternal = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            for (String path : isExternal ? external : internal) cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private String unreadable, first, second;

    @Before
    public void makeVideos() throws Exception {
        // Passing null registers no metadata for this file, and the exception added below makes
        // the retriever throw when it opens it.
        unreadable = video("x.mp4", null);
        first = video("a.mp4", "125000");
        second = video("b.mp4", "61000");
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(unreadable),
                new IllegalArgumentException("not a video"));
        Admob.getInstance().initInterstitial();
    }

    /** A file that the metadata retriever opens with the given duration in ms, and a frame of. */
    private String video(String name, String millis) throws Exception {
        String path = folder.newFile(name).getPath();
        if (millis != null) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
            // The frame is added at half the duration, in microseconds as the retriever counts
            // frame times: 125000 ms gives 62500000 µs.
            ShadowMediaMetadataRetriever.addFrame(path, Long.parseLong(millis) * 1000 / 2,
                    Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        }
        return path;
    }

    @Test
    public void loadingScreenReadsExternalThenInternalVideosAndOpensTheListFiveSecondsLater() {
        MediaStoreProvider.external = Arrays.asList(first, second);
        MediaStoreProvider.internal = Arrays.asList(unreadable);
        // "media" is the authority of the MediaStore URIs, so the loading screen's queries reach
        // this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MenuPrincipalActivity menu = Robolectric.buildActivity(MenuPrincipalActivity.class).setup().get();
        Screens.tap(menu.findViewById(R.id.img_btn_videos));
        CargandoActivity loading = Screens.next(menu, CargandoActivity.class);
        assertTrue(loading.anim_loading.isRunning());

        // Back on the loading screen is expected to do nothing. At 4900 ms nothing has started and
        // the screen is not finishing; 100 ms later, at 5000 ms, the list opens.
        loading.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertFalse(loading.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent list = shadowOf(loading).getNextStartedActivity();
        assertEquals(ListadoVideosActivity.class.getName(), list.getComponent().getClassName());
        // External paths come before internal ones. The unreadable path is still handed on,
        // because leaving it out is the list's job.
        assertEquals(Arrays.asList(first, second, unreadable), list.getStringArrayListExtra("lista"));
        assertTrue(loading.isFinishing());
    }

    /** The list, opened with the paths that the loading screen hands on, once its rows are in. */
    private ListadoVideosActivity openList(String... paths) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListadoVideosActivity.class)
                .putStringArrayListExtra("lista", new ArrayList<>(Arrays.asList(paths)));
        ListadoVideosActivity list = Robolectric.buildActivity(ListadoVideosActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        // Waits up to 10 s of real time, idling the looper, until the adapter is set. After 10 s
        // it goes on anyway, and the row checks that follow then fail.
        while (list.mRv.getAdapter() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            Screens.idle();
        }
        // A RecyclerView binds rows only once it is measured and laid out. A fixed 480 by 800 px
        // size binds the rows, so getChildAt can reach them.
        list.mRv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.mRv.layout(0, 0, 480, 800);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheVideosThatOpenAndBackReturnsToTheMenuWithoutItsAd() throws Exception {
        ListadoVideosActivity list = openList(unreadable, first, second);

        // Three paths go in but only two rows appear, because the file the retriever cannot open
        // is left out.
        assertEquals(2, list.mRv.getChildCount());
        View row = list.mRv.getChildAt(0);
        assertEquals("a.mp4", text(row, R.id.txt_titulo));
        // 125000 ms is 125 s, which is 2 min 5 s, shown as " 2:05" with a leading space.
        assertEquals(" 2:05", text(row, R.id.txt_duracion));
        ImageView thumbnail = row.findViewById(R.id.img_miniatura);
        assertNotNull(((BitmapDrawable) thumbnail.getDrawable()).getBitmap());
        assertEquals("b.mp4", text(list.mRv.getChildAt(1), R.id.txt_titulo));
        assertEquals(View.GONE, list.mLlCargando.getVisibility());

        // An interstitial is asked for just before back. The same object after the menu opens
        // shows that leaving the list asks for no ad.
        Admob.getInstance().initInterstitial();
        list.onBackPressed();
        Object before = Screens.interstitial();
        Screens.next(list, MenuPrincipalActivity.class);
        assertSame(before, Screens.interstitial());
        assertTrue(list.isFinishing());
    }

    @Test
    public void rowButtonsActOnTheirOwnVideo() throws Exception {
        ListadoVideosActivity list = openList(unreadable, first, second);

        // Row 1 is b.mp4 because the unreadable file has no row, so its favourite button saves the
        // second path, with code 1.
        list.mRv.getChildAt(1).findViewById(R.id.img_btn_fav).performClick();
        assertEquals(Arrays.asList("1 " + second), favourites(list));

        ReproductorVideosActivity player = play(list, 0);
        assertEquals("a.mp4", player.mTxtTitulo.getText().toString());
        assertEquals(first, shadowOf(player.mVvVideo).getVideoPath());
        // Next after a.mp4 is b.mp4, so the unreadable path is not among the videos the player
        // steps through.
        Screens.tap(player.findViewById(R.id.img_btn_video_siguiente));
        assertEquals("b.mp4", player.mTxtTitulo.getText().toString());
    }

    private static List<String> favourites(ListadoVideosActivity list) {
        List<String> rows = new ArrayList<>();
        // Rows are ordered by code and read as "code path", so one string per favourite can be
        // compared.
        try (Cursor cursor = list.db.rawQuery("SELECT cod_fav, ruta FROM Favoritos ORDER BY cod_fav", null)) {
            while (cursor.moveToNext()) rows.add(cursor.getInt(0) + " " + cursor.getString(1));
        }
        return rows;
    }

    @Test
    public void favouritesTakeTheNextCodeAcrossStartsAndAreNotRepeated() throws Exception {
        ListadoVideosActivity list = openList(first, second);
        View secondFav = list.mRv.getChildAt(1).findViewById(R.id.img_btn_fav);
        secondFav.performClick();
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        secondFav.performClick();
        // A second tap on the same row shows the "already" toast and adds no row.
        assertEquals("This video is already in favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1 " + second), favourites(list));

        ReproductorVideosActivity player = play(list, 0);
        Screens.tap(player.findViewById(R.id.img_btn_add_favoritos));
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        Screens.tap(player.findViewById(R.id.img_btn_add_favoritos));
        // The player's second tap adds nothing and shows no toast. The count stays at 3: two
        // toasts from the list and one from the player.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(Arrays.asList("1 " + second, "2 " + first), favourites(list));
        // Codes 1 and 2 have been used and the preference holds 3, so it stores the next code to
        // give out. The list and the player share it, and it carries on across screens.
        assertEquals(3, player.prefs.getInt("cod_fav", 0));
    }

    /** The player, opened by the play button of the list's given row. */
    private static ReproductorVideosActivity play(ListadoVideosActivity list, int row) {
        // performClick does not run the looper; Screens.next then picks up the intent the click
        // sent.
        list.mRv.getChildAt(row).findViewById(R.id.img_btn_play).performClick();
        return Screens.next(list, ReproductorVideosActivity.class);
    }

    private static int icon(ImageView view) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so the play/pause
        // and favourite icons can be compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playerPlaysPausesSeeksAndRewindsAtTheEnd() throws Exception {
        ReproductorVideosActivity player = play(openList(first, second), 0);
        ShadowVideoView video = shadowOf(player.mVvVideo);
        // A known 60000 ms duration gives the seeks and the seek bar a fixed range.
        video.setDuration(60000);
        ImageView playPause = player.mImgBtnPlayPause;

        Screens.tap(playPause);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(R.mipmap.splas_2_boton_pause, icon(playPause));
        Screens.tap(playPause);
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(R.mipmap.splas_2_boton_play, icon(playPause));

        player.mVvVideo.seekTo(30000);
        // Rewind goes back 15000 ms, so 30000 becomes 15000. From 9000 it stops at 0 and does not
        // go negative.
        Screens.tap(player.findViewById(R.id.img_btn_retroceder));
        assertEquals(15000, player.mVvVideo.getCurrentPosition());
        player.mVvVideo.seekTo(9000);
        Screens.tap(player.findViewById(R.id.img_btn_retroceder));
        assertEquals(0, player.mVvVideo.getCurrentPosition());

        // Forward from 0 goes to 15000 and also starts playback, with the pause icon shown.
        Screens.tap(player.findViewById(R.id.img_btn_avanzar));
        assertEquals(15000, player.mVvVideo.getCurrentPosition());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(R.mipmap.splas_2_boton_pause, icon(playPause));
        Screens.tap(playPause);
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        player.mVvVideo.seekTo(50000);
        // From 50000, going forward 15000 would pass the 60000 ms end, so the position goes back
        // to 0. The video stays paused and shows the play icon.
        Screens.tap(player.findViewById(R.id.img_btn_avanzar));
        assertEquals(0, player.mVvVideo.getCurrentPosition());
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(R.mipmap.splas_2_boton_play, icon(playPause));

        player.mVvVideo.seekTo(42000);
        // Within 250 ms the player's timer has updated the seek bar: its max is the 60000 ms
        // duration and its progress is the 42000 ms position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(60000, player.mBarraMovil.getMax());
        assertEquals(42000, player.mBarraMovil.getProgress());
        // A change the user makes (fromUser true) to 20000 seeks the video to 20000.
        shadowOf(player.mBarraMovil).getOnSeekBarChangeListener().onProgressChanged(player.mBarraMovil, 20000, true);
        assertEquals(20000, player.mVvVideo.getCurrentPosition());

        Screens.tap(playPause);
        // Completion while the video plays rewinds it to 0, pauses it and shows the play icon.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(0, player.mVvVideo.getCurrentPosition());
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(R.mipmap.splas_2_boton_play, icon(playPause));
    }

    @Test
    public void playerStepsRoundTheListAndShowsWhichAreFavourites() throws Exception {
        ListadoVideosActivity list = openList(first, second);
        list.mRv.getChildAt(1).findViewById(R.id.img_btn_fav).performClick();
        ReproductorVideosActivity player = play(list, 0);
        ImageView addFavourite = player.findViewById(R.id.img_btn_add_favoritos);
        // The previous button is shown even on the first video.
        assertEquals(View.VISIBLE, player.findViewById(R.id.img_btn_video_anterior).getVisibility());

        // Previous from the first video wraps round to the last, b.mp4. It was saved from the
        // list, so the player marks it as a favourite with the transparent icon, and tapping add
        // leaves one row.
        Screens.tap(player.findViewById(R.id.img_btn_video_anterior));
        assertEquals("b.mp4", player.mTxtTitulo.getText().toString());
        assertEquals(second, shadowOf(player.mVvVideo).getVideoPath());
        assertTrue(player.esFavorito);
        assertEquals(R.mipmap.splas_2_boton_add_fav_transp, icon(addFavourite));
        Screens.tap(player.findViewById(R.id.img_btn_add_favoritos));
        assertEquals(1, favourites(list).size());

        // Next from the last video wraps round to a.mp4, which is not a favourite, so the normal
        // add icon comes back.
        Screens.tap(player.findViewById(R.id.img_btn_video_siguiente));
        assertEquals("a.mp4", player.mTxtTitulo.getText().toString());
        assertEquals(first, shadowOf(player.mVvVideo).getVideoPath());
        assertFalse(player.esFavorito);
        assertEquals(R.mipmap.splas_2_boton_add_fav, icon(addFavourite));
    }

    @Test
    public void playerExitReturnsToTheMenuWithoutItsAdAndStopsItsTimer() throws Exception {
        ListadoVideosActivity list = openList(first);
        list.mRv.getChildAt(0).findViewById(R.id.img_btn_play).performClick();
        // The activity is built through its controller so the test can pause, stop and destroy it
        // later.
        ActivityController<ReproductorVideosActivity> controller = Robolectric.buildActivity(
                ReproductorVideosActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        ReproductorVideosActivity player = controller.get();
        // An interstitial is asked for just before exit, so the check below can compare it with
        // the one after the menu opens.
        Admob.getInstance().initInterstitial();

        Screens.tap(player.findViewById(R.id.img_btn_salir));

        Object before = Screens.interstitial();
        Screens.next(player, MenuPrincipalActivity.class);
        assertSame(before, Screens.interstitial());
        assertTrue(player.isFinishing());

        // After destroy, the handler holds no pending updateTimeTask, so the timer is not left
        // posting to a finished player.
        controller.pause().stop().destroy();
        Handler handler = ReflectionHelpers.getField(player, "mHandler");
        assertFalse(handler.hasCallbacks(ReflectionHelpers.getField(player, "updateTimeTask")));
    }
}
