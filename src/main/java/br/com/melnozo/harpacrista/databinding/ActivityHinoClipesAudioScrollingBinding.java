/*
 * Binds the activity_hino_clipes_audio_scrolling layout into typed fields: an app bar with a
 * collapsing toolbar, a ViewPager, a radio group and three floating action buttons. Both inflate
 * overloads inflate the layout and pass its root to bind. bind casts the root to a
 * CoordinatorLayout, then looks up eight children by id in a fixed order. It builds the binding
 * only if all of them are present and otherwise throws a NullPointerException naming the first id
 * that failed. It uses the same ids and types as ActivityHinoClipesScrollingBinding, but reads a
 * different layout resource.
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

public final class ActivityHinoClipesAudioScrollingBinding implements ViewBinding {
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
   * Private, so a binding exists only after bind has confirmed all eight child views.
   */
  private ActivityHinoClipesAudioScrollingBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityHinoClipesAudioScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHinoClipesAudioScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater, which keeps inflation uniform whatever
    // the flag is; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hino_clipes_audio_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach, so a failed bind can leave the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHinoClipesAudioScrollingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the last id tried, so breaking out of the block on any null hands the throw
    // below the exact id that was missing.
    missingId: {
      // The root is cast up front, so a wrong root type throws ClassCastException before any id
      // lookup.
      CoordinatorLayout CoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      // Searches the root's descendants for app_bar; a null result ends the block, and the
      // remaining seven ids are not checked.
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

      // All eight lookups have succeeded here, so every constructor argument is non-null.
      return new ActivityHinoClipesAudioScrollingBinding((CoordinatorLayout) rootView,
          CoordinatorLayout, appBar, fab, fabAumentarLetra, fabDiminuirLetra, galleryItem, radiogroup,
          toolbar, toolbarLayout);
    }
    // Converts the failed id to its resource name, for example a type/entry form ending in
    // id/radiogroup, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with only the first missing view named, even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
