/*
 * Binds the layout_video_text layout, whose root LinearLayout contains one TextView. inflate
 * inflates the resource and passes the result to bind, which requires the TextView to be present
 * before it builds the binding.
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

public final class LayoutVideoTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvVideoText;

  public LayoutVideoTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVideoText) {
    this.rootView = rootView;
    this.tvVideoText = tvVideoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by calling addView, not by the inflater, so a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTextBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvVideoText";
      TextView tvVideoText = rootView.findViewById(R.id.tv_video_text);
      if (tvVideoText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though the
      // TextView was found.
      return new LayoutVideoTextBinding((LinearLayout) rootView, tvVideoText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
