/*
 * Binds the activtiy_serveice layout to 19 typed child views: four ImageViews, five LinearLayouts
 * and ten TextViews. inflate creates the tree and passes it to bind, which checks the children one
 * by one in field order. If one is missing, bind throws a NullPointerException naming that field
 * and makes no further lookups. No included layouts are wrapped, so each field is a plain view
 * reference under the RelativeLayout root.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools2.R;

public final class ActivtiyServeiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imPhone;

  @NonNull
  public final ImageView imQq;

  @NonNull
  public final ImageView imWorker;

  @NonNull
  public final LinearLayout llIm;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWorker;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvIm2;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvQq1;

  @NonNull
  public final TextView tvQq2;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvWorker1;

  @NonNull
  public final TextView tvWorker2;

  @NonNull
  public final TextView tvWx2;

  /**
   * Several parameters share a type, such as the ten TextViews, so passing them in a different
   * order would still compile but store views in the wrong fields. Arguments must follow this
   * exact order.
   */
  public ActivtiyServeiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imBack,
      @NonNull ImageView imPhone, @NonNull ImageView imQq, @NonNull ImageView imWorker,
      @NonNull LinearLayout llIm, @NonNull LinearLayout llPhone, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llWorker, @NonNull LinearLayout llWx, @NonNull TextView text1,
      @NonNull TextView tvIm2, @NonNull TextView tvPhone1, @NonNull TextView tvPhone2,
      @NonNull TextView tvQq1, @NonNull TextView tvQq2, @NonNull TextView tvRecharge,
      @NonNull TextView tvWorker1, @NonNull TextView tvWorker2, @NonNull TextView tvWx2) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.imPhone = imPhone;
    this.imQq = imQq;
    this.imWorker = imWorker;
    this.llIm = llIm;
    this.llPhone = llPhone;
    this.llQq = llQq;
    this.llWorker = llWorker;
    this.llWx = llWx;
    this.text1 = text1;
    this.tvIm2 = tvIm2;
    this.tvPhone1 = tvPhone1;
    this.tvPhone2 = tvPhone2;
    this.tvQq1 = tvQq1;
    this.tvQq2 = tvQq2;
    this.tvRecharge = tvRecharge;
    this.tvWorker1 = tvWorker1;
    this.tvWorker2 = tvWorker2;
    this.tvWx2 = tvWx2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyServeiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyServeiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from com.evmetec.vtools.R, while the imported R here is
    // com.evmetec.vtools2.R. Each reference resolves to the class it names.
    View root = inflater.inflate(com.evmetec.vtools.R.layout.activtiy_serveice, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyServeiceBinding bind(@NonNull View rootView) {
    // id and missingId are overwritten before every lookup, so at the throw they describe the
    // lookup that failed.
    int id;
    String missingId;
    missingId: {
      // Only this lookup uses the imported R. All the following ids are read from
      // com.evmetec.vtools.R.
      id = R.id.im_back;
      missingId = "imBack";
      ImageView imBack = rootView.findViewById(id);
      if (imBack == null) {
        break missingId;
      }

      // From here on, ids come from com.evmetec.vtools.R. The lookup finds a view only if its id
      // equals that class's constant.
      id = com.evmetec.vtools.R.id.im_phone;
      missingId = "imPhone";
      ImageView imPhone = rootView.findViewById(id);
      if (imPhone == null) {
        break missingId;
      }

      id = com.evmetec.vtools.R.id.im_qq;
      missingId = "imQq";
      ImageView imQq = rootView.findViewById(id);
      if (imQq == null) {
        break missingId;
      }

      id = com.evmetec.vtools.R.id.im_worker;
      missingId = "imWorker";
      ImageView imWorker = rootView.findViewById(id);
      if (imWorker == null) {
        break missingId;
      }

      // The five LinearLayout lookups follow the ImageViews, so any missing ImageView is reported
      // before any LinearLayout.
      id = com.evmetec.vtools.R.id.ll_im;
      missingId = "llIm";
      LinearLayout llIm = rootView.findViewById(id);
      if (llIm == null) {
        break missingId;
      }

      id = com.evmetec.vtools.R.id.ll_phone;
      missingId = "llPhone";
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = com.evmetec.vtools.R.id.ll_qq;
      missingId = "llQq";
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = com.evmetec.vtools.R.id.ll_worker;
      missingId = "llWorker";
      LinearLayout llWorker = rootView.findViewById(id);
      if (llWorker == null) {
        break missingId;
      }

      id = com.evmetec.vtools.R.id.ll_wx;
      missingId = "llWx";
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      // The TextView lookups start here, in the same order as the constructor parameters.
      id = com.evmetec.vtools.R.id.text1;
      missingId = "text1";
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = com.evmetec.vtools.R.id.tv_im2;
      missingId = "tvIm2";
      TextView tvIm2 = rootView.findViewById(id);
      if (tvIm2 == null) {
        break missingId;
      }

      id = com.evmetec.vtools.R.id.tv_phone1;
      missingId = "tvPhone1";
      TextView tvPhone1 = rootView.findViewById(id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = com.evmetec.vtools.R.id.tv_phone2;
      missingId = "tvPhone2";
      TextView tvPhone2 = rootView.findViewById(id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = com.evmetec.vtools.R.id.tv_qq1;
      missingId = "tvQq1";
      TextView tvQq1 = rootView.findViewById(id);
      if (tvQq1 == null) {
        break missingId;
      }

      id = com.evmetec.vtools.R.id.tv_qq2;
      missingId = "tvQq2";
      TextView tvQq2 = rootView.findViewById(id);
      if (tvQq2 == null) {
        break missingId;
      }

      // Each remaining lookup runs only if all earlier ones succeeded, so a layout missing
      // tv_recharge and tv_wx2 reports "tvRecharge".
      id = com.evmetec.vtools.R.id.tv_recharge;
      missingId = "tvRecharge";
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = com.evmetec.vtools.R.id.tv_worker1;
      missingId = "tvWorker1";
      TextView tvWorker1 = rootView.findViewById(id);
      if (tvWorker1 == null) {
        break missingId;
      }

      id = com.evmetec.vtools.R.id.tv_worker2;
      missingId = "tvWorker2";
      TextView tvWorker2 = rootView.findViewById(id);
      if (tvWorker2 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all 19 views were found.
      id = com.evmetec.vtools.R.id.tv_wx2;
      missingId = "tvWx2";
      TextView tvWx2 = rootView.findViewById(id);
      if (tvWx2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException
      // instead of the NullPointerException used for missing views.
      return new ActivtiyServeiceBinding((RelativeLayout) rootView, imBack, imPhone, imQq,
          imWorker, llIm, llPhone, llQq, llWorker, llWx, text1, tvIm2, tvPhone1, tvPhone2, tvQq1,
          tvQq2, tvRecharge, tvWorker1, tvWorker2, tvWx2);
    }
    // Reached only by a break, with missingId holding the field name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
