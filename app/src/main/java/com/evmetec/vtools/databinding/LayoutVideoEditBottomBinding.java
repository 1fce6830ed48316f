/*
 * Binds the layout_video_edit_bottom layout, a LinearLayout root holding a nested LinearLayout and
 * two text views. inflate creates the tree and passes it to bind. bind checks ll_play, tv_next and
 * tv_play in that order and builds the binding only when all three exist.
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

public final class LayoutVideoEditBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPlay;

  public LayoutVideoEditBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlay, @NonNull TextView tvNext, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.llPlay = llPlay;
    this.tvNext = tvNext;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoEditBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoEditBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind always receives the layout's own root. If
    // attaching is asked for, it happens afterwards through addView.
    View root = inflater.inflate(R.layout.layout_video_edit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoEditBottomBinding bind(@NonNull View rootView) {
    String missingId;
    // A missing ll_play ends the block with missingId set to llPlay, so the message reads Missing
    // required view with ID: llPlay.
    missing: {
      missingId = "llPlay";
      LinearLayout llPlay = rootView.findViewById(R.id.ll_play);
      if (llPlay == null) {
        break missing;
      }

      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        break missing;
      }

      missingId = "tvPlay";
      TextView tvPlay = rootView.findViewById(R.id.tv_play);
      if (tvPlay == null) {
        break missing;
      }

      // The cast requires a LinearLayout root.
      return new LayoutVideoEditBottomBinding((LinearLayout) rootView, llPlay, tvNext, tvPlay);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
