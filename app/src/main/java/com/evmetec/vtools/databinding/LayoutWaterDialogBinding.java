/*
 * Binds the layout_water_dialog layout: a root LinearLayout with three TextViews. inflate builds
 * the view tree, and bind fetches the three TextViews by ID and returns a binding that exposes
 * them as final fields. If any is missing, no binding is created, and a NullPointerException names
 * the first absent field in the order tvCancel, tvCleanWater, tvContent.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;

public final class LayoutWaterDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCleanWater;

  @NonNull
  public final TextView tvContent;

  public LayoutWaterDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCleanWater, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCleanWater = tvCleanWater;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent and false, which avoids the addView path and
    // its need for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_water_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvCancel";
      // findViewById searches the root and its descendants, so the ID may sit at any depth inside
      // the layout.
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvCleanWater";
      TextView tvCleanWater = rootView.findViewById(R.id.tv_clean_water);
      if (tvCleanWater == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutWaterDialogBinding((LinearLayout) rootView, tvCancel, tvCleanWater,
          tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
