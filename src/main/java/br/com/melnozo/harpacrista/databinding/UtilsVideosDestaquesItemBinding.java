/*
 * Binds the utils_videos_destaques_item layout, whose root is a LinearLayout, to typed fields for
 * two images and four texts. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up six children by ID and stops at the first missing one with a NullPointerException
 * that names it. linearLayoutSelecionadoDestaque is the root itself, not a child.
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

public final class UtilsVideosDestaquesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconWatched;

  /**
   * Holds the root view, the same object as rootView, so it is never a separate child.
   */
  @NonNull
  public final LinearLayout linearLayoutSelecionadoDestaque;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView videoSubtitle;

  @NonNull
  public final TextView videoSubtitle2;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private; bind calls it with the root passed both as rootView and as
   * linearLayoutSelecionadoDestaque.
   */
  private UtilsVideosDestaquesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconWatched, @NonNull LinearLayout linearLayoutSelecionadoDestaque,
      @NonNull TextView videoDuration, @NonNull ImageView videoImage,
      @NonNull TextView videoSubtitle, @NonNull TextView videoSubtitle2,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.iconWatched = iconWatched;
    this.linearLayoutSelecionadoDestaque = linearLayoutSelecionadoDestaque;
    this.videoDuration = videoDuration;
    this.videoImage = videoImage;
    this.videoSubtitle = videoSubtitle;
    this.videoSubtitle2 = videoSubtitle2;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilsVideosDestaquesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilsVideosDestaquesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.utils_videos_destaques_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilsVideosDestaquesItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the failing ID. With icon_watched
    // present and video_duration missing, the message names video_duration and nothing from
    // video_image onward is searched.
    missingId: {
      id = R.id.icon_watched;
      ImageView iconWatched = ViewBindings.findChildViewById(rootView, id);
      if (iconWatched == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it cannot trigger the error; a root
      // of another type throws ClassCastException.
      LinearLayout linearLayoutSelecionadoDestaque = (LinearLayout) rootView;

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_subtitle;
      TextView videoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitle == null) {
        break missingId;
      }

      // video_subtitle and video_subtitle2 are separate IDs, and each is checked on its own.
      id = R.id.video_subtitle2;
      TextView videoSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitle2 == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new UtilsVideosDestaquesItemBinding((LinearLayout) rootView, iconWatched,
          linearLayoutSelecionadoDestaque, videoDuration, videoImage, videoSubtitle, videoSubtitle2,
          videoTitle);
    }
    // Converts the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
