/*
 * Binds the item_video_logo layout, a LinearLayout root holding one image view and one text view.
 * inflate builds the tree and hands it to bind, which looks up both children in order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools2.R;

public final class ItemVideoLogoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final TextView tvDesc;

  public ItemVideoLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imLogo,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imLogo = imLogo;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.evmetec.vtools.R. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(com.evmetec.vtools.R.layout.item_video_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLogoBinding bind(@NonNull View rootView) {
    String missingId;
    // If im_logo is missing, the message names imLogo and tv_desc is never searched; the tvDesc
    // check runs only after im_logo is found.
    missing: {
      missingId = "imLogo";
      // This ID is resolved through the imported com.evmetec.vtools2.R, unlike the layout and
      // tv_desc. Its value must match a view in item_video_logo, or bind throws.
      ImageView imLogo = rootView.findViewById(R.id.im_logo);
      if (imLogo == null) {
        break missing;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(com.evmetec.vtools.R.id.tv_desc);
      if (tvDesc == null) {
        break missing;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemVideoLogoBinding((LinearLayout) rootView, imLogo, tvDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
