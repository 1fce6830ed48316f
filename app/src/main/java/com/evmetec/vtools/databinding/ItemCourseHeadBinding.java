/*
 * Wraps the item_course_head layout: a LinearLayout root with one TextView, tvHead. Both inflate
 * overloads end in bind. bind throws a NullPointerException naming tvHead if no view with the
 * tv_head id exists under the root.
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

public final class ItemCourseHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHead;

  public ItemCourseHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_head, parent, false);
    // A true attachToParent needs a non-null parent. Attaching after inflation keeps the returned
    // root as the item view itself, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHeadBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.tv_head;
      name = "tvHead";
      // findViewById also matches the root, so the lookup searches the whole item tree.
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; another type throws
      // ClassCastException.
      return new ItemCourseHeadBinding((LinearLayout) rootView, tvHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
