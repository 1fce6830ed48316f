/*
 * Binds the layout_opnvip_dialog layout, a LinearLayout root with three text views. Callers either
 * inflate through one of the inflate methods or pass an already inflated tree to bind. bind
 * resolves the three IDs in a fixed order and returns a binding only when all of them are present.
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

public final class LayoutOpnvipDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOpen;

  public LayoutOpnvipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpnvipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpnvipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_opnvip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpnvipDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order tv_cancel, tv_content, tv_open. For a tree lacking tv_content, the
    // first lookup succeeds, the block is left at the second, and the message ends in tvContent;
    // tv_open is never searched.
    missing: {
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missing;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missing;
      }

      missingId = "tvOpen";
      TextView tvOpen = rootView.findViewById(R.id.tv_open);
      if (tvOpen == null) {
        break missing;
      }

      // Because the root is cast, bind only accepts a tree whose root is a LinearLayout.
      return new LayoutOpnvipDialogBinding((LinearLayout) rootView, tvCancel, tvContent, tvOpen);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
