/*
 * Gives the album picker one shared ImageEngine, built when the class loads, that loads each path
 * into the given ImageView through Glide with the caller's context.
 */
package lib.common.core.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/** The album picker's image loading, over Glide. */
public class PhotoEngineProvider {
    private static final ImageEngine ENGINE = new ImageEngine() {
        @Override
        public void loadPhoto(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    public static ImageEngine getEngine() {
        return ENGINE;
    }
}
