/*
 * Binds the activity_video_play layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds each child by id and stops at the first one it cannot find. The
 * two included layouts, title and dialog, are wrapped in LayoutTitleBinding and
 * LayoutVideoDialogBinding rather than kept as raw views. Callers use getRoot() as the content
 * view and the fields to reach the widgets.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;
import com.evmetec.vtools.ui.video.FixedTextureVideoView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutVideoDialogBinding dialog;

  @NonNull
  public final ImageView imGif;

  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final FixedTextureVideoView videoView;

  public ActivityVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutVideoDialogBinding dialog, @NonNull ImageView imGif,
      @NonNull LayoutTitleBinding title, @NonNull TextView tvSave,
      @NonNull FixedTextureVideoView videoView) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.imGif = imGif;
    this.title = title;
    this.tvSave = tvSave;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, and passing parent only lets the inflater build layout
    // params from it. Attaching is done separately below, so the binding is returned whichever way
    // the flag is set.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw, carrying the name last
    // stored in missingId. Lookups run in field order, so if im_gif and tv_save are both absent,
    // only "imGif" is reported.
    missingId: {
      id = R.id.dialog;
      missingId = "dialog";
      View dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }
      // The included view is wrapped before the next lookup runs, so a missing im_gif is reported
      // only after dialog has been found and bound.
      LayoutVideoDialogBinding binding_dialog = LayoutVideoDialogBinding.bind(dialog);

      id = R.id.im_gif;
      missingId = "imGif";
      ImageView imGif = rootView.findViewById(id);
      if (imGif == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = R.id.tv_save;
      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.video_view;
      missingId = "videoView";
      FixedTextureVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, binding_dialog, imGif,
          binding_title, tvSave, videoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
