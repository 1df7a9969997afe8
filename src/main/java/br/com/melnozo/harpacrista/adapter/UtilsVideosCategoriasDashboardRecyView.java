/*
 * Wraps a RecyclerView as a vertical list of video categories. Each row shows an image, title,
 * optional subtitle, an unwatched count and a total count. The constructor attaches a private
 * adapter and a vertical LinearLayoutManager. setCategoryList then passes items to the adapter,
 * which redraws every row. The click listener lives on the outer class, and each row's click
 * lambda reads it at tap time, so it can be set before or after the list. CategoryItem is the
 * plain data holder that the adapter reads.
 */
package br.com.melnozo.harpacrista.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.utils.Utils;

import com.bumptech.glide.Glide;

import java.util.List;

public class UtilsVideosCategoriasDashboardRecyView {

    /**
     * Shared by the inner adapter for inflating rows and for Glide loads, so it must stay valid
     * while the list is shown.
     */
    private Context context;
    private RecyclerView recyclerView;
    private CategoriasAdapter adapter;
    /**
     * Read by each row's click lambda when the tap happens, not at bind time, so replacing it
     * takes effect for rows that are already bound.
     */
    private OnItemClickListener onItemClickListener;

    public UtilsVideosCategoriasDashboardRecyView(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;

        // Inicializar o adaptador e o RecyclerView
        adapter = new CategoriasAdapter();
        this.recyclerView.setAdapter(adapter);
        // Without a layout manager the RecyclerView lays out no rows. Setting it here means
        // callers only need to supply data.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Passes the list to the adapter, which keeps the reference and redraws all rows.
     */
    public void setCategoryList(List<CategoryItem> categoryList) {
        adapter.setCategoryList(categoryList);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // Interface para escutar cliques nos itens
    public interface OnItemClickListener {
        void onItemClick(CategoryItem item);
    }

    private class CategoriasAdapter extends RecyclerView.Adapter<CategoriasAdapter.CategoriasViewHolder> {

        private List<CategoryItem> categoryList;

        public void setCategoryList(List<CategoryItem> categoryList) {
            this.categoryList = categoryList;
            // Redraws every row, because the adapter has no way to tell which items changed.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CategoriasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false sizes the row from the parent's layout
            // params and leaves attaching to the RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.utils_videos_categorias_dashboard_item, parent, false);
            return new CategoriasViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CategoriasViewHolder holder, int position) {
            CategoryItem categoryItem = categoryList.get(position);

            // Carregar a imagem usando o Glide
            Glide.with(context)
                    .load(categoryItem.imagem)
                    .into(holder.image);

            holder.title.setText(categoryItem.titulo);
            holder.subtitle.setText(categoryItem.subtitulo);

            // Ocultar o subtítulo se estiver vazio
            holder.subtitle.setVisibility(Utils.nullString(categoryItem.subtitulo).isEmpty() ? View.GONE : View.VISIBLE);

            // Configurar a contagem de vídeos não assistidos
            holder.unwatchedCount.setText(categoryItem.getUnwatchedVideos() + " v\u00EDdeos n\u00E3o vistos");
            holder.unwatchedCount.setVisibility(categoryItem.getUnwatchedVideos() > 0 ? View.VISIBLE : View.GONE);

            // Configurar o número total de vídeos
            holder.totalVideos.setText(categoryItem.getTotalVideos() + " V\u00EDdeos");

            // Definir o clique no item
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(categoryItem);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before the first setCategoryList the list is null, and this reports zero rows
            // instead of throwing.
            return categoryList != null ? categoryList.size() : 0;
        }

        class CategoriasViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView title;
            TextView subtitle;
            TextView unwatchedCount;
            TextView totalVideos;

            public CategoriasViewHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.category_image);
                title = itemView.findViewById(R.id.category_title);
                subtitle = itemView.findViewById(R.id.category_subtitle);
                unwatchedCount = itemView.findViewById(R.id.category_unwatched_count);
                totalVideos = itemView.findViewById(R.id.video_quantidades_video);
            }
        }
    }

    // Classe de modelo para os itens do RecyclerView
    public static class CategoryItem {
        String imagem;
        String titulo;
        String subtitulo;
        int totalVideos;
        int unwatchedVideos;

        /**
         * The three strings are positional, so swapping titulo and subtitulo at a call site
         * compiles but shows them in the wrong places.
         */
        public CategoryItem(String imagem, String titulo, String subtitulo, int totalVideos, int unwatchedVideos) {
            this.imagem = imagem;
            this.titulo = titulo;
            this.subtitulo = subtitulo;
            this.totalVideos = totalVideos;
            this.unwatchedVideos = unwatchedVideos;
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

        public int getTotalVideos() {
            return totalVideos;
        }

        public int getUnwatchedVideos() {
            return unwatchedVideos;
        }
    }
}
