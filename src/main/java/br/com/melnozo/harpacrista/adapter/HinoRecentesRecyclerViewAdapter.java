/*
 * Binds a list of recently opened hymns to RecyclerView rows, each showing name, composer, number
 * and a heart icon whose look follows the hymn's favourite flag. Both onBindViewHolder and
 * getItemCount read hinoList directly, so the list and the count the RecyclerView was last told
 * about have to stay in step. Taps on the row body or on the heart are caught by the view holder
 * and passed on, with the row position, to whichever listener the screen stored through the
 * setters. An unset listener makes the tap do nothing.
 */
package br.com.melnozo.harpacrista.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.objetos.Hino;

import java.util.List;

public class HinoRecentesRecyclerViewAdapter extends RecyclerView.Adapter<HinoRecentesRecyclerViewAdapter.CustonViewHolder> {

    /**
     * Used only to resolve the heart tint colours when binding.
     */
    private Context context;
    private List<Hino> hinoList;

    /**
     * These listener fields are read at tap time, not at bind time, so a listener set after rows
     * are already on screen still receives their taps.
     */
    public OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout;
    public OnItemClickListenerImageViewFavorito mOnItemClickListenerImageViewFavorito;

    public HinoRecentesRecyclerViewAdapter(Context context, List<Hino> hinoList) {
        this.context = context;
        this.hinoList = hinoList;
    }

    /**
     * Only swaps the list reference and makes no notify call, so the caller must tell the
     * RecyclerView about the change before row content and item count refresh.
     */
    public void updateList(List<Hino> hinoList) {
        this.hinoList = hinoList;

    }

    @Override
    public CustonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The row is inflated once per holder and the holder is later reused for other positions,
        // which is why onBindViewHolder sets every visible field on each bind.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_recycler_view_hino_recentes, null);
        return new CustonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustonViewHolder viewHolder, int position) {
        Hino hino = hinoList.get(position);

        viewHolder.textViewNome.setText(String.valueOf(hino.getNome()));
        viewHolder.textViewCompositor.setText(String.valueOf(hino.getCompositor()));
        viewHolder.textViewHinoTodosRecyclerViewAdapterNumero.setText(String.valueOf(hino.getNumero()));
        // Only the exact string "S" gives the filled, accent-tinted heart; null or any other value
        // gives the grey outline. Both branches set icon and tint because a reused holder may
        // still show the previous hymn's heart.
        if (hino.getIsFavorito() != null) {
            if (hino.getIsFavorito().equals("S")) {
                viewHolder.imageViewHinoTodosRecyclerViewAdapterFavorito.setImageResource(R.drawable.ic_heart_grey600_36dp);
                viewHolder.imageViewHinoTodosRecyclerViewAdapterFavorito.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
            } else {
                viewHolder.imageViewHinoTodosRecyclerViewAdapterFavorito.setImageResource(R.drawable.ic_heart_outline_grey600_36dp);
                viewHolder.imageViewHinoTodosRecyclerViewAdapterFavorito.setColorFilter(ContextCompat.getColor(context, R.color.colorGrey));
            }
        } else {
            viewHolder.imageViewHinoTodosRecyclerViewAdapterFavorito.setImageResource(R.drawable.ic_heart_outline_grey600_36dp);
            viewHolder.imageViewHinoTodosRecyclerViewAdapterFavorito.setColorFilter(ContextCompat.getColor(context, R.color.colorGrey));
        }
    }

    @Override
    public int getItemCount() {
        return hinoList.size();
    }


    public class CustonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView textViewNome;
        protected TextView textViewCompositor;
        protected TextView textViewHinoTodosRecyclerViewAdapterNumero;
        protected ImageView imageViewHinoTodosRecyclerViewAdapterFavorito;
        protected LinearLayout linearLayout;

        /**
         * Looks up the row views once and registers this holder as the click listener of both the
         * row body and the heart, so onClick tells them apart by view id.
         */
        public CustonViewHolder(View view) {
            super(view);

            linearLayout = view.findViewById(R.id.linerLayoutAdapterRecyclerviewProdutos);
            textViewNome = view.findViewById(R.id.textViewHinoRecentesRecyclerViewAdapterNome);
            textViewCompositor = view.findViewById(R.id.textViewHinoRecentesRecyclerViewAdapterCompositor);
            textViewHinoTodosRecyclerViewAdapterNumero = view.findViewById(R.id.textViewHinoTodosRecyclerViewAdapterNumero);
            imageViewHinoTodosRecyclerViewAdapterFavorito = view.findViewById(R.id.imageViewHinoTodosRecyclerViewAdapterFavorito);

            linearLayout.setOnClickListener(this);
            imageViewHinoTodosRecyclerViewAdapterFavorito.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens rather than stored at bind time, so it
            // follows the holder's current place in the list.
            switch( v.getId() ) {
                case R.id.linerLayoutAdapterRecyclerviewProdutos:
                    if (mOnItemClickListenerLinerLayout != null) {
                        mOnItemClickListenerLinerLayout.onItemClick(v, getPosition());
                    }
                    break;
                case R.id.imageViewHinoTodosRecyclerViewAdapterFavorito:
                    if (mOnItemClickListenerImageViewFavorito != null) {
                        mOnItemClickListenerImageViewFavorito.onItemClick(v, getPosition());
                    }
                    break;
                // Quaisquer outros IDs de componentes clicáveis entrariam aqui.
            }
        }
    }



    /**
     * Each callback gets the tapped view and the row position, which indexes into hinoList.
     */
    public interface OnItemClickListenerLinerLayout {
        public void onItemClick(View view, int position);
    }
    public interface OnItemClickListenerImageViewFavorito {
        public void onItemClick(View view, int position);
    }
    public interface OnItemClickListenerImageViewFoto {
        public void onItemClick(View view, int position);
    }

    public void setmOnItemClickListenerLinerLayout(final OnItemClickListenerLinerLayout mItemClickListener) {
        this.mOnItemClickListenerLinerLayout = mItemClickListener;
    }
    public void setmOnItemClickListenerImageViewFavorito(final OnItemClickListenerImageViewFavorito mItemClickListener) {
        this.mOnItemClickListenerImageViewFavorito = mItemClickListener;
    }


}
