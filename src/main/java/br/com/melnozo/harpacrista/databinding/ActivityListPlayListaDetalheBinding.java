/*
 * Binds the activity_list_play_lista_detalhe layout, giving typed access to its app bar,
 * collapsing toolbar, playlist image, title and total texts, empty-state text, RecyclerView and
 * floating action button. Both inflate overloads inflate the layout and send the root to bind.
 * bind resolves nine child ids in field-name order and casts the root to CoordinatorLayout only
 * when it builds the binding. It throws a NullPointerException naming the first missing id, so a
 * returned binding always has all its views.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityListPlayListaDetalheBinding implements ViewBinding {
  /**
   * The layout root, available through getRoot; it has no public field of its own.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fabPlaylistItemList;

  @NonNull
  public final ImageView imageViewPlayListImage;

  @NonNull
  public final RecyclerView recyclerViewPlaylistItemList;

  @NonNull
  public final TextView textViewDetalheTotalPlayList;

  @NonNull
  public final TextView textViewPlayListTitle;

  @NonNull
  public final TextView textViewPlaylistItemVazio;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private, so every instance comes from bind after all nine lookups have passed.
   */
  private ActivityListPlayListaDetalheBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton fabPlaylistItemList,
      @NonNull ImageView imageViewPlayListImage, @NonNull RecyclerView recyclerViewPlaylistItemList,
      @NonNull TextView textViewDetalheTotalPlayList, @NonNull TextView textViewPlayListTitle,
      @NonNull TextView textViewPlaylistItemVazio, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fabPlaylistItemList = fabPlaylistItemList;
    this.imageViewPlayListImage = imageViewPlayListImage;
    this.recyclerViewPlaylistItemList = recyclerViewPlaylistItemList;
    this.textViewDetalheTotalPlayList = textViewDetalheTotalPlayList;
    this.textViewPlayListTitle = textViewPlayListTitle;
    this.textViewPlaylistItemVazio = textViewPlaylistItemVazio;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListPlayListaDetalheBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListPlayListaDetalheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the root is added explicitly when attachToParent is
    // true, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_list_play_lista_detalhe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityListPlayListaDetalheBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id keeps the most recent id tried, so breaking out of this block on a null lookup tells the
    // code below exactly which view was absent.
    missingId: {
      // Nothing checks the root before this lookup, so the root's type is only tested by the cast
      // at the constructor call.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fabPlaylistItemList;
      FloatingActionButton fabPlaylistItemList = ViewBindings.findChildViewById(rootView, id);
      if (fabPlaylistItemList == null) {
        break missingId;
      }

      id = R.id.imageViewPlayListImage;
      ImageView imageViewPlayListImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayListImage == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlaylistItemList;
      RecyclerView recyclerViewPlaylistItemList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlaylistItemList == null) {
        break missingId;
      }

      id = R.id.textViewDetalheTotalPlayList;
      TextView textViewDetalheTotalPlayList = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetalheTotalPlayList == null) {
        break missingId;
      }

      // If textViewPlayListTitle and toolbar are both missing, the error names
      // textViewPlayListTitle, because it is looked up first and the lookups stop there.
      id = R.id.textViewPlayListTitle;
      TextView textViewPlayListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayListTitle == null) {
        break missingId;
      }

      id = R.id.textViewPlaylistItemVazio;
      TextView textViewPlaylistItemVazio = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaylistItemVazio == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // app_bar and toolbar_layout are resource ids with underscores, while the fields are appBar
      // and toolbarLayout, so searching for the field names will not find these ids.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, so a root of another type with every
      // child present throws ClassCastException instead of the missing-view error.
      return new ActivityListPlayListaDetalheBinding((CoordinatorLayout) rootView, appBar,
          fabPlaylistItemList, imageViewPlayListImage, recyclerViewPlaylistItemList,
          textViewDetalheTotalPlayList, textViewPlayListTitle, textViewPlaylistItemVazio, toolbar,
          toolbarLayout);
    }
    // Converts the failed integer id into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported, the first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
