/*
 * Wraps the fragment_clipe_vazio view tree and exposes only its FrameLayout root, with no child
 * views bound; inflate creates the tree and passes it to bind.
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

public final class FragmentClipeVazioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentClipeVazioBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipeVazioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipeVazioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; a requested attach happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_clipe_vazio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipeVazioBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentClipeVazioBinding((FrameLayout) rootView);
  }
}
