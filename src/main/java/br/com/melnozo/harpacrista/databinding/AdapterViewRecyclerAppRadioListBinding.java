/*
 * Binds the R.layout.adapter_view_recycler_app_radio_list layout, whose root is a
 * ConstraintLayout, to eleven typed child-view fields. Both inflate methods build the tree and
 * pass it to bind, or bind can be applied to an existing view. bind checks all eleven IDs in
 * declaration order, stops at the first one not found and reports it by resource name. A binding
 * exists only when every field is non-null.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class AdapterViewRecyclerAppRadioListBinding implements ViewBinding {
  /**
   * Cast from the View given to bind only after all child lookups pass. A root that is not a
   * ConstraintLayout but has every child present therefore fails with a ClassCastException rather
   * than the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field below is a descendant located by its own ID in bind. All eleven are required, so
   * none can be null once a binding exists.
   */
  @NonNull
  public final ImageView imageViewFavoritar;

  @NonNull
  public final ImageView imageViewOrdenacao;

  @NonNull
  public final ImageView imageViewRecyclerAppRadioListRecyclerViewAdapterIcone;

  @NonNull
  public final ImageView imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconDireito;

  @NonNull
  public final ImageView imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconWave;

  @NonNull
  public final LinearLayout linearLayoutActionsRadio;

  @NonNull
  public final LinearLayout linearLayoutAdapterActionFavoritar;

  @NonNull
  public final LinearLayout linearLayoutAdapterActionOrdenacao;

  @NonNull
  public final LinearLayout linearLayoutIconIndicador;

  @NonNull
  public final LinearLayout linerLayoutAdapterRecyclerviewAppRadioListRecyclerViewAdapter;

  @NonNull
  public final TextView textViewRecyclerAppRadioListRecyclerViewAdapterNome;

  /**
   * Only bind calls this, after verifying each reference. No checks happen here; the references
   * are stored as given.
   */
  private AdapterViewRecyclerAppRadioListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewFavoritar, @NonNull ImageView imageViewOrdenacao,
      @NonNull ImageView imageViewRecyclerAppRadioListRecyclerViewAdapterIcone,
      @NonNull ImageView imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconDireito,
      @NonNull ImageView imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconWave,
      @NonNull LinearLayout linearLayoutActionsRadio,
      @NonNull LinearLayout linearLayoutAdapterActionFavoritar,
      @NonNull LinearLayout linearLayoutAdapterActionOrdenacao,
      @NonNull LinearLayout linearLayoutIconIndicador,
      @NonNull LinearLayout linerLayoutAdapterRecyclerviewAppRadioListRecyclerViewAdapter,
      @NonNull TextView textViewRecyclerAppRadioListRecyclerViewAdapterNome) {
    this.rootView = rootView;
    this.imageViewFavoritar = imageViewFavoritar;
    this.imageViewOrdenacao = imageViewOrdenacao;
    this.imageViewRecyclerAppRadioListRecyclerViewAdapterIcone = imageViewRecyclerAppRadioListRecyclerViewAdapterIcone;
    this.imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconDireito = imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconDireito;
    this.imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconWave = imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconWave;
    this.linearLayoutActionsRadio = linearLayoutActionsRadio;
    this.linearLayoutAdapterActionFavoritar = linearLayoutAdapterActionFavoritar;
    this.linearLayoutAdapterActionOrdenacao = linearLayoutAdapterActionOrdenacao;
    this.linearLayoutIconIndicador = linearLayoutIconIndicador;
    this.linerLayoutAdapterRecyclerviewAppRadioListRecyclerViewAdapter = linerLayoutAdapterRecyclerviewAppRadioListRecyclerViewAdapter;
    this.textViewRecyclerAppRadioListRecyclerViewAdapterNome = textViewRecyclerAppRadioListRecyclerViewAdapterNome;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, so ConstraintLayout-specific methods
   * can be used without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The row is created detached, with no parent to
   * derive layout params from.
   */
  @NonNull
  public static AdapterViewRecyclerAppRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterViewRecyclerAppRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the row root, which bind requires.
    // The parent is still supplied so the root gets layout params matching it.
    View root = inflater.inflate(R.layout.adapter_view_recycler_app_radio_list, parent, false);
    // Manual attach. A true flag with a null parent throws NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns null for no missing view; it throws instead. A view that exists but has a different
   * class than its field fails with a ClassCastException at the assignment from the generic
   * lookup, not with the missing-view message.
   */
  @NonNull
  public static AdapterViewRecyclerAppRadioListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup. If imageViewFavoritar is found but imageViewOrdenacao is
      // not, the break leaves id equal to R.id.imageViewOrdenacao, which is the name the exception
      // reports.
      id = R.id.imageViewFavoritar;
      ImageView imageViewFavoritar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavoritar == null) {
        break missingId;
      }

      id = R.id.imageViewOrdenacao;
      ImageView imageViewOrdenacao = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrdenacao == null) {
        break missingId;
      }

      id = R.id.imageViewRecyclerAppRadioListRecyclerViewAdapterIcone;
      ImageView imageViewRecyclerAppRadioListRecyclerViewAdapterIcone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecyclerAppRadioListRecyclerViewAdapterIcone == null) {
        break missingId;
      }

      id = R.id.imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconDireito;
      ImageView imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconDireito = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconDireito == null) {
        break missingId;
      }

      id = R.id.imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconWave;
      ImageView imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconWave = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconWave == null) {
        break missingId;
      }

      id = R.id.linearLayoutActionsRadio;
      LinearLayout linearLayoutActionsRadio = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutActionsRadio == null) {
        break missingId;
      }

      id = R.id.linearLayoutAdapterActionFavoritar;
      LinearLayout linearLayoutAdapterActionFavoritar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAdapterActionFavoritar == null) {
        break missingId;
      }

      id = R.id.linearLayoutAdapterActionOrdenacao;
      LinearLayout linearLayoutAdapterActionOrdenacao = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAdapterActionOrdenacao == null) {
        break missingId;
      }

      id = R.id.linearLayoutIconIndicador;
      LinearLayout linearLayoutIconIndicador = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIconIndicador == null) {
        break missingId;
      }

      id = R.id.linerLayoutAdapterRecyclerviewAppRadioListRecyclerViewAdapter;
      LinearLayout linerLayoutAdapterRecyclerviewAppRadioListRecyclerViewAdapter = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutAdapterRecyclerviewAppRadioListRecyclerViewAdapter == null) {
        break missingId;
      }

      id = R.id.textViewRecyclerAppRadioListRecyclerViewAdapterNome;
      TextView textViewRecyclerAppRadioListRecyclerViewAdapterNome = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecyclerAppRadioListRecyclerViewAdapterNome == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast happens here, after them.
      return new AdapterViewRecyclerAppRadioListBinding((ConstraintLayout) rootView,
          imageViewFavoritar, imageViewOrdenacao, imageViewRecyclerAppRadioListRecyclerViewAdapterIcone,
          imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconDireito,
          imageViewRecyclerAppRadioListRecyclerViewAdapterimageViewIconWave, linearLayoutActionsRadio,
          linearLayoutAdapterActionFavoritar, linearLayoutAdapterActionOrdenacao,
          linearLayoutIconIndicador, linerLayoutAdapterRecyclerviewAppRadioListRecyclerViewAdapter,
          textViewRecyclerAppRadioListRecyclerViewAdapterNome);
    }
    // getResourceName gives the package:type/entry name for the numeric ID so the message is
    // readable. Failure is signalled as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
