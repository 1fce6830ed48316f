/*
 * Holds the item_course_img layout's RelativeLayout root, its ImageView and its description
 * TextView. inflate builds the layout and delegates to bind. bind looks up im_course and then
 * tv_desc, and throws a NullPointerException naming the first one that is not found.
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

import com.evmetec.vtools.R;

public final class ItemCourseImgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imCourse;

  @NonNull
  public final TextView tvDesc;

  public ItemCourseImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imCourse,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imCourse = imCourse;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when a parent is given, so root is the item layout. The parent only
    // supplies layout params, and addView below attaches the item when requested.
    View root = inflater.inflate(R.layout.item_course_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseImgBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.im_course;
      name = "imCourse";
      ImageView imCourse = rootView.findViewById(id);
      if (imCourse == null) {
        break missingId;
      }

      // Reached only after imCourse was found. If both views are missing, the error names
      // imCourse.
      id = R.id.tv_desc;
      name = "tvDesc";
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemCourseImgBinding((RelativeLayout) rootView, imCourse, tvDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
