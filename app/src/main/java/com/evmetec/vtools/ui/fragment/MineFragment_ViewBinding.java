/*
 * Binds the fragment's annotated views and click targets from an inflated view, and undoes the
 * binding. The constructor looks up each required id in source, casts the text fields to TextView,
 * and attaches a debouncing listener that forwards every click to target.onViewClicked. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind can run once; a
 * second call throws IllegalStateException.
 */
package com.evmetec.vtools.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmetec.vtools.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public MineFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  public View payView;
  public View loginView;
  public View serverView;
  public View helpView;
  public View feedbackView;
  public View aboutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or is not a TextView; the description string names the field in
    // that error.
    target.temp1 = Utils.findRequiredViewAsType(source, R.id.temp1, "field 'temp1'", TextView.class);
    target.tvLoginName =
        Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
    target.tvLoginStatus =
        Utils.findRequiredViewAsType(source, R.id.tv_login_status, "field 'tvLoginStatus'", TextView.class);
    target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
    target.tv_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
    // tv_pay is both a bound field and a click target, so it is found as a plain View, cast for
    // the field, and the same View is kept in payView.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    payView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click has been released on the next main-thread post, so a rapid double tap opens one
    // activity.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // The layout rows are click targets only and are never assigned to fragment fields.
    loginView = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
    loginView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    serverView = Utils.findRequiredView(source, R.id.ll_server, "method 'onViewClicked'");
    serverView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    helpView = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    helpView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    feedbackView = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    feedbackView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    aboutView = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    aboutView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later call hits the guard above.
    this.target = null;

    target.tvLoginName = null;
    target.tvLoginStatus = null;
    target.tv_desc1 = null;
    target.tv_desc2 = null;
    target.tv_pay = null;

    // Removing the listeners drops their references to the fragment held through target.
    payView.setOnClickListener(null);
    payView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    serverView.setOnClickListener(null);
    serverView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
