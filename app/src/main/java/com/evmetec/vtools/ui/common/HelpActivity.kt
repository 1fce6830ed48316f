/*
 * Lists four help entries in a vertical RecyclerView. Each entry is a Course built from a title
 * string and its answer string, numbers 13 to 16 in the resources, and the entries are handed to
 * HelpAdapter in that order.
 */
package com.evmetec.vtools.ui.common

import androidx.recyclerview.widget.LinearLayoutManager
import com.evmetec.vtools.R
import com.evmetec.vtools.base.BaseActivity2
import com.evmetec.vtools.databinding.LayoutRecycleviewBinding
import com.evmetec.vtools.entity.Course
import com.evmetec.vtools.ui.adapter.HelpAdapter

/** Help: the questions and answers of the help strings. */
class HelpActivity : BaseActivity2<LayoutRecycleviewBinding>() {
    override fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The list is built once when the view is set up. Adding an entry means adding another
        // matching pair of title and context strings here.
        viewBinding.recyclerView.adapter = HelpAdapter(listOf(
            Course(getString(R.string.help_title_13), getString(R.string.help_context_13)),
            Course(getString(R.string.help_title_14), getString(R.string.help_context_14)),
            Course(getString(R.string.help_title_15), getString(R.string.help_context_15)),
            Course(getString(R.string.help_title_16), getString(R.string.help_context_16))
        ))
    }
}
