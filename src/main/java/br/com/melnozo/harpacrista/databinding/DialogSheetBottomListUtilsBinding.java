/*
 * Holds typed references to the eleven child views of the dialog_sheet_bottom_list_utils layout:
 * three buttons, a search field, two button rows, a RecyclerView, three titles and a WebView.
 * inflate turns the layout into a view tree and passes it to bind. bind looks up each child by id
 * in declaration order and builds the binding only when all of them are found; otherwise it throws
 * with the name of the first missing id. The root must be a ConstraintLayout.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class DialogSheetBottomListUtilsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSheetCancelar;

  @NonNull
  public final Button buttonSheetConfirmar;

  @NonNull
  public final Button buttonSheetInfFechar;

  @NonNull
  public final EditText editTextTextPesquisar;

  @NonNull
  public final LinearLayout layoutButtonAction;

  @NonNull
  public final LinearLayout layoutButtonActionInformation;

  /**
   * The RecyclerView that bind found under R.id.list. It is never null once a binding exists,
   * because a missing view aborts bind.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textTituloResultPesquisa;

  @NonNull
  public final TextView textTituloSpinnerList;

  @NonNull
  public final TextView textTituloSubtitulo;

  /**
   * Like every field here it is fixed at construction, so inflating the layout again needs a new
   * binding rather than an update to this one.
   */
  @NonNull
  public final WebView webViewSubtitulo;

  private DialogSheetBottomListUtilsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSheetCancelar, @NonNull Button buttonSheetConfirmar,
      @NonNull Button buttonSheetInfFechar, @NonNull EditText editTextTextPesquisar,
      @NonNull LinearLayout layoutButtonAction,
      @NonNull LinearLayout layoutButtonActionInformation, @NonNull RecyclerView list,
      @NonNull TextView textTituloResultPesquisa, @NonNull TextView textTituloSpinnerList,
      @NonNull TextView textTituloSubtitulo, @NonNull WebView webViewSubtitulo) {
    this.rootView = rootView;
    this.buttonSheetCancelar = buttonSheetCancelar;
    this.buttonSheetConfirmar = buttonSheetConfirmar;
    this.buttonSheetInfFechar = buttonSheetInfFechar;
    this.editTextTextPesquisar = editTextTextPesquisar;
    this.layoutButtonAction = layoutButtonAction;
    this.layoutButtonActionInformation = layoutButtonActionInformation;
    this.list = list;
    this.textTituloResultPesquisa = textTituloResultPesquisa;
    this.textTituloSpinnerList = textTituloSpinnerList;
    this.textTituloSubtitulo = textTituloSubtitulo;
    this.webViewSubtitulo = webViewSubtitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, cast once in the constructor call.
    return rootView;
  }

  @NonNull
  public static DialogSheetBottomListUtilsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSheetBottomListUtilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params for
    // the parent's type without adding the view. The addView that follows attaches only on
    // request, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_sheet_bottom_list_utils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSheetBottomListUtilsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Each step sets id before its lookup, so the error path can report exactly which view was
    // absent.
    missingId: {
      id = R.id.buttonSheetCancelar;
      Button buttonSheetCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonSheetCancelar == null) {
        break missingId;
      }

      id = R.id.buttonSheetConfirmar;
      Button buttonSheetConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (buttonSheetConfirmar == null) {
        break missingId;
      }

      id = R.id.buttonSheetInfFechar;
      Button buttonSheetInfFechar = ViewBindings.findChildViewById(rootView, id);
      if (buttonSheetInfFechar == null) {
        break missingId;
      }

      id = R.id.editTextTextPesquisar;
      EditText editTextTextPesquisar = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPesquisar == null) {
        break missingId;
      }

      id = R.id.layoutButtonAction;
      LinearLayout layoutButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonAction == null) {
        break missingId;
      }

      id = R.id.layoutButtonActionInformation;
      LinearLayout layoutButtonActionInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonActionInformation == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textTituloResultPesquisa;
      TextView textTituloResultPesquisa = ViewBindings.findChildViewById(rootView, id);
      if (textTituloResultPesquisa == null) {
        break missingId;
      }

      id = R.id.textTituloSpinnerList;
      TextView textTituloSpinnerList = ViewBindings.findChildViewById(rootView, id);
      if (textTituloSpinnerList == null) {
        break missingId;
      }

      id = R.id.textTituloSubtitulo;
      TextView textTituloSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (textTituloSubtitulo == null) {
        break missingId;
      }

      id = R.id.webViewSubtitulo;
      WebView webViewSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (webViewSubtitulo == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new DialogSheetBottomListUtilsBinding((ConstraintLayout) rootView,
          buttonSheetCancelar, buttonSheetConfirmar, buttonSheetInfFechar, editTextTextPesquisar,
          layoutButtonAction, layoutButtonActionInformation, list, textTituloResultPesquisa,
          textTituloSpinnerList, textTituloSubtitulo, webViewSubtitulo);
    }
    // getResourceName yields a qualified package:type/entry name. When only the last lookup fails,
    // for example, the message ends in id/webViewSubtitulo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
