/*
 * Displays the VideoYt entries of a playlist as rows with a thumbnail, a title, the inclusion
 * date, the duration and a pulsing unseen badge. Taps on the row and on the share area go to
 * listeners set by the owner. update() replaces one entry in place and rebinds it, while
 * updateList() only swaps the list reference. Each holder hides its indicator icon once when it is
 * created and routes clicks through a single onClick keyed on view id.
 */
package br.com.melnozo.harpacrista.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.objetos.VideoYt;
import br.com.melnozo.harpacrista.utils.AnimationUtils;
import br.com.melnozo.harpacrista.utils.RoundedCornerTransform;
import br.com.melnozo.harpacrista.utils.Utils;

import com.squareup.picasso.Picasso;

import java.util.List;

public class VideosYoutubePlaylistListRecyclerViewAdapter extends RecyclerView.Adapter<VideosYoutubePlaylistListRecyclerViewAdapter.CustonViewHolder> {

    /**
     * Used only to read display metrics for the dp-to-pixel conversions.
     */
    private Context context;

    /**
     * Read by position when binding. update() writes into it in place.
     */
    private List<VideoYt> videoYtList;

    /**
     * Row-tap listener. While it is null, taps on the row are ignored.
     */
    public OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout;

    public VideosYoutubePlaylistListRecyclerViewAdapter(Context context, List<VideoYt> videoYtList) {
        this.context = context;
        this.videoYtList = videoYtList;
    }

    /**
     * The reference is swapped without a notify call, so the caller must notify the adapter before
     * the new contents appear.
     */
    public void updateList(List<VideoYt> video) {
        videoYtList = video;
    }

