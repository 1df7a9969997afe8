/*
 * Binds a layout whose RelativeLayout root holds a required ImageView and a required LinearLayout.
 * The root is exposed twice: through getRoot, and through the public field
 * contentCompartilharMensagns, which bind fills from the root itself. Control runs from inflate to
 * bind. bind looks up the two ids in order and either builds the binding or throws naming the one
 * that is missing.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class ContentCompartilharMensagnsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout contentCompartilharMensagns;

  @NonNull
  public final ImageView imageViewShared;

  @NonNull
  public final LinearLayout linearBanner;

  private ContentCompartilharMensagnsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentCompartilharMensagns, @NonNull ImageView imageViewShared,
      @NonNull LinearLayout linearBanner) {
    this.rootView = rootView;
    this.contentCompartilharMensagns = contentCompartilharMensagns;
    this.imageViewShared = imageViewShared;
    this.linearBanner = linearBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCompartilharMensagnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then adds the view manually when asked, so bind receives
   * the layout's own root. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ContentCompartilharMensagnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_compartilhar_mensagns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCompartilharMensagnsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing child is reported. It needs no id check because the root is always
      // present.
      RelativeLayout contentCompartilharMensagns = (RelativeLayout) rootView;

      id = R.id.imageViewShared;
      ImageView imageViewShared = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShared == null) {
        break missingId;
      }

      // If imageViewShared is found but this lookup fails, id holds R.id.linearBanner at the
      // break, and the message names linearBanner.
      id = R.id.linearBanner;
      LinearLayout linearBanner = ViewBindings.findChildViewById(rootView, id);
      if (linearBanner == null) {
        break missingId;
      }

      return new ContentCompartilharMensagnsBinding((RelativeLayout) rootView,
          contentCompartilharMensagns, imageViewShared, linearBanner);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
