/*
 * Inflates the content_video_premiado_show layout and wraps only its ConstraintLayout root,
 * because bind resolves no child ids.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.melnozo.harpacrista.R;

public final class ContentVideoPremiadoShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentVideoPremiadoShowBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVideoPremiadoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVideoPremiadoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root itself comes back. It is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_video_premiado_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVideoPremiadoShowBinding bind(@NonNull View rootView) {
    // Despite @NonNull, callers can still pass null. This fails fast with the message "rootView"
    // instead of building a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Once the null check passes, the cast is the only remaining failure: a root that is not a
    // ConstraintLayout throws a ClassCastException.
    return new ContentVideoPremiadoShowBinding((ConstraintLayout) rootView);
  }
}
