/*
 * Wraps the inflated activity_escolher_hinos_recycler layout: a CoordinatorLayout root, a
 * FloatingActionButton, a HorizontalScrollView, two ImageViews, a LinearLayout, a RecyclerView and
 * a TextView. Unlike the other fields, activityEscolherHinosRecycler is not looked up. bind reuses
 * the root for it, so it and rootView are the same object. inflate builds the tree and hands it to
 * bind, which resolves seven descendants in order and throws on the first one absent.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityEscolherHinosRecyclerBinding implements ViewBinding {
  /**
   * This is the same instance as activityEscolherHinosRecycler, so getRoot and that field return
   * the identical view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Set in bind from the cast root rather than found by an id lookup, so it cannot be reported
   * missing.
   */
  @NonNull
  public final CoordinatorLayout activityEscolherHinosRecycler;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewEscolherHino;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final LinearLayout linearLayoutGaleria;

  @NonNull
  public final RecyclerView recyclerEscolherHino;

  @NonNull
  public final TextView textViewVazio;

  /**
   * Takes the root twice, as rootView and as activityEscolherHinosRecycler; bind passes the same
   * object for both.
   */
  private ActivityEscolherHinosRecyclerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityEscolherHinosRecycler, @NonNull FloatingActionButton fabNext,
      @NonNull HorizontalScrollView horizontalScrollViewEscolherHino,
      @NonNull ImageView imageView3, @NonNull ImageView imageView31,
      @NonNull LinearLayout linearLayoutGaleria, @NonNull RecyclerView recyclerEscolherHino,
      @NonNull TextView textViewVazio) {
    this.rootView = rootView;
    this.activityEscolherHinosRecycler = activityEscolherHinosRecycler;
    this.fabNext = fabNext;
    this.horizontalScrollViewEscolherHino = horizontalScrollViewEscolherHino;
    this.imageView3 = imageView3;
    this.imageView31 = imageView31;
    this.linearLayoutGaleria = linearLayoutGaleria;
    this.recyclerEscolherHino = recyclerEscolherHino;
    this.textViewVazio = textViewVazio;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEscolherHinosRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEscolherHinosRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attachment happens below via addView, only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_escolher_hinos_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEscolherHinosRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException here even if every child view is present.
      CoordinatorLayout activityEscolherHinosRecycler = (CoordinatorLayout) rootView;

      // From here on, each failed lookup breaks out with id naming that view, in field order.
      id = R.id.fabNext;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.horizontalScrollViewEscolherHino;
      HorizontalScrollView horizontalScrollViewEscolherHino = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollViewEscolherHino == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.linearLayoutGaleria;
      LinearLayout linearLayoutGaleria = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGaleria == null) {
        break missingId;
      }

      id = R.id.recyclerEscolherHino;
      RecyclerView recyclerEscolherHino = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEscolherHino == null) {
        break missingId;
      }

      // Checked last, so if both the RecyclerView and this view are missing, only
      // recyclerEscolherHino is reported.
      id = R.id.textViewVazio;
      TextView textViewVazio = ViewBindings.findChildViewById(rootView, id);
      if (textViewVazio == null) {
        break missingId;
      }

      // The earlier cast of the same root already succeeded, so this one cannot fail.
      return new ActivityEscolherHinosRecyclerBinding((CoordinatorLayout) rootView,
          activityEscolherHinosRecycler, fabNext, horizontalScrollViewEscolherHino, imageView3,
          imageView31, linearLayoutGaleria, recyclerEscolherHino, textViewVazio);
    }
    // Example: a layout without imageView31 makes id R.id.imageView31, and the message ends with
    // id/imageView31.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
