/*
 * Wraps the fragment_clipe_audio view tree, a FrameLayout root holding imgCapa, progressLoading
 * and textTitulo, and exposes those three children as typed fields. inflate creates the tree and
 * forwards it to bind, which can also take a root inflated elsewhere. bind resolves the children
 * in field order and throws on the first missing one, so a returned binding never has a null
 * field.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class FragmentClipeAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCapa;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textTitulo;

  private FragmentClipeAudioBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCapa,
      @NonNull ProgressBar progressLoading, @NonNull TextView textTitulo) {
    this.rootView = rootView;
    this.imgCapa = imgCapa;
    this.progressLoading = progressLoading;
    this.textTitulo = textTitulo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only contributes layout params; attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_clipe_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipeAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break here skips the constructor call and falls through to the error path, with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.imgCapa;
      ImageView imgCapa = ViewBindings.findChildViewById(rootView, id);
      if (imgCapa == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.textTitulo;
      TextView textTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textTitulo == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type.
      return new FragmentClipeAudioBinding((FrameLayout) rootView, imgCapa, progressLoading,
          textTitulo);
    }
    // If only textTitulo is absent, the first two lookups succeed and the message names
    // R.id.textTitulo, in the form package:id/textTitulo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