    /**
     * Finds the first entry with a matching id, replaces it and rebinds only that row. If nothing
     * matches, the list and the screen are left as they were.
     */
    public void update(VideoYt video) {
        // Encontra o índice do vídeo na lista
        int position = -1;

        for (int i = 0; i < videoYtList.size(); i++) {
            if (videoYtList.get(i).getId() == video.getId()) {
                position = i;
                break;
            }
        }

        // Se encontrou o vídeo, atualiza a lista e notifica a alteração
        if (position != -1) {
            videoYtList.set(position, video);  // Atualiza o vídeo na lista
            notifyItemChanged(position);     // Notifica apenas o item modificado
        }
    }
    /**
     * Share-tap listener with its own interface type. While it is null, share taps are ignored.
     */
    public OnItemClickListenerLinerLayoutCompartilhar mOnItemClickListenerLinerLayoutCompartilhar;
    @NonNull
    @Override
    public CustonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_recycler_videos_youtube_playlist_list, null);

        return new CustonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustonViewHolder holder, int position) {
        VideoYt videoYt = videoYtList.get(position);

        holder.textViewCategoria.setText(videoYt.getTitulo());
        // The view named textViewTitulo holds the inclusion timestamp formatted by
        // Utils.formatRelativeDate, not a subtitle.
        holder.textViewTitulo.setText(Utils.formatRelativeDate(videoYt.getTsInclusao()));
        holder.textViewVideoDuration.setText(Utils.formatDuration(videoYt.getDuration()));

        // Only the exact flag "N" shows the pulsing badge, and any other value hides it. A null
        // flag throws here.
        if (videoYt.getFlVisto().equals("N")) {
            holder.imageViewNaoLido.setVisibility(View.VISIBLE);
            AnimationUtils.applySlowPulseAnimation(holder.imageViewNaoLido);
        } else {
            holder.imageViewNaoLido.setVisibility(View.GONE);
        }

        // Converte as dimensões da imagem de dp para pixels
        int widthInPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                160,  // valor em dp
                context.getResources().getDisplayMetrics());

        // Worked example: at a display density of 3.0 the 160 by 90 dp box becomes 480 by 270 px
        // and the 10 dp radius becomes 30 px.
        int heightInPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                90,  // valor em dp
                context.getResources().getDisplayMetrics());

        // Convertendo o valor de cornerRadius para pixels
        int cornerRadiusInPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                context.getResources().getDisplayMetrics()
        );

        // No centerCrop call follows resize here, so the image is scaled straight to the box
        // before the corners are rounded. A failed load shows ic_live_tv_24px, and exceptions
        // thrown while the request is built are swallowed.
        try {
            Picasso.get()
                    .load(videoYt.getImagem())
                    .error(R.drawable.ic_live_tv_24px)
                    .resize(widthInPixels, heightInPixels)
                    .transform(new RoundedCornerTransform(cornerRadiusInPixels)) // Raio para os cantos arredondados
                    .into(holder.imageViewCategoria);
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return videoYtList.size();
    }

    /**
     * Holds the row's views and acts as the click handler for both the row and the share area.
     */
    public class CustonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected LinearLayout linearLayout;
        protected LinearLayout linearLayoutIdicacao;
        protected TextView textViewCategoria;
        protected TextView textViewTitulo;
        protected TextView textViewVideoDuration;
        protected ImageView imageViewCategoria;
        protected ImageView imageViewNaoLido;
        protected LinearLayout linearLayoutCompartilhar;

        public CustonViewHolder(@NonNull View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.linerLayoutAdapterRecyclerviewVideosYoutubePlaylistListRecyclerViewAdapter);
            linearLayoutIdicacao = itemView.findViewById(R.id.linearLayoutIconIndicador);
            // The indicator container is hidden once per holder, and nothing in this adapter shows
            // it again, so it also stays hidden after the holder is recycled.
            linearLayoutIdicacao.setVisibility(View.GONE);
            textViewCategoria = itemView.findViewById(R.id.textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria);
            textViewTitulo = itemView.findViewById(R.id.textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterTitulo);
            textViewVideoDuration = itemView.findViewById(R.id.TextViewVideoDuration);
            imageViewCategoria = itemView.findViewById(R.id.imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria);
            imageViewNaoLido = itemView.findViewById(R.id.imageViewNaoLido);
            linearLayoutCompartilhar = itemView.findViewById(R.id.linearLayoutCompartilhar);

            // Listeners are registered once per holder, so the position is read at tap time inside
            // onClick.
            linearLayout.setOnClickListener(this);
            linearLayoutCompartilhar.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Dispatches on the id of the tapped view. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) for a row that was removed, and that value reaches the
            // listener unchanged.
            int id = view.getId();
            if (id == R.id.linerLayoutAdapterRecyclerviewVideosYoutubePlaylistListRecyclerViewAdapter) {
                if (mOnItemClickListenerLinerLayout != null) {
                    mOnItemClickListenerLinerLayout.onItemClick(view, getAdapterPosition());
                }

            } else if (id == R.id.linearLayoutCompartilhar) {
                if (mOnItemClickListenerLinerLayoutCompartilhar != null) {
                    mOnItemClickListenerLinerLayoutCompartilhar.onItemClick(view, getAdapterPosition());
                }

            }
        }
    }

    public void setmOnItemClickListenerLinerLayout(OnItemClickListenerLinerLayout onItemClickListenerLinerLayout) {
        this.mOnItemClickListenerLinerLayout = onItemClickListenerLinerLayout;
    }

    /**
     * Row-tap callback that receives the tapped view and the adapter position at tap time.
     */
    public static interface OnItemClickListenerLinerLayout {
        public void onItemClick(View view, int position);
    }

    public void setmOnItemClickListenerLinerLayoutCompartilhar(OnItemClickListenerLinerLayoutCompartilhar onItemClickListenerLinerLayoutCompartilhar) {
        this.mOnItemClickListenerLinerLayoutCompartilhar = onItemClickListenerLinerLayoutCompartilhar;
    }

    /**
     * Share-tap callback with the same arguments as the row-tap callback.
     */
    public static interface OnItemClickListenerLinerLayoutCompartilhar {
        public void onItemClick(View view, int position);
    }
}
