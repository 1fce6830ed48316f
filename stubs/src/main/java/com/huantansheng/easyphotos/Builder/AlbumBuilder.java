package com.huantansheng.easyphotos.Builder;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/** Stand-in (EasyPhotos album picker, not served, under the names the app's files use). */
public class AlbumBuilder {
    private final Fragment fragment;

    public AlbumBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Starts the picker; its result comes back to the fragment with this request code. */
    public void a(int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), EasyPhotosActivity.class), requestCode);
    }
}
