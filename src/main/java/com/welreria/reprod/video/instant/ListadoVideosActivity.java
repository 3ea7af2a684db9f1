/*
 * Video list screen. It turns the paths passed by the loading screen into File objects. An
 * AsyncTask then opens each file with a MediaMetadataRetriever off the UI thread and keeps the
 * files that open, recording path, name and duration. At the end it publishes progress once; on
 * the UI thread cargarListaVideos then hides the loading view and attaches the adapter. abrirVideo
 * and guardarVideoFavoritos take a row position: the first opens the player, the second stores
 * that path in the Favoritos table, keyed by a counter saved in shared preferences.
 */
package com.welreria.reprod.video.instant;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.wrappers.InstantApps;
import com.welreria.reprod.video.ads.Admob;
import com.welreria.reprod.video.instant.utils.FavoritosSQLiteHelper;
import com.welreria.reprod.video.instant.utils.RVAdapter_videos;
import com.welreria.reprod.video.instant.utils.Videos;
import com.welreria.reprod.video.instant.utils.Videos_database;

import java.io.File;
import java.util.ArrayList;

public class ListadoVideosActivity extends AppCompatActivity {


    @BindView(R.id.rv) RecyclerView mRv;
    @BindView(R.id.huecobanner) LinearLayout mHuecobanner;
    @BindView(R.id.img_cargando) ImageView mImgCargando;
    @BindView(R.id.ll_cargando) LinearLayout mLlCargando;

    RVAdapter_videos adap;

    ArrayList<File> lista_archivos;
    ArrayList<String> lista_rutas;
    /**
     * Filled on the background thread and read on the UI thread only after publishProgress, so the
     * adapter receives the finished list.
     */
    ArrayList<Videos> lista_videos=new ArrayList<>();
    AnimationDrawable anim_loading;
    HiloPrepararRecyclerView hilo;

    MediaMetadataRetriever metaRetriever;

    FavoritosSQLiteHelper usdbh;
    SQLiteDatabase db;


