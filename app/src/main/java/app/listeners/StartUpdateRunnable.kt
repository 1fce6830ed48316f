/*
 * Calls UpdateManager.getInstance() first. It then starts CheckUpdateService from the main screen
 * with needTips set to false and a fixed update-list URL as extras.
 */
package app.listeners

import android.content.Intent
import app.update.UpdateManager
import com.evmetec.vtools.ui.MainActivity
import com.zhaisoft.lib.updater.CheckUpdateService

class StartUpdateRunnable(val activity: MainActivity) : Runnable {

    override fun run() {
        UpdateManager.getInstance()
        val updateIntent = Intent(activity, CheckUpdateService::class.java)
        updateIntent.putExtra("needTips", false)
        updateIntent.putExtra("url", "https://update.example/app_update/wechat-tool/update.txt")
        activity.startService(updateIntent)
    }
}
