/*
 * When a dismiss is reported, removes every pending callback and message from the shared main
 * handler of BaseActivity2.
 */
package app.dismiss

import com.evmetec.vtools.base.BaseActivity2

class DismissListener : f.n.a.d.a {
    override fun onDismiss() {
        BaseActivity2.mainHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        @JvmField
        val instance: DismissListener = DismissListener()

    }
}
