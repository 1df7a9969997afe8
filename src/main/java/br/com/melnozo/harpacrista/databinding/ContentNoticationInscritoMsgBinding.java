/*
 * Inflates the content_notication_inscrito_msg layout and binds its ConstraintLayout root plus ten
 * required views: one TextView, two Buttons and seven Switch widgets. The inflate overloads create
 * the tree and delegate to bind. bind resolves each id in the order the fields are declared, then
 * either returns a fully populated binding or throws naming the first id it could not find.
 * Nothing is looked up again after construction, so the fields stay tied to the tree that was
 * passed in.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class ContentNoticationInscritoMsgBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView informationTextView;

  @NonNull
  public final Button logTokenButton;

  @NonNull
  public final Button subscribeButton;

  /**
   * Typed as the framework android.widget.Switch; the assignment in bind casts the found view to
   * this type.
   */
  @NonNull
  public final Switch switchBibliaEmVideo;

  @NonNull
  public final Switch switchBoaNoite;

  @NonNull
  public final Switch switchBomDia;

  @NonNull
  public final Switch switchOracaoManha;

  @NonNull
  public final Switch switchOracaoMeioDia;

  @NonNull
  public final Switch switchOracaoNoite;

  @NonNull
  public final Switch switchVersiculo;

  private ContentNoticationInscritoMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView informationTextView, @NonNull Button logTokenButton,
      @NonNull Button subscribeButton, @NonNull Switch switchBibliaEmVideo,
      @NonNull Switch switchBoaNoite, @NonNull Switch switchBomDia,
      @NonNull Switch switchOracaoManha, @NonNull Switch switchOracaoMeioDia,
      @NonNull Switch switchOracaoNoite, @NonNull Switch switchVersiculo) {
    this.rootView = rootView;
    this.informationTextView = informationTextView;
    this.logTokenButton = logTokenButton;
    this.subscribeButton = subscribeButton;
    this.switchBibliaEmVideo = switchBibliaEmVideo;
    this.switchBoaNoite = switchBoaNoite;
    this.switchBomDia = switchBomDia;
    this.switchOracaoManha = switchOracaoManha;
    this.switchOracaoMeioDia = switchOracaoMeioDia;
    this.switchOracaoNoite = switchOracaoNoite;
    this.switchVersiculo = switchVersiculo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoticationInscritoMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoticationInscritoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater, so the
    // returned root is the layout root in both cases. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.content_notication_inscrito_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoticationInscritoMsgBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, keeping its id.
    int id;
    // The first failed lookup leaves id at its own value and exits the block. For example, if
    // subscribeButton and switchVersiculo are both missing, the message names subscribeButton.
    missingId: {
      id = R.id.informationTextView;
      TextView informationTextView = ViewBindings.findChildViewById(rootView, id);
      if (informationTextView == null) {
        break missingId;
      }

      id = R.id.logTokenButton;
      Button logTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (logTokenButton == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.switchBibliaEmVideo;
      // Assigning the result to a Switch variable casts it, so a view with this id but another
      // class throws a ClassCastException rather than the missing-view error.
      Switch switchBibliaEmVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchBibliaEmVideo == null) {
        break missingId;
      }

      id = R.id.switchBoaNoite;
      Switch switchBoaNoite = ViewBindings.findChildViewById(rootView, id);
      if (switchBoaNoite == null) {
        break missingId;
      }

      id = R.id.switchBomDia;
      Switch switchBomDia = ViewBindings.findChildViewById(rootView, id);
      if (switchBomDia == null) {
        break missingId;
      }

      id = R.id.switchOracaoManha;
      Switch switchOracaoManha = ViewBindings.findChildViewById(rootView, id);
      if (switchOracaoManha == null) {
        break missingId;
      }

      id = R.id.switchOracaoMeioDia;
      Switch switchOracaoMeioDia = ViewBindings.findChildViewById(rootView, id);
      if (switchOracaoMeioDia == null) {
        break missingId;
      }

      id = R.id.switchOracaoNoite;
      Switch switchOracaoNoite = ViewBindings.findChildViewById(rootView, id);
      if (switchOracaoNoite == null) {
        break missingId;
      }

      id = R.id.switchVersiculo;
      Switch switchVersiculo = ViewBindings.findChildViewById(rootView, id);
      if (switchVersiculo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ContentNoticationInscritoMsgBinding((ConstraintLayout) rootView,
          informationTextView, logTokenButton, subscribeButton, switchBibliaEmVideo,
          switchBoaNoite, switchBomDia, switchOracaoManha, switchOracaoMeioDia, switchOracaoNoite,
          switchVersiculo);
    }
    // Builds the message from the full resource name of the id that stopped the block, which is
    // more readable in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
