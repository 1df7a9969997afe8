/*
 * Binds the activity_hino_clipes_scrolling layout, giving typed access to its app bar, collapsing
 * toolbar, ViewPager, radio group and three floating action buttons. An inflate overload creates
 * the tree and calls bind, or a caller can call bind directly on a tree it already has. bind
 * treats the root as a CoordinatorLayout and resolves eight child ids one after another. It
 * constructs the binding only when none is missing, and otherwise throws a NullPointerException
 * with the missing view's resource name.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melnozo.harpacrista.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityHinoClipesScrollingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabAumentarLetra;

  @NonNull
  public final FloatingActionButton fabDiminuirLetra;

  @NonNull
  public final ViewPager galleryItem;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Reachable only from bind, which guarantees every argument was found.
   */
  private ActivityHinoClipesScrollingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fabAumentarLetra,
      @NonNull FloatingActionButton fabDiminuirLetra, @NonNull ViewPager galleryItem,
      @NonNull RadioGroup radiogroup, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.appBar = appBar;
    this.fab = fab;
    this.fabAumentarLetra = fabAumentarLetra;
    this.fabDiminuirLetra = fabDiminuirLetra;
    this.galleryItem = galleryItem;
    this.radiogroup = radiogroup;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHinoClipesScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHinoClipesScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the root is added manually only when attachToParent is set,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hino_clipes_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the root after any attach, so the binding refers to the same views that were
    // placed in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHinoClipesScrollingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block acts as an early exit: any null lookup jumps straight to the code after
    // it, with id naming that lookup.
    missingId: {
      // A root of another type throws ClassCastException here, before any lookup.
      CoordinatorLayout CoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      // The lookup order decides which id is reported; if both app_bar and toolbar are missing,
      // the message names app_bar, because it is tried first.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabAumentarLetra;
      FloatingActionButton fabAumentarLetra = ViewBindings.findChildViewById(rootView, id);
      if (fabAumentarLetra == null) {
        break missingId;
      }

      id = R.id.fabDiminuirLetra;
      FloatingActionButton fabDiminuirLetra = ViewBindings.findChildViewById(rootView, id);
      if (fabDiminuirLetra == null) {
        break missingId;
      }

      id = R.id.gallery_item;
      ViewPager galleryItem = ViewBindings.findChildViewById(rootView, id);
      if (galleryItem == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // All eight lookups have succeeded here, so the binding is complete.
      return new ActivityHinoClipesScrollingBinding((CoordinatorLayout) rootView,
          CoordinatorLayout, appBar, fab, fabAumentarLetra, fabDiminuirLetra, galleryItem, radiogroup,
          toolbar, toolbarLayout);
    }
    // Resolves the integer id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id; the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
