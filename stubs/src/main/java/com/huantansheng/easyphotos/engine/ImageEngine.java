package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in (EasyPhotos album picker, not served): loads a picture into a view for the picker. */
public interface ImageEngine {
    void loadPhoto(Context context, String path, ImageView imageView);
}
