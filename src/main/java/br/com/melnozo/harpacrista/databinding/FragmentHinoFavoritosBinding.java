/*
 * Wraps the fragment_hino_favoritos view tree. It holds a FrameLayout root, linerLayoutVazio, a
 * RecyclerView under the id recycler_view_fragment_hino_favoritos and two TextViews, each as a
 * public final field. inflate builds the tree and passes it to bind, which resolves the four
 * children in field order and throws naming the first absent one, so a returned binding never
 * holds null.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class FragmentHinoFavoritosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linerLayoutVazio;

  /**
   * The field name is the camel-case form of the layout id recycler_view_fragment_hino_favoritos
   * that bind looks up.
   */
  @NonNull
  public final RecyclerView recyclerViewFragmentHinoFavoritos;

  @NonNull
  public final TextView textViewVazio;

  @NonNull
  public final TextView textViewVazio2;

  /**
   * textViewVazio and textViewVazio2 share a type, so swapping them here or in bind still compiles
   * but binds the wrong views.
   */
  private FragmentHinoFavoritosBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linerLayoutVazio,
      @NonNull RecyclerView recyclerViewFragmentHinoFavoritos, @NonNull TextView textViewVazio,
      @NonNull TextView textViewVazio2) {
    this.rootView = rootView;
    this.linerLayoutVazio = linerLayoutVazio;
    this.recyclerViewFragmentHinoFavoritos = recyclerViewFragmentHinoFavoritos;
    this.textViewVazio = textViewVazio;
    this.textViewVazio2 = textViewVazio2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHinoFavoritosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHinoFavoritosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hino_favoritos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHinoFavoritosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here skips the return and leaves id naming the failed lookup.
    missingId: {
      id = R.id.linerLayoutVazio;
      LinearLayout linerLayoutVazio = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutVazio == null) {
        break missingId;
      }

      // This lookup runs after linerLayoutVazio, so if both are missing only linerLayoutVazio is
      // reported.
      id = R.id.recycler_view_fragment_hino_favoritos;
      RecyclerView recyclerViewFragmentHinoFavoritos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFragmentHinoFavoritos == null) {
        break missingId;
      }

      id = R.id.textViewVazio;
      TextView textViewVazio = ViewBindings.findChildViewById(rootView, id);
      if (textViewVazio == null) {
        break missingId;
      }

      id = R.id.textViewVazio2;
      TextView textViewVazio2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewVazio2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentHinoFavoritosBinding((FrameLayout) rootView, linerLayoutVazio,
          recyclerViewFragmentHinoFavoritos, textViewVazio, textViewVazio2);
    }
    // For instance, a layout lacking only textViewVazio2 fails at the last lookup and reports
    // package:id/textViewVazio2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
