/*
 * Casts any value to a nullable LogoResp; other non-null types throw ClassCastException.
 */
package app.listeners

import com.evmetec.vtools.entity.LogoResp
import io.reactivex.functions.Function

object LogoMapper : Function<Any?, LogoResp?> {
    override fun apply(value: Any?): LogoResp? = value as LogoResp?
}
