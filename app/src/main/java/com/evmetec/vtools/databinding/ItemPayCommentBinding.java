/*
 * Holds the item_pay_comment layout's LinearLayout root, an ImageView and two TextViews. inflate
 * builds the layout and hands it to bind. bind resolves im_head, tv_desc and tv_name in that
 * order, and builds the binding only when all three are present. Otherwise it throws a
 * NullPointerException naming the first missing field.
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

public final class ItemPayCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  public ItemPayCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imHead,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imHead = imHead;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the returned view is the item's own LinearLayout. A non-null
    // parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCommentBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.im_head;
      name = "imHead";
      ImageView imHead = rootView.findViewById(id);
      if (imHead == null) {
        break missingId;
      }

      // tv_desc is also used by the course image item, but findViewById only searches this root's
      // subtree, so the two layouts do not interfere.
      id = R.id.tv_desc;
      name = "tvDesc";
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      name = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise ClassCastException
      // is thrown.
      return new ItemPayCommentBinding((LinearLayout) rootView, imHead, tvDesc, tvName);
    }
    // For example, if im_head exists but tv_desc does not, the message is "Missing required view
    // with ID: tvDesc" and tv_name is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
