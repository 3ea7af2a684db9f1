/*
 * Loading screen that collects the file paths of the videos the media store lists, first from
 * external and then from internal storage. While it waits it plays a frame animation and, outside
 * instant-app mode, shows a banner. The query runs synchronously in onCreate. Five seconds later
 * lanzarIntent passes the path list to ListadoVideosActivity in a cleared task and finishes this
 * screen. Back is ignored during the wait.
 */
package com.welreria.reprod.video.instant;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.wrappers.InstantApps;
import com.welreria.reprod.video.ads.Admob;

import java.io.File;
import java.util.ArrayList;

public class CargandoActivity extends AppCompatActivity {

    @BindView(R.id.img_cargando) ImageView mImgCargando;
    @BindView(R.id.huecobanner) LinearLayout mHuecobanner;
    Intent intent;

    ArrayList<File> lista_archivos;
    ArrayList<String> lista_rutas;
    AnimationDrawable anim_loading;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, and ButterKnife.bind must come
        // after it so the bound views exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_cargando);
        ButterKnife.bind(this);


        if (!InstantApps.isInstantApp(this)){
            Admob.getInstance().showBanner(this, mHuecobanner);
        }
        lista_archivos =new ArrayList<>();
        lista_rutas=new ArrayList<>();


        mImgCargando.setBackgroundResource(R.drawable.splash_2_anim_loading);
        // The background only becomes an AnimationDrawable after setBackgroundResource, so it has
        // to be fetched after that call before it can be started.
        anim_loading=(AnimationDrawable)mImgCargando.getBackground();
        anim_loading.start();

        cargarVideos();
        abrirListado();
    }
    /**
     * Rebuilds lista_rutas from the DATA column of each video row, external rows first and then
     * internal rows. A null cursor adds nothing, so the list can end up empty and is still passed
     * on.
     */
    public void cargarVideos(){
        lista_rutas=new ArrayList<>();

        Uri uri;
        String[] projection;
        Cursor cursor;


        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        projection=new String[]{MediaStore.Video.Media.DATA};
        cursor = getContentResolver().query(uri, projection,null , null, null);
        if (cursor != null) {
            int count = cursor.getCount();
            while (cursor .moveToNext()) {
                Log.e("VIDEO", count + " -- " + cursor.getString(0));
                lista_rutas.add(cursor.getString(0));
            }

            cursor.close();
        }


        uri = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
        projection=new String[]{MediaStore.Video.Media.DATA};
        cursor = getContentResolver().query(uri, projection,null , null, null);
        if (cursor != null) {
            int count = cursor.getCount();
            while (cursor .moveToNext()) {
                Log.e("VIDEO", count + " -- " + cursor.getString(0));
                lista_rutas.add(cursor.getString(0));
            }

            cursor.close();
        }

    }


    public void abrirListado(){
        Handler handler=new Handler();
        // The delay is always five seconds, however long the query took. The no-argument Handler
        // posts to the looper of the thread creating it, here the UI thread.
        handler.postDelayed(() -> lanzarIntent(), 5000);

    }
    private void lanzarIntent() {
        intent = new Intent(CargandoActivity.this, ListadoVideosActivity.class);
        // Clearing the task leaves the list screen as the only activity, so this loading screen is
        // not kept behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putStringArrayListExtra("lista", lista_rutas);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }


    @Override
    public void onBackPressed() {

    }
}
