/*
 * Binds the image_view layout: a RelativeLayout root holding an ImageView and a progress wheel
 * from the MNDialog library. inflate creates the layout and calls bind. bind finds both children
 * by id and throws a NullPointerException naming the first one that is missing.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.maning.mndialoglibrary.view.MNHudProgressWheel;
import com.evmetec.vtools.R;

public final class ImageViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MNHudProgressWheel progress;

  public ImageViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull MNHudProgressWheel progress) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root, which bind casts to RelativeLayout;
    // attaching happens afterwards only when asked.
    View root = inflater.inflate(R.layout.image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.image;
      name = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      name = "progress";
      // The view is assigned as MNHudProgressWheel, so a view of another class under this id fails
      // with ClassCastException.
      MNHudProgressWheel progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new ImageViewBinding((RelativeLayout) rootView, image, progress);
    }
    // If image is missing, name is "image" and the progress lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
