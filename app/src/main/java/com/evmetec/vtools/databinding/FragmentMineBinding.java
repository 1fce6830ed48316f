/*
 * Gives final, typed references to the views of the fragment_mine layout, whose top view is a
 * NestedScrollView. inflate builds the layout and passes its root to bind, and bind can also be
 * called on a tree that is already inflated. bind resolves eleven child views by id in a fixed
 * order. It builds the binding only if every view is found; otherwise it throws a
 * NullPointerException naming the first missing field.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * bind casts the given root to NestedScrollView, so binding a tree with another top-level type
   * fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llServer;

  @NonNull
  public final TextView temp1;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvLoginName;

  @NonNull
  public final TextView tvLoginStatus;

  @NonNull
  public final TextView tvPay;

  /**
   * Assigns the views as given, with no null checks; bind is the route that ensures each one
   * exists.
   */
  public FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout feedback,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llHelp, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llServer, @NonNull TextView temp1, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvLoginName, @NonNull TextView tvLoginStatus,
      @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.llAbout = llAbout;
    this.llHelp = llHelp;
    this.llLogin = llLogin;
    this.llServer = llServer;
    this.temp1 = temp1;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvLoginName = tvLoginName;
    this.tvLoginStatus = tvLoginStatus;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated NestedScrollView. With true the inflater would return the
    // parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // name is updated before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.feedback;
      name = "feedback";
      LinearLayout feedback = rootView.findViewById(id);
      // The first missing view ends the search. If ll_help is absent, the error names llHelp and
      // login, server and the text views are never looked up.
      if (feedback == null) {
        break missingId;
      }

      id = R.id.ll_about;
      name = "llAbout";
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_help;
      name = "llHelp";
      LinearLayout llHelp = rootView.findViewById(id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_login;
      name = "llLogin";
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_server;
      name = "llServer";
      LinearLayout llServer = rootView.findViewById(id);
      if (llServer == null) {
        break missingId;
      }

      id = R.id.temp1;
      name = "temp1";
      TextView temp1 = rootView.findViewById(id);
      if (temp1 == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      name = "tvDesc1";
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      name = "tvDesc2";
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_login_name;
      name = "tvLoginName";
      TextView tvLoginName = rootView.findViewById(id);
      if (tvLoginName == null) {
        break missingId;
      }

      id = R.id.tv_login_status;
      name = "tvLoginStatus";
      TextView tvLoginStatus = rootView.findViewById(id);
      if (tvLoginStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      name = "tvPay";
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new FragmentMineBinding((NestedScrollView) rootView, feedback, llAbout, llHelp, llLogin,
          llServer, temp1, tvDesc1, tvDesc2, tvLoginName, tvLoginStatus, tvPay);
    }
    // For example, a missing tv_pay yields "Missing required view with ID: tvPay".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
