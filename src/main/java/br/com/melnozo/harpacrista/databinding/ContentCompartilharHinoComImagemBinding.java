/*
 * Binds a layout whose ConstraintLayout root holds one required ImageView, which callers reach
 * through imageViewCompartilhar. inflate creates the tree and passes it to bind. bind looks up
 * that single id and either builds the binding or throws a NullPointerException naming the id.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class ContentCompartilharHinoComImagemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCompartilhar;

  private ContentCompartilharHinoComImagemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCompartilhar) {
    this.rootView = rootView;
    this.imageViewCompartilhar = imageViewCompartilhar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCompartilharHinoComImagemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters. Attaching happens afterwards through
   * addView, so bind always gets this layout's own root, and a null parent with attachToParent
   * true throws at addView.
   */
  @NonNull
  public static ContentCompartilharHinoComImagemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_compartilhar_hino_com_imagem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCompartilharHinoComImagemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, the only id that can reach the throw below is
    // R.id.imageViewCompartilhar.
    missingId: {
      id = R.id.imageViewCompartilhar;
      ImageView imageViewCompartilhar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompartilhar == null) {
        break missingId;
      }

      // Reached only when the image is found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ContentCompartilharHinoComImagemBinding((ConstraintLayout) rootView,
          imageViewCompartilhar);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
