/*
 * Wraps a view tree inflated from fragment_ben_vindo_harpa_6, whose root must be a FrameLayout,
 * and keeps typed references to its imageView4 and linearLayout6 children. Both inflate overloads
 * build the tree and pass it to bind, and bind can also be used on a root inflated elsewhere. bind
 * looks up each required child in turn and throws, naming the first one absent, instead of
 * returning a partial binding.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class FragmentBenVindoHarpa6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout6;

  private FragmentBenVindoHarpa6Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout6) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.linearLayout6 = linearLayout6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenVindoHarpa6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenVindoHarpa6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can use the parent's layout
    // params without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_ben_vindo_harpa_6, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenVindoHarpa6Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentBenVindoHarpa6Binding((FrameLayout) rootView, imageView4, linearLayout6);
    }
    // If imageView4 is found but linearLayout6 is not, id still holds R.id.linearLayout6, so the
    // message ends with a name like package:id/linearLayout6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
