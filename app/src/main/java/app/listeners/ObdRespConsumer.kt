package app.listeners

import com.evmetec.vtools.entity.VObdResp

class ObdRespConsumer<T> : g.a.b0.g_2<T> {

    override fun accept(t: T) {
        // Unchecked cast; a value that is not a VObdResp throws ClassCastException.
        val resp: VObdResp = t as VObdResp
    }

    companion object {
        @JvmField
        val instance: ObdRespConsumer<Any> = ObdRespConsumer()

    }
}
