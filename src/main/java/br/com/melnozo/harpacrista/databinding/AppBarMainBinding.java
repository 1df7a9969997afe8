/*
 * Binds the main app bar layout and exposes its children as typed fields. The CoordinatorLayout
 * root contains a toolbar, an AppBarLayout, a TabLayout, a ViewPager and an extended floating
 * action button. inflate builds the tree and passes it to bind. bind finds each child by id, then
 * either builds the object or throws naming the first missing id.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melnozo.harpacrista.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabTab;

  /**
   * Refers to the same object as rootView. bind fills it from the root cast rather than from a
   * lookup, so it can never cause a missing-id failure.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TabLayout tabanimTabs;

  @NonNull
  public final ViewPager tabanimViewpager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton fabTab, @NonNull CoordinatorLayout main,
      @NonNull TabLayout tabanimTabs, @NonNull ViewPager tabanimViewpager,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.fabTab = fabTab;
    this.main = main;
    this.tabanimTabs = tabanimTabs;
    this.tabanimViewpager = tabanimViewpager;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters, and the inflater never attaches the view
   * itself. addView attaches it afterwards, so bind receives the app bar root. parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order fabTab, tabanim_tabs, tabanim_viewpager, toolbar, toolbar_layout. If
    // both the toolbar and the tab layout were absent, the reported id would be tabanim_tabs, the
    // earlier check.
    missingId: {
      id = R.id.fabTab;
      ExtendedFloatingActionButton fabTab = ViewBindings.findChildViewById(rootView, id);
      if (fabTab == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a missing fabTab is reported before a wrong root
      // type. A root that is not a CoordinatorLayout throws ClassCastException only after fabTab
      // has been found.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.tabanim_tabs;
      TabLayout tabanimTabs = ViewBindings.findChildViewById(rootView, id);
      if (tabanimTabs == null) {
        break missingId;
      }

      id = R.id.tabanim_viewpager;
      ViewPager tabanimViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabanimViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, fabTab, main, tabanimTabs,
          tabanimViewpager, toolbar, toolbarLayout);
    }
    // Converts the failing id into its full resource name for the exception message. An id that
    // the resources do not know makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
