/*
 * Binds a list of Videos to card views in a RecyclerView. onCreateViewHolder inflates the card,
 * and the holder looks up its views once. onBindViewHolder fills in the title, the formatted
 * duration and a thumbnail read from the video's path. The play and favourite buttons pass the
 * tapped position to the host activity, so the context given to the constructor must be a
 * ListadoVideosActivity.
 */
package com.welreria.reprod.video.instant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welreria.reprod.video.instant.ListadoVideosActivity;
import com.welreria.reprod.video.instant.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RVAdapter_videos extends RecyclerView.Adapter<RVAdapter_videos.VideoViewHolder>{

    ArrayList<Videos> lista_videos;
    Context context;


    public static class VideoViewHolder extends RecyclerView.ViewHolder{

        ImageView img_miniatura;
        TextView txt_titulo, txt_duracion;
        ImageView img_btn_play, img_btn_fav;


        VideoViewHolder(View itemView) {
            super(itemView);

            img_miniatura = itemView.findViewById(R.id.img_miniatura);
            txt_titulo = itemView.findViewById(R.id.txt_titulo);
            txt_duracion = itemView.findViewById(R.id.txt_duracion);
            img_btn_play = itemView.findViewById(R.id.img_btn_play);
            img_btn_fav = itemView.findViewById(R.id.img_btn_fav);

        }
    }

    public RVAdapter_videos(Context context, ArrayList<Videos>lista_videos) {
        this.context = context;
        this.lista_videos = lista_videos;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With attachToRoot false the RecyclerView adds the card itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_videos, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {

        holder.txt_titulo.setText(lista_videos.get(position).getNombre());
        // Text size is in raw pixels, a twentieth of the screen width by integer division, so a
        // 1080 px screen gives 54 px.
        holder.txt_titulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((context.getResources().getDisplayMetrics().widthPixels / 20)));


        // The duration string is read as milliseconds below, and a non-numeric value makes
        // parseInt throw.
        int duracion = Integer.parseInt(lista_videos.get(position).getDuracion());

        // Minutes are whole minutes and seconds are the remainder. For 125000 ms the minutes are 2
        // and the seconds are 125 − 120 = 5, giving " 2:05". Minutes are space-padded and never
        // roll over into hours.
        String tiempo = String.format("%2d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duracion),

                TimeUnit.MILLISECONDS.toSeconds(duracion) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duracion))
        );

        holder.txt_duracion.setText(tiempo);
        holder.txt_duracion.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((context.getResources().getDisplayMetrics().widthPixels / 20)));



        // The thumbnail is decoded again on every bind, on the calling thread. A null result
        // leaves the image empty.
        Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(lista_videos.get(position).getRuta(),
                MediaStore.Video.Thumbnails.MINI_KIND);
        holder.img_miniatura.setImageBitmap(bmThumbnail);

        // The lambda captures the position as it was at bind time.
        holder.img_btn_play.setOnClickListener(view -> ((ListadoVideosActivity) context).abrirVideo(position));


        holder.img_btn_fav.setOnClickListener(view -> ((ListadoVideosActivity)context).guardarVideoFavoritos(position));
    }

    @Override
    public int getItemCount() {


        return lista_videos.size();
    }

}
