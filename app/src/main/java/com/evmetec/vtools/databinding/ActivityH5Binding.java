/*
 * Typed holder for the activity_h5 layout, which holds a CoolIndicator and a ScrollWebView under a
 * LinearLayout root. inflate builds the layout and passes its root to bind. bind finds both
 * children by id and throws a NullPointerException if either is absent, so the fields are set
 * whenever an instance exists.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coolindicator.sdk.CoolIndicator;
import com.evmetec.vtools.R;
import com.evmetec.vtools.view.ScrollWebView;

public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoolIndicator indicator;

  @NonNull
  public final ScrollWebView webview;

  public ActivityH5Binding(@NonNull LinearLayout rootView, @NonNull CoolIndicator indicator,
      @NonNull ScrollWebView webview) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params from the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added with addView when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    // The indicator is looked up before the web view, so a layout missing both reports the
    // indicator.
    int id_ = R.id.indicator;
    CoolIndicator indicator  = rootView.findViewById(id_);
    if (indicator == null) {
      throw new NullPointerException("Missing required view with ID: indicator");
    }

    id_ = R.id.webview;
    ScrollWebView webview  = rootView.findViewById(id_);
    if (webview == null) {
      throw new NullPointerException("Missing required view with ID: ");
    }

    // The cast fails with ClassCastException if the layout root is not a LinearLayout.
    return new ActivityH5Binding((LinearLayout)rootView, indicator, webview);
  }
}
