/*
 * Binds the activity_water_mark layout to typed fields. inflate creates the tree and passes its
 * root to bind, which checks six children in field order and exposes them as final references. The
 * title include is exposed as a LayoutTitleBinding. The object stores only references, so its
 * fields stay valid as long as the inflated tree is in use.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;

public final class ActivityWaterMarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView tvGo;

  public ActivityWaterMarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etUrl,
      @NonNull ImageView imLogo, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull LayoutTitleBinding title,
      @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.etUrl = etUrl;
    this.imLogo = imLogo;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.title = title;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attaching happens below, and only when
    // asked for.
    View root = inflater.inflate(R.layout.activity_water_mark, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterMarkBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Any null lookup jumps past the constructor call to the throw, which names the first view
    // found missing.
    missingId: {
      id = R.id.et_url;
      missingId = "etUrl";
      EditText etUrl = rootView.findViewById(id);
      if (etUrl == null) {
        break missingId;
      }

      // This id is read from com.evmetec.vtools2.R, while every other id in bind comes from the
      // imported com.evmetec.vtools.R. The lookup succeeds only if the view's id equals that
      // class's constant.
      id = com.evmetec.vtools2.R.id.im_logo;
      missingId = "imLogo";
      ImageView imLogo = rootView.findViewById(id);
      if (imLogo == null) {
        break missingId;
      }

      // recyclerView and recyclerView2 are separate ids, and both must be present for bind to
      // succeed.
      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      missingId = "recyclerView2";
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The found title view is wrapped in its own binding, and the wrapper, not the raw view, is
      // stored in the title field.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = R.id.tv_go;
      missingId = "tvGo";
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWaterMarkBinding((LinearLayout) rootView, etUrl, imLogo, recyclerView,
          recyclerView2, binding_title, tvGo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
