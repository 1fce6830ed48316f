/*
 * Binds the layout_title layout, whose root is a RelativeLayout holding an image view, a plain
 * View and two text views. inflate inflates the layout named through com.evmetec.vtools.R and
 * hands the root to bind. bind resolves four IDs in order and throws, naming the first one that is
 * absent.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools2.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  public LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imBack,
      @NonNull View titleLine, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.titleLine = titleLine;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent; the explicit addView below does that. addView throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(com.evmetec.vtools.R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    String missingId;
    // If several views are missing, only the first in the order imBack, titleLine, tvRight,
    // tvTitle is reported.
    missing: {
      missingId = "imBack";
      ImageView imBack = rootView.findViewById(R.id.im_back);
      if (imBack == null) {
        break missing;
      }

      missingId = "titleLine";
      // titleLine is typed as View, so a view of any class with the title_line ID passes this
      // check.
      View titleLine = rootView.findViewById(R.id.title_line);
      if (titleLine == null) {
        break missing;
      }

      missingId = "tvRight";
      // tv_right comes from com.evmetec.vtools.R, while the other IDs in this method use the
      // imported com.evmetec.vtools2.R.
      TextView tvRight = rootView.findViewById(com.evmetec.vtools.R.id.tv_right);
      if (tvRight == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missing;
      }

      // The root must be a RelativeLayout, unlike the LinearLayout roots of the other bindings in
      // this package; a LinearLayout root would fail this cast.
      return new LayoutTitleBinding((RelativeLayout) rootView, imBack, titleLine, tvRight, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
