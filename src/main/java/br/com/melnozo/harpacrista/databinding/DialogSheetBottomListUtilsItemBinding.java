/*
 * Binds the dialog_sheet_bottom_list_utils_item layout to public fields: an ImageView, a
 * LinearLayout, a RadioButton and two TextViews. inflate builds the tree and bind resolves each
 * view by id in order. bind produces a binding only if all five views are present, and otherwise
 * throws with the first absent id. The root must be a ConstraintLayout.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class DialogSheetBottomListUtilsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout linearLayoutClique;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textTitulo;

  private DialogSheetBottomListUtilsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewIcon, @NonNull LinearLayout linearLayoutClique,
      @NonNull RadioButton radioButton, @NonNull TextView text, @NonNull TextView textTitulo) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.linearLayoutClique = linearLayoutClique;
    this.radioButton = radioButton;
    this.text = text;
    this.textTitulo = textTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSheetBottomListUtilsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unresolved. inflate(inflater,
    // parent, false) is the form that keeps them without attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSheetBottomListUtilsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is asked for, addView does it, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sheet_bottom_list_utils_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSheetBottomListUtilsItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.linearLayoutClique;
      LinearLayout linearLayoutClique = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutClique == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textTitulo;
      TextView textTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textTitulo == null) {
        break missingId;
      }

      // All five lookups passed; a root of any class other than ConstraintLayout throws
      // ClassCastException at this cast.
      return new DialogSheetBottomListUtilsItemBinding((ConstraintLayout) rootView, imageViewIcon,
          linearLayoutClique, radioButton, text, textTitulo);
    }
    // id still holds the value whose lookup failed. With imageViewIcon and text both absent, the
    // message names imageViewIcon because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
