/*
 * Wraps the layout_video_mirror layout as a ViewBinding that holds its root LinearLayout, two
 * RadioButtons and the RadioGroup. Either inflate overload builds the view tree from the layout
 * resource and hands the root to bind. bind looks up each child by ID and builds the instance; it
 * can also be called on a view that was inflated elsewhere. The fields are final and set once in
 * the constructor, so a binding stays tied to the view tree it was built from.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;

public final class LayoutVideoMirrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMirrorHor;

  @NonNull
  public final RadioButton rbMirrorVer;

  @NonNull
  public final RadioGroup rgMirror;

  public LayoutVideoMirrorBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbMirrorHor,
      @NonNull RadioButton rbMirrorVer, @NonNull RadioGroup rgMirror) {
    this.rootView = rootView;
    this.rbMirrorHor = rbMirrorHor;
    this.rbMirrorVer = rbMirrorVer;
    this.rgMirror = rgMirror;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout parameters; attaching is done
    // by hand below, so attachToParent true with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_video_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoMirrorBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name in missingId, so a null result can break out of the
    // labeled block and report which view was absent; lookups run in field order and the first
    // missing one is reported.
    missingId: {
      missingId = "rbMirrorHor";
      RadioButton rbMirrorHor = rootView.findViewById(R.id.rb_mirror_hor);
      if (rbMirrorHor == null) {
        break missingId;
      }

      missingId = "rbMirrorVer";
      RadioButton rbMirrorVer = rootView.findViewById(R.id.rb_mirror_ver);
      if (rbMirrorVer == null) {
        break missingId;
      }

      missingId = "rgMirror";
      RadioGroup rgMirror = rootView.findViewById(R.id.rg_mirror);
      if (rgMirror == null) {
        break missingId;
      }

      return new LayoutVideoMirrorBinding((LinearLayout) rootView, rbMirrorHor, rbMirrorVer,
          rgMirror);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
