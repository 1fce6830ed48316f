/*
 * Loads the logo URL from a successful response into the activity's imLogo view with Glide, and
 * hides that view when the response is null, its error isn't "200", or the URL is null.
 */
package app.listeners

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evmetec.vtools.R
import com.evmetec.vtools.entity.LogoResp
import com.evmetec.vtools.ui.VideoWaterActivity
import io.reactivex.functions.Consumer

class LogoConsumer(private val activity: VideoWaterActivity) : Consumer<LogoResp?> {
    override fun accept(logoResp: LogoResp?) {
        if (logoResp != null && logoResp.error == "200" && logoResp.data.url != null) {
            Glide.with(activity).load(logoResp.data.url).into(activity.viewBinding.imLogo)
        } else {
            val imLogo = activity.viewBinding.imLogo
            imLogo.visibility = View.GONE
        }
    }
}
