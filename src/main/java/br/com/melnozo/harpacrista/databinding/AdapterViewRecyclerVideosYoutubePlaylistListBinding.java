/*
 * Wraps one inflated video playlist row so callers reach its ten child views through typed final
 * fields instead of repeated id lookups. A binding is created in one of two ways: inflate builds
 * the view tree and hands it to bind, or a caller passes bind a tree that was inflated elsewhere.
 * bind resolves each child by id in a fixed order. It then either builds the object through the
 * private constructor or throws an exception naming the first id it could not find. No field
 * changes after construction, so one instance stays tied to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

/**
 * Instances exist only through bind, because the constructor is private. Every field is assigned
 * once from bind's lookups, and the class holds no other state.
 */
public final class AdapterViewRecyclerVideosYoutubePlaylistListBinding implements ViewBinding {
  /**
   * The row's top view; outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Keeps the capitalised spelling of R.id.TextViewVideoDuration that bind looks up. This field
   * and all those below are non-null, because bind throws before construction when any lookup
   * returns null.
   */
  @NonNull
  public final TextView TextViewVideoDuration;

  @NonNull
  public final ImageView imageViewNaoLido;

  @NonNull
  public final ImageView imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria;

  @NonNull
  public final ImageView imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewCompartilhar;

  @NonNull
  public final ImageView imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewIconDireito;

  @NonNull
  public final LinearLayout linearLayoutCompartilhar;

  @NonNull
  public final LinearLayout linearLayoutIconIndicador;

  @NonNull
  public final LinearLayout linerLayoutAdapterRecyclerviewVideosYoutubePlaylistListRecyclerViewAdapter;

  @NonNull
  public final TextView textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria;

  @NonNull
  public final TextView textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterTitulo;

  /**
   * Stores references without checking them. Only bind calls it, and bind has already rejected
   * every null lookup.
   */
  private AdapterViewRecyclerVideosYoutubePlaylistListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextViewVideoDuration, @NonNull ImageView imageViewNaoLido,
      @NonNull ImageView imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria,
      @NonNull ImageView imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewCompartilhar,
      @NonNull ImageView imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewIconDireito,
      @NonNull LinearLayout linearLayoutCompartilhar,
      @NonNull LinearLayout linearLayoutIconIndicador,
      @NonNull LinearLayout linerLayoutAdapterRecyclerviewVideosYoutubePlaylistListRecyclerViewAdapter,
      @NonNull TextView textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria,
      @NonNull TextView textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterTitulo) {
    this.rootView = rootView;
    this.TextViewVideoDuration = TextViewVideoDuration;
    this.imageViewNaoLido = imageViewNaoLido;
    this.imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria = imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria;
    this.imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewCompartilhar = imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewCompartilhar;
    this.imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewIconDireito = imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewIconDireito;
    this.linearLayoutCompartilhar = linearLayoutCompartilhar;
    this.linearLayoutIconIndicador = linearLayoutIconIndicador;
    this.linerLayoutAdapterRecyclerviewVideosYoutubePlaylistListRecyclerViewAdapter = linerLayoutAdapterRecyclerviewVideosYoutubePlaylistListRecyclerViewAdapter;
    this.textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria = textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria;
    this.textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterTitulo = textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterTitulo;
  }

  /**
   * Returns the ConstraintLayout that bind received, unchanged; every child field lies beneath
   * this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container. The new row is not attached anywhere, and the caller must add it.
   */
  @NonNull
  public static AdapterViewRecyclerVideosYoutubePlaylistListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters are built for that
   * parent; attach is always passed as false. Attaching, when asked for, happens afterwards
   * through addView, so bind still receives the row's own root instead of the parent. A true
   * attachToParent with a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static AdapterViewRecyclerVideosYoutubePlaylistListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_view_recycler_videos_youtube_playlist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterViewRecyclerVideosYoutubePlaylistListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed. The success path returns from inside the block and never reaches the throw below.
    // For example, if TextViewVideoDuration is found but imageViewNaoLido is not, id equals
    // R.id.imageViewNaoLido at the break.
    missingId: {
      id = R.id.TextViewVideoDuration;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // view carries the id. The result is cast to the declared type on assignment, so a view of
      // another class with this id throws ClassCastException here.
      TextView TextViewVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (TextViewVideoDuration == null) {
        break missingId;
      }

      id = R.id.imageViewNaoLido;
      ImageView imageViewNaoLido = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNaoLido == null) {
        break missingId;
      }

      id = R.id.imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria;
      ImageView imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria == null) {
        break missingId;
      }

      id = R.id.imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewCompartilhar;
      ImageView imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewCompartilhar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewCompartilhar == null) {
        break missingId;
      }

      id = R.id.imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewIconDireito;
      ImageView imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewIconDireito = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewIconDireito == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompartilhar;
      LinearLayout linearLayoutCompartilhar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompartilhar == null) {
        break missingId;
      }

      id = R.id.linearLayoutIconIndicador;
      LinearLayout linearLayoutIconIndicador = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIconIndicador == null) {
        break missingId;
      }

      id = R.id.linerLayoutAdapterRecyclerviewVideosYoutubePlaylistListRecyclerViewAdapter;
      LinearLayout linerLayoutAdapterRecyclerviewVideosYoutubePlaylistListRecyclerViewAdapter = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutAdapterRecyclerviewVideosYoutubePlaylistListRecyclerViewAdapter == null) {
        break missingId;
      }

      id = R.id.textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria;
      TextView textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria == null) {
        break missingId;
      }

      id = R.id.textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterTitulo;
      TextView textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterTitulo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast of rootView throws ClassCastException
      // if the tree has a root that is not a ConstraintLayout.
      return new AdapterViewRecyclerVideosYoutubePlaylistListBinding((ConstraintLayout) rootView,
          TextViewVideoDuration, imageViewNaoLido,
          imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria,
          imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewCompartilhar,
          imageViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterimageViewIconDireito,
          linearLayoutCompartilhar, linearLayoutIconIndicador,
          linerLayoutAdapterRecyclerviewVideosYoutubePlaylistListRecyclerViewAdapter,
          textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterCategoria,
          textViewRecyclerVideosYoutubePlaylistListRecyclerViewAdapterTitulo);
    }
    // The local String can reuse the label's name because Java keeps labels in a separate
    // namespace. getResourceName turns the failing id into its full package:type/entry name, so in
    // the example above the message ends with id/imageViewNaoLido. An id unknown to these
    // resources would make getResourceName itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
