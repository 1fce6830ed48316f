/*
 * Typed holder for the activity_main layout: three RadioButtons inside a RadioGroup, plus a
 * NoScrollViewPager, under a RelativeLayout root. inflate builds the layout and passes its root to
 * bind. bind resolves the five children by id in field order and throws a NullPointerException
 * naming the first one absent. Every field is final and non-null, so once bind returns, callers
 * can reach each view directly without checks.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;
import com.evmetec.vtools.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbCourse;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioGroup rgControl;

  @NonNull
  public final NoScrollViewPager vpMain;

  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton rbCourse,
      @NonNull RadioButton rbHome, @NonNull RadioButton rbMine, @NonNull RadioGroup rgControl,
      @NonNull NoScrollViewPager vpMain) {
    this.rootView = rootView;
    this.rbCourse = rbCourse;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rgControl = rgControl;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params from the file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies its layout params, then added only on request; in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The buttons are checked before their group, so a layout missing rg_control reports rgControl
    // only after all three buttons are found.
    int id_ = R.id.rb_course;
    RadioButton rbCourse  = rootView.findViewById(id_);
    if (rbCourse == null) {
      throw new NullPointerException("Missing required view with ID: rbCourse");
    }

    id_ = R.id.rb_home;
    RadioButton rbHome  = rootView.findViewById(id_);
    if (rbHome == null) {
      throw new NullPointerException("Missing required view with ID: rbHome");
    }

    id_ = R.id.rb_mine;
    RadioButton rbMine  = rootView.findViewById(id_);
    if (rbMine == null) {
      throw new NullPointerException("Missing required view with ID: rbMine");
    }

    id_ = R.id.rg_control;
    RadioGroup rgControl

 = rootView.findViewById(id_);
    if (rgControl == null) {
      throw new NullPointerException("Missing required view with ID: rgControl");
    }

    // Cast to NoScrollViewPager through assignment, so a different view type at this id throws
    // ClassCastException.
    id_ = R.id.vp_main;
    NoScrollViewPager vpMain

 = rootView.findViewById(id_);
    if (vpMain == null) {
      throw new NullPointerException("Missing required view with ID: vpMain");
    }

    // Casting the root throws ClassCastException if the layout root is not a RelativeLayout.
    return new ActivityMainBinding((RelativeLayout)rootView, rbCourse, rbHome,
                                  rbMine, rgControl, vpMain);
  }
}
