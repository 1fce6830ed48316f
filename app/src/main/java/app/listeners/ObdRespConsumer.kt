/*
 * Each item is cast to VObdResp and nothing more happens; an item of another type throws
 * ClassCastException. One shared instance is typed for Any.
 */
package app.listeners

import com.evmetec.vtools.entity.VObdResp
import io.reactivex.functions.Consumer

class ObdRespConsumer<T> : Consumer<T> {

    override fun accept(t: T) {
        val resp: VObdResp = t as VObdResp
    }

    companion object {
        @JvmField
        val instance: ObdRespConsumer<Any> = ObdRespConsumer()

    }
}
