/*
 * Inflates the content_versiculo_notif_form layout and binds its RelativeLayout root and two
 * required Buttons. The root is also published as contentVersiculoNotifForm, so that field and
 * getRoot return the same view.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class ContentVersiculoNotifFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  /**
   * Filled from the root cast in bind, not from a lookup, so it is always present once bind
   * returns.
   */
  @NonNull
  public final RelativeLayout contentVersiculoNotifForm;

  private ContentVersiculoNotifFormBinding(@NonNull RelativeLayout rootView,
      @NonNull Button button3, @NonNull Button button4,
      @NonNull RelativeLayout contentVersiculoNotifForm) {
    this.rootView = rootView;
    this.button3 = button3;
    this.button4 = button4;
    this.contentVersiculoNotifForm = contentVersiculoNotifForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVersiculoNotifFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVersiculoNotifFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.content_versiculo_notif_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVersiculoNotifFormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, keeping its id.
    int id;
    // button3 is checked before button4, so if both are missing the message names button3.
    missingId: {
      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      // The cast runs only after both buttons were found. A missing button is reported before a
      // wrong root type, which then throws a ClassCastException.
      RelativeLayout contentVersiculoNotifForm = (RelativeLayout) rootView;

      return new ContentVersiculoNotifFormBinding((RelativeLayout) rootView, button3, button4,
          contentVersiculoNotifForm);
    }
    // Turns the stored id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
