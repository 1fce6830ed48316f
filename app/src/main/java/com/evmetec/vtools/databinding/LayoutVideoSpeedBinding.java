/*
 * Holds the views of the layout_video_speed layout: the root LinearLayout, an inner LinearLayout
 * and the app's SpeedPointView. inflate creates the view tree from the layout resource and passes
 * it to bind. bind finds both children by ID beneath the given root and wraps them, together with
 * the root, in a new instance.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;
import com.evmetec.vtools.view.SpeedPointView;

public final class LayoutVideoSpeedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVideoSpeed;

  @NonNull
  public final SpeedPointView speedView;

  public LayoutVideoSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVideoSpeed, @NonNull SpeedPointView speedView) {
    this.rootView = rootView;
    this.llVideoSpeed = llVideoSpeed;
    this.speedView = speedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSpeedBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // If ll_video_speed is absent, the block is left at once, so speedView is never searched and
      // the exception names llVideoSpeed.
      missingId = "llVideoSpeed";
      LinearLayout llVideoSpeed = rootView.findViewById(R.id.ll_video_speed);
      if (llVideoSpeed == null) {
        break missingId;
      }

      missingId = "speedView";
      SpeedPointView speedView = rootView.findViewById(R.id.speedView);
      if (speedView == null) {
        break missingId;
      }

      return new LayoutVideoSpeedBinding((LinearLayout) rootView, llVideoSpeed, speedView);
    }
    // Reached only through a break; missingId then holds the field name of the first view that
    // findViewById could not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
