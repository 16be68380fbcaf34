/*
 * Shows the cross-chain bridge landing screen with two actions: starting the bridge, which opens
 * CrossChainBridgeActivity, and a details link opened through AgreementWebViewUtils. A saved
 * boolean preference decides whether a tips dialog comes first, so the dialog keeps appearing
 * until its callback has run once and recorded the flag.
 */
package com.ralvovel.functionx.acitivity.bridge

import android.content.Intent
import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import com.ralvovel.common.utils.PreferencesUtil
import com.ralvovel.functionx.R
import com.ralvovel.functionx.base.BaseAppletActivity
import com.ralvovel.functionx.dialog.CrossChainBridgeTipsDialog
import com.ralvovel.functionx.utils.AgreementWebViewUtils

class LaunchCrossChainBridgeActivity : BaseAppletActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_launch_cross_chain_bridge
    }

    override fun initView() {
    }

    override fun initData() {
        initAppletTitle()
        findViewById<AppCompatTextView>(R.id.tv_start_bridge).setOnClickListener {
            // The flag is written only inside the dialog's callback, so every tap shows the dialog
            // again until that callback has run; after that, taps go straight to the bridge
            // screen.
            val isHasShow = PreferencesUtil.getBooleanData(this, "key_data_Bridge")
            if (isHasShow) {
                this.startActivity(
                    Intent(
                        this,
                        CrossChainBridgeActivity::class.java
                    )
                )
            } else {
                CrossChainBridgeTipsDialog.getInstance {
                    PreferencesUtil.saveBooleanData(this, "key_data_Bridge", true)
                    this.startActivity(
                        Intent(
                            this,
                            CrossChainBridgeActivity::class.java
                        )
                    )
                }.show(supportFragmentManager, "tips1")
            }
        }

        findViewById<AppCompatTextView>(R.id.tv_details).paint.apply {
            // Assigning flags replaces every paint flag and so clears anti-aliasing, which is why
            // it is turned back on in the next line.
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        findViewById<AppCompatTextView>(R.id.tv_details).setOnClickListener {
            AgreementWebViewUtils.open(this, "https://help.example/hc/en-us/articles/4406623611673")// Bridge Details
        }
    }
}
