/*
 * Binds the layout_video_dialog layout, whose root is a RelativeLayout holding a LinearLayout, a
 * TextView and the app's CircleProgressView. inflate builds the tree and calls bind. bind finds
 * the three views in order and throws NullPointerException naming the first one missing.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;
import com.evmetec.vtools.view.CircleProgressView;

public final class LayoutVideoDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView loadingTxt;

  @NonNull
  public final CircleProgressView mLoadingView;

  public LayoutVideoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull TextView loadingTxt,
      @NonNull CircleProgressView mLoadingView) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.loadingTxt = loadingTxt;
    this.mLoadingView = mLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missing: {
      missingId = "llLoading";
      // llLoading and mLoadingView are looked up by IDs spelled like their field names, while
      // loadingTxt uses loading_txt. Each ID must match the layout exactly, or the lookup returns
      // null and bind throws.
      LinearLayout llLoading = rootView.findViewById(R.id.llLoading);
      if (llLoading == null) {
        break missing;
      }

      missingId = "loadingTxt";
      TextView loadingTxt = rootView.findViewById(R.id.loading_txt);
      if (loadingTxt == null) {
        break missing;
      }

      missingId = "mLoadingView";
      // The view found must be a CircleProgressView. findViewById's generic return type lets this
      // assignment compile, so a view of another class under this ID throws ClassCastException
      // here.
      CircleProgressView mLoadingView = rootView.findViewById(R.id.mLoadingView);
      if (mLoadingView == null) {
        break missing;
      }

      return new LayoutVideoDialogBinding((RelativeLayout) rootView, llLoading, loadingTxt,
          mLoadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
