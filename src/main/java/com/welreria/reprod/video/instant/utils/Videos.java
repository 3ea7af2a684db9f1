package com.welreria.reprod.video.instant.utils;

/**
 * A video file shown in the list or the player: its path, file name and duration, the last as the
 * metadata retriever's string of milliseconds.
 */
public class Videos {

    String ruta;
    String nombre;
    String duracion;

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDuracion() {
        return duracion;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }
}