    SharedPreferences prefs;
    /**
     * Next key for a favorite. It is 1 when nothing is saved yet and is stored after each insert,
     * so keys keep rising across launches.
     */
    int cod_fav;

    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_listado_videos);
        ButterKnife.bind(this);
        if (!InstantApps.isInstantApp(this)){
            Admob.getInstance().showBanner(this, mHuecobanner);
            // Counted call: the shared alternating counter decides whether an ad shows here.
            Admob.getInstance().showInterstitialWithCount(this);
        }

        usdbh= new FavoritosSQLiteHelper(this,"DBFavoritos",null,1);
        // Opened once for the activity's lifetime and closed through the helper in onDestroy.
        db=usdbh.getWritableDatabase();

        prefs= getSharedPreferences("PrefMaxPlayer",MODE_PRIVATE);

        cod_fav= prefs.getInt("cod_fav",1);

        mImgCargando.setBackgroundResource(R.drawable.splash_2_anim_loading);
        anim_loading=(AnimationDrawable)mImgCargando.getBackground();
        anim_loading.start();
        // Relies on the 'lista' extra that CargandoActivity puts on its intent; the loop below
        // iterates it directly.
        lista_rutas =getIntent().getStringArrayListExtra("lista");
        lista_archivos =new ArrayList<>();
        for (int i = 0; i< lista_rutas.size(); i++){
            lista_archivos.add(new File(lista_rutas.get(i)));
        }

        metaRetriever=new MediaMetadataRetriever();

        // With one column the grid behaves like a vertical list.
        int nColumnas = 1;

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, nColumnas, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);


        hilo=new HiloPrepararRecyclerView();
        hilo.execute();
    }

    protected void onBackPressedMethodContent() {
        // Storing 1 makes the menu's counted interstitial skip when the menu is recreated right
        // after this.
        Admob.getInstance().back();
        Intent intent = new Intent(ListadoVideosActivity.this, MenuPrincipalActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateMethodContent();
     }

    @Override
    public void onBackPressed() {
        onBackPressedMethodContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the helper also closes the db it returned.
        usdbh.close();
    }

    private void cargarListaVideos(){
        // The rows show lista_videos, so lista_rutas now holds their paths: a row's position
        // indexes both.
        lista_rutas = new ArrayList<>();
        for (int i = 0; i < lista_videos.size(); i++) lista_rutas.add(lista_videos.get(i).getRuta());
        mLlCargando.setVisibility(View.GONE);
        anim_loading.stop();
        adap=new RVAdapter_videos(ListadoVideosActivity.this,lista_videos);
        mRv.setAdapter(adap);
    }
    public void abrirVideo(int pos){

        Intent intent = new Intent(ListadoVideosActivity.this, ReproductorVideosActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // ReproductorVideosActivity receives the index together with the listed paths.
        intent.putExtra("pos",pos);
        intent.putStringArrayListExtra("lista",lista_rutas);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
    /**
     * Reads every stored row and compares paths to avoid duplicates. Example: with rows for /a.mp4
     * and /b.mp4, saving /b.mp4 sets repetido and only shows a toast. Saving /c.mp4 inserts it
     * under the current cod_fav; the counter then increments and is saved.
     */
    public void guardarVideoFavoritos( int pos){


        ArrayList<Videos_database> lista_fav = new ArrayList<>();
        boolean repetido = false;

        try {
            Cursor cursor = db.rawQuery("SELECT cod_fav, ruta FROM Favoritos", null);
            while (cursor.moveToNext()) {
                lista_fav.add(new Videos_database(cursor.getInt(0), cursor.getString(1)));
            }
            cursor.close();

            // The loop condition ends the scan at the first matching path.
            for (int i = 0; i < lista_fav.size() && !repetido; i++) {
                if (lista_fav.get(i).getRuta().equals(lista_rutas.get(pos))){
                    repetido = true;
                }
            }
        } catch (SQLiteException sqlex){
            Log.e("ERROR","ERROR DE BASE DE DATOS");
        }

        if (!repetido){
            if (db != null) {
                        // Values are passed as bound arguments, so quotes in a path need no
                        // escaping.
                        db.execSQL("INSERT INTO Favoritos (cod_fav,ruta) VALUES (?, ?)", new Object[]{cod_fav, lista_rutas.get(pos)});
                        cod_fav++;

                        // apply writes in the background; later inserts in this activity use the
                        // in-memory cod_fav.
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("cod_fav", cod_fav);
                        editor.apply();
                    }
            Toast.makeText(ListadoVideosActivity.this,"Added to favorites",Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(ListadoVideosActivity.this,"This video is already in favorites",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs the metadata pass in doInBackground, off the UI thread. Because error is reset for each
     * file, an unreadable file drops only that one entry.
     */
    private class HiloPrepararRecyclerView extends AsyncTask<Void,Integer,Boolean>{

        boolean error=false;
        @Override
        protected Boolean doInBackground(Void... voids) {



            for (int i = 0; i< lista_archivos.size(); i++) {
                Log.e("AVISO","RUTA --> "+lista_archivos.get(i).getAbsolutePath());
                    error=false;

                 // Files the retriever cannot open are left out of the list
                 try {
                     // One retriever is reused: each setDataSource replaces the previous file, so
                     // the duration read below comes from this file.
                     metaRetriever.setDataSource(lista_archivos.get(i).getPath());
                    } catch (Exception ex){
                        error=true;
                }

                    if (!error){
                    Videos v=new Videos();
                    v.setRuta(lista_archivos.get(i).getPath());
                    try {
                        v.setNombre(lista_archivos.get(i).getName());
                    }catch (Exception e){
                        v.setNombre("Unknown Name");
                    }

                    try {
                        // The retriever returns the duration as a string of milliseconds, or null
                        // when the file has no such key.
                        v.setDuracion(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    }catch (Exception e){
                        v.setDuracion("Unknown Duration");
                    }

                    lista_videos.add(v);

                    }

            }
            try {
                // Released once after the loop because the single retriever served every file; any
                // failure here is ignored.
                metaRetriever.release();
            } catch (Exception ex) {
            }


            // This single progress call acts as the completion signal. onProgressUpdate runs on
            // the UI thread, where the views can be changed.
            publishProgress(0);


            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            cargarListaVideos();
        }
    }
}
