/*
 * Binds the views of the adapter_recycler_view_playlist layout to typed public fields. inflate
 * creates the layout, may attach it to a parent, and passes the root to bind. bind resolves an
 * image and two text views by id and aliases the root as a LinearLayout field, throwing at the
 * first child it cannot find.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class AdapterRecyclerViewPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first; any ImageView or subclass with this id satisfies it.
   */
  @NonNull
  public final ImageView imageViewPlaylistRecyclerViewAdapterImagem;

  /**
   * The root itself, stored by a cast in bind, so it and getRoot are the same object.
   */
  @NonNull
  public final LinearLayout linerLayoutAdapterRecyclerviewProdutos;

  /**
   * A TextView, so whatever it shows is text and has to be parsed by the caller if it is needed as
   * a number.
   */
  @NonNull
  public final TextView textViewPlaylistRecyclerViewAdapterIdPlaylist;

  @NonNull
  public final TextView textViewPlaylistRecyclerViewAdapterTitulo;

  /**
   * Reached only from bind, after every child has been found.
   */
  private AdapterRecyclerViewPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewPlaylistRecyclerViewAdapterImagem,
      @NonNull LinearLayout linerLayoutAdapterRecyclerviewProdutos,
      @NonNull TextView textViewPlaylistRecyclerViewAdapterIdPlaylist,
      @NonNull TextView textViewPlaylistRecyclerViewAdapterTitulo) {
    this.rootView = rootView;
    this.imageViewPlaylistRecyclerViewAdapterImagem = imageViewPlaylistRecyclerViewAdapterImagem;
    this.linerLayoutAdapterRecyclerviewProdutos = linerLayoutAdapterRecyclerviewProdutos;
    this.textViewPlaylistRecyclerViewAdapterIdPlaylist = textViewPlaylistRecyclerViewAdapterIdPlaylist;
    this.textViewPlaylistRecyclerViewAdapterTitulo = textViewPlaylistRecyclerViewAdapterTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecyclerViewPlaylistBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenient when the caller attaches the row itself; no LayoutParams come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecyclerViewPlaylistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root fitting LayoutParams while still
    // returning the layout root.
    View root = inflater.inflate(R.layout.adapter_recycler_view_playlist, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecyclerViewPlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewPlaylistRecyclerViewAdapterImagem;
      ImageView imageViewPlaylistRecyclerViewAdapterImagem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlaylistRecyclerViewAdapterImagem == null) {
        break missingId;
      }

      // Runs after the image lookup, so a root of another type fails with ClassCastException only
      // once the image has been found.
      LinearLayout linerLayoutAdapterRecyclerviewProdutos = (LinearLayout) rootView;

      id = R.id.textViewPlaylistRecyclerViewAdapterIdPlaylist;
      TextView textViewPlaylistRecyclerViewAdapterIdPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaylistRecyclerViewAdapterIdPlaylist == null) {
        break missingId;
      }

      // Last lookup; if it is missing, id is R.id.textViewPlaylistRecyclerViewAdapterTitulo and
      // the two earlier children were found.
      id = R.id.textViewPlaylistRecyclerViewAdapterTitulo;
      TextView textViewPlaylistRecyclerViewAdapterTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaylistRecyclerViewAdapterTitulo == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as the aliasing field.
      return new AdapterRecyclerViewPlaylistBinding((LinearLayout) rootView,
          imageViewPlaylistRecyclerViewAdapterImagem, linerLayoutAdapterRecyclerviewProdutos,
          textViewPlaylistRecyclerViewAdapterIdPlaylist, textViewPlaylistRecyclerViewAdapterTitulo);
    }
    // getResourceName returns the package:id/name form for the one id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
