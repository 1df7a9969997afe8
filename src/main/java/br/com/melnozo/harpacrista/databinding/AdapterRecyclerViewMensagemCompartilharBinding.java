/*
 * Binds the views of the adapter_recycler_view_mensagem_compartilhar layout to typed public
 * fields. inflate creates the layout, optionally adds it to a parent, and hands the root to bind.
 * bind fetches five children by id in field order, ends at the first that is absent, and only then
 * builds the binding.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

/**
 * Binds adapter_recycler_view_mensagem_compartilhar. No field aliases the root, which is reachable
 * only through getRoot.
 */
public final class AdapterRecyclerViewMensagemCompartilharBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the XML id card_view; the field takes its camel-case form.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Typed ImageButton, stricter than ImageView, so a plain ImageView with this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private AdapterRecyclerViewMensagemCompartilharBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageButton imageButton, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull TextView textView9) {
    // The root is stored only here, reached through getRoot, with no public alias field.
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageButton = imageButton;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecyclerViewMensagemCompartilharBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to resolve its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecyclerViewMensagemCompartilharBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, as bind requires.
    View root = inflater.inflate(R.layout.adapter_recycler_view_mensagem_compartilhar, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecyclerViewMensagemCompartilharBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The id is assigned before each lookup, so after a break it names the view that was not
      // found.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root throws ClassCastException after all
      // five lookups have succeeded.
      return new AdapterRecyclerViewMensagemCompartilharBinding((LinearLayout) rootView, cardView,
          imageButton, textView6, textView8, textView9);
    }
    // Example: if textView8 is missing, card_view, imageButton and textView6 are found first, and
    // the message ends with id/textView8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
