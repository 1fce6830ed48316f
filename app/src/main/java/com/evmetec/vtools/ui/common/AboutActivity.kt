/*
 * Fills in the app name and the installed package's version name. Taps on the two protocol rows
 * open the web page screen, passing the matching url string as its "url" extra.
 */
package com.evmetec.vtools.ui.common

import android.os.Bundle
import android.view.View
import com.evmetec.vtools.R
import com.evmetec.vtools.base.BaseActivity2
import com.evmetec.vtools.databinding.ActivityAboutBinding

/** About: app name and version; the two protocol rows open their pages. */
class AboutActivity : BaseActivity2<ActivityAboutBinding>() {
    override fun initView() {
        viewBinding.tvName.text = getString(R.string.app_name)
        viewBinding.tvVersion.text = "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
        bindClicks(viewBinding.llPrivacyProtocol, viewBinding.llUserProtocol)
    }

    override fun onClick(v: View?) {
        // Every click that is not the privacy row opens the user protocol url.
        val url = if (v?.id == R.id.ll_privacy_protocol) R.string.privacy_url else R.string.user_protocol_url
        launch(H5Activity::class.java, Bundle().apply { putString("url", getString(url)) })
    }
}
