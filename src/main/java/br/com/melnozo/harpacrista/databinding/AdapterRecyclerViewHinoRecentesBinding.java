/*
 * Binds the views of the adapter_recycler_view_hino_recentes layout to typed public fields.
 * inflate creates the layout, attaches it to a parent if asked, then defers to bind. bind resolves
 * each child id under the root in turn and stops with an exception at the first miss. The image
 * and number ids are shared with the layout bound by AdapterRecyclerViewHinoTodosBinding, which is
 * fine because each lookup is limited to the given root.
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

public final class AdapterRecyclerViewHinoRecentesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewHinoTodosRecyclerViewAdapterFavorito;

  /**
   * Holds the root itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final LinearLayout linerLayoutAdapterRecyclerviewProdutos;

  @NonNull
  public final TextView textViewHinoRecentesRecyclerViewAdapterCompositor;

  @NonNull
  public final TextView textViewHinoRecentesRecyclerViewAdapterNome;

  /**
   * Same shared id as the favorite image above, so renaming it in one layout's XML changes R.id
   * for every layout that uses it.
   */
  @NonNull
  public final TextView textViewHinoTodosRecyclerViewAdapterNumero;

  /**
   * Callers cannot construct this directly; bind is the only place that supplies these views.
   */
  private AdapterRecyclerViewHinoRecentesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewHinoTodosRecyclerViewAdapterFavorito,
      @NonNull LinearLayout linerLayoutAdapterRecyclerviewProdutos,
      @NonNull TextView textViewHinoRecentesRecyclerViewAdapterCompositor,
      @NonNull TextView textViewHinoRecentesRecyclerViewAdapterNome,
      @NonNull TextView textViewHinoTodosRecyclerViewAdapterNumero) {
    this.rootView = rootView;
    this.imageViewHinoTodosRecyclerViewAdapterFavorito = imageViewHinoTodosRecyclerViewAdapterFavorito;
    this.linerLayoutAdapterRecyclerviewProdutos = linerLayoutAdapterRecyclerviewProdutos;
    this.textViewHinoRecentesRecyclerViewAdapterCompositor = textViewHinoRecentesRecyclerViewAdapterCompositor;
    this.textViewHinoRecentesRecyclerViewAdapterNome = textViewHinoRecentesRecyclerViewAdapterNome;
    this.textViewHinoTodosRecyclerViewAdapterNumero = textViewHinoTodosRecyclerViewAdapterNumero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecyclerViewHinoRecentesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The no-parent form, for callers that attach the root themselves, such as a RecyclerView
    // adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecyclerViewHinoRecentesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds matching LayoutParams while still returning
    // the layout root instead of the parent.
    View root = inflater.inflate(R.layout.adapter_recycler_view_hino_recentes, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecyclerViewHinoRecentesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewHinoTodosRecyclerViewAdapterFavorito;
      ImageView imageViewHinoTodosRecyclerViewAdapterFavorito = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHinoTodosRecyclerViewAdapterFavorito == null) {
        break missingId;
      }

      // Comes after the first lookup, so a non-LinearLayout root fails with ClassCastException
      // only once the favorite image has been found.
      LinearLayout linerLayoutAdapterRecyclerviewProdutos = (LinearLayout) rootView;

      // Each assignment to id comes before its lookup, so after a break id always names the view
      // that was not found.
      id = R.id.textViewHinoRecentesRecyclerViewAdapterCompositor;
      TextView textViewHinoRecentesRecyclerViewAdapterCompositor = ViewBindings.findChildViewById(rootView, id);
      if (textViewHinoRecentesRecyclerViewAdapterCompositor == null) {
        break missingId;
      }

      id = R.id.textViewHinoRecentesRecyclerViewAdapterNome;
      TextView textViewHinoRecentesRecyclerViewAdapterNome = ViewBindings.findChildViewById(rootView, id);
      if (textViewHinoRecentesRecyclerViewAdapterNome == null) {
        break missingId;
      }

      id = R.id.textViewHinoTodosRecyclerViewAdapterNumero;
      TextView textViewHinoTodosRecyclerViewAdapterNumero = ViewBindings.findChildViewById(rootView, id);
      if (textViewHinoTodosRecyclerViewAdapterNumero == null) {
        break missingId;
      }

      // No further lookups follow; reaching this line means all four children were found.
      return new AdapterRecyclerViewHinoRecentesBinding((LinearLayout) rootView,
          imageViewHinoTodosRecyclerViewAdapterFavorito, linerLayoutAdapterRecyclerviewProdutos,
          textViewHinoRecentesRecyclerViewAdapterCompositor,
          textViewHinoRecentesRecyclerViewAdapterNome, textViewHinoTodosRecyclerViewAdapterNumero);
    }
    // Example: if only textViewHinoTodosRecyclerViewAdapterNumero is missing, the other three
    // lookups pass and the message ends with id/textViewHinoTodosRecyclerViewAdapterNumero.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
