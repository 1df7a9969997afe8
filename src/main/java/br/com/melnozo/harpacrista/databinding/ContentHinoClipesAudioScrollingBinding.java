/*
 * Binds a layout whose NestedScrollView root holds four Buttons, a LinearLayout and three
 * TextViews, each required and exposed as a final field. inflate builds the tree and passes it to
 * bind. bind resolves the eight ids in a fixed order and returns a binding only when all eight are
 * found; otherwise it throws naming the first absent id. The scroll view root is reached through
 * getRoot, not through a public field.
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

/**
 * Instances come only from bind, through the private constructor, and hold nothing but the nine
 * view references, none of which change after construction.
 */
public final class ContentHinoClipesAudioScrollingBinding implements ViewBinding {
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

  /**
   * Stores references without checking them. bind has already rejected every null lookup before
   * calling here.
   */
  private ContentHinoClipesAudioScrollingBinding(@NonNull NestedScrollView rootView,
      @NonNull Button button5, @NonNull Button button6, @NonNull Button buttonCompartilharLetraMusica,
      @NonNull Button buttonCompartilharLetraMusicaVideo, @NonNull LinearLayout linearLayoutColor,
      @NonNull TextView textViewCompositor, @NonNull TextView textViewHino,
      @NonNull TextView textViewTitulo) {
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

  /**
   * Returns the NestedScrollView passed to bind; all eight child fields lie beneath it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a container
   * and the view is left unattached.
   */
  @NonNull
  public static ContentHinoClipesAudioScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the root gets matching layout parameters. Attaching is done afterwards
   * through addView, so bind sees the scroll view root rather than the parent, and a null parent
   * with attachToParent true throws there.
   */
  @NonNull
  public static ContentHinoClipesAudioScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_hino_clipes_audio_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHinoClipesAudioScrollingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this order: button5, button6, buttonCompartilharLetraMusica,
    // buttonCompartilharLetraMusicaVideo, linearLayoutColor, textViewCompositor, textViewHino,
    // textViewTitulo. With both button6 and textViewTitulo absent, the break happens at button6,
    // and only that id is reported.
    missingId: {
      id = R.id.button5;
      // Searches beneath rootView and returns null when no view has the id. A view with this id
      // that is not a Button throws ClassCastException on assignment.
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

      // Reached only when all eight views are found. The cast throws ClassCastException when the
      // root is not a NestedScrollView.
      return new ContentHinoClipesAudioScrollingBinding((NestedScrollView) rootView, button5,
          button6, buttonCompartilharLetraMusica, buttonCompartilharLetraMusicaVideo,
          linearLayoutColor, textViewCompositor, textViewHino, textViewTitulo);
    }
    // Turns the id left by the break into its full package:type/entry name. An id the resources do
    // not know makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
