/*
 * Binds the layout_video_cut layout: a LinearLayout root holding six RadioButtons and a
 * RadioGroup, each exposed as a final field. inflate creates the tree and passes it to bind. bind
 * resolves all seven IDs in a fixed order, then either builds the binding or throws
 * NullPointerException naming the first absent view.
 */
package com.evmetec.vtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.vtools.R;

public final class LayoutVideoCutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbCut11;

  @NonNull
  public final RadioButton rbCut169;

  @NonNull
  public final RadioButton rbCut34;

  @NonNull
  public final RadioButton rbCut43;

  @NonNull
  public final RadioButton rbCut916;

  @NonNull
  public final RadioButton rbCutZy;

  @NonNull
  public final RadioGroup rgVideoCut;

  public LayoutVideoCutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbCut11,
      @NonNull RadioButton rbCut169, @NonNull RadioButton rbCut34, @NonNull RadioButton rbCut43,
      @NonNull RadioButton rbCut916, @NonNull RadioButton rbCutZy,
      @NonNull RadioGroup rgVideoCut) {
    this.rootView = rootView;
    this.rbCut11 = rbCut11;
    this.rbCut169 = rbCut169;
    this.rbCut34 = rbCut34;
    this.rbCut43 = rbCut43;
    this.rbCut916 = rbCut916;
    this.rbCutZy = rbCutZy;
    this.rgVideoCut = rgVideoCut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, which gives a detached root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root. When
    // attachToParent is true, the root is added by addView instead, and that needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_video_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCutBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the field name before its lookup. Suppose rb_cut_34 and rg_video_cut are
    // both absent: the first two lookups succeed, the block exits at rbCut34, and the group is
    // never searched.
    missing: {
      missingId = "rbCut11";
      RadioButton rbCut11 = rootView.findViewById(R.id.rb_cut_11);
      if (rbCut11 == null) {
        break missing;
      }

      missingId = "rbCut169";
      RadioButton rbCut169 = rootView.findViewById(R.id.rb_cut_169);
      if (rbCut169 == null) {
        break missing;
      }

      missingId = "rbCut34";
      RadioButton rbCut34 = rootView.findViewById(R.id.rb_cut_34);
      if (rbCut34 == null) {
        break missing;
      }

      missingId = "rbCut43";
      RadioButton rbCut43 = rootView.findViewById(R.id.rb_cut_43);
      if (rbCut43 == null) {
        break missing;
      }

      missingId = "rbCut916";
      RadioButton rbCut916 = rootView.findViewById(R.id.rb_cut_916);
      if (rbCut916 == null) {
        break missing;
      }

      missingId = "rbCutZy";
      RadioButton rbCutZy = rootView.findViewById(R.id.rb_cut_zy);
      if (rbCutZy == null) {
        break missing;
      }

      missingId = "rgVideoCut";
      // The RadioGroup is looked up on its own, separately from its buttons. findViewById searches
      // the whole tree under rootView, so each button is found whichever container holds it.
      RadioGroup rgVideoCut = rootView.findViewById(R.id.rg_video_cut);
      if (rgVideoCut == null) {
        break missing;
      }

      // The root is cast to LinearLayout and must be one.
      return new LayoutVideoCutBinding((LinearLayout) rootView, rbCut11, rbCut169, rbCut34, rbCut43,
          rbCut916, rbCutZy, rgVideoCut);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
