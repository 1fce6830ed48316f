/*
 * Binds the thumb_item layout, whose root is an ImageView rather than a container. inflate creates
 * the view, and bind looks up item_thumb_iv beneath it, storing the root and the found view in the
 * two final fields.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;

public final class ThumbItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView itemThumbIv;

  public ThumbItemBinding(@NonNull ImageView rootView, @NonNull ImageView itemThumbIv) {
    this.rootView = rootView;
    this.itemThumbIv = itemThumbIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.thumb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "itemThumbIv";
      // findViewById also checks the view it is called on, so this lookup can return the root
      // ImageView itself if the root carries this ID.
      ImageView itemThumbIv = rootView.findViewById(R.id.item_thumb_iv);
      if (itemThumbIv == null) {
        break missingId;
      }

      // This cast requires the layout's root to be an ImageView.
      return new ThumbItemBinding((ImageView) rootView, itemThumbIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
