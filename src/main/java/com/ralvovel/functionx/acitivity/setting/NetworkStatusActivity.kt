/*
 * Shows a bundled network status page in an embedded AgentWeb view, with a button that opens the
 * system Wi-Fi settings. All setup happens in initData, which also builds the toolbar; initView is
 * empty.
 */
package com.ralvovel.functionx.acitivity.setting

import android.content.Intent
import android.provider.Settings
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.ralvovel.functionx.R
import com.ralvovel.functionx.base.BaseActivity

class NetworkStatusActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_network_status
    }

    override fun initView() {
    }

    override fun toolbarRightShow(): Boolean {
        return false
    }

    override fun initData() {
        initToolbar()
        setToolBarCenterTitle(getString(R.string.title_network_status))
        // The web view fills ll_web_view (-1 is MATCH_PARENT) and loads a page from the app's
        // assets, showing the retry layout if the main frame fails to load.
        AgentWeb.with(this)
            .setAgentWebParent(findViewById<LinearLayout>(R.id.ll_web_view), ViewGroup.LayoutParams(-1, -1))
            .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
            .interceptUnkownUrl()
            .setMainFrameErrorView(R.layout.include_webview_error, R.id.btn_retry)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
            .createAgentWeb()
            .ready()
            .go("file:///android_asset/network-status/src/pages/en/networkStatus.html")
        findViewById<AppCompatButton>(R.id.btn_confirm).setOnClickListener {
            // This screen stays on the back stack, so returning from settings lands here again.
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            startActivity(intent)
        }
    }

    private fun getIndicatorColor(): Int {
        return mContext.getColor(R.color.color_2D90FF)
    }

    private fun getIndicatorHeight(): Int {
        // Thickness passed to useDefaultIndicator for the loading bar.
        return 3
    }

}
