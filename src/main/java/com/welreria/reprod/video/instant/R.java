package com.welreria.reprod.video.instant;

public final class R {

    public static final class drawable {
        public static final int splash_2_anim_loading = 0x7e020000;
    }


    public static final class id {
        public static final int anim_loading_xml = 0x7e030000;
        public static final int barra_movil = 0x7e030001;
        public static final int hueco_banner = 0x7e030002;
        public static final int huecobanner = 0x7e030003;
        public static final int imageView2 = 0x7e030004;
        public static final int imageView3 = 0x7e030005;
        public static final int imgBtnStart = 0x7e030006;
        public static final int imgLogo = 0x7e030007;
        public static final int img_btn_add_favoritos = 0x7e030008;
        public static final int img_btn_avanzar = 0x7e030009;
        public static final int img_btn_fav = 0x7e03000a;
        public static final int img_btn_play = 0x7e03000b;
        public static final int img_btn_play_pause = 0x7e03000c;
        public static final int img_btn_retroceder = 0x7e03000d;
        public static final int img_btn_salir = 0x7e03000e;
        public static final int img_btn_video_anterior = 0x7e03000f;
        public static final int img_btn_video_siguiente = 0x7e030010;
        public static final int img_btn_videos = 0x7e030011;
        public static final int img_cargando = 0x7e030012;
        public static final int img_miniatura = 0x7e030013;
        public static final int llFondo = 0x7e030014;
        public static final int ll_barra_movil = 0x7e030015;
        public static final int ll_cargando = 0x7e030016;
        public static final int rv = 0x7e030017;
        public static final int txt_duracion = 0x7e030018;
        public static final int txt_titulo = 0x7e030019;
        public static final int vv_video = 0x7e03001a;
    }


    public static final class layout {
        public static final int activity_cargando = 0x7e040000;
        public static final int activity_listado_videos = 0x7e040001;
        public static final int activity_main = 0x7e040002;
        public static final int activity_menu_principal = 0x7e040003;
        public static final int activity_reproductor_videos = 0x7e040004;
        public static final int card_view_videos = 0x7e040005;
    }
    public static final class mipmap {
        public static final int splas_2_atras_emergente = 0x7e050000;
        public static final int splas_2_barra_seek = 0x7e050001;
        public static final int splas_2_boton_add_fav = 0x7e050002;
        public static final int splas_2_boton_add_fav_transp = 0x7e050003;
        public static final int splas_2_boton_adelantar_15s = 0x7e050004;
        public static final int splas_2_boton_cancion_anterior = 0x7e050005;
        public static final int splas_2_boton_cancion_siguiente = 0x7e050006;
        public static final int splas_2_boton_pause = 0x7e050007;
        public static final int splas_2_boton_play = 0x7e050008;
        public static final int splas_2_boton_retrasar_15s = 0x7e050009;
        public static final int splas_2_boton_salir = 0x7e05000a;
        public static final int splas_2_box = 0x7e05000b;
        public static final int splas_2_bt_del_lista = 0x7e05000c;
        public static final int splas_2_bt_fav_lista = 0x7e05000d;
        public static final int splas_2_bt_favorites = 0x7e05000e;
        public static final int splas_2_bt_no = 0x7e05000f;
        public static final int splas_2_bt_play_lista = 0x7e050010;
        public static final int splas_2_bt_videos = 0x7e050011;
        public static final int splas_2_bt_yes = 0x7e050012;
        public static final int splas_2_fondo_elemento = 0x7e050013;
        public static final int splas_2_fondo_principal = 0x7e050014;
        public static final int splas_2_loading1 = 0x7e050015;
        public static final int splas_2_loading10 = 0x7e050016;
        public static final int splas_2_loading11 = 0x7e050017;
        public static final int splas_2_loading12 = 0x7e050018;
        public static final int splas_2_loading2 = 0x7e050019;
        public static final int splas_2_loading3 = 0x7e05001a;
        public static final int splas_2_loading4 = 0x7e05001b;
        public static final int splas_2_loading5 = 0x7e05001c;
        public static final int splas_2_loading6 = 0x7e05001d;
        public static final int splas_2_loading7 = 0x7e05001e;
        public static final int splas_2_loading8 = 0x7e05001f;
        public static final int splas_2_loading9 = 0x7e050020;
        public static final int splas_2_logo_video = 0x7e050021;
        public static final int splas_2_mini_logo = 0x7e050022;
        public static final int splas_2_panel_fondo_franja = 0x7e050023;
        public static final int splas_2_seekbar_fondo_franja = 0x7e050024;
        public static final int splas_2_selector_seek = 0x7e050025;
        public static final int splas_2_tap_start = 0x7e050026;
        public static final int splas_2_titulo_lista_favorites = 0x7e050027;
        public static final int splas_2_titulo_lista_videos = 0x7e050028;
        public static final int splas_2_titulo_selecc = 0x7e050029;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7e010000;
        public static final int activity_vertical_margin = 0x7e010001;
        public static final int alto = 0x7e010002;
        public static final int altopais = 0x7e010003;
        public static final int ancho_galeria = 0x7e010004;
        public static final int banner = 0x7e010005;
    }

}
