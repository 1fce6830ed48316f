/*
 * Binds the activity_service_wx layout. inflate creates the layout and passes its root to bind,
 * which looks up an image view and a text view by ID and returns them with the root in a new
 * instance. A missing view ends bind with a NullPointerException naming it, so a returned instance
 * never holds null fields.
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

import com.evmetec.vtools.R;

public final class ActivityServiceWxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imWxQrcode;

  @NonNull
  public final TextView tvWxNum;

  public ActivityServiceWxBinding(@NonNull LinearLayout rootView, @NonNull ImageView imWxQrcode,
      @NonNull TextView tvWxNum) {
    this.rootView = rootView;
    this.imWxQrcode = imWxQrcode;
    this.tvWxNum = tvWxNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the layout's own root, which bind
    // expects. Attaching during inflation would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_service_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceWxBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    int id;
    String missingName;
    missingId: {
      id = R.id.im_wxQrcode;
      missingName = "imWxQrcode";
      ImageView imWxQrcode = rootView.findViewById(id);
      if (imWxQrcode == null) {
        break missingId;
      }

      id = R.id.tv_wxNum;
      missingName = "tvWxNum";
      TextView tvWxNum = rootView.findViewById(id);
      if (tvWxNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityServiceWxBinding((LinearLayout) rootView, imWxQrcode, tvWxNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
