/*
 * Binds the utils_videos_categorias_dashboard_item layout, a LinearLayout root with one ImageView
 * and four TextViews, to typed fields. inflate builds the view tree, and bind fills the fields by
 * searching the root's children for each ID in turn. Every field except the root is looked up;
 * none of them reuses the root. The first ID not found is reported through a NullPointerException
 * and no instance is made.
 */
package br.com.melnozo.harpacrista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melnozo.harpacrista.R;

public final class UtilsVideosCategoriasDashboardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categorySubtitle;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView categoryUnwatchedCount;

  @NonNull
  public final TextView videoQuantidadesVideo;

  /**
   * Private; reached only from bind once all five lookups have returned non-null views.
   */
  private UtilsVideosCategoriasDashboardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImage, @NonNull TextView categorySubtitle,
      @NonNull TextView categoryTitle, @NonNull TextView categoryUnwatchedCount,
      @NonNull TextView videoQuantidadesVideo) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categorySubtitle = categorySubtitle;
    this.categoryTitle = categoryTitle;
    this.categoryUnwatchedCount = categoryUnwatchedCount;
    this.videoQuantidadesVideo = videoQuantidadesVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilsVideosCategoriasDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilsVideosCategoriasDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching is done by addView below, so a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.utils_videos_categorias_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilsVideosCategoriasDashboardItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // The lookups run in the order category_image, category_subtitle, category_title,
    // category_unwatched_count, video_quantidades_video. For example, if only category_title and
    // video_quantidades_video are missing, the break happens at category_title and that is the ID
    // reported.
    missingId: {
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_subtitle;
      TextView categorySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (categorySubtitle == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_unwatched_count;
      TextView categoryUnwatchedCount = ViewBindings.findChildViewById(rootView, id);
      if (categoryUnwatchedCount == null) {
        break missingId;
      }

      id = R.id.video_quantidades_video;
      TextView videoQuantidadesVideo = ViewBindings.findChildViewById(rootView, id);
      if (videoQuantidadesVideo == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, which matches the return type of getRoot.
      return new UtilsVideosCategoriasDashboardItemBinding((LinearLayout) rootView, categoryImage,
          categorySubtitle, categoryTitle, categoryUnwatchedCount, videoQuantidadesVideo);
    }
    // The message carries the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
