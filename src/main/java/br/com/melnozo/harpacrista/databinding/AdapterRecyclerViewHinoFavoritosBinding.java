/*
 * Binds the views of the adapter_recycler_view_hino_favoritos layout to typed public fields, so
 * callers avoid their own findViewById calls. Both inflate overloads inflate the layout, may add
 * the result to a parent, and hand the new root to bind. bind looks up each required child by id,
 * in a fixed order, and throws on the first one it cannot find. A finished binding only holds view
 * references and keeps no other state.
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

public final class AdapterRecyclerViewHinoFavoritosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind; any view with this id whose class is ImageView or a subclass is
   * accepted.
   */
  @NonNull
  public final ImageView imageViewHinoTodosRecyclerViewAdapterFavorito;

  /**
   * Not looked up: bind stores the root itself here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout linerLayoutAdapterRecyclerviewProdutos;

  @NonNull
  public final TextView textViewHinoFavoritosRecyclerViewAdapterCompositor;

  @NonNull
  public final TextView textViewHinoFavoritosRecyclerViewAdapterNome;

  @NonNull
  public final TextView textViewHinoTodosRecyclerViewAdapterNumero;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private AdapterRecyclerViewHinoFavoritosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewHinoTodosRecyclerViewAdapterFavorito,
      @NonNull LinearLayout linerLayoutAdapterRecyclerviewProdutos,
      @NonNull TextView textViewHinoFavoritosRecyclerViewAdapterCompositor,
      @NonNull TextView textViewHinoFavoritosRecyclerViewAdapterNome,
      @NonNull TextView textViewHinoTodosRecyclerViewAdapterNumero) {
    this.rootView = rootView;
    this.imageViewHinoTodosRecyclerViewAdapterFavorito = imageViewHinoTodosRecyclerViewAdapterFavorito;
    this.linerLayoutAdapterRecyclerviewProdutos = linerLayoutAdapterRecyclerviewProdutos;
    this.textViewHinoFavoritosRecyclerViewAdapterCompositor = textViewHinoFavoritosRecyclerViewAdapterCompositor;
    this.textViewHinoFavoritosRecyclerViewAdapterNome = textViewHinoFavoritosRecyclerViewAdapterNome;
    this.textViewHinoTodosRecyclerViewAdapterNumero = textViewHinoTodosRecyclerViewAdapterNumero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout_ attributes have no container to be
   * resolved against.
   */
  @NonNull
  public static AdapterRecyclerViewHinoFavoritosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecyclerViewHinoFavoritosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.adapter_recycler_view_hino_favoritos, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecyclerViewHinoFavoritosBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewHinoTodosRecyclerViewAdapterFavorito;
      // findChildViewById searches under the root and its generic result is cast on assignment, so
      // a view with this id that is not an ImageView throws ClassCastException.
      ImageView imageViewHinoTodosRecyclerViewAdapterFavorito = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHinoTodosRecyclerViewAdapterFavorito == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a LinearLayout throws ClassCastException
      // here, after the image lookup has succeeded.
      LinearLayout linerLayoutAdapterRecyclerviewProdutos = (LinearLayout) rootView;

      id = R.id.textViewHinoFavoritosRecyclerViewAdapterCompositor;
      TextView textViewHinoFavoritosRecyclerViewAdapterCompositor = ViewBindings.findChildViewById(rootView, id);
      if (textViewHinoFavoritosRecyclerViewAdapterCompositor == null) {
        break missingId;
      }

      id = R.id.textViewHinoFavoritosRecyclerViewAdapterNome;
      TextView textViewHinoFavoritosRecyclerViewAdapterNome = ViewBindings.findChildViewById(rootView, id);
      if (textViewHinoFavoritosRecyclerViewAdapterNome == null) {
        break missingId;
      }

      id = R.id.textViewHinoTodosRecyclerViewAdapterNumero;
      TextView textViewHinoTodosRecyclerViewAdapterNumero = ViewBindings.findChildViewById(rootView, id);
      if (textViewHinoTodosRecyclerViewAdapterNumero == null) {
        break missingId;
      }

      // The same root object goes in twice, as rootView and as the aliasing field.
      return new AdapterRecyclerViewHinoFavoritosBinding((LinearLayout) rootView,
          imageViewHinoTodosRecyclerViewAdapterFavorito, linerLayoutAdapterRecyclerviewProdutos,
          textViewHinoFavoritosRecyclerViewAdapterCompositor,
          textViewHinoFavoritosRecyclerViewAdapterNome, textViewHinoTodosRecyclerViewAdapterNumero);
    }
    // id still holds the failed lookup: if the name text view is absent, id is
    // R.id.textViewHinoFavoritosRecyclerViewAdapterNome, and the image and composer lookups have
    // already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:id/name form, so the message names the exact view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
