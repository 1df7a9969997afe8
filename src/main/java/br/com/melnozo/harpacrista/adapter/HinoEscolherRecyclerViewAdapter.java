/*
 * Lists hymns for picking playlist entries and highlights each hymn that is already in the
 * playlist. The playlist's items are read from the Playlist in the constructor and again in
 * updateSelected, which also rebinds all rows. onBindViewHolder checks each hymn's id against that
 * cached list. A row tap goes to the single optional listener with the row position, and a null
 * listener ignores it.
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
import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.objetos.PlaylistItem;

import java.util.List;


public class HinoEscolherRecyclerViewAdapter extends RecyclerView.Adapter<HinoEscolherRecyclerViewAdapter.CustonViewHolder> {

    private List<Hino> hinoList;
    private Context context;

    private Playlist playlist;
    /**
     * Cached copy of the playlist items, used for every bind; it stays stale after the playlist
     * changes until updateSelected reloads it.
     */
    private List<PlaylistItem> playListItemSelecionado;

    public HinoEscolherRecyclerViewAdapter(@NonNull Context context, @NonNull List<Hino> hinoList, Playlist playlist) {
        this.context = context;
        this.hinoList = hinoList;

        this.playlist = playlist;
        // The playlist is read at once, so it must be non-null when the adapter is built.
        this.playListItemSelecionado = playlist.getPlayListItem(context);
    }


    /**
     * Call after adding or removing playlist items, so the highlights match the stored playlist
     * again.
     */
    public void updateSelected() {
        this.playListItemSelecionado = playlist.getPlayListItem(context);
        notifyDataSetChanged();
    }

    /**
     * Only swaps the reference and does not notify; the caller must refresh the rows.
     */
    public void updateList(List<Hino> hinoList) {
        this.hinoList = hinoList;
    }

    @Override
    public CustonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recycler_view_hino_escolher, parent, false);

        return new CustonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CustonViewHolder holder, int position) {

        Hino hino = hinoList.get(position);

        holder.textViewNome.setText(String.valueOf(hino.getNome()));
        holder.textViewNumero.setText(String.valueOf(hino.getNumero()));

        // A hymn in the playlist gets the cray background and the check image; the else branch
        // resets both, so a recycled row loses an old highlight.
        if (existHinoIntoPlayList(hino.getId())) {
            holder.linearLayoutBackground.setBackgroundResource(R.color.cray);
            holder.imageViewSelected.setVisibility(View.VISIBLE);
        } else {
            holder.linearLayoutBackground.setBackgroundResource(android.R.color.transparent);
            holder.imageViewSelected.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return hinoList.size();
    }

    public class CustonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView textViewNome, textViewNumero;
        protected LinearLayout linearLayout, linearLayoutBackground;
        protected ImageView imageViewSelected;

        public CustonViewHolder(View view) {
            super(view);

            linearLayout = view.findViewById(R.id.linerLayoutAdapterRecyclerviewProdutos);
            linearLayoutBackground = view.findViewById(R.id.linearLayoutBackground);
            textViewNome = view.findViewById(R.id.textViewHinoEscolherRecyclerViewAdapterNome);
            textViewNumero = view.findViewById(R.id.textViewHinoTodosRecyclerViewAdapterNumero);
            imageViewSelected = view.findViewById(R.id.imageViewSelected);

            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.linerLayoutAdapterRecyclerviewProdutos) {
                if (mOnItemClickListenerLinerLayout != null) {
                    // The position comes from getPosition at tap time, not from the value captured
                    // at bind.
                    mOnItemClickListenerLinerLayout.onItemClick(view, getPosition());
                }
            }

        }
    }


    public interface OnItemClickListenerLinerLayout {
        void onItemClick(View view, int position);
    }

    public OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout;

    public void setmOnItemClickListenerLinerLayout(OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout) {
        this.mOnItemClickListenerLinerLayout = mOnItemClickListenerLinerLayout;
    }

    /**
     * Linear scan over the cached items that matches on hymn id; an empty list gives false. It
     * runs once per bind, so each bind costs one pass over the playlist.
     */
    public boolean existHinoIntoPlayList(int idHino) {

        for (PlaylistItem playlistItem : playListItemSelecionado)
            if (playlistItem.getIdHino() == idHino)
                return true;

        return false;
    }

    /**
     * Same scan, but returns the first item with that hymn id, or null when none matches.
     */
    public PlaylistItem existHinoIntoPlayListObject(int idHino) {

        for (PlaylistItem playlistItem : playListItemSelecionado)
            if (playlistItem.getIdHino() == idHino)
                return playlistItem;

        return null;
    }
}
