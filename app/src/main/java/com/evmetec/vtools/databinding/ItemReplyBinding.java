/*
 * Holds typed references to the views of the item_reply layout so callers need not search the tree
 * again. The inflate methods build the tree and pass it to bind, and bind can also be called on a
 * tree inflated elsewhere. bind finds each required child by ID, then either constructs the
 * binding or throws. All fields are final and set once in the constructor, so a binding stays tied
 * to the one tree it was built from.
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

public final class ItemReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imHead;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyName;

  public ItemReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imHead,
      @NonNull LinearLayout llReply, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvQuestion, @NonNull TextView tvReply, @NonNull TextView tvReplyName) {
    this.rootView = rootView;
    this.imHead = imHead;
    this.llReply = llReply;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvReply = tvReply;
    this.tvReplyName = tvReplyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, rather than the parent. A non-null parent therefore only supplies layout parameters,
    // and the addView below does the attaching; it throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup so that a break out of this labelled block carries the
    // name of the first view not found. For example, if tv_date is absent, the imHead and llReply
    // lookups succeed and the message ends in tvDate.
    missing: {
      missingId = "imHead";
      ImageView imHead = rootView.findViewById(R.id.im_head);
      if (imHead == null) {
        break missing;
      }

      missingId = "llReply";
      LinearLayout llReply = rootView.findViewById(R.id.ll_reply);
      if (llReply == null) {
        break missing;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missing;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missing;
      }

      missingId = "tvQuestion";
      TextView tvQuestion = rootView.findViewById(R.id.tv_question);
      if (tvQuestion == null) {
        break missing;
      }

      missingId = "tvReply";
      TextView tvReply = rootView.findViewById(R.id.tv_reply);
      if (tvReply == null) {
        break missing;
      }

      missingId = "tvReplyName";
      TextView tvReplyName = rootView.findViewById(R.id.tv_reply_name);
      if (tvReplyName == null) {
        break missing;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when every ID is found.
      return new ItemReplyBinding((LinearLayout) rootView, imHead, llReply, tvDate, tvName,
          tvQuestion, tvReply, tvReplyName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
