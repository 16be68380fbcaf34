/*
 * A layout that inflates a cross-chain bridge entry card and wires its two buttons. The go button
 * checks a stored boolean preference. On the first tap it shows a tips dialog whose confirmation
 * saves the flag and opens the bridge activity. Once the flag is set, later taps open the activity
 * directly. The help icon opens an article through AgreementWebViewUtils.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvovel.common.utils.PreferencesUtil
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.bridge.CrossChainBridgeActivity
import com.ralvovel.functionx.dialog.CrossChainBridgeTipsDialog
import com.ralvovel.functionx.utils.AgreementWebViewUtils
import android.view.LayoutInflater

class CrossChainBridgeView : ConstraintLayout {

    /**
     * The context is force-unwrapped, so a null context throws before inflation.
     */
    constructor(context: Context?) : super(context!!) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initView(context)
    }


    private fun initView(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.layout_cross_chain_bridge, this, true)
        findViewById<AppCompatTextView>(R.id.tvCrossChainGo).setOnClickListener {
            // The flag under this key records that the tips dialog was confirmed. It stays false
            // until clickOk runs.
            val agree = PreferencesUtil.getBooleanData(
                context,
                "key_data_Bridge"
            )

            if (!agree) {
                CrossChainBridgeTipsDialog.getInstance (object : CrossChainBridgeTipsDialog.CrossChainBridgeDialogClick {
                    override fun clickOk() {
                        // The flag is saved before the activity starts, so the dialog is not shown
                        // again on later taps.
                        PreferencesUtil.saveBooleanData(
                            context,
                            "key_data_Bridge",
                            true
                        )
                        context?.startActivity(Intent(context, CrossChainBridgeActivity::class.java))
                    }
                })
                    .show((context as AppCompatActivity).supportFragmentManager, "tips1")
            } else {
                context?.startActivity(Intent(context, CrossChainBridgeActivity::class.java))
            }
        }

        findViewById<ImageView>(R.id.ivHelp).setOnClickListener {
            // Opens the help article for the bridge feature.
            AgreementWebViewUtils.open(context, "https://help.example/hc/en-us/articles/4406623611673")
        }
    }
}
