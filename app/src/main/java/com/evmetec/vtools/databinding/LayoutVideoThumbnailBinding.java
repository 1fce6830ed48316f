/*
 * Collects the views of the layout_video_thumbnail layout into one object: the root LinearLayout,
 * an inner LinearLayout, a FrameLayout, a RecyclerView, a TextView and the app's ThumbnailView.
 * Both inflate overloads funnel into bind. bind searches the tree under the root for all five
 * children in field order and constructs the binding only when every one is found. Callers reach
 * the views through the public final fields and reach the root through getRoot.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;
import com.evmetec.vtools.ui.video.ThumbnailView;

public final class LayoutVideoThumbnailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVideoThumbnail;

  @NonNull
  public final FrameLayout localFrameLayout;

  @NonNull
  public final RecyclerView localRecyclerView;

  @NonNull
  public final TextView localSelTimeTv;

  @NonNull
  public final ThumbnailView localThumbView;

  public LayoutVideoThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVideoThumbnail, @NonNull FrameLayout localFrameLayout,
      @NonNull RecyclerView localRecyclerView, @NonNull TextView localSelTimeTv,
      @NonNull ThumbnailView localThumbView) {
    this.rootView = rootView;
    this.llVideoThumbnail = llVideoThumbnail;
    this.localFrameLayout = localFrameLayout;
    this.localRecyclerView = localRecyclerView;
    this.localSelTimeTv = localSelTimeTv;
    this.localThumbView = localThumbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root during inflation; attaching is done
    // separately through addView, so bind always receives the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_video_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoThumbnailBinding bind(@NonNull View rootView) {
    String missingId;
    // The five lookups share one missingId variable, and each assignment comes before its lookup
    // so that a break leaves the name of the view that returned null. For example, the exception
    // names "localRecyclerView" when the list is absent, even though the two layouts before it
    // were found.
    missingId: {
      missingId = "llVideoThumbnail";
      LinearLayout llVideoThumbnail = rootView.findViewById(R.id.ll_video_thumbnail);
      if (llVideoThumbnail == null) {
        break missingId;
      }

      missingId = "localFrameLayout";
      FrameLayout localFrameLayout = rootView.findViewById(R.id.local_frame_layout);
      if (localFrameLayout == null) {
        break missingId;
      }

      missingId = "localRecyclerView";
      RecyclerView localRecyclerView = rootView.findViewById(R.id.local_recycler_view);
      if (localRecyclerView == null) {
        break missingId;
      }

      missingId = "localSelTimeTv";
      TextView localSelTimeTv = rootView.findViewById(R.id.local_sel_time_tv);
      if (localSelTimeTv == null) {
        break missingId;
      }

      missingId = "localThumbView";
      ThumbnailView localThumbView = rootView.findViewById(R.id.local_thumb_view);
      if (localThumbView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new LayoutVideoThumbnailBinding((LinearLayout) rootView, llVideoThumbnail,
          localFrameLayout, localRecyclerView, localSelTimeTv, localThumbView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
