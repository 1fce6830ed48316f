package f.i.a;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.setting.Setting;

/**
 * Stand-in (EasyPhotos album picker, not served, under the scrambled name the app's files use):
 * creates an album picker, resetting the picker's settings.
 */
public class a {
    public static AlbumBuilder a(Fragment fragment, boolean showCamera, ImageEngine engine) {
        Setting.clear();
        Setting.showCamera = showCamera;
        Setting.engine = engine;
        return new AlbumBuilder(fragment);
    }
}
