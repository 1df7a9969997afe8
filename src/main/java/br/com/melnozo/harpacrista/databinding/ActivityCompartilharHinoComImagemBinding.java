/*
 * Wraps the inflated activity_compartilhar_hino_com_imagem layout: a CoordinatorLayout root, three
 * FloatingActionButtons and a Toolbar, all required. The one-argument inflate delegates with no
 * parent. The three-argument one inflates and optionally attaches. Both hand the view to bind,
 * which is also the entry point when the layout was inflated elsewhere.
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

import br.com.melnozo.harpacrista.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCompartilharHinoComImagemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabLetraMais;

  @NonNull
  public final FloatingActionButton fabLetraMenos;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCompartilharHinoComImagemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fabLetraMais,
      @NonNull FloatingActionButton fabLetraMenos, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.fabLetraMais = fabLetraMais;
    this.fabLetraMenos = fabLetraMenos;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompartilharHinoComImagemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached anywhere and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompartilharHinoComImagemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_compartilhar_hino_com_imagem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompartilharHinoComImagemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past this block, and id is reassigned before every lookup, so it
    // names the view that failed.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabLetraMais;
      FloatingActionButton fabLetraMais = ViewBindings.findChildViewById(rootView, id);
      if (fabLetraMais == null) {
        break missingId;
      }

      id = R.id.fabLetraMenos;
      FloatingActionButton fabLetraMenos = ViewBindings.findChildViewById(rootView, id);
      if (fabLetraMenos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCompartilharHinoComImagemBinding((CoordinatorLayout) rootView, fab,
          fabLetraMais, fabLetraMenos, toolbar);
    }
    // Example: with fab and fabLetraMais present but fabLetraMenos absent, id holds
    // R.id.fabLetraMenos and the exception names it; toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
