/*
 * Binds the subscribe_layout layout, whose root is a RelativeLayout, to typed fields for its
 * images, texts and a LinearLayout. Both inflate overloads end in bind, which looks up six
 * children by ID in a fixed order. bind stops at the first missing one with a NullPointerException
 * that names it. screenMain is not looked up and reuses the root.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class SubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView app;

  @NonNull
  public final TextView delaroy;

  @NonNull
  public final LinearLayout linearLayoutShowTela;

  @NonNull
  public final ImageView rasbitaSubscribe;

  /**
   * The same view as rootView and getRoot(); see bind.
   */
  @NonNull
  public final RelativeLayout screenMain;

  @NonNull
  public final TextView subDesc;

  @NonNull
  public final TextView textView12;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so all fields are non-null.
   */
  private SubscribeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView app,
      @NonNull TextView delaroy, @NonNull LinearLayout linearLayoutShowTela,
      @NonNull ImageView rasbitaSubscribe, @NonNull RelativeLayout screenMain,
      @NonNull TextView subDesc, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.app = app;
    this.delaroy = delaroy;
    this.linearLayoutShowTela = linearLayoutShowTela;
    this.rasbitaSubscribe = rasbitaSubscribe;
    this.screenMain = screenMain;
    this.subDesc = subDesc;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the view is added below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.subscribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // The order decides which ID is reported: if app and delaroy are both missing, id still holds
    // R.id.app when the break happens, so only app is named.
    missingId: {
      id = R.id.app;
      ImageView app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.delaroy;
      TextView delaroy = ViewBindings.findChildViewById(rootView, id);
      if (delaroy == null) {
        break missingId;
      }

      id = R.id.linearLayoutShowTela;
      LinearLayout linearLayoutShowTela = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShowTela == null) {
        break missingId;
      }

      // The resource ID is rasbita_subscribe while the field is rasbitaSubscribe; the error
      // message shows the resource form.
      id = R.id.rasbita_subscribe;
      ImageView rasbitaSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rasbitaSubscribe == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out, but a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout screenMain = (RelativeLayout) rootView;

      id = R.id.subDesc;
      TextView subDesc = ViewBindings.findChildViewById(rootView, id);
      if (subDesc == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      return new SubscribeLayoutBinding((RelativeLayout) rootView, app, delaroy,
          linearLayoutShowTela, rasbitaSubscribe, screenMain, subDesc, textView12);
    }
    // Resolves the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
