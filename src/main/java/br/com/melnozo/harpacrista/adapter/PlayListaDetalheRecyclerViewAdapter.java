/*
 * Binds a list of PlaylistItem objects to RecyclerView rows that show a hymn's number and name,
 * and passes row taps to an optional listener. onCreateViewHolder inflates a row, and the holder
 * caches its views and registers itself as the click handler of the row container.
 * onBindViewHolder then looks up each item's Hino through the stored Context and fills in the
 * texts. The adapter and its caller share the list reference, and updateList swaps that reference
 * for a new one.
 */
package br.com.melnozo.harpacrista.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.objetos.PlaylistItem;

import java.util.List;

public class PlayListaDetalheRecyclerViewAdapter extends RecyclerView.Adapter<PlayListaDetalheRecyclerViewAdapter.CustonViewHolder> {

    /**
     * Assigned directly from the constructor or updateList with no copy, so changes the caller
     * makes to this list appear at the next bind or count.
     */
    private List<PlaylistItem> playlistItemList;
    private Context context;
    /**
     * Public and also set through the setter; while it is null, row taps do nothing.
     */
    public OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout;

    public PlayListaDetalheRecyclerViewAdapter(Context context, List<PlaylistItem> playlistItemList) {
        this.context = context;
        this.playlistItemList = playlistItemList;
    }

    /**
     * Only replaces the reference. The RecyclerView learns of the change only when the caller
     * follows this with one of the adapter's notify methods.
     */
    public void updateList(List<PlaylistItem> list){
        playlistItemList = list;
    }

    @Override
    public CustonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_recyclerview_list_play_lista_detalhe,null);
        return new CustonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustonViewHolder custonHolder, int position) {

        PlaylistItem playlistItem = playlistItemList.get(position);
        // The hymn is resolved on every bind through the Context, so each row that scrolls into
        // view repeats the lookup. The result must be non-null, because the next lines call its
        // getters.
        Hino hino = playlistItem.getHino(context);

        // Appending an empty string makes a CharSequence, because setText with a bare int would
        // treat the number as a string resource id.
        custonHolder.textViewNumero.setText(hino.getNumero()+"");
        custonHolder.textViewIdPlaylistItem.setText(String.valueOf(hino.getNome()));
        // With an id of 12, this sets "12 hinos", but the next line makes the view INVISIBLE,
        // which still keeps its space in the row unlike GONE.
        custonHolder.textViewIdHino.setText(String.valueOf(playlistItem.getIdHino() + " hinos"));
        custonHolder.textViewIdHino.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return playlistItemList.size();
    }

    // Listener
    public void setmOnItemClickListenerLinerLayout(OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout) {
        this.mOnItemClickListenerLinerLayout = mOnItemClickListenerLinerLayout;
    }
    // OnItemClick Listener
    public interface OnItemClickListenerLinerLayout {
        /**
         * Receives the tapped view and the holder's adapter position, read at the moment of the
         * tap.
         */
        public void onItemClick(View view, int position);
    }

    /**
     * Holds the looked-up views of one row and acts as the click handler for that row.
     */
    public class CustonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected LinearLayout linearLayout;
        protected TextView textViewIdPlaylistItem;
        protected TextView textViewIdHino;
        protected TextView textViewNumero;

        public CustonViewHolder(View view) {
            super(view);

            linearLayout = view.findViewById(R.id.linerLayoutPlayListaDetalheRecyclerViewAdapterLine);
            textViewIdPlaylistItem = view.findViewById(R.id.textViewPlayListaDetalheRecyclerViewAdapterIdPlaylistItem);
            textViewIdHino = view.findViewById(R.id.textViewPlayListaDetalheRecyclerViewAdapterIdHino);
            textViewNumero = view.findViewById(R.id.textViewRecyclerViewAdapterIdPlaylistItemNumero);

            // Only the container gets this handler, so the switch in onClick has a single case to
            // match.
            linearLayout.setOnClickListener(this);
        }

        // Método OnClick
        @Override
        public void onClick(View v) {
            // Routes by view id; an id with no matching case is ignored.
            switch (v.getId()) {
                case R.id.linerLayoutPlayListaDetalheRecyclerViewAdapterLine:
                    if (mOnItemClickListenerLinerLayout != null) {
                        mOnItemClickListenerLinerLayout.onItemClick(v, getPosition());
                    }
                    break;
            }
        }

    }

}
