/*
 * Typed holder for the activity_login layout: two EditTexts for mobile number and code, a back
 * ImageView and three TextViews under a RelativeLayout root. inflate builds the layout and passes
 * its root to bind. bind resolves the six children one by one by id and throws a
 * NullPointerException at the first one absent. The public final fields let callers reach each
 * view without their own lookups or casts, and they are fixed once construction succeeds.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTemp;

  public ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etMobile, @NonNull ImageView imBack, @NonNull TextView tvCode,
      @NonNull TextView tvLogin, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.imBack = imBack;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent still supplies its layout params; it is added
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The lookup order is etCode, etMobile, imBack, tvCode, tvLogin, tvTemp. The message uses the
    // field name, so a missing et_code is reported as etCode.
    int id_ = R.id.et_code;
    EditText etCode  = rootView.findViewById(id_);
    if (etCode == null) {
      throw new NullPointerException("Missing required view with ID: etCode");
    }

    id_ = R.id.et_mobile;
    EditText etMobile  = rootView.findViewById(id_);
    if (etMobile == null) {
      throw new NullPointerException("Missing required view with ID: etMobile");
    }

    id_ = com.evmetec.vtools2.R.id.im_back;
    ImageView imBack  = rootView.findViewById(id_);
    if (imBack == null) {
      throw new NullPointerException("Missing required view with ID: imBack");
    }

    // The text views are checked only after the inputs and back button are found, so an error here
    // means the earlier ones exist.
    id_ = R.id.tv_code;
    TextView tvCode  = rootView.findViewById(id_);
    if (tvCode == null) {
      throw new NullPointerException("Missing required view with ID: tvCode");
    }

    id_ = R.id.tv_login;
    TextView tvLogin  = rootView.findViewById(id_);
    if (tvLogin == null) {
      throw new NullPointerException("Missing required view with ID: tvLogin");
    }

    id_ = R.id.tv_temp;
    TextView tvTemp  = rootView.findViewById(id_);
    if (tvTemp == null) {
      throw new NullPointerException("Missing required view with ID: tvTemp");
    }

    // The cast throws ClassCastException if the layout root is not a RelativeLayout.
    return new ActivityLoginBinding((RelativeLayout)rootView, etCode, etMobile, imBack,
                                  tvCode, tvLogin, tvTemp);
  }
}
