/*
 * Inflates the dialog_fragment_de_para layout and binds its LinearLayout root, a ScrollView, a
 * Button, two ImageViews and three Material TextInputLayout containers. bind resolves the ids in
 * field order, with the root itself placed in that order as linerLaoutDePara. It then either
 * returns a complete binding or throws naming the first absent id.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

import com.google.android.material.textfield.TextInputLayout;

public final class DialogFragmentDeParaBinding implements ViewBinding {
  /**
   * The same object is also exposed as linerLaoutDePara; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDeParaOk;

  @NonNull
  public final ImageView imageViewTimesFormPara;

  @NonNull
  public final ImageView imageViewTimesFormSaudacoes;

  /**
   * Assigned from the root cast in bind rather than by id, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout linerLaoutDePara;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Refers to the TextInputLayout container; the text field itself is its child, reached through
   * getEditText.
   */
  @NonNull
  public final TextInputLayout textInputLayoutTimesFormDe;

  @NonNull
  public final TextInputLayout textInputLayoutTimesFormPara;

  @NonNull
  public final TextInputLayout textInputLayoutTimesFormSaudacoes;

  private DialogFragmentDeParaBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDeParaOk, @NonNull ImageView imageViewTimesFormPara,
      @NonNull ImageView imageViewTimesFormSaudacoes, @NonNull LinearLayout linerLaoutDePara,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout textInputLayoutTimesFormDe,
      @NonNull TextInputLayout textInputLayoutTimesFormPara,
      @NonNull TextInputLayout textInputLayoutTimesFormSaudacoes) {
    this.rootView = rootView;
    this.buttonDeParaOk = buttonDeParaOk;
    this.imageViewTimesFormPara = imageViewTimesFormPara;
    this.imageViewTimesFormSaudacoes = imageViewTimesFormSaudacoes;
    this.linerLaoutDePara = linerLaoutDePara;
    this.scrollView = scrollView;
    this.textInputLayoutTimesFormDe = textInputLayoutTimesFormDe;
    this.textInputLayoutTimesFormPara = textInputLayoutTimesFormPara;
    this.textInputLayoutTimesFormSaudacoes = textInputLayoutTimesFormSaudacoes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDeParaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDeParaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned whether or not it is attached; attaching by hand requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_de_para, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDeParaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, keeping its id.
    int id;
    // Order decides which id is reported. For example, if imageViewTimesFormPara and
    // textInputLayoutTimesFormDe are both missing, the message names imageViewTimesFormPara.
    missingId: {
      id = R.id.buttonDeParaOk;
      Button buttonDeParaOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeParaOk == null) {
        break missingId;
      }

      id = R.id.imageViewTimesFormPara;
      ImageView imageViewTimesFormPara = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTimesFormPara == null) {
        break missingId;
      }

      id = R.id.imageViewTimesFormSaudacoes;
      ImageView imageViewTimesFormSaudacoes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTimesFormSaudacoes == null) {
        break missingId;
      }

      // The root cast sits between the ImageView lookups and the ScrollView lookup. A wrong root
      // type throws a ClassCastException only if buttonDeParaOk and both ImageViews were found; if
      // one of them is missing, the missing-view error comes first.
      LinearLayout linerLaoutDePara = (LinearLayout) rootView;

      // Found by id under the root, so it is a separate view from rootView and linerLaoutDePara.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTimesFormDe;
      TextInputLayout textInputLayoutTimesFormDe = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTimesFormDe == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTimesFormPara;
      TextInputLayout textInputLayoutTimesFormPara = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTimesFormPara == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTimesFormSaudacoes;
      TextInputLayout textInputLayoutTimesFormSaudacoes = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTimesFormSaudacoes == null) {
        break missingId;
      }

      // The first and fifth arguments are the same view, already cast successfully above.
      return new DialogFragmentDeParaBinding((LinearLayout) rootView, buttonDeParaOk,
          imageViewTimesFormPara, imageViewTimesFormSaudacoes, linerLaoutDePara, scrollView,
          textInputLayoutTimesFormDe, textInputLayoutTimesFormPara,
          textInputLayoutTimesFormSaudacoes);
    }
    // Reports the resource name of the first missing id inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
