/*
 * Binds the views of the dialog_ler_versiculo layout to typed fields so callers avoid repeated
 * lookups. inflate builds the view tree and hands it to bind, which finds each required child by
 * id in a fixed order. bind returns a binding only if every child is found, and otherwise throws
 * naming the first id it could not find. The root must be a RelativeLayout, and it is also exposed
 * as activityRate.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class DialogLerVersiculoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TextViewLerVersiculo;

  @NonNull
  public final TextView TextViewLerVersiculoTitulo;

  /**
   * Same object that getRoot() returns, because bind takes it from the root view rather than from
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout activityRate;

  @NonNull
  public final Button buttonRateAvaliar;

  @NonNull
  public final Button buttonSpeak;

  @NonNull
  public final TextView textView;

  private DialogLerVersiculoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextViewLerVersiculo, @NonNull TextView TextViewLerVersiculoTitulo,
      @NonNull RelativeLayout activityRate, @NonNull Button buttonRateAvaliar,
      @NonNull Button buttonSpeak, @NonNull TextView textView) {
    this.rootView = rootView;
    this.TextViewLerVersiculo = TextViewLerVersiculo;
    this.TextViewLerVersiculoTitulo = TextViewLerVersiculoTitulo;
    this.activityRate = activityRate;
    this.buttonRateAvaliar = buttonRateAvaliar;
    this.buttonSpeak = buttonSpeak;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLerVersiculoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLerVersiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here and addView below does the attaching. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_ler_versiculo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLerVersiculoBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.TextViewLerVersiculo;
      TextView TextViewLerVersiculo = ViewBindings.findChildViewById(rootView, id);
      if (TextViewLerVersiculo == null) {
        break missingId;
      }

      id = R.id.TextViewLerVersiculoTitulo;
      TextView TextViewLerVersiculoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (TextViewLerVersiculoTitulo == null) {
        break missingId;
      }

      // Cast rather than lookup, because the root itself serves as activityRate; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout activityRate = (RelativeLayout) rootView;

      id = R.id.buttonRateAvaliar;
      Button buttonRateAvaliar = ViewBindings.findChildViewById(rootView, id);
      if (buttonRateAvaliar == null) {
        break missingId;
      }

      id = R.id.buttonSpeak;
      Button buttonSpeak = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpeak == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogLerVersiculoBinding((RelativeLayout) rootView, TextViewLerVersiculo,
          TextViewLerVersiculoTitulo, activityRate, buttonRateAvaliar, buttonSpeak, textView);
    }
    // Only the first failing lookup is reported: if both buttonSpeak and textView are absent, id
    // still holds R.id.buttonSpeak at the break, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
