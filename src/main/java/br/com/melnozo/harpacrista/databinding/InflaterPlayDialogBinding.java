/*
 * Holds typed references to the views of the inflater_play_dialog layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind finds
 * each required child by ID, so every instance it returns has all fields non-null. A failed lookup
 * stops bind with a NullPointerException naming the missing ID.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class InflaterPlayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewDialogClose;

  @NonNull
  public final ImageView imageViewHinoNext;

  @NonNull
  public final ImageView imageViewHinoPrev;

  @NonNull
  public final ImageView imageViewHinoRefresh;

  @NonNull
  public final LinearLayout linearPlay;

  /**
   * Refers to the same view as rootView, because bind assigns the root itself here instead of
   * looking up a child, so changes made through this field also show through getRoot().
   */
  @NonNull
  public final LinearLayout linerLayoutAdapterRecyclerviewProdutos;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final TextView textViewTitulo;

  /**
   * Private, so bind is the only way to build an instance; it stores the views as given without
   * checking them.
   */
  private InflaterPlayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewDialogClose, @NonNull ImageView imageViewHinoNext,
      @NonNull ImageView imageViewHinoPrev, @NonNull ImageView imageViewHinoRefresh,
      @NonNull LinearLayout linearPlay, @NonNull LinearLayout linerLayoutAdapterRecyclerviewProdutos,
      @NonNull WebView mWebView, @NonNull TextView textViewTitulo) {
    this.rootView = rootView;
    this.imageViewDialogClose = imageViewDialogClose;
    this.imageViewHinoNext = imageViewHinoNext;
    this.imageViewHinoPrev = imageViewHinoPrev;
    this.imageViewHinoRefresh = imageViewHinoRefresh;
    this.linearPlay = linearPlay;
    this.linerLayoutAdapterRecyclerviewProdutos = linerLayoutAdapterRecyclerviewProdutos;
    this.mWebView = mWebView;
    this.textViewTitulo = textViewTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflaterPlayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout parameters from a parent and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflaterPlayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.inflater_play_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflaterPlayDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id holds the ID of the most recent lookup, so after a break it names the first view in this
    // order that was not found. For example, if imageViewDialogClose is found but
    // imageViewHinoNext is not, the error names imageViewHinoNext and the later lookups never run.
    missingId: {
      id = R.id.imageViewDialogClose;
      ImageView imageViewDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDialogClose == null) {
        break missingId;
      }

      id = R.id.imageViewHinoNext;
      ImageView imageViewHinoNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHinoNext == null) {
        break missingId;
      }

      id = R.id.imageViewHinoPrev;
      ImageView imageViewHinoPrev = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHinoPrev == null) {
        break missingId;
      }

      id = R.id.imageViewHinoRefresh;
      ImageView imageViewHinoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHinoRefresh == null) {
        break missingId;
      }

      id = R.id.linearPlay;
      LinearLayout linearPlay = ViewBindings.findChildViewById(rootView, id);
      if (linearPlay == null) {
        break missingId;
      }

      // This field has no lookup: the root is cast and reused, so it cannot be missing, but a root
      // of another type throws ClassCastException here before the remaining lookups.
      LinearLayout linerLayoutAdapterRecyclerviewProdutos = (LinearLayout) rootView;

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.textViewTitulo;
      TextView textViewTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitulo == null) {
        break missingId;
      }

      return new InflaterPlayDialogBinding((LinearLayout) rootView, imageViewDialogClose,
          imageViewHinoNext, imageViewHinoPrev, imageViewHinoRefresh, linearPlay,
          linerLayoutAdapterRecyclerviewProdutos, mWebView, textViewTitulo);
    }
    // Turns the numeric ID into its full resource name, of the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
