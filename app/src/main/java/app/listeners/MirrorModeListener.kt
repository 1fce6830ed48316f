/*
 * Sets the editor's mirror mode from the checked radio button: the horizontal button gives 1, and
 * any other id gives 2.
 */
package app.listeners

import android.widget.RadioGroup
import com.evmetec.vtools.R
import com.evmetec.vtools.ui.VideoEditActivity

class MirrorModeListener(val activity: VideoEditActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, i: Int) {
        activity.mirrorMode =
            if (R.id.rb_mirror_hor == i) 1 else 2
    }

}
