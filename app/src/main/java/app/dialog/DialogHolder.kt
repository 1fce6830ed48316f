/*
 * Single shared slot for the loading dialog that BaseActivity shows and clears, plus one mutable
 * Settings holding ratio bounds and a flag.
 */
package app.dialog

import com.cysion.wedialog.dialogs.LoadingDialog

object DialogHolder {

    class Settings {
        @JvmField
        var minRatio = 0.5f
        @JvmField
        var maxRatio = 0.9f
        @JvmField
        var enabled = true
    }

    @JvmField
    var loadingDialog: LoadingDialog? = null
    @JvmField
    var settings: Settings = Settings()
}
