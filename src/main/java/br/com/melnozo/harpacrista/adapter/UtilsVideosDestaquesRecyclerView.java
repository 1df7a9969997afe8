/*
 * Wraps a RecyclerView as a horizontal strip of featured videos. Each card shows a thumbnail,
 * category, title, a second subtitle, duration and a status icon. The constructor attaches a
 * private adapter and a horizontal LinearLayoutManager. setVideoList replaces the data and redraws
 * everything. Items marked new get a pulsing icon, and each holder keeps its animator so that a
 * recycled card can stop the previous pulse before binding again. Clicks go to one listener on the
 * outer class with the bound VideoItem.
 */
package br.com.melnozo.harpacrista.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.utils.AnimationUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class UtilsVideosDestaquesRecyclerView {

    private Context context;
    private RecyclerView recyclerView;
    /**
     * Created once in the constructor and never replaced, so setVideoList always reaches the
     * adapter that the RecyclerView shows.
     */
    private DestaquesAdapter adapter;
    /**
     * Checked for null inside each click lambda when the tap happens, so it can be set at any
     * time.
     */
    private OnItemClickListener onItemClickListener;

    public UtilsVideosDestaquesRecyclerView(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;

        // Inicializar o adaptador e o RecyclerView
        adapter = new DestaquesAdapter();
        this.recyclerView.setAdapter(adapter);
        // The HORIZONTAL orientation with no reversal lays out the cards left to right in list
        // order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The list passed in must not be null, because getItemCount calls size on it directly.
     */
    public void setVideoList(List<VideoItem> videoList) {
        adapter.setVideoList(videoList);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // Interface para escutar cliques nos itens
    public interface OnItemClickListener {
        void onItemClick(VideoItem item);
    }

    private class DestaquesAdapter extends RecyclerView.Adapter<DestaquesAdapter.DestaquesViewHolder> {

        /**
         * Starts as an empty list, so the RecyclerView can count zero items before any data
         * arrives.
         */
        private List<VideoItem> videoList = new ArrayList<>();

        public void setVideoList(List<VideoItem> videoList) {
            this.videoList = videoList;
            // Redraws every card, since the whole list has been replaced.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DestaquesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Attaching is left to the RecyclerView, while the parent still gives the card its
            // layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.utils_videos_destaques_item, parent, false);
            return new DestaquesViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DestaquesViewHolder holder, int position) {
            // Captured in the click lambda below, so each tap reports the item that was bound at
            // this position.
            VideoItem videoItem = videoList.get(position);

            // Carregar a imagem usando o Glide
            Glide.with(context)
                    .load(videoItem.getImagem())
                    .into(holder.image);

            // Fields map to views off by one name: the title view shows categoria, the subtitle
            // view shows titulo, and subtitle2 shows subtitulo2.
            holder.title.setText(videoItem.getCategoria());
            holder.subtitle.setText(videoItem.getTitulo());
            holder.subtitle2.setText(videoItem.getSubtitulo2());
            holder.duration.setText(videoItem.getDuracao());

            // Both branches make the icon visible. New items get the "new" icon with the slow pulse
            // animation, and the others get the blue tint and the done icon. A recycled row first
            // ends the pulse of the item that it showed before.
            if (holder.pulso != null) holder.pulso.end();
            if (videoItem.isNew()) {
                holder.iconWatched.setVisibility(View.VISIBLE);
                // Removes any tint that a reused card kept from the other branch, so the new icon
                // shows in its own colours.
                holder.iconWatched.clearColorFilter();
                holder.iconWatched.setImageResource(R.drawable.ic_fiber_new_24px);
                // Keeps the returned animator on the holder, so the next bind of this holder can
                // end it.
                holder.pulso = AnimationUtils.applySlowPulseAnimation(holder.iconWatched);
            }else{
                holder.iconWatched.setVisibility(View.VISIBLE);
                holder.iconWatched.clearColorFilter();
                // ContextCompat resolves the colour resource in a way that works across API
                // levels; the tint marks the done icon.
                holder.iconWatched.setColorFilter(ContextCompat.getColor(context, R.color.whatsapp_blue));
                // Non-new items always get this icon and tint. The pulso field still holds the
                // animator that was ended above, and ending it again at a later bind is harmless.
                holder.iconWatched.setImageResource(R.drawable.ic_done_all_300_24px);

            }

            // Definir o clique no item
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(videoItem);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns the size of the current list; the empty initial list gives 0.
            return videoList.size();
        }

        class DestaquesViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            ImageView iconWatched;
            TextView title;
            TextView subtitle;
            TextView subtitle2;
            TextView duration;
            /**
             * Null until this holder first shows a new item, after which it holds the latest pulse
             * animator.
             */
            ObjectAnimator pulso;

            public DestaquesViewHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.video_image);
                iconWatched = itemView.findViewById(R.id.icon_watched);
                title = itemView.findViewById(R.id.video_title);
                subtitle = itemView.findViewById(R.id.video_subtitle);
                subtitle2 = itemView.findViewById(R.id.video_subtitle2);
                duration = itemView.findViewById(R.id.video_duration);
            }
        }
    }

    // Classe de modelo para os itens do RecyclerView
    public static class VideoItem {
        int id;
        String urlVideo;
        String categoria;
        String imagem;
        String titulo;
        String subtitulo;
        String subtitulo2;
        String duracao;
        String dataPublicacao;
        /**
         * Only this flag decides between the pulsing new icon and the tinted done icon.
         */
        boolean isNew;

        /**
         * Takes seven string arguments in a row, so their order at the call site decides which
         * text ends up in which view.
         */
        public VideoItem(int id, String urlVideo, String categoria, String imagem, String titulo, String subtitulo, String subtitulo2, String duracao, String dataPublicacao, boolean isNew) {
            this.id = id;
            this.urlVideo = urlVideo;
            this.categoria = categoria;
            this.imagem = imagem;
            this.titulo = titulo;
            this.subtitulo = subtitulo;
            this.subtitulo2 = subtitulo2;
            this.duracao = duracao;
            this.dataPublicacao = dataPublicacao;
            this.isNew = isNew;
        }

        public int getId() {
            return id;
        }

        public String getUrlVideo() {
            return urlVideo;
        }

        public String getCategoria() {
            return categoria;
        }

        public String getImagem() {
            return imagem;
        }

        public String getTitulo() {
            return titulo;
        }

        public String getSubtitulo() {
            return subtitulo;
        }

        public String getSubtitulo2() {
            return subtitulo2;
        }

        public String getDuracao() {
            return duracao;
        }

        public String getDataPublicacao() {
            return dataPublicacao;
        }

        public boolean isNew() {
            return isNew;
        }
    }
}
