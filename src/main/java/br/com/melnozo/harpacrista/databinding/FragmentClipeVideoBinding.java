/*
 * Wraps the fragment_clipe_video view tree, a FrameLayout root with eleven required children: an
 * AdView, three ImageViews, two LinearLayouts, a WebView, a ProgressBar and three TextViews, each
 * exposed as a public final field. inflate builds the tree and hands it to bind. bind resolves the
 * children one at a time in field order and throws on the first absent id, so callers get either
 * every view or an exception, never a binding with null fields. The binding keeps no state beyond
 * these references.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

import com.google.android.gms.ads.AdView;

public final class FragmentClipeVideoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView adViewBig;

  @NonNull
  public final ImageView imageViewFavorito;

  @NonNull
  public final ImageView imageViewImageVideo;

  @NonNull
  public final ImageView imageViewSemInternt;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final LinearLayout linearLayoutInternet;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final ProgressBar progressBarAnuncio;

  @NonNull
  public final TextView textViewDuracao;

  @NonNull
  public final TextView textViewDuracao3;

  @NonNull
  public final TextView textViewTitulo;

  /**
   * Several parameters share a type, three ImageViews and three TextViews, so a swapped argument
   * still compiles but binds the wrong view; keep this order matching the call in bind.
   */
  private FragmentClipeVideoBinding(@NonNull FrameLayout rootView, @NonNull AdView adViewBig,
      @NonNull ImageView imageViewFavorito, @NonNull ImageView imageViewImageVideo,
      @NonNull ImageView imageViewSemInternt, @NonNull LinearLayout linearLayoutInfo,
      @NonNull LinearLayout linearLayoutInternet, @NonNull WebView mWebView,
      @NonNull ProgressBar progressBarAnuncio, @NonNull TextView textViewDuracao,
      @NonNull TextView textViewDuracao3, @NonNull TextView textViewTitulo) {
    this.rootView = rootView;
    this.adViewBig = adViewBig;
    this.imageViewFavorito = imageViewFavorito;
    this.imageViewImageVideo = imageViewImageVideo;
    this.imageViewSemInternt = imageViewSemInternt;
    this.linearLayoutInfo = linearLayoutInfo;
    this.linearLayoutInternet = linearLayoutInternet;
    this.mWebView = mWebView;
    this.progressBarAnuncio = progressBarAnuncio;
    this.textViewDuracao = textViewDuracao;
    this.textViewDuracao3 = textViewDuracao3;
    this.textViewTitulo = textViewTitulo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_clipe_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipeVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps to the code after this block, skipping the return while id names the lookup
    // that failed.
    missingId: {
      // Lookups run in field order and the first null stops the rest, so a layout missing several
      // ids reports only the first, for example adViewBig before mWebView.
      id = R.id.adViewBig;
      AdView adViewBig = ViewBindings.findChildViewById(rootView, id);
      if (adViewBig == null) {
        break missingId;
      }

      id = R.id.imageViewFavorito;
      ImageView imageViewFavorito = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavorito == null) {
        break missingId;
      }

      id = R.id.imageViewImageVideo;
      ImageView imageViewImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImageVideo == null) {
        break missingId;
      }

      id = R.id.imageViewSemInternt;
      ImageView imageViewSemInternt = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSemInternt == null) {
        break missingId;
      }

      id = R.id.linearLayoutInfo;
      LinearLayout linearLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfo == null) {
        break missingId;
      }

      id = R.id.linearLayoutInternet;
      LinearLayout linearLayoutInternet = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInternet == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.progressBarAnuncio;
      ProgressBar progressBarAnuncio = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAnuncio == null) {
        break missingId;
      }

      id = R.id.textViewDuracao;
      TextView textViewDuracao = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuracao == null) {
        break missingId;
      }

      id = R.id.textViewDuracao3;
      TextView textViewDuracao3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuracao3 == null) {
        break missingId;
      }

      id = R.id.textViewTitulo;
      TextView textViewTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitulo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentClipeVideoBinding((FrameLayout) rootView, adViewBig, imageViewFavorito,
          imageViewImageVideo, imageViewSemInternt, linearLayoutInfo, linearLayoutInternet, mWebView,
          progressBarAnuncio, textViewDuracao, textViewDuracao3, textViewTitulo);
    }
    // Example: with every view present except textViewDuracao3, id holds R.id.textViewDuracao3 and
    // the message ends with package:id/textViewDuracao3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
