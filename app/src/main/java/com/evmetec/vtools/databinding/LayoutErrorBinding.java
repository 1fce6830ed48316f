/*
 * Binds the layout_error layout, a LinearLayout root that contains a button and an inner
 * LinearLayout. inflate creates the tree without attaching it during inflation, adds it to the
 * parent if asked, and then calls bind, which checks both IDs in order.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonReload;

  @NonNull
  public final LinearLayout layoutError;

  public LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull Button buttonReload,
      @NonNull LinearLayout layoutError) {
    this.rootView = rootView;
    this.buttonReload = buttonReload;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, so a non-null parent only supplies layout parameters.
    // The addView below does the attaching and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup leaves the block with missingId still holding that view's name. If both
    // views are absent, the exception therefore names buttonReload.
    missing: {
      missingId = "buttonReload";
      Button buttonReload = rootView.findViewById(R.id.button_reload);
      if (buttonReload == null) {
        break missing;
      }

      missingId = "layoutError";
      LinearLayout layoutError = rootView.findViewById(R.id.layout_error);
      if (layoutError == null) {
        break missing;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, buttonReload, layoutError);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
