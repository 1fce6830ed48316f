/*
 * Typed holder for the views of the activity_about layout, which has a LinearLayout root, two
 * LinearLayout rows and two TextViews. inflate builds the layout and passes its root to bind. bind
 * looks up each required child by id and stops with a NullPointerException at the first one
 * missing. Callers reach the views through the public final fields, which are never null once
 * construction succeeds.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrivacyProtocol;

  @NonNull
  public final LinearLayout llUserProtocol;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  public ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrivacyProtocol, @NonNull LinearLayout llUserProtocol,
      @NonNull TextView tvName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llPrivacyProtocol = llPrivacyProtocol;
    this.llUserProtocol = llUserProtocol;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent still supplies its layout params, then added
    // by hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Lookups run in field order and reuse id_. The error names the field, not the resource, so a
    // missing ll_privacy_protocol is reported as llPrivacyProtocol.
    int id_ = R.id.ll_privacy_protocol;
    LinearLayout llPrivacyProtocol

 = rootView.findViewById(id_);
    if (llPrivacyProtocol == null) {
      throw new NullPointerException("Missing required view with ID: llPrivacyProtocol");
    }

    id_ = R.id.ll_user_protocol;
    LinearLayout llUserProtocol

 = rootView.findViewById(id_);
    if (llUserProtocol == null) {
      throw new NullPointerException("Missing required view with ID: llUserProtocol");
    }

    id_ = R.id.tv_name;
    TextView tvName  = rootView.findViewById(id_);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: tvName");
    }

    id_ = R.id.tv_version;
    TextView tvVersion  = rootView.findViewById(id_);
    if (tvVersion == null) {
      throw new NullPointerException("Missing required view with ID: tvVersion");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityAboutBinding((LinearLayout)rootView, llPrivacyProtocol, llUserProtocol,
                                  tvName, tvVersion);
  }
}
