/*
 * Binds the views of the adapter_recycler_view_hino_todos layout to typed public fields, the
 * largest binding among these row layouts. inflate creates the layout, adds it to a parent when
 * attachToParent is true, and passes the root to bind. bind finds seventeen children by id and
 * aliases the root as an eighteenth field, so the row's card views, two ad views, text views and
 * image views all have to be present in the XML. Any missing child makes bind throw instead of
 * returning a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

import com.google.android.gms.ads.AdView;

public final class AdapterRecyclerViewHinoTodosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CardView lookups come first in bind, so a row layout without this card fails before any other
   * check.
   */
  @NonNull
  public final CardView CardadViewBig;

  @NonNull
  public final CardView CardadViewSmall;

  /**
   * AdView from the Google Mobile Ads SDK; both ad views are required, so each row layout has to
   * declare both even if only one is shown.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final AdView adViewBig;

  /**
   * The XML id is card_viewMensagem; the field name is its camel-case form, so a search for
   * R.id.cardViewMensagem finds nothing.
   */
  @NonNull
  public final CardView cardViewMensagem;

  /**
   * Typed ImageView, so the lookup accepts an ImageButton too, since ImageButton extends
   * ImageView.
   */
  @NonNull
  public final ImageView imageButtonCompartilhar;

  @NonNull
  public final ImageView imageViewDigaBig;

  @NonNull
  public final ImageView imageViewDigaSmall;

  @NonNull
  public final ImageView imageViewHinoTodosRecyclerViewAdapterFavorito;

  /**
   * Like every field here it is non-null once bind returns, so callers can toggle it without a
   * null check.
   */
  @NonNull
  public final ImageView imageViewSelected;

  /**
   * Found by id under the root, unlike the next field; this one is a child layout, not the root.
   */
  @NonNull
  public final LinearLayout linearLayoutBackgroundMultSelect;

  /**
   * This is the root, cast in bind, so it equals getRoot and needs no entry in the layout's id
   * list.
   */
  @NonNull
  public final LinearLayout linerLayoutAdapterRecyclerviewProdutos;

  @NonNull
  public final TextView textViewAdapterDia;

  @NonNull
  public final TextView textViewAdapterVersiculoNovo;

  @NonNull
  public final TextView textViewAdapterVersiculoTitulo;

  @NonNull
  public final TextView textViewHinoTodosRecyclerViewAdapterCompositor;

  @NonNull
  public final TextView textViewHinoTodosRecyclerViewAdapterNome;

  /**
   * Last in lookup order, so its absence is reported only after the other sixteen lookups and the
   * root cast have succeeded.
   */
  @NonNull
  public final TextView textViewHinoTodosRecyclerViewAdapterNumero;

  /**
   * The arguments are positional and several share a type: five ImageViews, six TextViews, three
   * CardViews. Swapping two of the same type still compiles but binds the wrong view.
   */
  private AdapterRecyclerViewHinoTodosBinding(@NonNull LinearLayout rootView,
      @NonNull CardView CardadViewBig, @NonNull CardView CardadViewSmall, @NonNull AdView adView,
      @NonNull AdView adViewBig, @NonNull CardView cardViewMensagem,
      @NonNull ImageView imageButtonCompartilhar, @NonNull ImageView imageViewDigaBig,
      @NonNull ImageView imageViewDigaSmall,
      @NonNull ImageView imageViewHinoTodosRecyclerViewAdapterFavorito,
      @NonNull ImageView imageViewSelected, @NonNull LinearLayout linearLayoutBackgroundMultSelect,
      @NonNull LinearLayout linerLayoutAdapterRecyclerviewProdutos,
      @NonNull TextView textViewAdapterDia, @NonNull TextView textViewAdapterVersiculoNovo,
      @NonNull TextView textViewAdapterVersiculoTitulo,
      @NonNull TextView textViewHinoTodosRecyclerViewAdapterCompositor,
      @NonNull TextView textViewHinoTodosRecyclerViewAdapterNome,
      @NonNull TextView textViewHinoTodosRecyclerViewAdapterNumero) {
    // All assignments are direct; nothing checks or copies, since bind has already verified every
    // view.
    this.rootView = rootView;
    this.CardadViewBig = CardadViewBig;
    this.CardadViewSmall = CardadViewSmall;
    this.adView = adView;
    this.adViewBig = adViewBig;
    this.cardViewMensagem = cardViewMensagem;
    this.imageButtonCompartilhar = imageButtonCompartilhar;
    this.imageViewDigaBig = imageViewDigaBig;
    this.imageViewDigaSmall = imageViewDigaSmall;
    this.imageViewHinoTodosRecyclerViewAdapterFavorito = imageViewHinoTodosRecyclerViewAdapterFavorito;
    this.imageViewSelected = imageViewSelected;
    this.linearLayoutBackgroundMultSelect = linearLayoutBackgroundMultSelect;
    this.linerLayoutAdapterRecyclerviewProdutos = linerLayoutAdapterRecyclerviewProdutos;
    this.textViewAdapterDia = textViewAdapterDia;
    this.textViewAdapterVersiculoNovo = textViewAdapterVersiculoNovo;
    this.textViewAdapterVersiculoTitulo = textViewAdapterVersiculoTitulo;
    this.textViewHinoTodosRecyclerViewAdapterCompositor = textViewHinoTodosRecyclerViewAdapterCompositor;
    this.textViewHinoTodosRecyclerViewAdapterNome = textViewHinoTodosRecyclerViewAdapterNome;
    this.textViewHinoTodosRecyclerViewAdapterNumero = textViewHinoTodosRecyclerViewAdapterNumero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the same object as
    // linerLayoutAdapterRecyclerviewProdutos.
    return rootView;
  }

  @NonNull
  public static AdapterRecyclerViewHinoTodosBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not turned into LayoutParams at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecyclerViewHinoTodosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root and not the parent;
    // attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.adapter_recycler_view_hino_todos, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing one ends the method with
   * NullPointerException. A root that is not a LinearLayout throws ClassCastException only after
   * the first eleven lookups succeed.
   */
  @NonNull
  public static AdapterRecyclerViewHinoTodosBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Every lookup sets id before it searches, which is what lets the throw below report the
      // exact missing view.
      id = R.id.CardadViewBig;
      CardView CardadViewBig = ViewBindings.findChildViewById(rootView, id);
      if (CardadViewBig == null) {
        break missingId;
      }

      id = R.id.CardadViewSmall;
      CardView CardadViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (CardadViewSmall == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewBig;
      AdView adViewBig = ViewBindings.findChildViewById(rootView, id);
      if (adViewBig == null) {
        break missingId;
      }

      // Note the underscore form of the id here, which differs from the field name.
      id = R.id.card_viewMensagem;
      CardView cardViewMensagem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMensagem == null) {
        break missingId;
      }

      id = R.id.imageButtonCompartilhar;
      ImageView imageButtonCompartilhar = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCompartilhar == null) {
        break missingId;
      }

      id = R.id.imageViewDigaBig;
      ImageView imageViewDigaBig = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDigaBig == null) {
        break missingId;
      }

      id = R.id.imageViewDigaSmall;
      ImageView imageViewDigaSmall = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDigaSmall == null) {
        break missingId;
      }

      id = R.id.imageViewHinoTodosRecyclerViewAdapterFavorito;
      ImageView imageViewHinoTodosRecyclerViewAdapterFavorito = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHinoTodosRecyclerViewAdapterFavorito == null) {
        break missingId;
      }

      id = R.id.imageViewSelected;
      ImageView imageViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
        break missingId;
      }

      id = R.id.linearLayoutBackgroundMultSelect;
      LinearLayout linearLayoutBackgroundMultSelect = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBackgroundMultSelect == null) {
        break missingId;
      }

      // A cast, not a lookup, so id keeps the value R.id.linearLayoutBackgroundMultSelect; a
      // ClassCastException here does not reach the missing-id message.
      LinearLayout linerLayoutAdapterRecyclerviewProdutos = (LinearLayout) rootView;

      // Example: if only textViewAdapterDia is missing, eleven lookups and the root cast succeed,
      // id becomes R.id.textViewAdapterDia, and the message ends with id/textViewAdapterDia.
      id = R.id.textViewAdapterDia;
      TextView textViewAdapterDia = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdapterDia == null) {
        break missingId;
      }

      id = R.id.textViewAdapterVersiculoNovo;
      TextView textViewAdapterVersiculoNovo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdapterVersiculoNovo == null) {
        break missingId;
      }

      id = R.id.textViewAdapterVersiculoTitulo;
      TextView textViewAdapterVersiculoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdapterVersiculoTitulo == null) {
        break missingId;
      }

      id = R.id.textViewHinoTodosRecyclerViewAdapterCompositor;
      TextView textViewHinoTodosRecyclerViewAdapterCompositor = ViewBindings.findChildViewById(rootView, id);
      if (textViewHinoTodosRecyclerViewAdapterCompositor == null) {
        break missingId;
      }

      id = R.id.textViewHinoTodosRecyclerViewAdapterNome;
      TextView textViewHinoTodosRecyclerViewAdapterNome = ViewBindings.findChildViewById(rootView, id);
      if (textViewHinoTodosRecyclerViewAdapterNome == null) {
        break missingId;
      }

      id = R.id.textViewHinoTodosRecyclerViewAdapterNumero;
      TextView textViewHinoTodosRecyclerViewAdapterNumero = ViewBindings.findChildViewById(rootView, id);
      if (textViewHinoTodosRecyclerViewAdapterNumero == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, since the same cast already succeeded above.
      return new AdapterRecyclerViewHinoTodosBinding((LinearLayout) rootView, CardadViewBig,
          CardadViewSmall, adView, adViewBig, cardViewMensagem, imageButtonCompartilhar,
          imageViewDigaBig, imageViewDigaSmall, imageViewHinoTodosRecyclerViewAdapterFavorito,
          imageViewSelected, linearLayoutBackgroundMultSelect, linerLayoutAdapterRecyclerviewProdutos,
          textViewAdapterDia, textViewAdapterVersiculoNovo, textViewAdapterVersiculoTitulo,
          textViewHinoTodosRecyclerViewAdapterCompositor, textViewHinoTodosRecyclerViewAdapterNome,
          textViewHinoTodosRecyclerViewAdapterNumero);
    }
    // getResourceName takes only the one id that failed; ids that were never tried are not
    // reported, so fixing one missing view may expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a missing view fails at binding time, not later at
    // the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
