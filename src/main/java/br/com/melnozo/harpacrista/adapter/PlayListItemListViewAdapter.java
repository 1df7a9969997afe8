/*
 * Lists playlist entries in a ListView, each row showing the number and name of the hymn that the
 * entry resolves to through getHino(context). The adapter keeps the list by reference and reads it
 * by index for count, item and row view. getItemId returns 0 for every row, so ids cannot tell
 * rows apart.
 */
package br.com.melnozo.harpacrista.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.objetos.PlaylistItem;

import java.util.List;

public class PlayListItemListViewAdapter extends BaseAdapter {

    private Context context;
    private List<PlaylistItem> playlistItemList;

    public PlayListItemListViewAdapter(Context context, List<PlaylistItem> playlistItemList) {
        this.context = context;
        this.playlistItemList = playlistItemList;
    }

    @Override
    public int getCount() {
        return playlistItemList.size();
    }

    @Override
    public Object getItem(int index) {
        return playlistItemList.get(index);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A fresh row is inflated on every call and the passed-in view is replaced by it; the hymn is
     * looked up again through playlistItem.getHino(context) on each call.
     */
    @Override
    public View getView(int position, View view, ViewGroup vg) {

        PlaylistItem playlistItem = playlistItemList.get(position);
        Hino hino = playlistItem.getHino(context);


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.adapter_listview_playlist_item,null);

        TextView textViewNumero = view.findViewById(R.id.textViewPlayListItemAdapterNumero);
        textViewNumero.setText(hino.getNumero());

        TextView textViewNome = view.findViewById(R.id.textViewPlayListItemAdapterNome);
        textViewNome.setText(hino.getNome());

        // The favourite icon that the row layout contains is hidden, so playlist rows show only
        // number and name.
        ImageView imageViewUnfavorite = view.findViewById(R.id.imageViewPlayListItemAdapterFavorito);
        imageViewUnfavorite.setVisibility(View.GONE);

        return view;
    }



}
