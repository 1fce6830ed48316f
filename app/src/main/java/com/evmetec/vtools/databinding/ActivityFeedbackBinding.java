/*
 * Typed holder for the views of the activity_feedback layout: a text entry, a container row, a
 * RecyclerView and a submit TextView under a LinearLayout root. The inflate overloads build the
 * layout and pass its root to bind. bind looks up the four children by id, and the fields are
 * fixed for the life of the object. A missing child makes bind throw a NullPointerException, so
 * the binding is never returned part-filled.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llFeedback, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llFeedback = llFeedback;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by addView when asked, which needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Checks run in field order, and the first absent id stops the bind. The message uses the
    // field name, so a missing et_content is reported as etContent.
    int id_ = R.id.et_content;
    EditText etContent  = rootView.findViewById(id_);
    if (etContent == null) {
      throw new NullPointerException("Missing required view with ID: etContent");
    }

    id_ = R.id.ll_feedback;
    LinearLayout llFeedback

 = rootView.findViewById(id_);
    if (llFeedback == null) {
      throw new NullPointerException("Missing required view with ID: llFeedback");
    }

    // This id is written in camel case like the field, unlike the other ids here.
    id_ = R.id.recyclerView;
    RecyclerView recyclerView  = rootView.findViewById(id_);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: recyclerView");
    }

    id_ = R.id.tv_submit;
    TextView tvSubmit  = rootView.findViewById(id_);
    if (tvSubmit == null) {
      throw new NullPointerException("Missing required view with ID: tvSubmit");
    }

    // Casting the root fails with ClassCastException if the layout root is changed to another
    // type.
    return new ActivityFeedbackBinding((LinearLayout)rootView, etContent, llFeedback,
                                  recyclerView, tvSubmit);
  }
}
