/*
 * Binds a layout whose RelativeLayout root holds a required Button, ImageView and TextView. The
 * root is exposed both through getRoot and through the field contentContato. inflate builds the
 * tree and passes it to bind. bind checks button2, imageView4 and textView11 in that order and
 * builds the binding only when all three are found.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class ContentContatoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button2;

  /**
   * Not looked up by id: bind sets it from the root cast, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout contentContato;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView11;

  private ContentContatoBinding(@NonNull RelativeLayout rootView, @NonNull Button button2,
      @NonNull RelativeLayout contentContato, @NonNull ImageView imageView4,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.button2 = button2;
    this.contentContato = contentContato;
    this.imageView4 = imageView4;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentContatoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the view through addView only when asked, so bind
   * still receives the layout's root. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ContentContatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_contato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentContatoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // This cast sits after the button2 lookup. A missing button2 is therefore reported before a
      // wrong root type, which throws ClassCastException here.
      RelativeLayout contentContato = (RelativeLayout) rootView;

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      return new ContentContatoBinding((RelativeLayout) rootView, button2, contentContato,
          imageView4, textView11);
    }
    // For example, if only textView11 is missing, id is R.id.textView11 at the break, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
