package com.welreria.reprod.video.instant.utils;

/**
 * One row of the Favoritos table: the favourite's code and the video's path.
 */
public class Videos_database {

    int cod_fav;
    String ruta;

    public Videos_database(int cod_fav, String ruta) {
        this.cod_fav = cod_fav;
        this.ruta = ruta;
    }

    public String getRuta() {
        return ruta;
    }
}
