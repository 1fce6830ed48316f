/*
 * Binds the activity_video_edit layout, whose root is a RelativeLayout holding a video view and
 * nine included sub-layouts. bind finds each included layout's root by ID and hands it to that
 * layout's own binding class. The result is a tree of bindings, reachable through fields such as
 * cut or speed. Lookups run in field order, and the first missing view, top-level or nested, ends
 * the call with a NullPointerException. A returned instance therefore has every field and every
 * nested binding filled.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;
import com.evmetec.vtools.ui.video.FixedTextureVideoView;

public final class ActivityVideoEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the view with ID bottom; its own fields give access to the views inside
   * that included layout.
   */
  @NonNull
  public final LayoutVideoEditBottomBinding bottom;

  @NonNull
  public final LayoutVideoCutBinding cut;

  @NonNull
  public final LayoutVideoDialogBinding dialog;

  @NonNull
  public final LayoutVideoMirrorBinding mirror;

  @NonNull
  public final LayoutVideoRotateBinding rotate;

  @NonNull
  public final LayoutVideoSpeedBinding speed;

  @NonNull
  public final LayoutVideoTextBinding text;

  @NonNull
  public final LayoutVideoThumbnailBinding thumb;

  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Found directly by the ID video_view rather than through a nested binding, and held with its
   * own type FixedTextureVideoView.
   */
  @NonNull
  public final FixedTextureVideoView videoView;

  public ActivityVideoEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutVideoEditBottomBinding bottom, @NonNull LayoutVideoCutBinding cut,
      @NonNull LayoutVideoDialogBinding dialog, @NonNull LayoutVideoMirrorBinding mirror,
      @NonNull LayoutVideoRotateBinding rotate, @NonNull LayoutVideoSpeedBinding speed,
      @NonNull LayoutVideoTextBinding text, @NonNull LayoutVideoThumbnailBinding thumb,
      @NonNull LayoutTitleBinding title, @NonNull FixedTextureVideoView videoView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cut = cut;
    this.dialog = dialog;
    this.mirror = mirror;
    this.rotate = rotate;
    this.speed = speed;
    this.text = text;
    this.thumb = thumb;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. When asked, attaching happens
    // afterwards through addView, on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    int id;
    String missingName;
    missingId: {
      id = R.id.bottom;
      missingName = "bottom";
      // Included layouts are fetched as plain View here and get their concrete types only inside
      // the nested binding's bind.
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }
      // The nested bind runs right away. If a view inside the included layout is missing, its
      // NullPointerException names that inner view and stops the lookups that follow here,
      // starting with cut.
      LayoutVideoEditBottomBinding bottomBinding = LayoutVideoEditBottomBinding.bind(bottom);

      id = R.id.cut;
      missingName = "cut";
      View cut = rootView.findViewById(id);
      if (cut == null) {
        break missingId;
      }
      LayoutVideoCutBinding cutBinding = LayoutVideoCutBinding.bind(cut);

      id = R.id.dialog;
      missingName = "dialog";
      View dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }
      LayoutVideoDialogBinding dialogBinding = LayoutVideoDialogBinding.bind(dialog);

      id = R.id.mirror;
      missingName = "mirror";
      View mirror = rootView.findViewById(id);
      if (mirror == null) {
        break missingId;
      }
      LayoutVideoMirrorBinding mirrorBinding = LayoutVideoMirrorBinding.bind(mirror);

      id = R.id.rotate;
      missingName = "rotate";
      View rotate = rootView.findViewById(id);
      if (rotate == null) {
        break missingId;
      }
      LayoutVideoRotateBinding rotateBinding = LayoutVideoRotateBinding.bind(rotate);

      id = R.id.speed;
      missingName = "speed";
      View speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }
      LayoutVideoSpeedBinding speedBinding = LayoutVideoSpeedBinding.bind(speed);

      id = R.id.text;
      missingName = "text";
      View text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      LayoutVideoTextBinding textBinding = LayoutVideoTextBinding.bind(text);

      id = R.id.thumb;
      missingName = "thumb";
      View thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }
      LayoutVideoThumbnailBinding thumbBinding = LayoutVideoThumbnailBinding.bind(thumb);

      id = R.id.title;
      missingName = "title";
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(title);

      // The ID is video_view, while a failure reports videoView, the field name.
      id = R.id.video_view;
      missingName = "videoView";
      FixedTextureVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all ten lookups and nine nested binds succeed. A root that is not a
      // RelativeLayout fails this cast with ClassCastException.
      return new ActivityVideoEditBinding((RelativeLayout) rootView, bottomBinding, cutBinding,
          dialogBinding, mirrorBinding, rotateBinding, speedBinding, textBinding, thumbBinding,
          titleBinding, videoView);
    }
    // Example: if bottom and cut are found but dialog is not, missingName was last set to dialog,
    // so the message ends in dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
