/*
 * Lists favorite hymns with name, composer, number and a heart icon whose shape and tint follow
 * the hymn's favorite flag. A tap on the row and a tap on the heart go to two separate optional
 * listeners, each with the row position, and a listener left null ignores its tap. The host owns
 * the list. updateList and removeHino change it without notifying, so the host must notify the
 * adapter after either one.
 */
package br.com.melnozo.harpacrista.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.objetos.Hino;

import java.util.List;

public class HinoFavoritosRecyclerViewAdapter extends RecyclerView.Adapter<HinoFavoritosRecyclerViewAdapter.CustonViewHolder> {

    private List<Hino> hinoList;
    private Context context;

    public HinoFavoritosRecyclerViewAdapter(@NonNull Context context, @NonNull List<Hino> hinoList) {
        this.context = context;
        this.hinoList = hinoList;
    }

    /**
     * Only swaps the reference; the caller must call a notify method afterwards.
     */
    public void updateList(List<Hino> hinoList) {
        this.hinoList = hinoList;
    }

    /**
     * Removes the first element equal to hino by List.remove(Object) and does not notify. The caller
     * must notify the removal so the row count matches.
     */
    public void removeHino(Hino hino) {
        this.hinoList.remove(hino);
    }

    @NonNull
    @Override
    public CustonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recycler_view_hino_favoritos, null);

        return new CustonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CustonViewHolder holder, int position) {

        Hino hino = hinoList.get(position);

        // String.valueOf of a null reference yields the text "null", so a hymn missing a name or
        // composer shows that word rather than failing.
        holder.textViewNome.setText(String.valueOf(hino.getNome()));
        holder.textViewCompositor.setText(String.valueOf(hino.getCompositor()));
        holder.textViewHinoTodosRecyclerViewAdapterNumero.setText(String.valueOf(hino.getNumero()));

        // Only "S" counts as favorite, and null is tested first, so a hymn with no flag shows the
        // outline heart. Both branches set the image and the tint, so a recycled row never keeps
        // the other state.
        if (hino.getIsFavorito() != null && hino.getIsFavorito().equals("S")) {
            holder.imageViewHinoTodosRecyclerViewAdapterFavorito.setImageResource(R.drawable.ic_heart_grey600_36dp);
            holder.imageViewHinoTodosRecyclerViewAdapterFavorito.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            holder.imageViewHinoTodosRecyclerViewAdapterFavorito.setImageResource(R.drawable.ic_heart_outline_grey600_36dp);
            holder.imageViewHinoTodosRecyclerViewAdapterFavorito.setColorFilter(ContextCompat.getColor(context, R.color.colorGrey));
        }
    }

    @Override
    public int getItemCount() {
        return hinoList.size();
    }

    /**
     * Holds the row's views and registers itself on both the whole row and the heart, so one
     * onClick serves both.
     */
    public class CustonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView textViewNome;
        protected TextView textViewCompositor;
        protected TextView textViewHinoTodosRecyclerViewAdapterNumero;
        protected ImageView imageViewHinoTodosRecyclerViewAdapterFavorito;
        protected LinearLayout linearLayout;

        public CustonViewHolder(View view) {
            super(view);

            linearLayout = view.findViewById(R.id.linerLayoutAdapterRecyclerviewProdutos);
            textViewNome = view.findViewById(R.id.textViewHinoFavoritosRecyclerViewAdapterNome);
            textViewCompositor = view.findViewById(R.id.textViewHinoFavoritosRecyclerViewAdapterCompositor);
            textViewHinoTodosRecyclerViewAdapterNumero = view.findViewById(R.id.textViewHinoTodosRecyclerViewAdapterNumero);
            imageViewHinoTodosRecyclerViewAdapterFavorito = view.findViewById(R.id.imageViewHinoTodosRecyclerViewAdapterFavorito);

            linearLayout.setOnClickListener(this);
            imageViewHinoTodosRecyclerViewAdapterFavorito.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            int id = view.getId();

            // A tap on the heart reaches only the heart's listener, because the heart has its own
            // click listener and takes the touch. The row listener does not fire for it.
            if (id == R.id.imageViewHinoTodosRecyclerViewAdapterFavorito) {
                if (mOnItemClickListenerImageViewFavorito != null) {
                    mOnItemClickListenerImageViewFavorito.onItemClick(view, getPosition());
                }

            } else if (id == R.id.linerLayoutAdapterRecyclerviewProdutos) {
                if (mOnItemClickListenerLinerLayout != null) {
                    // The position comes from getPosition at tap time, so after removeHino and a
                    // notify it refers to the current list.
                    mOnItemClickListenerLinerLayout.onItemClick(view, getPosition());
                }
            }

        }
    }

    /**
     * Kept separate from the heart listener, although both have the same signature, so a host can
     * set each one on its own.
     */
    public interface OnItemClickListenerLinerLayout {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickListenerImageViewFavorito {
        void onItemClick(View view, int position);
    }

    public OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout;
    public OnItemClickListenerImageViewFavorito mOnItemClickListenerImageViewFavorito;

    public void setmOnItemClickListenerLinerLayout(OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout) {
        this.mOnItemClickListenerLinerLayout = mOnItemClickListenerLinerLayout;
    }

    public void setmOnItemClickListenerImageViewFavorito(OnItemClickListenerImageViewFavorito mOnItemClickListenerImageViewFavorito) {
        this.mOnItemClickListenerImageViewFavorito = mOnItemClickListenerImageViewFavorito;
    }
}
