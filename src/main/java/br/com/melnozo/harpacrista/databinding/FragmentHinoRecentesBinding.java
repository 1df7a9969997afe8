/*
 * Wraps the fragment_hino_recentes view tree. It holds a FrameLayout root, linerLayoutVazio, a
 * RecyclerView under the id recycler_view_fragment_hino_recentes and two TextViews, each exposed
 * as a public final field. Both inflate overloads create the tree and forward it to bind, which
 * looks up the four children in order and throws on the first missing one instead of returning a
 * partial binding.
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

public final class FragmentHinoRecentesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linerLayoutVazio;

  /**
   * The field name is the camel-case form of the layout id recycler_view_fragment_hino_recentes
   * that bind resolves.
   */
  @NonNull
  public final RecyclerView recyclerViewFragmentHinoRecentes;

  @NonNull
  public final TextView textViewVazio;

  @NonNull
  public final TextView textViewVazio2;

  /**
   * The two TextView parameters have the same type, so exchanging them here or in bind compiles
   * but mixes up the fields.
   */
  private FragmentHinoRecentesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linerLayoutVazio,
      @NonNull RecyclerView recyclerViewFragmentHinoRecentes, @NonNull TextView textViewVazio,
      @NonNull TextView textViewVazio2) {
    this.rootView = rootView;
    this.linerLayoutVazio = linerLayoutVazio;
    this.recyclerViewFragmentHinoRecentes = recyclerViewFragmentHinoRecentes;
    this.textViewVazio = textViewVazio;
    this.textViewVazio2 = textViewVazio2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHinoRecentesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHinoRecentesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attaching below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hino_recentes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHinoRecentesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips the return, leaving id on the lookup that came back null.
    missingId: {
      id = R.id.linerLayoutVazio;
      LinearLayout linerLayoutVazio = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutVazio == null) {
        break missingId;
      }

      // Checked after linerLayoutVazio, so a layout missing both reports only linerLayoutVazio.
      id = R.id.recycler_view_fragment_hino_recentes;
      RecyclerView recyclerViewFragmentHinoRecentes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFragmentHinoRecentes == null) {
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

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new FragmentHinoRecentesBinding((FrameLayout) rootView, linerLayoutVazio,
          recyclerViewFragmentHinoRecentes, textViewVazio, textViewVazio2);
    }
    // Example: if the RecyclerView is absent, id is R.id.recycler_view_fragment_hino_recentes and
    // the message ends with package:id/recycler_view_fragment_hino_recentes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
