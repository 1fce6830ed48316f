package app.listeners

import app.thread.ThreadManager as MainThread
import app.thread.SpUtils as KeyValueStore
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.evmetec.vtools.ui.MainActivity

class OaidListener(val activity: MainActivity) : IIdentifierListener {

    /**
     * The OAID is stored only when a supplier is given, but device info is uploaded in every case,
     * on the main thread.
     */
    override fun OnSupport(isSupport: Boolean, supplier: IdSupplier?) {
        if (supplier != null){
            val oaid = supplier.oaid
            KeyValueStore.put("OAID", oaid)
        }
        MainThread.mainHandler.post { MainActivity.uploadDeviceInfo(activity,"1") }
    }
}
