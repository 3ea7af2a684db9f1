package com.welreria.reprod.video.instant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.wrappers.InstantApps;
import com.welreria.reprod.video.ads.Admob;
import com.welreria.reprod.video.instant.utils.FavoritosSQLiteHelper;
import com.welreria.reprod.video.instant.utils.Videos;
import com.welreria.reprod.video.instant.utils.Videos_database;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen player for the paths passed in the "lista" extra, starting at index "pos". It steps
 * through them with wrap-around and records favourites in the DBFavoritos database.
 */
public class ReproductorVideosActivity extends AppCompatActivity {


    @BindView(R.id.txt_titulo)
    TextView mTxtTitulo;
    @BindView(R.id.vv_video)
    VideoView mVvVideo;
    @BindView(R.id.barra_movil)
    SeekBar mBarraMovil;
    @BindView(R.id.ll_barra_movil)
    LinearLayout mLlBarraMovil;
    @BindView(R.id.huecobanner)
    LinearLayout mHuecobanner;
    @BindView(R.id.img_btn_add_favoritos)
    ImageView mImgBtnAddFavoritos;
    @BindView(R.id.img_btn_play_pause)
    ImageView mImgBtnPlayPause;
    ArrayList<Videos> lista_videos;
    ArrayList<String> lista_rutas;

    MediaMetadataRetriever metaRetriever;

    boolean reproduciendo = false;

    int pos;

