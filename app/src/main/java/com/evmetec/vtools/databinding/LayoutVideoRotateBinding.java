/*
 * Ties the layout_video_rotate layout to typed references: its root LinearLayout, an inner
 * LinearLayout and two TextViews. Both inflate overloads end in bind, which resolves every child
 * by ID and only then constructs the binding. Callers therefore receive either a complete binding
 * or an exception, never a partly filled one. getRoot returns the same root view that was passed
 * to bind.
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

public final class LayoutVideoRotateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVideoRotate;

  @NonNull
  public final TextView tvRotateNi;

  @NonNull
  public final TextView tvRotateSh;

  public LayoutVideoRotateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVideoRotate, @NonNull TextView tvRotateNi,
      @NonNull TextView tvRotateSh) {
    this.rootView = rootView;
    this.llVideoRotate = llVideoRotate;
    this.tvRotateNi = tvRotateNi;
    this.tvRotateSh = tvRotateSh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoRotateBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "llVideoRotate";
      LinearLayout llVideoRotate = rootView.findViewById(R.id.ll_video_rotate);
      if (llVideoRotate == null) {
        break missingId;
      }

      missingId = "tvRotateNi";
      TextView tvRotateNi = rootView.findViewById(R.id.tv_rotate_ni);
      if (tvRotateNi == null) {
        break missingId;
      }

      missingId = "tvRotateSh";
      TextView tvRotateSh = rootView.findViewById(R.id.tv_rotate_sh);
      if (tvRotateSh == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; binding any other view type
      // as root throws ClassCastException here, after all three children were already found.
      return new LayoutVideoRotateBinding((LinearLayout) rootView, llVideoRotate, tvRotateNi,
          tvRotateSh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
