/*
 * Wraps a layout whose root view is itself a Material Chip. The binding therefore has no child
 * fields, and getRoot returns that chip.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melnozo.harpacrista.R;

import com.google.android.material.chip.Chip;

public final class ChipLayoutCategoriaVideoBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ChipLayoutCategoriaVideoBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipLayoutCategoriaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipLayoutCategoriaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_layout_categoria_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipLayoutCategoriaVideoBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null would pass the cast below and be stored
    // as the root. Here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a Chip; no children are looked up.
    return new ChipLayoutCategoriaVideoBinding((Chip) rootView);
  }
}
