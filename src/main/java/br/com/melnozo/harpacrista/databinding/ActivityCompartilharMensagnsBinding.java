/*
 * Wraps the inflated activity_compartilhar_mensagns layout, which has a CoordinatorLayout root and
 * fifteen required descendants: three FloatingActionButtons, eight ImageViews, two LinearLayouts
 * and two Toolbars. Inflation and binding are split. inflate only builds the view tree and
 * optionally attaches it, then calls bind, which resolves every id against the given root. The
 * constructor is private, so bind is the only way an instance is made, and it gives up at the
 * first absent view instead of building a partial binding.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds fifteen required views of activity_compartilhar_mensagns, including six numbered gallery
 * images, two cloud messaging images and two toolbars. No field is ever null after construction.
 */
public final class ActivityCompartilharMensagnsBinding implements ViewBinding {
  /**
   * The inflated root itself, returned unchanged by getRoot; it is not one of the fifteen
   * looked-up views.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fab2AumentarLetra;

  @NonNull
  public final FloatingActionButton fab2DiminuirLetra;

  /**
   * The six gallery images are separate fields bound in numeric order, so adding a seventh means a
   * new field, constructor parameter, lookup and constructor argument.
   */
  @NonNull
  public final ImageView imageViewGaleria1;

  @NonNull
  public final ImageView imageViewGaleria2;

  @NonNull
  public final ImageView imageViewGaleria3;

  @NonNull
  public final ImageView imageViewGaleria4;

  @NonNull
  public final ImageView imageViewGaleria5;

  @NonNull
  public final ImageView imageViewGaleria6;

  @NonNull
  public final ImageView imageViewGaleriaCloudMessaging;

  @NonNull
  public final ImageView imageViewGaleriaCloudMessagingBig;

  @NonNull
  public final LinearLayout linerLayoutGaleria;

  @NonNull
  public final LinearLayout linerLayoutGaleriaCloudMessaging;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Only stores the references and performs no checks, relying on bind to have found every view.
   * Its parameter order must match the call at the end of bind.
   */
  private ActivityCompartilharMensagnsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fab2AumentarLetra,
      @NonNull FloatingActionButton fab2DiminuirLetra, @NonNull ImageView imageViewGaleria1,
      @NonNull ImageView imageViewGaleria2, @NonNull ImageView imageViewGaleria3,
      @NonNull ImageView imageViewGaleria4, @NonNull ImageView imageViewGaleria5,
      @NonNull ImageView imageViewGaleria6, @NonNull ImageView imageViewGaleriaCloudMessaging,
      @NonNull ImageView imageViewGaleriaCloudMessagingBig,
      @NonNull LinearLayout linerLayoutGaleria,
      @NonNull LinearLayout linerLayoutGaleriaCloudMessaging, @NonNull Toolbar toolbar,
      @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.fab = fab;
    this.fab2AumentarLetra = fab2AumentarLetra;
    this.fab2DiminuirLetra = fab2DiminuirLetra;
    this.imageViewGaleria1 = imageViewGaleria1;
    this.imageViewGaleria2 = imageViewGaleria2;
    this.imageViewGaleria3 = imageViewGaleria3;
    this.imageViewGaleria4 = imageViewGaleria4;
    this.imageViewGaleria5 = imageViewGaleria5;
    this.imageViewGaleria6 = imageViewGaleria6;
    this.imageViewGaleriaCloudMessaging = imageViewGaleriaCloudMessaging;
    this.imageViewGaleriaCloudMessagingBig = imageViewGaleriaCloudMessagingBig;
    this.linerLayoutGaleria = linerLayoutGaleria;
    this.linerLayoutGaleriaCloudMessaging = linerLayoutGaleriaCloudMessaging;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
  }

  /**
   * The return type is narrower than ViewBinding's View, so callers can use coordinator-specific
   * APIs without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompartilharMensagnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompartilharMensagnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for that parent,
    // while the addView call below stays the single point of attachment.
    View root = inflater.inflate(R.layout.activity_compartilhar_mensagns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompartilharMensagnsBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block holds all fifteen lookups, so a single error path serves them, and break
    // leaves id at the failing view's id.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab2AumentarLetra;
      FloatingActionButton fab2AumentarLetra = ViewBindings.findChildViewById(rootView, id);
      if (fab2AumentarLetra == null) {
        break missingId;
      }

      id = R.id.fab2DiminuirLetra;
      FloatingActionButton fab2DiminuirLetra = ViewBindings.findChildViewById(rootView, id);
      if (fab2DiminuirLetra == null) {
        break missingId;
      }

      // Gallery images 1 through 6 are checked in order. If images 3 and 5 are both missing, only
      // image 3 is reported.
      id = R.id.imageViewGaleria1;
      ImageView imageViewGaleria1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGaleria1 == null) {
        break missingId;
      }

      id = R.id.imageViewGaleria2;
      ImageView imageViewGaleria2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGaleria2 == null) {
        break missingId;
      }

      id = R.id.imageViewGaleria3;
      ImageView imageViewGaleria3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGaleria3 == null) {
        break missingId;
      }

      id = R.id.imageViewGaleria4;
      ImageView imageViewGaleria4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGaleria4 == null) {
        break missingId;
      }

      id = R.id.imageViewGaleria5;
      ImageView imageViewGaleria5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGaleria5 == null) {
        break missingId;
      }

      id = R.id.imageViewGaleria6;
      ImageView imageViewGaleria6 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGaleria6 == null) {
        break missingId;
      }

      // The cloud messaging image and its Big variant are separate ids, and both are required.
      id = R.id.imageViewGaleriaCloudMessaging;
      ImageView imageViewGaleriaCloudMessaging = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGaleriaCloudMessaging == null) {
        break missingId;
      }

      id = R.id.imageViewGaleriaCloudMessagingBig;
      ImageView imageViewGaleriaCloudMessagingBig = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGaleriaCloudMessagingBig == null) {
        break missingId;
      }

      // Both LinearLayouts are looked up after all ImageViews, so a missing image is reported even
      // if a layout is also absent.
      id = R.id.linerLayoutGaleria;
      LinearLayout linerLayoutGaleria = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutGaleria == null) {
        break missingId;
      }

      id = R.id.linerLayoutGaleriaCloudMessaging;
      LinearLayout linerLayoutGaleriaCloudMessaging = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutGaleriaCloudMessaging == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all fifteen lookups returned
      // non-null.
      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a missing view is reported before a root of
      // the wrong type would raise ClassCastException.
      return new ActivityCompartilharMensagnsBinding((CoordinatorLayout) rootView, fab,
          fab2AumentarLetra, fab2DiminuirLetra, imageViewGaleria1, imageViewGaleria2,
          imageViewGaleria3, imageViewGaleria4, imageViewGaleria5, imageViewGaleria6,
          imageViewGaleriaCloudMessaging, imageViewGaleriaCloudMessagingBig, linerLayoutGaleria,
          linerLayoutGaleriaCloudMessaging, toolbar, toolbar2);
    }
    // getResourceName turns the int id into its package:id/name form. For example, the message
    // ends in id/toolbar2 when only toolbar2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
