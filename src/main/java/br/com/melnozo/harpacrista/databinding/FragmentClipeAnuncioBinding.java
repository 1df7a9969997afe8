/*
 * Wraps the fragment_clipe_anuncio view tree and exposes only its FrameLayout root, since no child
 * views are bound; inflate builds the tree and passes it to bind.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melnozo.harpacrista.R;

public final class FragmentClipeAnuncioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentClipeAnuncioBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipeAnuncioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipeAnuncioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens below, if requested, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_clipe_anuncio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipeAnuncioBinding bind(@NonNull View rootView) {
    // No child lookups run, so this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentClipeAnuncioBinding((FrameLayout) rootView);
  }
}
