/*
 * Wraps the inflated activity_ben_vindo_harpa layout, holding its ConstraintLayout root and four
 * required child views as final fields. Both inflate overloads end in bind, which looks up each
 * child by id. The private constructor is reached only once every lookup has found its view, so a
 * caller gets either a complete binding or an exception.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melnozo.harpacrista.R;

public final class ActivityBenVindoHarpaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPular;

  @NonNull
  public final ViewPager galleryItem;

  @NonNull
  public final ImageView imageViewVoltar;

  @NonNull
  public final RadioGroup radiogroup;

  private ActivityBenVindoHarpaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPular, @NonNull ViewPager galleryItem,
      @NonNull ImageView imageViewVoltar, @NonNull RadioGroup radiogroup) {
    this.rootView = rootView;
    this.buttonPular = buttonPular;
    this.galleryItem = galleryItem;
    this.imageViewVoltar = imageViewVoltar;
    this.radiogroup = radiogroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenVindoHarpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenVindoHarpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attaching left false, so addView below
    // is the single place the root gets attached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ben_vindo_harpa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenVindoHarpaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one returning null breaks out of this block with
    // id still holding that view's id.
    missingId: {
      id = R.id.buttonPular;
      Button buttonPular = ViewBindings.findChildViewById(rootView, id);
      if (buttonPular == null) {
        break missingId;
      }

      id = R.id.gallery_item;
      ViewPager galleryItem = ViewBindings.findChildViewById(rootView, id);
      if (galleryItem == null) {
        break missingId;
      }

      id = R.id.imageViewVoltar;
      ImageView imageViewVoltar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVoltar == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityBenVindoHarpaBinding((ConstraintLayout) rootView, buttonPular, galleryItem,
          imageViewVoltar, radiogroup);
    }
    // Example: if gallery_item is absent, id is R.id.gallery_item and the message ends with its
    // full name in package:id/gallery_item form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
