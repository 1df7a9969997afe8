/*
 * Wraps the R.layout.adapter_recycler_view_video_list row and exposes its fourteen child views as
 * typed, non-null fields, so callers need no repeated lookups. Either inflate method builds the
 * view tree and passes it to bind. bind can also be called directly on a view that already exists.
 * bind finds every required child by ID and builds a binding only after all fourteen lookups
 * succeed. The fields are final, so a binding's references never change after construction.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class AdapterRecyclerViewVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonMarcadoLido;

  @NonNull
  public final LinearLayout cardViewMensagem;

  @NonNull
  public final ImageView imageViewCompartilhar;

  @NonNull
  public final ImageView imageViewNaoLido;

  @NonNull
  public final ImageView imageViewVideoListRecyclerViewAdapter;

  @NonNull
  public final ImageView imageViewVideoListRecyclerViewAdapterImagem;

  @NonNull
  public final CardView linearLayouCardSeInscrever;

  @NonNull
  public final LinearLayout linearLayoutMarcaLido;

  @NonNull
  public final LinearLayout linerLayoutAdapterRecyclerviewProdutos;

  @NonNull
  public final TextView textViewTituloCategoriaVideo;

  @NonNull
  public final TextView textViewVideoListRecyclerViewAdapter1;

  @NonNull
  public final TextView textViewVideoListRecyclerViewAdapter2;

  @NonNull
  public final TextView textViewVideoListRecyclerViewAdapterCategoria;

  @NonNull
  public final TextView textViewVideoListRecyclerViewAdapterTitulo;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor just stores the references.
   */
  private AdapterRecyclerViewVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonMarcadoLido, @NonNull LinearLayout cardViewMensagem,
      @NonNull ImageView imageViewCompartilhar, @NonNull ImageView imageViewNaoLido,
      @NonNull ImageView imageViewVideoListRecyclerViewAdapter,
      @NonNull ImageView imageViewVideoListRecyclerViewAdapterImagem,
      @NonNull CardView linearLayouCardSeInscrever, @NonNull LinearLayout linearLayoutMarcaLido,
      @NonNull LinearLayout linerLayoutAdapterRecyclerviewProdutos,
      @NonNull TextView textViewTituloCategoriaVideo,
      @NonNull TextView textViewVideoListRecyclerViewAdapter1,
      @NonNull TextView textViewVideoListRecyclerViewAdapter2,
      @NonNull TextView textViewVideoListRecyclerViewAdapterCategoria,
      @NonNull TextView textViewVideoListRecyclerViewAdapterTitulo) {
    this.rootView = rootView;
    this.buttonMarcadoLido = buttonMarcadoLido;
    this.cardViewMensagem = cardViewMensagem;
    this.imageViewCompartilhar = imageViewCompartilhar;
    this.imageViewNaoLido = imageViewNaoLido;
    this.imageViewVideoListRecyclerViewAdapter = imageViewVideoListRecyclerViewAdapter;
    this.imageViewVideoListRecyclerViewAdapterImagem = imageViewVideoListRecyclerViewAdapterImagem;
    this.linearLayouCardSeInscrever = linearLayouCardSeInscrever;
    this.linearLayoutMarcaLido = linearLayoutMarcaLido;
    this.linerLayoutAdapterRecyclerviewProdutos = linerLayoutAdapterRecyclerviewProdutos;
    this.textViewTituloCategoriaVideo = textViewTituloCategoriaVideo;
    this.textViewVideoListRecyclerViewAdapter1 = textViewVideoListRecyclerViewAdapter1;
    this.textViewVideoListRecyclerViewAdapter2 = textViewVideoListRecyclerViewAdapter2;
    this.textViewVideoListRecyclerViewAdapterCategoria = textViewVideoListRecyclerViewAdapterCategoria;
    this.textViewVideoListRecyclerViewAdapterTitulo = textViewVideoListRecyclerViewAdapterTitulo;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The row is created detached, with no parent from which
   * to derive layout params.
   */
  @NonNull
  public static AdapterRecyclerViewVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecyclerViewVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent is still passed
    // so the root gets layout params suited to it. With false, inflate returns the row's own root
    // rather than the parent, and bind needs the row root.
    View root = inflater.inflate(R.layout.adapter_recycler_view_video_list, parent, false);
    // Attaching is done by hand here. A caller passing true must also pass a non-null parent, or
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. The first absent one, in that order, ends the
   * lookups and is the one named in the exception. bind never returns null.
   */
  @NonNull
  public static AdapterRecyclerViewVideoListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the failing lookup is still readable after
    // break jumps past the block.
    int id;
    missingId: {
      // Each step assigns id before searching, which is how the code after the block knows which
      // view was missing. For example, if the layout lacks imageViewNaoLido, the first three
      // lookups succeed and the fourth returns null. id then holds R.id.imageViewNaoLido, and the
      // message names it.
      id = R.id.buttonMarcadoLido;
      Button buttonMarcadoLido = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarcadoLido == null) {
        break missingId;
      }

      id = R.id.cardViewMensagem;
      LinearLayout cardViewMensagem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMensagem == null) {
        break missingId;
      }

      id = R.id.imageViewCompartilhar;
      ImageView imageViewCompartilhar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompartilhar == null) {
        break missingId;
      }

      id = R.id.imageViewNaoLido;
      ImageView imageViewNaoLido = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNaoLido == null) {
        break missingId;
      }

      id = R.id.imageViewVideoListRecyclerViewAdapter;
      ImageView imageViewVideoListRecyclerViewAdapter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoListRecyclerViewAdapter == null) {
        break missingId;
      }

      id = R.id.imageViewVideoListRecyclerViewAdapterImagem;
      ImageView imageViewVideoListRecyclerViewAdapterImagem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoListRecyclerViewAdapterImagem == null) {
        break missingId;
      }

      id = R.id.linearLayouCardSeInscrever;
      CardView linearLayouCardSeInscrever = ViewBindings.findChildViewById(rootView, id);
      if (linearLayouCardSeInscrever == null) {
        break missingId;
      }

      id = R.id.linearLayoutMarcaLido;
      LinearLayout linearLayoutMarcaLido = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMarcaLido == null) {
        break missingId;
      }

      id = R.id.linerLayoutAdapterRecyclerviewProdutos;
      LinearLayout linerLayoutAdapterRecyclerviewProdutos = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutAdapterRecyclerviewProdutos == null) {
        break missingId;
      }

      id = R.id.textViewTituloCategoriaVideo;
      TextView textViewTituloCategoriaVideo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTituloCategoriaVideo == null) {
        break missingId;
      }

      id = R.id.textViewVideoListRecyclerViewAdapter1;
      TextView textViewVideoListRecyclerViewAdapter1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoListRecyclerViewAdapter1 == null) {
        break missingId;
      }

      id = R.id.textViewVideoListRecyclerViewAdapter2;
      TextView textViewVideoListRecyclerViewAdapter2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoListRecyclerViewAdapter2 == null) {
        break missingId;
      }

      id = R.id.textViewVideoListRecyclerViewAdapterCategoria;
      TextView textViewVideoListRecyclerViewAdapterCategoria = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoListRecyclerViewAdapterCategoria == null) {
        break missingId;
      }

      id = R.id.textViewVideoListRecyclerViewAdapterTitulo;
      TextView textViewVideoListRecyclerViewAdapterTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoListRecyclerViewAdapterTitulo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root is cast only here, so a
      // root of another type with every child present fails with a ClassCastException, not the
      // missing-view message.
      return new AdapterRecyclerViewVideoListBinding((LinearLayout) rootView, buttonMarcadoLido,
          cardViewMensagem, imageViewCompartilhar, imageViewNaoLido,
          imageViewVideoListRecyclerViewAdapter, imageViewVideoListRecyclerViewAdapterImagem,
          linearLayouCardSeInscrever, linearLayoutMarcaLido, linerLayoutAdapterRecyclerviewProdutos,
          textViewTituloCategoriaVideo, textViewVideoListRecyclerViewAdapter1,
          textViewVideoListRecyclerViewAdapter2, textViewVideoListRecyclerViewAdapterCategoria,
          textViewVideoListRecyclerViewAdapterTitulo);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message is readable.
    // The local variable may share its name with the block label because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that catch by type must catch
    // that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
