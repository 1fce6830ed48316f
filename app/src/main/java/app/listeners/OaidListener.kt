/*
 * When the identifier SDK reports back, stores the OAID if a supplier is given. In either case it
 * then posts the device-info upload to the main thread.
 */
package app.listeners

import app.thread.ThreadManager
import app.thread.SpUtils
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.evmetec.vtools.ui.MainActivity

class OaidListener(val activity: MainActivity) : IIdentifierListener {

    override fun OnSupport(isSupport: Boolean, supplier: IdSupplier?) {
        if (supplier != null){
            val oaid = supplier.oaid
            SpUtils.putString("OAID", oaid)
        }
        ThreadManager.mainHandler.post { MainActivity.uploadDeviceInfo(activity,"1") }
    }
}
