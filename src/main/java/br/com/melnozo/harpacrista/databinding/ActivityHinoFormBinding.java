/*
 * Binds the activity_hino_form layout into typed fields: a photo button, image and label, a
 * ScrollView, and five TextInputLayout fields. Both inflate overloads inflate the layout and pass
 * the root to bind. Unlike the CoordinatorLayout bindings, bind does not cast the root before the
 * lookups. It finds nine children by id in field-name order and casts the root to LinearLayout
 * only when it calls the private constructor. A missing child ends bind with a
 * NullPointerException that names the first id not found.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityHinoFormBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; there is no public field for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonHinoFormFoto;

  @NonNull
  public final ImageView imageViewHinoFormFoto;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout textInputLayoutHinoFormCompositor;

  @NonNull
  public final TextInputLayout textInputLayoutHinoFormHino;

  @NonNull
  public final TextInputLayout textInputLayoutHinoFormNome;

  @NonNull
  public final TextInputLayout textInputLayoutHinoFormNumero;

  @NonNull
  public final TextInputLayout textInputLayoutHinoFormYoutube;

  @NonNull
  public final TextView textViewHinoFormFoto;

  /**
   * Private, so the only way to get a binding is through bind, after all nine views were found.
   */
  private ActivityHinoFormBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonHinoFormFoto, @NonNull ImageView imageViewHinoFormFoto,
      @NonNull ScrollView scrollView,
      @NonNull TextInputLayout textInputLayoutHinoFormCompositor,
      @NonNull TextInputLayout textInputLayoutHinoFormHino,
      @NonNull TextInputLayout textInputLayoutHinoFormNome,
      @NonNull TextInputLayout textInputLayoutHinoFormNumero,
      @NonNull TextInputLayout textInputLayoutHinoFormYoutube,
      @NonNull TextView textViewHinoFormFoto) {
    this.rootView = rootView;
    this.buttonHinoFormFoto = buttonHinoFormFoto;
    this.imageViewHinoFormFoto = imageViewHinoFormFoto;
    this.scrollView = scrollView;
    this.textInputLayoutHinoFormCompositor = textInputLayoutHinoFormCompositor;
    this.textInputLayoutHinoFormHino = textInputLayoutHinoFormHino;
    this.textInputLayoutHinoFormNome = textInputLayoutHinoFormNome;
    this.textInputLayoutHinoFormNumero = textInputLayoutHinoFormNumero;
    this.textInputLayoutHinoFormYoutube = textInputLayoutHinoFormYoutube;
    this.textViewHinoFormFoto = textViewHinoFormFoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHinoFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHinoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand only when asked, which requires parent
    // to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_hino_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The child lookups run after the optional attach.
    return bind(root);
  }

  @NonNull
  public static ActivityHinoFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null result breaks out of this labeled block with id still holding the failed id, and
    // that id is reported by the throw after the block.
    missingId: {
      // The root is not checked before this point, so a LinearLayout mismatch only shows up later,
      // at the constructor call, after all nine lookups have passed.
      id = R.id.buttonHinoFormFoto;
      Button buttonHinoFormFoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonHinoFormFoto == null) {
        break missingId;
      }

      id = R.id.imageViewHinoFormFoto;
      ImageView imageViewHinoFormFoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHinoFormFoto == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textInputLayoutHinoFormCompositor;
      // The five TextInputLayout fields share one type, so only the id tells them apart; if
      // textInputLayoutHinoFormHino is missing, the error names it and the Nome, Numero and
      // Youtube layouts are never looked up.
      TextInputLayout textInputLayoutHinoFormCompositor = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutHinoFormCompositor == null) {
        break missingId;
      }

      id = R.id.textInputLayoutHinoFormHino;
      TextInputLayout textInputLayoutHinoFormHino = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutHinoFormHino == null) {
        break missingId;
      }

      id = R.id.textInputLayoutHinoFormNome;
      TextInputLayout textInputLayoutHinoFormNome = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutHinoFormNome == null) {
        break missingId;
      }

      id = R.id.textInputLayoutHinoFormNumero;
      TextInputLayout textInputLayoutHinoFormNumero = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutHinoFormNumero == null) {
        break missingId;
      }

      id = R.id.textInputLayoutHinoFormYoutube;
      TextInputLayout textInputLayoutHinoFormYoutube = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutHinoFormYoutube == null) {
        break missingId;
      }

      id = R.id.textViewHinoFormFoto;
      TextView textViewHinoFormFoto = ViewBindings.findChildViewById(rootView, id);
      if (textViewHinoFormFoto == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, so a root of another type with all children present
      // throws ClassCastException instead of the missing-view exception.
      return new ActivityHinoFormBinding((LinearLayout) rootView, buttonHinoFormFoto,
          imageViewHinoFormFoto, scrollView, textInputLayoutHinoFormCompositor,
          textInputLayoutHinoFormHino, textInputLayoutHinoFormNome, textInputLayoutHinoFormNumero,
          textInputLayoutHinoFormYoutube, textViewHinoFormFoto);
    }
    // Turns the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in field-name order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
