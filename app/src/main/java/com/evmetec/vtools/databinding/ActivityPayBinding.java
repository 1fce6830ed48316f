/*
 * Holds direct references to the views of the activity_pay layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. Code that already has an inflated root can call bind directly. bind finds each required
 * child by ID, in field order, and hands them all to the constructor. If any child is absent, bind
 * throws instead of returning a partly filled object, so every field of a returned instance is
 * non-null and set once in the constructor.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools2.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the root it is given to LinearLayout, so this is the
   * same object that was passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final ImageView ivCode1;

  @NonNull
  public final ImageView ivCode2;

  @NonNull
  public final ImageView ivWX;

  @NonNull
  public final ImageView ivZFB;

  @NonNull
  public final LinearLayout llCode1;

  @NonNull
  public final LinearLayout llCode2;

  @NonNull
  public final LinearLayout llGoods1;

  @NonNull
  public final LinearLayout llGoods2;

  @NonNull
  public final LinearLayout llWX;

  @NonNull
  public final LinearLayout llZFB;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  @NonNull
  public final TextView price4;

  /**
   * Looked up under the resource ID recycler_view, while the field and the name in a missing-view
   * message are both recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPay;

  /**
   * Stores the views as given and checks none of them itself; calling bind is the path that
   * guarantees none is null.
   */
  public ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull TextView desc1,
      @NonNull TextView desc2, @NonNull ImageView ivCode1, @NonNull ImageView ivCode2,
      @NonNull ImageView ivWX, @NonNull ImageView ivZFB, @NonNull LinearLayout llCode1,
      @NonNull LinearLayout llCode2, @NonNull LinearLayout llGoods1, @NonNull LinearLayout llGoods2,
      @NonNull LinearLayout llWX, @NonNull LinearLayout llZFB, @NonNull TextView name1,
      @NonNull TextView name2, @NonNull TextView price1, @NonNull TextView price2,
      @NonNull TextView price3, @NonNull TextView price4, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.ivCode1 = ivCode1;
    this.ivCode2 = ivCode2;
    this.ivWX = ivWX;
    this.ivZFB = ivZFB;
    this.llCode1 = llCode1;
    this.llCode2 = llCode2;
    this.llGoods1 = llGoods1;
    this.llGoods2 = llGoods2;
    this.llWX = llWX;
    this.llZFB = llZFB;
    this.name1 = name1;
    this.name2 = name2;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.price4 = price4;
    this.recyclerView = recyclerView;
    this.tvPay = tvPay;
  }

  /**
   * Returns the same root the constructor stored, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root element's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is what bind needs; parent is still used to build layout parameters.
    View root = inflater.inflate(com.evmetec.vtools.R.layout.activity_pay, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    int id;
    String missingName;
    // Every failed lookup breaks out of this labeled block. That skips the return and reaches the
    // throw below, with missingName still naming the view that was not found.
    missingId: {
      id = R.id.desc1;
      missingName = "desc1";
      // The generic findViewById result is cast to TextView at assignment, so a view with this ID
      // but of another type fails with ClassCastException rather than a null.
      TextView desc1 = rootView.findViewById(id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      missingName = "desc2";
      TextView desc2 = rootView.findViewById(id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.ivCode1;
      missingName = "ivCode1";
      ImageView ivCode1 = rootView.findViewById(id);
      if (ivCode1 == null) {
        break missingId;
      }

      id = R.id.ivCode2;
      missingName = "ivCode2";
      ImageView ivCode2 = rootView.findViewById(id);
      if (ivCode2 == null) {
        break missingId;
      }

      id = R.id.ivWX;
      missingName = "ivWX";
      ImageView ivWX = rootView.findViewById(id);
      if (ivWX == null) {
        break missingId;
      }

      id = R.id.ivZFB;
      missingName = "ivZFB";
      ImageView ivZFB = rootView.findViewById(id);
      if (ivZFB == null) {
        break missingId;
      }

      id = R.id.llCode1;
      missingName = "llCode1";
      LinearLayout llCode1 = rootView.findViewById(id);
      if (llCode1 == null) {
        break missingId;
      }

      id = R.id.llCode2;
      missingName = "llCode2";
      LinearLayout llCode2 = rootView.findViewById(id);
      if (llCode2 == null) {
        break missingId;
      }

      id = R.id.llGoods1;
      missingName = "llGoods1";
      LinearLayout llGoods1 = rootView.findViewById(id);
      if (llGoods1 == null) {
        break missingId;
      }

      id = R.id.llGoods2;
      missingName = "llGoods2";
      LinearLayout llGoods2 = rootView.findViewById(id);
      if (llGoods2 == null) {
        break missingId;
      }

      id = R.id.llWX;
      missingName = "llWX";
      LinearLayout llWX = rootView.findViewById(id);
      if (llWX == null) {
        break missingId;
      }

      id = R.id.llZFB;
      missingName = "llZFB";
      LinearLayout llZFB = rootView.findViewById(id);
      if (llZFB == null) {
        break missingId;
      }

      id = R.id.name1;
      missingName = "name1";
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      missingName = "name2";
      TextView name2 = rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.price1;
      missingName = "price1";
      TextView price1 = rootView.findViewById(id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      missingName = "price2";
      TextView price2 = rootView.findViewById(id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      missingName = "price3";
      TextView price3 = rootView.findViewById(id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.price4;
      missingName = "price4";
      TextView price4 = rootView.findViewById(id);
      if (price4 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPay;
      missingName = "tvPay";
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // Reached only if all twenty lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityPayBinding((LinearLayout) rootView, desc1, desc2, ivCode1, ivCode2, ivWX,
          ivZFB, llCode1, llCode2, llGoods1, llGoods2, llWX, llZFB, name1, name2, price1, price2,
          price3, price4, recyclerView, tvPay);
    }
    // Only the first missing view is reported. For example, if desc1 and desc2 are found but
    // ivCode1 is not, the message is "Missing required view with ID: ivCode1", and later views are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
