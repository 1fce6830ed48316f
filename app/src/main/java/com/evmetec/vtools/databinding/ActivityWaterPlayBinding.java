/*
 * Binds the activity_water_play layout to typed fields. inflate produces the tree and delegates to
 * bind, which finds the dialog and title includes, the RxFFmpegPlayerView and the save TextView,
 * in that order. The two includes are exposed as their own binding objects. A missing id ends bind
 * with a NullPointerException naming the field.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;

import io.microshow.rxffmpeg.player.RxFFmpegPlayerView;

public final class ActivityWaterPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutVideoDialogBinding dialog;

  @NonNull
  public final RxFFmpegPlayerView mPlayerView;

  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView tvSave;

  public ActivityWaterPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutVideoDialogBinding dialog, @NonNull RxFFmpegPlayerView mPlayerView,
      @NonNull LayoutTitleBinding title, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.mPlayerView = mPlayerView;
    this.title = title;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the tree is attached below when the flag asks for
    // it, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_water_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterPlayBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block gives every lookup one exit: break skips the constructor and reaches the
    // throw with missingId set.
    missingId: {
      id = R.id.dialog;
      missingId = "dialog";
      View dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }
      LayoutVideoDialogBinding binding_dialog = LayoutVideoDialogBinding.bind(dialog);

      id = R.id.mPlayerView;
      missingId = "mPlayerView";
      // The generic findViewById casts on assignment, so a view with this id that is not an
      // RxFFmpegPlayerView throws ClassCastException rather than being reported as missing.
      RxFFmpegPlayerView mPlayerView = rootView.findViewById(id);
      if (mPlayerView == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = R.id.tv_save;
      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // A RelativeLayout root is required by this cast.
      return new ActivityWaterPlayBinding((RelativeLayout) rootView, binding_dialog, mPlayerView,
          binding_title, tvSave);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
