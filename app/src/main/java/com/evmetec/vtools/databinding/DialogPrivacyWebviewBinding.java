/*
 * Binds the dialog_privacy_webview layout, whose root is a CardView, to its WebView and its two
 * response controls. inflate creates the tree and calls bind, which checks buttonAgree,
 * buttonNotagree and webview in that order. If one is missing, bind throws a NullPointerException
 * naming it.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;

public final class DialogPrivacyWebviewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button buttonAgree;

  @NonNull
  public final TextView buttonNotagree;

  @NonNull
  public final WebView webview;

  public DialogPrivacyWebviewBinding(@NonNull CardView rootView, @NonNull Button buttonAgree,
      @NonNull TextView buttonNotagree, @NonNull WebView webview) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.buttonNotagree = buttonNotagree;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and it is added to parent below only when attachToParent is
    // true; parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyWebviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block routes every null lookup to the single throw at its end.
    missingId: {
      id = R.id.button_agree;
      missingId = "buttonAgree";
      // The view with this id must be a Button, or the generic lookup throws ClassCastException on
      // assignment.
      Button buttonAgree = rootView.findViewById(id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.button_notagree;
      missingId = "buttonNotagree";
      // buttonNotagree is typed as a TextView, so any TextView subclass, Button included,
      // satisfies this lookup.
      TextView buttonNotagree = rootView.findViewById(id);
      if (buttonNotagree == null) {
        break missingId;
      }

      id = R.id.webview;
      missingId = "webview";
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new DialogPrivacyWebviewBinding((CardView) rootView, buttonAgree, buttonNotagree,
          webview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
