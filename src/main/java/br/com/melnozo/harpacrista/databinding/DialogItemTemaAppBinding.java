/*
 * Inflates the dialog_item_tema_app layout and binds its LinearLayout root with an ImageView, a
 * RadioButton and a TextView, failing on the first id that cannot be found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class DialogItemTemaAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Bound from R.id.radio_button, so a search of the layout for the field name will not match the
   * id.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView text;

  private DialogItemTemaAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull RadioButton radioButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.radioButton = radioButton;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemTemaAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemTemaAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root unattached; it is added to parent only when requested,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_item_tema_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemTemaAppBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, keeping its id.
    int id;
    // Lookups go icon, radio_button, text. For example, if radio_button and text are both missing,
    // the message names radio_button.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new DialogItemTemaAppBinding((LinearLayout) rootView, icon, radioButton, text);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