    SharedPreferences prefsPubli;
    SharedPreferences prefs;
    SQLiteDatabase db;
    FavoritosSQLiteHelper usdbh;
    int cod_fav;
    boolean esFavorito = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateMethodContent();

    }




    protected void onCreateMethodContent() {
        // requestWindowFeature must run before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_reproductor_videos);

        // Binding must follow setContentView so the views exist.
        ButterKnife.bind(this);



        // Ads are requested only when not running as an instant app.
        if (!InstantApps.isInstantApp(this)){
            Admob.getInstance().showBanner(this, mHuecobanner);
            Admob.getInstance().showInterstitialWithCount(this);
        }
        prefsPubli = getSharedPreferences("PrefsPub_HDVideoPlayer", Context.MODE_PRIVATE);
        // "publi" is reset to 0 on every start, so contador always begins at 0 here.
        prefsPubli.edit().putInt("publi", 0).apply();
        contador = prefsPubli.getInt("publi", 0);


        lista_videos = new ArrayList<Videos>();
        lista_rutas = new ArrayList<String>();

        metaRetriever = new MediaMetadataRetriever();

        // Replaces the empty list made above. Without a "lista" extra this is null and the size()
        // call below throws.
        lista_rutas = getIntent().getStringArrayListExtra("lista");
        // Not range-checked: pos outside lista_rutas makes the get(pos) below throw.
        pos = getIntent().getExtras().getInt("pos");
        this.prefs = getSharedPreferences("PrefMaxPlayer", Context.MODE_PRIVATE);
        // Next key for a new favourite row. Starts at 1 and is persisted after each insert.
        cod_fav = prefs.getInt("cod_fav",1);

        usdbh = new FavoritosSQLiteHelper(this, "DBFavoritos", null, 1);
        db = usdbh.getWritableDatabase();

        mLlBarraMovil.setVisibility(View.VISIBLE);

        Log.e("AVISOERROR", "Tamaño lista -->"+lista_rutas.size());
        // One Videos entry per path, in the same order, so an index into lista_videos also indexes
        // lista_rutas.
        for (int i = 0; i < lista_rutas.size(); i++) {

            File tempFile = new File(lista_rutas.get(i));
            Log.e("AVISOERROR", "RUTA-->" + i + "--" + tempFile.getAbsolutePath());
            Videos videos = new Videos();
            videos.setRuta(tempFile.getAbsolutePath());
            try {
                videos.setNombre(tempFile.getName());
            } catch (Exception ex) {
                videos.setNombre("Unknown Name");
            }


            lista_videos.add(videos);


        }


        mTxtTitulo.setText(lista_videos.get(pos).getNombre());
        // Text size is one twentieth of the screen width in pixels, e.g. 1080 px wide gives 54 px.
        mTxtTitulo.setTextSize(TypedValue.COMPLEX_UNIT_PX,(getResources().getDisplayMetrics().widthPixels/20));
        mVvVideo.setVideoPath(lista_videos.get(pos).getRuta());

        mVvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The seek bar works in milliseconds, so its range is set once the duration is
                // known.
                mBarraMovil.setMax(mVvVideo.getDuration());
            }
        });
        mVvVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end the video rewinds and pauses, and the button shows play again.
                mVvVideo.seekTo(0);
                mVvVideo.pause();
                reproduciendo = false;
                mImgBtnPlayPause.setImageResource(R.mipmap.splas_2_boton_play);

            }
        });


        mBarraMovil.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The timer's setProgress also fires this callback and must
                // not seek.
                if (fromUser)
                    mVvVideo.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        updateProgressBar();
        mImgBtnAddFavoritos.setVisibility(View.GONE);
    }

    private void updateProgressBar() {
        mHandler.postDelayed(updateTimeTask, 100);
    }

    private Handler mHandler = new Handler();

    /**
     * Reposts itself every 100 ms to keep the bar in step with playback, until onDestroy removes
     * it.
     */
    private Runnable updateTimeTask = new Runnable() {
        public void run() {
            mBarraMovil.setProgress(mVvVideo.getCurrentPosition());
            mBarraMovil.setMax(mVvVideo.getDuration());
            mHandler.postDelayed(this, 100);
        }
    };

    private void salir() {
        onBackPressed();
    }


    int contador;


    @Override
    public void onBackPressed() {
        onBackPressedMethodContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(updateTimeTask);
        usdbh.close();
        try {
            metaRetriever.release();
        } catch (Exception ex) {
        }
    }


    /**
     * Always goes to the main menu rather than the previous screen. A zero transition skips the
     * animation, and finish removes the player from the back stack.
     */
    protected void onBackPressedMethodContent () {
        Admob.getInstance().back();

        Intent intent = new Intent(ReproductorVideosActivity.this, MenuPrincipalActivity.class);
        startActivity(intent);

        overridePendingTransition(0, 0);
        finish();
    }



    /**
     * Adds the path at pos unless a row with the same path exists. If the check hits a database
     * error, esta stays false and the insert is still attempted.
     */
    public void guardarVideoFavoritos(int pos) {
        // añadir video a favoritos

        ArrayList<Videos_database> lista_favs = new ArrayList<Videos_database>();
        Cursor cursor;
        boolean esta = false;
        try {


            cursor = db.rawQuery("SELECT cod_fav, ruta FROM Favoritos", null);
            while (cursor.moveToNext()) {
                lista_favs.add(new Videos_database(cursor.getInt(0), cursor.getString(1)));

            }
            // cerrar cursor
            cursor.close();

            // Stops at the first match.
            for (int i = 0; i < lista_favs.size() && esta == false; i++) {
                if (lista_favs.get(i).getRuta().equals(lista_rutas.get(pos))) {
                    esta = true;

                }
            }
        } catch (SQLiteException e) {
            Log.e("ERROR", "ERROR DE BASE DE DATOS");
        }

        if (esta == false) {
            if (db != null) {

                // Bound arguments, so paths containing quotes need no escaping.
                db.execSQL("INSERT INTO Favoritos (cod_fav,ruta) VALUES (?, ?)",
                        new Object[]{cod_fav, lista_rutas.get(pos)});
                // cod_fav only advances after an insert. commit writes synchronously so a later
                // instance reads the new value.
                cod_fav++;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("cod_fav", cod_fav);
                // A continuación hacemos que se guarden los cambios
                editor.commit();

            }
            Toast.makeText(this, "Added to favorites", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(this, "This video is already in favorites", Toast.LENGTH_SHORT).show();


    }

    /**
     * Steps back, wrapping from the first video to the last, and refreshes the favourite flag and
     * icon before loading the new video.
     */
    @OnClick(R.id.img_btn_video_anterior)
    public void onMImgBtnVideoAnteriorClicked() {
        pos--;
        if (pos < 0)
            pos = lista_videos.size() - 1;


        // Counts track changes in "publi". After the reset to 0, the third change gives 3 % 3 = 0.
        contador++;
        prefsPubli.edit().putInt("publi", contador).apply();
        int anuncio = prefsPubli.getInt("publi", 1) % 3;

        ArrayList<Videos_database> lista_favs = new ArrayList<Videos_database>();
        Cursor cursor;
        boolean esta = false;
        try {


            cursor = db.rawQuery("SELECT cod_fav, ruta FROM Favoritos", null);
            while (cursor.moveToNext()) {
                lista_favs.add(new Videos_database(cursor.getInt(0), cursor.getString(1)));

            }
            // cerrar cursor
            cursor.close();

            for (int i = 0; i < lista_favs.size() && esta == false; i++) {
                if (lista_favs.get(i).getRuta().equals(lista_rutas.get(pos))) {
                    esta = true;

                }
            }
        } catch (SQLiteException e) {
            Log.e("ERROR", "ERROR DE BASE DE DATOS");
        }

        if (esta == true){
            mImgBtnAddFavoritos.setImageResource(R.mipmap.splas_2_boton_add_fav_transp);
            esFavorito = true;
        } else {
            mImgBtnAddFavoritos.setImageResource(R.mipmap.splas_2_boton_add_fav);
            esFavorito = false;
        }

        mTxtTitulo.setText(lista_videos.get(pos).getNombre());
        mVvVideo.setVideoPath(lista_videos.get(pos).getRuta());
        // The seek bar range is set again for the newly loaded video.
        mVvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mBarraMovil.setMax(mVvVideo.getDuration());
            }
        });

    }

    @OnClick(R.id.img_btn_add_favoritos)
    public void onMImgBtnAddFavoritosClicked() {
        // Acts only when the current video is not marked favourite, so repeated taps insert at
        // most once.
        if (esFavorito == false){
            esFavorito = true;
            guardarVideoFavoritos(pos);
            mImgBtnAddFavoritos.setImageResource(R.mipmap.splas_2_boton_add_fav_transp);
        }

    }


    /**
     * Steps forward, wrapping from the last video to the first. The icon is set either way from
     * the lookup.
     */
    @OnClick(R.id.img_btn_video_siguiente)
    public void onMImgBtnVideoSiguienteClicked() {
        pos++;
        if (pos >= lista_videos.size())
            pos = 0;


        contador++;
        prefsPubli.edit().putInt("publi", contador).apply();
        int anuncio = prefsPubli.getInt("publi", 1) % 3;

        ArrayList<Videos_database> lista_favs = new ArrayList<Videos_database>();
        Cursor cursor;
        boolean esta = false;
        try {


            cursor = db.rawQuery("SELECT cod_fav, ruta FROM Favoritos", null);
            while (cursor.moveToNext()) {
                lista_favs.add(new Videos_database(cursor.getInt(0), cursor.getString(1)));

            }
            // cerrar cursor
            cursor.close();

            for (int i = 0; i < lista_favs.size() && esta == false; i++) {
                if (lista_favs.get(i).getRuta().equals(lista_rutas.get(pos))) {
                    esta = true;

                }
            }
        } catch (SQLiteException e) {
            Log.e("ERROR", "ERROR DE BASE DE DATOS");
        }

        if (esta == true){
            mImgBtnAddFavoritos.setImageResource(R.mipmap.splas_2_boton_add_fav_transp);
            esFavorito = true;
        } else {
            mImgBtnAddFavoritos.setImageResource(R.mipmap.splas_2_boton_add_fav);
            esFavorito = false;
        }

        mTxtTitulo.setText(lista_videos.get(pos).getNombre());
        mVvVideo.setVideoPath(lista_videos.get(pos).getRuta());
        mVvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mBarraMovil.setMax(mVvVideo.getDuration());
            }
        });


    }




    @OnClick(R.id.img_btn_salir)
    public void onMImgBtnSalirClicked() {
        salir();
    }


    @OnClick(R.id.img_btn_retroceder)
    public void onMImgBtnRetrocederClicked() {
        // Jumps back 15 000 ms, clamped to the start: from 9 000 ms it seeks to 0.
        if (mVvVideo.getCurrentPosition() - 15 * 1000 > 0) {
            Log.e("AVISO", "RETROCEDO 15");
            mVvVideo.seekTo(mVvVideo.getCurrentPosition() - 15 * 1000);
        } else {
            Log.e("AVISO", "RETROCEDO HASTA EL PRINCIPIO");
            mVvVideo.seekTo(0);
        }

    }

    @OnClick(R.id.img_btn_play_pause)
    public void onMImgBtnPlayPauseClicked() {
        // reproduciendo mirrors playback state. Completion and the forward button also update it.
        if (reproduciendo == false) {
            mVvVideo.start();
            reproduciendo = true;
            mImgBtnPlayPause.setImageResource(R.mipmap.splas_2_boton_pause);
        } else {
            mVvVideo.pause();
            reproduciendo = false;
            mImgBtnPlayPause.setImageResource(R.mipmap.splas_2_boton_play);

        }

    }


    @OnClick(R.id.img_btn_avanzar)
    public void onMImgBtnAvanzarClicked() {
        // Jumps 15 s ahead. If that reaches or passes the end, it stops and rewinds like
        // completion, e.g. at 50 000 ms of a 60 000 ms video.
        if (mVvVideo.getCurrentPosition() + 15 * 1000 < mVvVideo.getDuration()) {
            Log.e("AVISO", "AVANZO 15");
            mVvVideo.seekTo(mVvVideo.getCurrentPosition() + 15 * 1000);
            mVvVideo.start();
            reproduciendo = true;
            mImgBtnPlayPause.setImageResource(R.mipmap.splas_2_boton_pause);
        } else {
            Log.e("AVISO", "AVANZO HASTA EL FINAL");
            mVvVideo.pause();
            reproduciendo = false;
            mVvVideo.seekTo(0);
            mImgBtnPlayPause.setImageResource(R.mipmap.splas_2_boton_play);
        }

    }

}
