/*
 * Wraps the view tree of the activity_main layout in eleven typed final fields, one of which is
 * the root RelativeLayout itself. Both inflate methods inflate the layout and pass its root to
 * bind, and bind can also take a tree inflated elsewhere. bind resolves ten ids beneath the root
 * in a fixed order and returns an instance only if all of them resolve; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TextView03;

  @NonNull
  public final TextView TextViewVersiculo;

  @NonNull
  public final TextView TextViewVersiculoTitulo;

  @NonNull
  public final ImageView imageViewShared2;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout lay3;

  /**
   * Not looked up: bind assigns the root view here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView textView01;

  @NonNull
  public final TextView textView04;

  /**
   * Private, so bind is the only way to get an instance, and every field is known to be non-null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView TextView03,
      @NonNull TextView TextViewVersiculo, @NonNull TextView TextViewVersiculoTitulo,
      @NonNull ImageView imageViewShared2, @NonNull LinearLayout lay1, @NonNull LinearLayout lay2,
      @NonNull LinearLayout lay3, @NonNull RelativeLayout relativeLayoutMain,
      @NonNull LinearLayout rightLayout, @NonNull TextView textView01,
      @NonNull TextView textView04) {
    this.rootView = rootView;
    this.TextView03 = TextView03;
    this.TextViewVersiculo = TextViewVersiculo;
    this.TextViewVersiculoTitulo = TextViewVersiculoTitulo;
    this.imageViewShared2 = imageViewShared2;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.relativeLayoutMain = relativeLayoutMain;
    this.rightLayout = rightLayout;
    this.textView01 = textView01;
    this.textView04 = textView04;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.TextView03;
      // findChildViewById searches every level below the root but not the root itself. The
      // TextView type is applied at this assignment, so a view with this id but another class
      // throws ClassCastException instead of taking the null path.
      TextView TextView03 = ViewBindings.findChildViewById(rootView, id);
      if (TextView03 == null) {
        break missingId;
      }

      id = R.id.TextViewVersiculo;
      TextView TextViewVersiculo = ViewBindings.findChildViewById(rootView, id);
      if (TextViewVersiculo == null) {
        break missingId;
      }

      id = R.id.TextViewVersiculoTitulo;
      TextView TextViewVersiculoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (TextViewVersiculoTitulo == null) {
        break missingId;
      }

      id = R.id.imageViewShared2;
      ImageView imageViewShared2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShared2 == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      LinearLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      // The root is used here because the child search never matches the root's own id; a root
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.textView01;
      TextView textView01 = ViewBindings.findChildViewById(rootView, id);
      if (textView01 == null) {
        break missingId;
      }

      id = R.id.textView04;
      TextView textView04 = ViewBindings.findChildViewById(rootView, id);
      if (textView04 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The order above decides which id is reported
      // when several are missing: with TextView03 and lay2 both absent, only TextView03 is named.
      return new ActivityMainBinding((RelativeLayout) rootView, TextView03, TextViewVersiculo,
          TextViewVersiculoTitulo, imageViewShared2, lay1, lay2, lay3, relativeLayoutMain,
          rightLayout, textView01, textView04);
    }
    // The message carries the full resource name in the form package:id/entry, e.g.
    // br.com.melnozo.harpacrista:id/TextView03, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught by either inflate method, so it reaches their callers; with
    // attachToParent true, the view has already been added to parent by then.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
