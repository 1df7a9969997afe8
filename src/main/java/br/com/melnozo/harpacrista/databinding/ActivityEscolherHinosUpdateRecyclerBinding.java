/*
 * Binds the activity_escolher_hinos_update_recycler layout into typed final fields, so callers get
 * its views without doing their own lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind casts the root to a CoordinatorLayout and finds seven child views by id.
 * It calls the private constructor only when every lookup succeeds, so a returned binding never
 * has a null field. If a lookup fails, bind throws a NullPointerException that names the first id
 * it could not find.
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

public final class ActivityEscolherHinosUpdateRecyclerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking it up among the
   * children.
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
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private ActivityEscolherHinosUpdateRecyclerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityEscolherHinosRecycler, @NonNull FloatingActionButton fabNext,
      @NonNull HorizontalScrollView horizontalScrollViewEscolherHino, @NonNull ImageView imageView3,
      @NonNull ImageView imageView31, @NonNull LinearLayout linearLayoutGaleria,
      @NonNull RecyclerView recyclerEscolherHino, @NonNull TextView textViewVazio) {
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
  public static ActivityEscolherHinosUpdateRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent LayoutParams are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEscolherHinosUpdateRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies LayoutParams during inflation, and the root is
    // added explicitly below; when attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_escolher_hinos_update_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEscolherHinosUpdateRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id at the id
    // just tried; for example, if fabNext is found but horizontalScrollViewEscolherHino is not, id
    // equals R.id.horizontalScrollViewEscolherHino when control reaches the throw.
    missingId: {
      // A root that is not a CoordinatorLayout fails here with ClassCastException, before any
      // child is checked.
      CoordinatorLayout activityEscolherHinosRecycler = (CoordinatorLayout) rootView;

      id = R.id.fabNext;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id; the result is assigned to the declared type without an explicit cast.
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

      id = R.id.textViewVazio;
      TextView textViewVazio = ViewBindings.findChildViewById(rootView, id);
      if (textViewVazio == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null views.
      return new ActivityEscolherHinosUpdateRecyclerBinding((CoordinatorLayout) rootView,
          activityEscolherHinosRecycler, fabNext, horizontalScrollViewEscolherHino, imageView3, imageView31,
          linearLayoutGaleria, recyclerEscolherHino, textViewVazio);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message
    // identifies the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, because the lookups after it never
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
