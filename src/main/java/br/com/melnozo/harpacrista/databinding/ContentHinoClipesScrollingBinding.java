/*
 * Inflates the content_hino_clipes_scrolling layout and keeps direct references to its scroll root
 * and eight required child views, so callers use fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every id once and stops at the
 * first one it cannot find. bind can also be called alone on a tree inflated elsewhere. All
 * references are final and set in the constructor, so a binding always points at the tree it was
 * bound to.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class ContentHinoClipesScrollingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button buttonCompartilharLetraMusica;

  @NonNull
  public final Button buttonCompartilharLetraMusicaVideo;

  @NonNull
  public final LinearLayout linearLayoutColor;

  @NonNull
  public final TextView textViewCompositor;

  @NonNull
  public final TextView textViewHino;

  @NonNull
  public final TextView textViewTitulo;

  private ContentHinoClipesScrollingBinding(@NonNull NestedScrollView rootView,
      @NonNull Button button5, @NonNull Button button6,
      @NonNull Button buttonCompartilharLetraMusica,
      @NonNull Button buttonCompartilharLetraMusicaVideo,
      @NonNull LinearLayout linearLayoutColor, @NonNull TextView textViewCompositor,
      @NonNull TextView textViewHino, @NonNull TextView textViewTitulo) {
    this.rootView = rootView;
    this.button5 = button5;
    this.button6 = button6;
    this.buttonCompartilharLetraMusica = buttonCompartilharLetraMusica;
    this.buttonCompartilharLetraMusicaVideo = buttonCompartilharLetraMusicaVideo;
    this.linearLayoutColor = linearLayoutColor;
    this.textViewCompositor = textViewCompositor;
    this.textViewHino = textViewHino;
    this.textViewTitulo = textViewTitulo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHinoClipesScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the layout root are not applied, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHinoClipesScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout root rather than the parent,
    // while parent still supplies layout params. Attaching is done by hand below, so passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_hino_clipes_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHinoClipesScrollingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, keeping its id.
    int id;
    // Lookups run in field order, so when several views are missing the error names the first one.
    // For example, if both textViewHino and textViewTitulo are absent, id still holds
    // textViewHino's id when the block is left.
    missingId: {
      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.buttonCompartilharLetraMusica;
      Button buttonCompartilharLetraMusica = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompartilharLetraMusica == null) {
        break missingId;
      }

      id = R.id.buttonCompartilharLetraMusicaVideo;
      Button buttonCompartilharLetraMusicaVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompartilharLetraMusicaVideo == null) {
        break missingId;
      }

      id = R.id.linearLayoutColor;
      LinearLayout linearLayoutColor = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutColor == null) {
        break missingId;
      }

      id = R.id.textViewCompositor;
      TextView textViewCompositor = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompositor == null) {
        break missingId;
      }

      id = R.id.textViewHino;
      TextView textViewHino = ViewBindings.findChildViewById(rootView, id);
      if (textViewHino == null) {
        break missingId;
      }

      id = R.id.textViewTitulo;
      TextView textViewTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitulo == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast still throws a
      // ClassCastException if the root is not a NestedScrollView, even though every child was
      // present.
      return new ContentHinoClipesScrollingBinding((NestedScrollView) rootView, button5, button6,
          buttonCompartilharLetraMusica, buttonCompartilharLetraMusicaVideo, linearLayoutColor,
          textViewCompositor, textViewHino, textViewTitulo);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure surfaces as a NullPointerException, so callers that want to handle it must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
