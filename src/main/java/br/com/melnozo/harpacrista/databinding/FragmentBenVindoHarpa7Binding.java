/*
 * Wraps a view tree inflated from fragment_ben_vindo_harpa_7 and exposes its imageView4 and
 * linearLayout7 children as typed fields; the root must be a FrameLayout. Both inflate overloads
 * create the tree and forward it to bind, which also accepts a root inflated elsewhere. bind
 * resolves the two children in order and throws on the first missing one, so a returned binding
 * never holds null.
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

public final class FragmentBenVindoHarpa7Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout7;

  private FragmentBenVindoHarpa7Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout7) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.linearLayout7 = linearLayout7;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenVindoHarpa7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenVindoHarpa7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, because attachToRoot is false; any attaching is
    // done on the next lines.
    View root = inflater.inflate(R.layout.fragment_ben_vindo_harpa_7, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenVindoHarpa7Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the error path with id set to the lookup that failed.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is any type other than FrameLayout.
      return new FragmentBenVindoHarpa7Binding((FrameLayout) rootView, imageView4, linearLayout7);
    }
    // Example: a layout lacking linearLayout7 leaves id at R.id.linearLayout7, and the message
    // names package:id/linearLayout7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
