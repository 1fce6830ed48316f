/*
 * Passes each PayResp through unchanged as an identity mapping step.
 */
package app.watermark.pay

import com.evmetec.vtools.entity.PayResp
import io.reactivex.functions.Function

object PayResponseMapper : Function<PayResp, PayResp> {
    override fun apply(response: PayResp): PayResp = response
}
