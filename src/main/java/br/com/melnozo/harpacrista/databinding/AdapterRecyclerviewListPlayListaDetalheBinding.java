/*
 * Holds typed references to the root of the R.layout.adapter_recyclerview_list_play_lista_detalhe
 * layout and three TextViews inside it. inflate creates the view tree and hands it to bind. bind
 * looks up the three TextViews by ID and throws if any is absent.
 * linerLayoutPlayListaDetalheRecyclerViewAdapterLine is not looked up at all: bind sets it to the
 * root view itself.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class AdapterRecyclerviewListPlayListaDetalheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout linerLayoutPlayListaDetalheRecyclerViewAdapterLine;

  @NonNull
  public final TextView textViewPlayListaDetalheRecyclerViewAdapterIdHino;

  @NonNull
  public final TextView textViewPlayListaDetalheRecyclerViewAdapterIdPlaylistItem;

  @NonNull
  public final TextView textViewRecyclerViewAdapterIdPlaylistItemNumero;

  private AdapterRecyclerviewListPlayListaDetalheBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linerLayoutPlayListaDetalheRecyclerViewAdapterLine,
      @NonNull TextView textViewPlayListaDetalheRecyclerViewAdapterIdHino,
      @NonNull TextView textViewPlayListaDetalheRecyclerViewAdapterIdPlaylistItem,
      @NonNull TextView textViewRecyclerViewAdapterIdPlaylistItemNumero) {
    this.rootView = rootView;
    this.linerLayoutPlayListaDetalheRecyclerViewAdapterLine = linerLayoutPlayListaDetalheRecyclerViewAdapterLine;
    this.textViewPlayListaDetalheRecyclerViewAdapterIdHino = textViewPlayListaDetalheRecyclerViewAdapterIdHino;
    this.textViewPlayListaDetalheRecyclerViewAdapterIdPlaylistItem = textViewPlayListaDetalheRecyclerViewAdapterIdPlaylistItem;
    this.textViewRecyclerViewAdapterIdPlaylistItemNumero = textViewRecyclerViewAdapterIdPlaylistItemNumero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout as the field
    // linerLayoutPlayListaDetalheRecyclerViewAdapterLine.
    return rootView;
  }

  @NonNull
  public static AdapterRecyclerviewListPlayListaDetalheBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecyclerviewListPlayListaDetalheBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. attachToRoot stays false so the returned view is the
    // row root that bind expects. If attaching is requested, the next lines do it and then need a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_recyclerview_list_play_lista_detalhe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecyclerviewListPlayListaDetalheBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Bound to the root rather than to a child, so no lookup or null check is needed. The cast
      // throws ClassCastException before any child lookup if the root is not a LinearLayout.
      LinearLayout linerLayoutPlayListaDetalheRecyclerViewAdapterLine = (LinearLayout) rootView;

      // id is set before each search so that after a break it holds the first ID not found. For
      // example, if only the IdPlaylistItem view is absent, the IdHino lookup passes and id ends
      // as R.id.textViewPlayListaDetalheRecyclerViewAdapterIdPlaylistItem.
      id = R.id.textViewPlayListaDetalheRecyclerViewAdapterIdHino;
      TextView textViewPlayListaDetalheRecyclerViewAdapterIdHino = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayListaDetalheRecyclerViewAdapterIdHino == null) {
        break missingId;
      }

      id = R.id.textViewPlayListaDetalheRecyclerViewAdapterIdPlaylistItem;
      TextView textViewPlayListaDetalheRecyclerViewAdapterIdPlaylistItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayListaDetalheRecyclerViewAdapterIdPlaylistItem == null) {
        break missingId;
      }

      id = R.id.textViewRecyclerViewAdapterIdPlaylistItemNumero;
      TextView textViewRecyclerViewAdapterIdPlaylistItemNumero = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecyclerViewAdapterIdPlaylistItemNumero == null) {
        break missingId;
      }

      return new AdapterRecyclerviewListPlayListaDetalheBinding((LinearLayout) rootView,
          linerLayoutPlayListaDetalheRecyclerViewAdapterLine,
          textViewPlayListaDetalheRecyclerViewAdapterIdHino,
          textViewPlayListaDetalheRecyclerViewAdapterIdPlaylistItem,
          textViewRecyclerViewAdapterIdPlaylistItemNumero);
    }
    // Converts the failing ID to its resource name for the message. bind either returns a complete
    // binding or throws a NullPointerException, and never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
