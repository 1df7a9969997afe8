/*
 * Gives typed access to the views of the activity_main_subscribe layout, whose root is a
 * ConstraintLayout, through 32 final public fields. Both inflate methods build the view tree and
 * hand its root to bind, and bind may also be called on a tree inflated elsewhere. bind looks each
 * id up beneath the root, in the order the fields are declared. It either constructs the object
 * with all 32 views or throws a NullPointerException naming the first id it could not find. The
 * object keeps no state beyond these references, which never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class ActivityMainSubscribeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot is the only way out, and bind fills it by
   * casting the view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once in the private constructor and points at a view inside
   * rootView, so reading one never triggers a lookup.
   */
  @NonNull
  public final ImageView app;

  /**
   * The three Button fields are declared as Button, so bind rejects, with ClassCastException, a
   * view under these ids whose class is not Button or a subclass.
   */
  @NonNull
  public final Button btnAgoraNao;

  @NonNull
  public final Button btnGerenciarMinhasAssinaturas;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final TextView delaroy;

  @NonNull
  public final ImageView imageViewVoltar;

  /**
   * Some of these LinearLayout fields may be nested inside others; findChildViewById reaches views
   * at any depth below the root, so nesting in the layout does not affect binding.
   */
  @NonNull
  public final LinearLayout linearActionAssinar;

  @NonNull
  public final LinearLayout linearActionPremium;

  @NonNull
  public final LinearLayout linearGlobal;

  @NonNull
  public final LinearLayout linearLayoutButtonSeInscrever;

  /**
   * linearLayoutPlanoAnual, linearLayoutPlanoMensal and linearLayoutPlanoTrimestral are
   * independent fields. bind requires each one, so dropping any of them from the layout makes bind
   * throw instead of yielding a partial binding.
   */
  @NonNull
  public final LinearLayout linearLayoutPlanoAnual;

  @NonNull
  public final LinearLayout linearLayoutPlanoMensal;

  @NonNull
  public final LinearLayout linearLayoutPlanoTrimestral;

  @NonNull
  public final LinearLayout linearLayoutPlanos;

  @NonNull
  public final LinearLayout linearLayoutShowTela;

  /**
   * Looked up by R.id.screen_main, the only snake case id here, so this field's name differs from
   * the id it is bound to.
   */
  @NonNull
  public final LinearLayout screenMain;

  @NonNull
  public final TextView subDesc;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textViewCancele;

  @NonNull
  public final TextView textViewCanceleInfo;

  /**
   * The label text views come in per-plan sets (label, value, and for Anual and Trimestral a
   * Desconto view), and all of them are required by bind like every other field.
   */
  @NonNull
  public final TextView textViewLabelAnual;

  @NonNull
  public final TextView textViewLabelAnualDesconto;

  @NonNull
  public final TextView textViewLabelAnualValor;

  @NonNull
  public final TextView textViewLabelMaisPopular;

  @NonNull
  public final TextView textViewLabelMensal;

  @NonNull
  public final TextView textViewLabelMensalValor;

  @NonNull
  public final TextView textViewLabelTrimestral;

  @NonNull
  public final TextView textViewLabelTrimestralDesconto;

  @NonNull
  public final TextView textViewLabelTrimestralValor;

  @NonNull
  public final TextView textViewLinkCancelarAssinatura;

  @NonNull
  public final TextView textViewPremium;

  @NonNull
  public final TextView tvCheckSubscriptionsInfo;

  /**
   * Private, with 33 parameters in the same order as the fields. bind passes them positionally, so
   * reordering parameters of the same type here would swap views without any compile error.
   */
  private ActivityMainSubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView app,
      @NonNull Button btnAgoraNao, @NonNull Button btnGerenciarMinhasAssinaturas,
      @NonNull Button btnSubscribe, @NonNull TextView delaroy, @NonNull ImageView imageViewVoltar,
      @NonNull LinearLayout linearActionAssinar, @NonNull LinearLayout linearActionPremium,
      @NonNull LinearLayout linearGlobal, @NonNull LinearLayout linearLayoutButtonSeInscrever,
      @NonNull LinearLayout linearLayoutPlanoAnual, @NonNull LinearLayout linearLayoutPlanoMensal,
      @NonNull LinearLayout linearLayoutPlanoTrimestral, @NonNull LinearLayout linearLayoutPlanos,
      @NonNull LinearLayout linearLayoutShowTela, @NonNull LinearLayout screenMain,
      @NonNull TextView subDesc, @NonNull TextView textView12, @NonNull TextView textViewCancele,
      @NonNull TextView textViewCanceleInfo, @NonNull TextView textViewLabelAnual,
      @NonNull TextView textViewLabelAnualDesconto, @NonNull TextView textViewLabelAnualValor,
      @NonNull TextView textViewLabelMaisPopular, @NonNull TextView textViewLabelMensal,
      @NonNull TextView textViewLabelMensalValor, @NonNull TextView textViewLabelTrimestral,
      @NonNull TextView textViewLabelTrimestralDesconto,
      @NonNull TextView textViewLabelTrimestralValor,
      @NonNull TextView textViewLinkCancelarAssinatura, @NonNull TextView textViewPremium,
      @NonNull TextView tvCheckSubscriptionsInfo) {
    // Plain assignments with no checks; non-nullness comes from bind, which only calls here after
    // every lookup returned a view.
    this.rootView = rootView;
    this.app = app;
    this.btnAgoraNao = btnAgoraNao;
    this.btnGerenciarMinhasAssinaturas = btnGerenciarMinhasAssinaturas;
    this.btnSubscribe = btnSubscribe;
    this.delaroy = delaroy;
    this.imageViewVoltar = imageViewVoltar;
    this.linearActionAssinar = linearActionAssinar;
    this.linearActionPremium = linearActionPremium;
    this.linearGlobal = linearGlobal;
    this.linearLayoutButtonSeInscrever = linearLayoutButtonSeInscrever;
    this.linearLayoutPlanoAnual = linearLayoutPlanoAnual;
    this.linearLayoutPlanoMensal = linearLayoutPlanoMensal;
    this.linearLayoutPlanoTrimestral = linearLayoutPlanoTrimestral;
    this.linearLayoutPlanos = linearLayoutPlanos;
    this.linearLayoutShowTela = linearLayoutShowTela;
    this.screenMain = screenMain;
    this.subDesc = subDesc;
    this.textView12 = textView12;
    this.textViewCancele = textViewCancele;
    this.textViewCanceleInfo = textViewCanceleInfo;
    this.textViewLabelAnual = textViewLabelAnual;
    this.textViewLabelAnualDesconto = textViewLabelAnualDesconto;
    this.textViewLabelAnualValor = textViewLabelAnualValor;
    this.textViewLabelMaisPopular = textViewLabelMaisPopular;
    this.textViewLabelMensal = textViewLabelMensal;
    this.textViewLabelMensalValor = textViewLabelMensalValor;
    this.textViewLabelTrimestral = textViewLabelTrimestral;
    this.textViewLabelTrimestralDesconto = textViewLabelTrimestralDesconto;
    this.textViewLabelTrimestralValor = textViewLabelTrimestralValor;
    this.textViewLinkCancelarAssinatura = textViewLinkCancelarAssinatura;
    this.textViewPremium = textViewPremium;
    this.tvCheckSubscriptionsInfo = tvCheckSubscriptionsInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view handed to bind, which is the top of the activity_main_subscribe tree
    // when created through inflate.
    return rootView;
  }

  @NonNull
  public static ActivityMainSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached, so the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, and attachToParent is applied by hand below, so the
    // inflater never attaches the view itself.
    View root = inflater.inflate(R.layout.activity_main_subscribe, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed bind still leaves the view attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainSubscribeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.app;
      // findChildViewById only searches below rootView, so the root's own id never matches. The
      // result's type is taken from this variable, so a wrong class surfaces as
      // ClassCastException, not as the missing-view error.
      ImageView app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        // Checks are strictly sequential: with app and btnAgoraNao both absent, only app is
        // reported and the remaining 31 lookups never run.
        break missingId;
      }

      id = R.id.btnAgoraNao;
      Button btnAgoraNao = ViewBindings.findChildViewById(rootView, id);
      if (btnAgoraNao == null) {
        break missingId;
      }

      id = R.id.btnGerenciarMinhasAssinaturas;
      Button btnGerenciarMinhasAssinaturas = ViewBindings.findChildViewById(rootView, id);
      if (btnGerenciarMinhasAssinaturas == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.delaroy;
      TextView delaroy = ViewBindings.findChildViewById(rootView, id);
      if (delaroy == null) {
        break missingId;
      }

      id = R.id.imageViewVoltar;
      ImageView imageViewVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVoltar == null) {
        break missingId;
      }

      id = R.id.linearActionAssinar;
      LinearLayout linearActionAssinar = ViewBindings.findChildViewById(rootView, id);
      if (linearActionAssinar == null) {
        break missingId;
      }

      id = R.id.linearActionPremium;
      LinearLayout linearActionPremium = ViewBindings.findChildViewById(rootView, id);
      if (linearActionPremium == null) {
        break missingId;
      }

      id = R.id.linearGlobal;
      LinearLayout linearGlobal = ViewBindings.findChildViewById(rootView, id);
      if (linearGlobal == null) {
        break missingId;
      }

      id = R.id.linearLayoutButtonSeInscrever;
      LinearLayout linearLayoutButtonSeInscrever = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtonSeInscrever == null) {
        break missingId;
      }

      id = R.id.linearLayoutPlanoAnual;
      LinearLayout linearLayoutPlanoAnual = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlanoAnual == null) {
        break missingId;
      }

      id = R.id.linearLayoutPlanoMensal;
      LinearLayout linearLayoutPlanoMensal = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlanoMensal == null) {
        break missingId;
      }

      id = R.id.linearLayoutPlanoTrimestral;
      LinearLayout linearLayoutPlanoTrimestral = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlanoTrimestral == null) {
        break missingId;
      }

      id = R.id.linearLayoutPlanos;
      LinearLayout linearLayoutPlanos = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlanos == null) {
        break missingId;
      }

      id = R.id.linearLayoutShowTela;
      LinearLayout linearLayoutShowTela = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShowTela == null) {
        break missingId;
      }

      id = R.id.screen_main;
      LinearLayout screenMain = ViewBindings.findChildViewById(rootView, id);
      if (screenMain == null) {
        break missingId;
      }

      id = R.id.subDesc;
      TextView subDesc = ViewBindings.findChildViewById(rootView, id);
      if (subDesc == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textViewCancele;
      TextView textViewCancele = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancele == null) {
        break missingId;
      }

      id = R.id.textViewCanceleInfo;
      TextView textViewCanceleInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCanceleInfo == null) {
        break missingId;
      }

      id = R.id.textViewLabelAnual;
      // The binding holds no text of its own; callers set or read labels such as this one through
      // the view itself.
      TextView textViewLabelAnual = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelAnual == null) {
        break missingId;
      }

      id = R.id.textViewLabelAnualDesconto;
      TextView textViewLabelAnualDesconto = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelAnualDesconto == null) {
        break missingId;
      }

      id = R.id.textViewLabelAnualValor;
      TextView textViewLabelAnualValor = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelAnualValor == null) {
        break missingId;
      }

      id = R.id.textViewLabelMaisPopular;
      // Required like the other labels; a layout variant that hides it must still contain it, for
      // example with visibility gone, because a hidden view is still found by id but an omitted
      // one is not.
      TextView textViewLabelMaisPopular = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelMaisPopular == null) {
        break missingId;
      }

      id = R.id.textViewLabelMensal;
      TextView textViewLabelMensal = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelMensal == null) {
        break missingId;
      }

      id = R.id.textViewLabelMensalValor;
      TextView textViewLabelMensalValor = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelMensalValor == null) {
        break missingId;
      }

      id = R.id.textViewLabelTrimestral;
      TextView textViewLabelTrimestral = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelTrimestral == null) {
        break missingId;
      }

      id = R.id.textViewLabelTrimestralDesconto;
      TextView textViewLabelTrimestralDesconto = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelTrimestralDesconto == null) {
        break missingId;
      }

      id = R.id.textViewLabelTrimestralValor;
      TextView textViewLabelTrimestralValor = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelTrimestralValor == null) {
        break missingId;
      }

      id = R.id.textViewLinkCancelarAssinatura;
      TextView textViewLinkCancelarAssinatura = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkCancelarAssinatura == null) {
        break missingId;
      }

      id = R.id.textViewPremium;
      TextView textViewPremium = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremium == null) {
        break missingId;
      }

      id = R.id.tvCheckSubscriptionsInfo;
      // The last of 32 lookups; reaching the constructor below needs every earlier check to pass.
      TextView tvCheckSubscriptionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSubscriptionsInfo == null) {
        break missingId;
      }

      // Passes the root cast to ConstraintLayout; if the inflated root is another type, this
      // throws ClassCastException even after all lookups succeeded.
      return new ActivityMainSubscribeBinding((ConstraintLayout) rootView, app, btnAgoraNao,
          btnGerenciarMinhasAssinaturas, btnSubscribe, delaroy, imageViewVoltar,
          linearActionAssinar, linearActionPremium, linearGlobal, linearLayoutButtonSeInscrever,
          linearLayoutPlanoAnual, linearLayoutPlanoMensal, linearLayoutPlanoTrimestral,
          linearLayoutPlanos, linearLayoutShowTela, screenMain, subDesc, textView12,
          textViewCancele, textViewCanceleInfo, textViewLabelAnual, textViewLabelAnualDesconto,
          textViewLabelAnualValor, textViewLabelMaisPopular, textViewLabelMensal,
          textViewLabelMensalValor, textViewLabelTrimestral, textViewLabelTrimestralDesconto,
          textViewLabelTrimestralValor, textViewLinkCancelarAssinatura, textViewPremium,
          tvCheckSubscriptionsInfo);
    }
    // id still holds the id that failed, because each branch breaks right after setting it. The
    // message shows the full resource name, e.g. br.com.melnozo.harpacrista:id/btnSubscribe.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught by the inflate methods, so it propagates to whoever inflated or
    // bound the screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
