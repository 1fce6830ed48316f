/*
 * Holds final, typed references to the views of the fragment_home layout so callers can reach its
 * icons, banner, entries and title without repeated lookups. A caller gets an instance from
 * inflate, which inflates the layout and passes its root to bind, or calls bind directly on a tree
 * that is already inflated. bind looks up twenty-one child views by id in a fixed order and passes
 * them with the root to the constructor. The first id that is not found stops the process with a
 * NullPointerException naming that view's field. All fields are final, so one binding always
 * points at the same view tree.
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

import com.evmetec.vtools.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView imBanner;

  @NonNull
  public final LinearLayout llLocalWater;

  @NonNull
  public final LinearLayout llPicWater;

  @NonNull
  public final LinearLayout llVideoWater;

  @NonNull
  public final RelativeLayout rlVideoClip;

  @NonNull
  public final RelativeLayout rlVideoCut;

  @NonNull
  public final RelativeLayout rlVideoGif;

  @NonNull
  public final RelativeLayout rlVideoMirror;

  @NonNull
  public final RelativeLayout rlVideoRate;

  @NonNull
  public final RelativeLayout rlVideoReverse;

  @NonNull
  public final RelativeLayout rlVideoRotate;

  @NonNull
  public final RelativeLayout rlVideoVoice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checking them. Only bind guarantees that each one was found, so a
   * direct caller must pass non-null views itself.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull ImageView icon7,
      @NonNull ImageView icon8, @NonNull ImageView imBanner, @NonNull LinearLayout llLocalWater,
      @NonNull LinearLayout llPicWater, @NonNull LinearLayout llVideoWater,
      @NonNull RelativeLayout rlVideoClip, @NonNull RelativeLayout rlVideoCut,
      @NonNull RelativeLayout rlVideoGif, @NonNull RelativeLayout rlVideoMirror,
      @NonNull RelativeLayout rlVideoRate, @NonNull RelativeLayout rlVideoReverse,
      @NonNull RelativeLayout rlVideoRotate, @NonNull RelativeLayout rlVideoVoice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.imBanner = imBanner;
    this.llLocalWater = llLocalWater;
    this.llPicWater = llPicWater;
    this.llVideoWater = llVideoWater;
    this.rlVideoClip = rlVideoClip;
    this.rlVideoCut = rlVideoCut;
    this.rlVideoGif = rlVideoGif;
    this.rlVideoMirror = rlVideoMirror;
    this.rlVideoRate = rlVideoRate;
    this.rlVideoReverse = rlVideoReverse;
    this.rlVideoRotate = rlVideoRotate;
    this.rlVideoVoice = rlVideoVoice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object passed to the constructor, typed as LinearLayout rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the inflated layout itself; with true it
    // would return the parent, which bind could not cast. A given parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // id and name are set just before each lookup, so after a break out of this block, name still
    // holds the field name of the view that was missing.
    missingId: {
      id = R.id.icon_1;
      name = "icon1";
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type, so a view with this id but another class fails with ClassCastException.
      ImageView icon1 = rootView.findViewById(id);
      // Lookups stop at the first missing view. If icon_3 is absent, name is "icon3" and icon_4
      // onward are never looked up.
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      name = "icon2";
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      name = "icon3";
      ImageView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon_4;
      name = "icon4";
      ImageView icon4 = rootView.findViewById(id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon_5;
      name = "icon5";
      ImageView icon5 = rootView.findViewById(id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon_6;
      name = "icon6";
      ImageView icon6 = rootView.findViewById(id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon_7;
      name = "icon7";
      ImageView icon7 = rootView.findViewById(id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.icon_8;
      name = "icon8";
      ImageView icon8 = rootView.findViewById(id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.im_banner;
      name = "imBanner";
      ImageView imBanner = rootView.findViewById(id);
      if (imBanner == null) {
        break missingId;
      }

      id = R.id.ll_local_water;
      name = "llLocalWater";
      LinearLayout llLocalWater = rootView.findViewById(id);
      if (llLocalWater == null) {
        break missingId;
      }

      id = R.id.ll_pic_water;
      name = "llPicWater";
      LinearLayout llPicWater = rootView.findViewById(id);
      if (llPicWater == null) {
        break missingId;
      }

      id = R.id.ll_video_water;
      name = "llVideoWater";
      LinearLayout llVideoWater = rootView.findViewById(id);
      if (llVideoWater == null) {
        break missingId;
      }

      id = R.id.rl_video_clip;
      name = "rlVideoClip";
      RelativeLayout rlVideoClip = rootView.findViewById(id);
      if (rlVideoClip == null) {
        break missingId;
      }

      id = R.id.rl_video_cut;
      name = "rlVideoCut";
      RelativeLayout rlVideoCut = rootView.findViewById(id);
      if (rlVideoCut == null) {
        break missingId;
      }

      id = R.id.rl_video_gif;
      name = "rlVideoGif";
      RelativeLayout rlVideoGif = rootView.findViewById(id);
      if (rlVideoGif == null) {
        break missingId;
      }

      id = R.id.rl_video_mirror;
      name = "rlVideoMirror";
      RelativeLayout rlVideoMirror = rootView.findViewById(id);
      if (rlVideoMirror == null) {
        break missingId;
      }

      id = R.id.rl_video_rate;
      name = "rlVideoRate";
      RelativeLayout rlVideoRate = rootView.findViewById(id);
      if (rlVideoRate == null) {
        break missingId;
      }

      id = R.id.rl_video_reverse;
      name = "rlVideoReverse";
      RelativeLayout rlVideoReverse = rootView.findViewById(id);
      if (rlVideoReverse == null) {
        break missingId;
      }

      id = R.id.rl_video_rotate;
      name = "rlVideoRotate";
      RelativeLayout rlVideoRotate = rootView.findViewById(id);
      if (rlVideoRotate == null) {
        break missingId;
      }

      id = R.id.rl_video_voice;
      name = "rlVideoVoice";
      RelativeLayout rlVideoVoice = rootView.findViewById(id);
      if (rlVideoVoice == null) {
        break missingId;
      }

      // This id comes from the com.evmetec.vtools2 R class, not the local one; if the two R classes
      // give tv_title different values, the lookup returns null and bind() throws.
      id = com.evmetec.vtools2.R.id.tv_title;
      name = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The cast requires the layout's top view
      // to be a LinearLayout; otherwise this line throws ClassCastException instead of the
      // NullPointerException below.
      return new FragmentHomeBinding((LinearLayout) rootView, icon1, icon2, icon3, icon4, icon5,
          icon6, icon7, icon8, imBanner, llLocalWater, llPicWater, llVideoWater, rlVideoClip,
          rlVideoCut, rlVideoGif, rlVideoMirror, rlVideoRate, rlVideoReverse, rlVideoRotate,
          rlVideoVoice, tvTitle);
    }
    // Reached only through a break. The message names the field, not the resource id: a missing
    // rl_video_gif gives "Missing required view with ID: rlVideoGif".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
