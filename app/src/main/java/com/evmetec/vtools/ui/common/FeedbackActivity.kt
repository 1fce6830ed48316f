/*
 * Sends the typed question, together with the stored mobile, as a JSON work order, and lists
 * earlier orders with their replies. Both requests run on the io scheduler, report on the main
 * thread and are disposed with the screen's scope. A submit answered with status "200" clears the
 * input and calls loadReplies again, so the new order shows up in the list.
 */
package com.evmetec.vtools.ui.common

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.thread.SpUtils
import com.evmetec.vtools.base.BaseActivity2
import com.evmetec.vtools.databinding.ActivityFeedbackBinding
import com.evmetec.vtools.entity.FeedbackResp
import com.evmetec.vtools.entity.ReplyResp
import com.evmetec.vtools.entity.VTBase
import com.evmetec.vtools.ui.adapter.ReplyAdapter
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.ellazo.ApiClient
import okhttp3.MediaType
import okhttp3.RequestBody

/** Feedback: submits a question as a work order and lists earlier ones with their replies. */
class FeedbackActivity : BaseActivity2<ActivityFeedbackBinding>() {
    override fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        bindClicks(viewBinding.tvSubmit)
        loadReplies()
    }

    /**
     * Both requests use this: a new Gson instance serializes the object into an application/json
     * body.
     */
    private fun json(body: Any) = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(body))

    override fun onClick(v: View?) {
        // The text is trimmed, so input made only of spaces counts as empty and nothing is sent.
        val content = viewBinding.etContent.text.toString().trim()
        if (content.isEmpty()) {
            showToast("请输入您的问题")
            return
        }
        val feedback = FeedbackResp.Feedback()
        // A mobile that was never stored is sent as an empty string rather than null.
        feedback.mobile = SpUtils.getString("user.mobile") ?: ""
        feedback.content = content
        // The button is disabled while the request runs, so repeated taps cannot send the same
        // question twice. Both the success handler and the error handler enable it again.
        viewBinding.tvSubmit.isEnabled = false
        ApiClient.getApi().addWorkerOrder(json(feedback))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposeScope<FeedbackResp>())
            .subscribe({ resp ->
                viewBinding.tvSubmit.isEnabled = true
                showToast(resp.msg)
                // The server's status comes as the string "200" in error. The constant is compared
                // first, so a null status simply counts as failure, while the message is still
                // shown.
                if ("200" == resp.error) {
                    viewBinding.etContent.setText("")
                    loadReplies()
                }
            }, {
                viewBinding.tvSubmit.isEnabled = true
                showToast("请连接网络")
            })
    }

    private fun loadReplies() {
        // The list request sends a default VTBase as its body.
        ApiClient.getApi().getWorkerList(json(VTBase()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposeScope<ReplyResp>())
            .subscribe({ resp ->
                if ("200" == resp.error && resp.data != null) {
                    // Each successful load replaces the adapter with a new one and passes it the
                    // stored mobile. A failure only prints the trace and leaves the previous list
                    // on screen.
                    viewBinding.recyclerView.adapter = ReplyAdapter(resp.data, SpUtils.getString("user.mobile"))
                }
            }, { it.printStackTrace() })
    }
}
