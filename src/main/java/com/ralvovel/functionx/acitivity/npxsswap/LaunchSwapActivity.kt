/*
 * Shows a static intro screen for a token swap. All setup happens in initData after
 * initAppletTitle, and initView is empty. The screen fills in the pair title and a fixed
 * conversion-rate subtitle. It also wires a button that starts PxsSwapActivity and an underlined
 * details link that opens a help article through AgreementWebViewUtils.
 */
package com.ralvovel.functionx.acitivity.npxsswap

import android.content.Intent
import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import com.ralvovel.functionx.R
import com.ralvovel.functionx.base.BaseAppletActivity
import com.ralvovel.functionx.utils.AgreementWebViewUtils

class LaunchSwapActivity : BaseAppletActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_launch_swap
    }

    override fun initView() {}


    override fun initData() {

        initAppletTitle()
        val npxsSymbol = "RALVOVEL"
        findViewById<AppCompatTextView>(R.id.tv_to_swap_title).text = npxsSymbol + "/NPXS"
        // The rate text is a fixed string and is not computed from any data.
        findViewById<AppCompatTextView>(R.id.tv_to_swap_sub_title).text =
            "1 " + npxsSymbol + " = 1000 NPXS"
        findViewById<AppCompatTextView>(R.id.tv_swap_view).setOnClickListener {
            startActivity(Intent(mContext, PxsSwapActivity::class.java))
        }
        findViewById<AppCompatTextView>(R.id.tv_details).paint.also {
            // Assigning flags replaces all existing paint flags with underline only, which is why
            // anti-aliasing is turned back on afterwards.
            it.flags = Paint.UNDERLINE_TEXT_FLAG
            it.isAntiAlias = true
        }
        findViewById<AppCompatTextView>(R.id.tv_details).setOnClickListener {
            AgreementWebViewUtils.open(
                mContext,
                "https://help.example/hc/en-us/articles/900005326706"
            )
        }
    }
}
