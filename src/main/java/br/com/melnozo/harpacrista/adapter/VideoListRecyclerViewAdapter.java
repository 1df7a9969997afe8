/*
 * Displays a list of VideoYt entries as cards with a thumbnail, a title, an optional subtitle and
 * a pulsing unseen badge, and passes taps on to listeners set by the screen that owns the adapter.
 * The first row also carries a header card. Its category title and its "mark as seen" count come
 * from fields on the adapter, not from the row's video, which is why atualizarNaoLida and
 * atualizarTituloCategoriaVideo refresh only row 0. Each holder sends its clicks through one
 * onClick that picks the listener by view id. The subscribe card opens its own confirmation dialog
 * instead.
 */
package br.com.melnozo.harpacrista.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.objetos.VideoYt;
import br.com.melnozo.harpacrista.utils.AnimationUtils;
import br.com.melnozo.harpacrista.utils.RoundedCornerTransform;
import br.com.melnozo.harpacrista.utils.Utils;

import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoListRecyclerViewAdapter extends RecyclerView.Adapter<VideoListRecyclerViewAdapter.CustonViewHolder> {

    /**
     * Used for the display metrics in the dp-to-pixel conversions and also to build the subscribe
     * dialog and start its intent. A dialog needs a window, so this is expected to be an Activity
     * context.
     */
    private Context context;

    /**
     * Held by reference: update() writes into it in place and updateList() replaces it.
     */
    private List<VideoYt> videoList;

    /**
     * Receives taps on the whole row. While it is null those taps are ignored.
     */
    public OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout;

    /**
     * Receives taps on the "mark as seen" area. While it is null those taps are ignored.
     */
    public OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayoutMarcaLido;

    /**
     * Receives taps on the share icon and uses the same listener interface as the row tap. While
     * it is null those taps are ignored.
     */
    public OnItemClickListenerLinerLayout mOnItemClickListenerImageViewCompartilhar;

    private String filtro;

    public VideoListRecyclerViewAdapter(Context context, List<VideoYt> videoList, String filtro, String tituloCategoriaVideo, int totalCatogoriaNaoLida) {
        this.context = context;
        this.videoList = videoList;
        this.filtro = filtro;
        this.tituloCategoriaVideo = tituloCategoriaVideo;
        this.totalCatogoriaNaoLida = totalCatogoriaNaoLida;
    }

    /**
     * Header text shown in the first row's message card. It passes through Utils.nullString before
     * display.
     */
    private String tituloCategoriaVideo;

    /**
     * Count shown on the "Marcar vistos" button. Any value above zero shows the button area, and
     * zero or below hides it.
     */
    private int totalCatogoriaNaoLida;

    /**
     * Only row 0 is notified, so other rows keep their old button state until they are next bound.
     * This adapter never reads the payload, so RecyclerView falls back to a full bind of that row.
     */
    public void atualizarNaoLida(int totalCatogoriaNaoLida) {
        this.totalCatogoriaNaoLida = totalCatogoriaNaoLida;
        notifyItemChanged(0, totalCatogoriaNaoLida);
    }

    /**
     * Follows the same pattern as atualizarNaoLida: it stores the title and rebinds only row 0,
     * and the unread payload leads to a full bind.
     */
    public void atualizarTituloCategoriaVideo(String tituloCategoriaVideo) {
        this.tituloCategoriaVideo = tituloCategoriaVideo;
        notifyItemChanged(0, tituloCategoriaVideo);
    }

    /**
     * Only the list reference is swapped and no notify call is made. The caller has to notify the
     * adapter before the RecyclerView shows the new contents.
     */
    public void updateList(List<VideoYt> video) {
        videoList = video;
    }

    /**
     * Replaces the first entry whose id matches and rebinds just that row. If no id matches, both
     * the list and the screen stay unchanged. The scan is linear, so its cost grows with the list
     * size.
     */
    public void update(VideoYt video) {
        // Encontra o índice do vídeo na lista
        int position = -1;

        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId() == video.getId()) {
                position = i;
                break;
            }
        }

        // Se encontrou o vídeo, atualiza a lista e notifica a alteração
        if (position != -1) {
            videoList.set(position, video);  // Atualiza o vídeo na lista
            notifyItemChanged(position);     // Notifica apenas o item modificado
        }
    }

    @NonNull
    @Override
    public CustonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recycler_view_video_list, null);
        return new CustonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustonViewHolder holder, int position) {
        VideoYt video = this.videoList.get(position);

        // String.valueOf turns a null title or subtitle into the text "null", so neither string is
        // null below. Two null values therefore compare equal, and the subtitle is hidden.
        String titulo = String.valueOf(video.getTitulo());
        String subtitulo = String.valueOf(video.getSubtitulo());

        holder.textViewCategoria.setText(titulo);
        holder.textViewTitulo.setText(subtitulo);

        // Oculta o subtítulo quando é igual ao título
        holder.textViewTitulo.setVisibility(titulo.equals(subtitulo) ? View.GONE : View.VISIBLE);


        // Every row binds the header title, but the card that holds it is visible only on row 0.
        holder.textViewTituloCategoriaVideo.setText(Utils.nullString(tituloCategoriaVideo));

        // Converte as dimensões da imagem de dp para pixels
        int widthInPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                160,  // valor em dp
                context.getResources().getDisplayMetrics());

        // Worked example: at a display density of 2.0 the 160 by 90 dp box becomes 320 by 180 px
        // and the 10 dp radius becomes 20 px. At 1.5 the results are 240 by 135 px and 15 px, and
        // the int cast drops any fraction.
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

        // The else branch is needed because holders are recycled. Without it, a holder that once
        // showed row 0 would keep the header card visible on another row.
        if (position == 0) {
            holder.cardViewMensagem.setVisibility(View.VISIBLE);
        } else {
            holder.cardViewMensagem.setVisibility(View.GONE);
        }

        // For example, a count of 3 gives the label "Marcar vistos (3)" and a count of 0 hides the
        // area. Both branches set the visibility for the same recycling reason.
        if (totalCatogoriaNaoLida > 0) {
            holder.linearLayoutMarcaLido.setVisibility(View.VISIBLE);
            holder.buttonMarcadoLido.setText("Marcar vistos (" + totalCatogoriaNaoLida + ")");
        } else {
            holder.linearLayoutMarcaLido.setVisibility(View.GONE);
        }

        // Only the exact flag "N" shows the pulsing badge, and any other value hides it. A null
        // flag throws here. The animation is applied again on every bind of an unseen row.
        if (video.getFlVisto().equals("N")) {
            holder.imageViewNaoLido.setVisibility(View.VISIBLE);
            AnimationUtils.applySlowPulseAnimation(holder.imageViewNaoLido);
        } else {
            holder.imageViewNaoLido.setVisibility(View.GONE);
        }

        // resize followed by centerCrop fills the whole box before the corners are rounded. A
        // failed load shows the platform agenda icon. Exceptions thrown while the request is built
        // are swallowed, and the text views were already bound above.
        try {
            Picasso.get()
                    .load(video.getImagem())
                    .error(android.R.drawable.ic_menu_agenda)
                    .resize(widthInPixels, heightInPixels)
                    .centerCrop()
                    .transform(new RoundedCornerTransform(cornerRadiusInPixels)) // Raio para os cantos arredondados
                    .into(holder.imageViewImagem);
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return this.videoList.size();
    }

    /**
     * Each setter replaces any previous listener, and passing null turns that click target off.
     */
    public void setmOnItemClickListenerLinerLayout(OnItemClickListenerLinerLayout onItemClickListenerLinerLayout) {
        this.mOnItemClickListenerLinerLayout = onItemClickListenerLinerLayout;
    }

    public void setmOnItemClickListenerLinerLayoutMarcaLido(OnItemClickListenerLinerLayout onItemClickListenerLinerLayoutMarcaLido) {
        this.mOnItemClickListenerLinerLayoutMarcaLido = onItemClickListenerLinerLayoutMarcaLido;
    }

    public void setmOnItemClickListenerImageViewCompartilhar(OnItemClickListenerLinerLayout onItemClickListenerImageViewCompartilhar) {
        this.mOnItemClickListenerImageViewCompartilhar = onItemClickListenerImageViewCompartilhar;
    }

    /**
     * Holds the row's views and acts as the click handler for the row, the share icon and the
     * mark-as-seen area. The subscribe card gets a separate inner listener.
     */
    public class CustonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected LinearLayout linearLayout;
        protected TextView textViewCategoria;
        protected TextView textViewTitulo;
        protected ImageView imageViewImagem;
        protected ImageView imageViewCompartilhar;
        protected ImageView imageViewNaoLido;
        protected LinearLayout cardViewMensagem;
        protected TextView textViewTituloCategoriaVideo;
        protected Button buttonMarcadoLido;
        protected LinearLayout linearLayoutMarcaLido;
        protected CardView linearLayouCardSeInscrever;

        public CustonViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linerLayoutAdapterRecyclerviewProdutos);
            textViewCategoria = itemView.findViewById(R.id.textViewVideoListRecyclerViewAdapterCategoria);
            textViewTitulo = itemView.findViewById(R.id.textViewVideoListRecyclerViewAdapterTitulo);
            imageViewImagem = itemView.findViewById(R.id.imageViewVideoListRecyclerViewAdapterImagem);
            imageViewCompartilhar = itemView.findViewById(R.id.imageViewCompartilhar);
            imageViewNaoLido = itemView.findViewById(R.id.imageViewNaoLido);
            cardViewMensagem = itemView.findViewById(R.id.cardViewMensagem);
            textViewTituloCategoriaVideo = itemView.findViewById(R.id.textViewTituloCategoriaVideo);

            // Listeners are registered once per holder when it is created, not on each bind. That
            // is why the position is read with getAdapterPosition at tap time.
            linearLayout.setOnClickListener(this);
            imageViewCompartilhar.setOnClickListener(this);

            buttonMarcadoLido = itemView.findViewById(R.id.buttonMarcadoLido);
            linearLayoutMarcaLido = itemView.findViewById(R.id.linearLayoutMarcaLido);
            linearLayoutMarcaLido.setOnClickListener(this);

            linearLayouCardSeInscrever = itemView.findViewById(R.id.linearLayouCardSeInscrever);

            // Shows a yes/no dialog. "Sim" opens the channel page through an ACTION_VIEW intent
            // started on the adapter's context, and "Não" only dismisses the dialog.
            linearLayouCardSeInscrever.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder AlertDialogBuilder = new AlertDialog.Builder(context);
                    AlertDialogBuilder.setTitle("Inscreva-se no nosso canal");
                    AlertDialogBuilder.setMessage("Deseja se inscrever no nosso canal no YouTube?");
                    AlertDialogBuilder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri uri = Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }
                    });
                    AlertDialogBuilder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = AlertDialogBuilder.create();
                    alertDialog.show();
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Dispatches on the id of the tapped view. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) if the row was removed or a layout pass is pending,
            // and that value is passed on unchanged.
            int id = view.getId();
            if (id == R.id.linerLayoutAdapterRecyclerviewProdutos) {
                if (mOnItemClickListenerLinerLayout != null) {
                    mOnItemClickListenerLinerLayout.onItemClick(view, getAdapterPosition());
                }
            } else if (id == R.id.linearLayoutMarcaLido) {
                if (mOnItemClickListenerLinerLayoutMarcaLido != null) {
                    mOnItemClickListenerLinerLayoutMarcaLido.onItemClick(view, getAdapterPosition());
                }
            } else if (id == R.id.imageViewCompartilhar) {
                if (mOnItemClickListenerImageViewCompartilhar != null) {
                    mOnItemClickListenerImageViewCompartilhar.onItemClick(view, getAdapterPosition());
                }
            }
        }
    }

    /**
     * Callback used by every click target of this adapter. It receives the tapped view and the
     * adapter position at tap time.
     */
    public static interface OnItemClickListenerLinerLayout {
        public void onItemClick(View view, int position);
    }

    public static interface OnItemClickListenerImageViewCompartilhar{
        public void onItemClick(View view, int position);
    }
}
