/*
 * Shows a list of Playlist objects as rows with a title, a hymn count and a round thumbnail, and
 * reports taps on the row and on the image through two separate listeners. onCreateViewHolder
 * inflates a row, and the holder registers itself on both the container and the image.
 * onBindViewHolder fills the texts and starts a Picasso load for the image. The image source
 * depends on the playlist's imagem value: either one of two marker strings that select bundled
 * drawables, or a file path.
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

import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.utils.CircleTransform;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class PlaylistRecyclerViewAdapter extends RecyclerView.Adapter<PlaylistRecyclerViewAdapter.CustonViewHolder> {

    /**
     * The caller's list is held by reference; updateList replaces it but does not notify the
     * RecyclerView.
     */
    private List<Playlist> playlistList;
    /**
     * Public fields, also set through the setters. Either one can be null, and then that kind of
     * tap is ignored.
     */
    public OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout;
    public OnItemClickListenerImageViewImagem mOnItemClickListenerImageViewImagem;
    private Context context;

    public PlaylistRecyclerViewAdapter(Context context, List<Playlist> playlistList) {
        this.context = context;
        this.playlistList = playlistList;
    }

    /**
     * Swaps only the reference, so the caller must trigger a notify call on the adapter for the
     * rows to redraw.
     */
    public void updateList(List<Playlist> list){
        playlistList = list;
    }

    @Override
    public CustonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_recycler_view_playlist,null);
        return new CustonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustonViewHolder custonHolder, int position) {

        Playlist playlist = playlistList.get(position);

        custonHolder.textViewTitulo.setText(String.valueOf(playlist.getTitulo()));
        // The count comes from getTotalPlayList(context) on every bind; a count of 5 shows as "5
        // hinos".
        custonHolder.textViewIdPlaylist.setText(String.valueOf(playlist.getTotalPlayList(context) + " hinos"));

        // Passa a imagem para o imagView via picasso
        try {
            // Defina o tamanho desejado em dp
            int widthInDp = 50;
            // The size is kept in dp so the thumbnail is the same physical size on every screen
            // density.
            int heightInDp = 50;

            // Converter dp para pixels

            int widthInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthInDp, context.getResources().getDisplayMetrics());
            // The conversion multiplies by the display density and the cast truncates. For
            // example, 50 dp at a density of 2.625 gives 131.25, which becomes 131 px.
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightInDp, context.getResources().getDisplayMetrics());

            // A null imagem throws here. The surrounding catch then skips the load, and the view
            // keeps whatever image it already had.
            if (playlist.getImagem().equals("IMG-COURINHO")){
                // resize comes before centerCrop because Picasso rejects centerCrop without a
                // target size. CircleTransform is then applied to the square that has been cropped
                // to that size.
                Picasso.get()
                        .load(R.drawable.playlist_courinhos1)
                        .resize(widthInPixels, heightInPixels) // Defina o tamanho desejado
                        .centerCrop() // Opcional: Corte a imagem ao centro
                        .transform(new CircleTransform())
                        .into(custonHolder.imageViewImagem);
            } else if (playlist.getImagem().equals("IMG-COURINHO-TOP10")){
                // The second marker selects a different bundled drawable, with the same size, crop
                // and transform as the first.
                Picasso.get()
                        .load(R.drawable.playlist_courinho_top10)
                        .resize(widthInPixels, heightInPixels) // Defina o tamanho desejado
                        .centerCrop() // Opcional: Corte a imagem ao centro
                        .transform(new CircleTransform())
                        .into(custonHolder.imageViewImagem);
            } else {
                // Any value that is not one of the two markers is read as a path on the device's
                // filesystem.
                File file = new File(playlist.getImagem());
                Picasso.get()
                        .load(file)
                        .resize(widthInPixels, heightInPixels) // Defina o tamanho desejado
                        .centerCrop() // Opcional: Corte a imagem ao centro
                        .transform(new CircleTransform())
                        .into(custonHolder.imageViewImagem);
            }

        }catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        // Reads the size of the list currently held, so it follows the latest updateList.
        return playlistList.size();
    }

    // Listener
    public void setmOnItemClickListenerLinerLayout(OnItemClickListenerLinerLayout mOnItemClickListenerLinerLayout) {
        // Each setter stores one listener, and the two are independent of each other.
        this.mOnItemClickListenerLinerLayout = mOnItemClickListenerLinerLayout;
    }

    /**
     * Taps on the thumbnail go only to this listener, and taps on the container go only to the
     * other one.
     */
    public void setmOnItemClickListenerImageViewImagem(OnItemClickListenerImageViewImagem mOnItemClickListenerImageViewImagem) {
        this.mOnItemClickListenerImageViewImagem = mOnItemClickListenerImageViewImagem;
    }

    // OnItemClick Listener
    public interface OnItemClickListenerLinerLayout {
        public void onItemClick(View view, int position);
    }

    // OnItemClick Listener
    public interface OnItemClickListenerImageViewImagem {
        /**
         * Has the same signature as the row listener but is a separate type, so each setter takes
         * only its own kind.
         */
        public void onItemClick(View view, int position);
    }



    /**
     * Caches the row's views and handles clicks for both the container and the thumbnail.
     */
    public class CustonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected LinearLayout linearLayout;

        protected TextView textViewTitulo;
        protected TextView textViewIdPlaylist;
        protected ImageView imageViewImagem;

        public CustonViewHolder(View view) {
            super(view);

            linearLayout = view.findViewById(R.id.linerLayoutAdapterRecyclerviewProdutos);
            textViewTitulo = view.findViewById(R.id.textViewPlaylistRecyclerViewAdapterTitulo);
            textViewIdPlaylist = view.findViewById(R.id.textViewPlaylistRecyclerViewAdapterIdPlaylist);
            imageViewImagem = view.findViewById(R.id.imageViewPlaylistRecyclerViewAdapterImagem);

            // Both views share one handler, which tells them apart by view id in onClick.
            linearLayout.setOnClickListener(this);
            imageViewImagem.setOnClickListener(this);

        }

        // Método OnClick
        @Override
        public void onClick(View v) {
            // Sends each id to its own listener. The position is read when the tap happens, not
            // captured when the row is bound.
            switch (v.getId()) {
                case R.id.linerLayoutAdapterRecyclerviewProdutos:
                    if (mOnItemClickListenerLinerLayout != null) {
                        mOnItemClickListenerLinerLayout.onItemClick(v, getPosition());
                    }
                    break;
                case R.id.imageViewPlaylistRecyclerViewAdapterImagem:
                    if (mOnItemClickListenerImageViewImagem != null) {
                        mOnItemClickListenerImageViewImagem.onItemClick(v, getPosition());
                    }
                    break;
            }
        }

    }

}
