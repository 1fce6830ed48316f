/*
 * Binds the activity_video_new layout, a RelativeLayout containing a crop view, an image view, a
 * video view and five included sub-layouts. The views of the sub-layouts are reached through
 * nested binding objects. inflate creates the layout and passes its root to bind, which looks
 * views up in field order and builds each nested binding as soon as its root is found. The first
 * missing view, at either level, throws a NullPointerException naming it, so no instance with null
 * fields is returned.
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
import com.evmetec.vtools.ui.video.FixedImageView;
import com.evmetec.vtools.ui.video.FixedTextureVideoView;
import com.misatia.crop.cropviewlibrary.view.CropView;

public final class ActivityVideoNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final LayoutVideoDialogBinding dialog;

  @NonNull
  public final FixedImageView imageView;

  /**
   * Uses the same binding class as the bottom field of ActivityVideoEditBinding, found here under
   * the ID ll_bottom.
   */
  @NonNull
  public final LayoutVideoEditBottomBinding llBottom;

  @NonNull
  public final LayoutVideoCutBinding llVideoCut;

  @NonNull
  public final LayoutVideoTextBinding llVideoText;

  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final FixedTextureVideoView videoView;

  public ActivityVideoNewBinding(@NonNull RelativeLayout rootView, @NonNull CropView cropView,
      @NonNull LayoutVideoDialogBinding dialog, @NonNull FixedImageView imageView,
      @NonNull LayoutVideoEditBottomBinding llBottom, @NonNull LayoutVideoCutBinding llVideoCut,
      @NonNull LayoutVideoTextBinding llVideoText, @NonNull LayoutTitleBinding title,
      @NonNull FixedTextureVideoView videoView) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.dialog = dialog;
    this.imageView = imageView;
    this.llBottom = llBottom;
    this.llVideoCut = llVideoCut;
    this.llVideoText = llVideoText;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so the view passed to bind is the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoNewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    int id;
    String missingName;
    missingId: {
      id = R.id.cropView;
      missingName = "cropView";
      // A view with this ID but of a type other than CropView would fail with ClassCastException
      // at this assignment instead of yielding null.
      CropView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.dialog;
      missingName = "dialog";
      View dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }
      // Binding the included dialog layout here means a missing view inside it is reported before
      // image_view is even looked up.
      LayoutVideoDialogBinding dialogBinding = LayoutVideoDialogBinding.bind(dialog);

      id = R.id.image_view;
      missingName = "imageView";
      FixedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      missingName = "llBottom";
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // Field names differ from IDs here (ll_bottom becomes llBottom), and missingName always
      // carries the field form.
      LayoutVideoEditBottomBinding llBottomBinding = LayoutVideoEditBottomBinding.bind(llBottom);

      id = R.id.ll_video_cut;
      missingName = "llVideoCut";
      View llVideoCut = rootView.findViewById(id);
      if (llVideoCut == null) {
        break missingId;
      }
      LayoutVideoCutBinding llVideoCutBinding = LayoutVideoCutBinding.bind(llVideoCut);

      id = R.id.ll_video_text;
      missingName = "llVideoText";
      View llVideoText = rootView.findViewById(id);
      if (llVideoText == null) {
        break missingId;
      }
      LayoutVideoTextBinding llVideoTextBinding = LayoutVideoTextBinding.bind(llVideoText);

      id = R.id.title;
      missingName = "title";
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(title);

      id = R.id.video_view;
      missingName = "videoView";
      FixedTextureVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new ActivityVideoNewBinding((RelativeLayout) rootView, cropView, dialogBinding,
          imageView, llBottomBinding, llVideoCutBinding, llVideoTextBinding, titleBinding,
          videoView);
    }
    // missingName holds the last name assigned before the break, for example llVideoCut if every
    // view before it was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
