/*
 * Inflates the content_sobre layout and binds its RelativeLayout root together with an ImageView,
 * a LinearLayout and five TextViews. The root is exposed twice, through getRoot and through the
 * public contentSobre field, and both hold the same object. Inflation delegates to bind, which
 * casts the root first and then looks up the remaining ids in declaration order.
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

public final class ContentSobreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root cast, not from an id lookup, so it can
   * never be reported as missing.
   */
  @NonNull
  public final RelativeLayout contentSobre;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayoutPlanos;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewPlano;

  @NonNull
  public final TextView textViewPlano1s;

  private ContentSobreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentSobre, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayoutPlanos, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textViewPlano,
      @NonNull TextView textViewPlano1s) {
    this.rootView = rootView;
    this.contentSobre = contentSobre;
    this.imageView2 = imageView2;
    this.linearLayoutPlanos = linearLayoutPlanos;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textViewPlano = textViewPlano;
    this.textViewPlano1s = textViewPlano1s;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSobreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSobreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, then adds it to parent only on
    // request. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.content_sobre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSobreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, keeping its id.
    int id;
    // Because the root cast comes first inside the block, a root of the wrong type throws a
    // ClassCastException before any child is looked up.
    missingId: {
      RelativeLayout contentSobre = (RelativeLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutPlanos;
      LinearLayout linearLayoutPlanos = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlanos == null) {
        break missingId;
      }

      // Each failed lookup exits at once with id still set to its own value. For example, if
      // textView3 and textView5 are both absent, the exception names textView3.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textViewPlano;
      TextView textViewPlano = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlano == null) {
        break missingId;
      }

      id = R.id.textViewPlano1s;
      TextView textViewPlano1s = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlano1s == null) {
        break missingId;
      }

      // The root argument and contentSobre receive the same view; this second cast cannot fail
      // because the same cast already succeeded above.
      return new ContentSobreBinding((RelativeLayout) rootView, contentSobre, imageView2,
          linearLayoutPlanos, textView3, textView4, textView5, textViewPlano, textViewPlano1s);
    }
    // Reports the full resource name of the first missing id, wrapped in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
