/*
 * Binds the fragment_ben_vindo_harpa_2 layout, a FrameLayout root with an ImageView and a
 * LinearLayout, to typed fields. inflate builds the view tree and passes it to bind. bind looks up
 * imageView4, the same id name FragmentBenVindoHarpa1Binding uses, and then linearLayout2. It
 * throws naming the first absent id, or returns a binding holding both views.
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

public final class FragmentBenVindoHarpa2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout2;

  private FragmentBenVindoHarpa2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenVindoHarpa2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are dropped; pass the container through the
    // three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenVindoHarpa2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below alone decides; that call needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_ben_vindo_harpa_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenVindoHarpa2Binding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Casting the root means a layout rooted in anything but a FrameLayout fails here with
      // ClassCastException.
      return new FragmentBenVindoHarpa2Binding((FrameLayout) rootView, imageView4, linearLayout2);
    }
    // id holds whichever lookup failed first, so when both are missing the message names
    // imageView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
