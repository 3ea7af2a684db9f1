/*
 * Creates and, on upgrade, recreates one SQLite table, Favoritos, whose rows hold an integer code
 * and a text path. SQLiteOpenHelper calls onCreate for a new database file and onUpgrade when the
 * constructor's version is higher.
 */
package com.welreria.reprod.video.instant.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoritosSQLiteHelper extends SQLiteOpenHelper {

    
    String sqlCreate = "CREATE TABLE Favoritos (cod_fav INTEGER, ruta TEXT)";

    public FavoritosSQLiteHelper(Context context, String nombre, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, nombre, cursorFactory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(sqlCreate);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // The old and new version numbers are ignored, so every upgrade discards all stored
        // favourites.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Favoritos");
        sqLiteDatabase.execSQL(sqlCreate);

    }
}
