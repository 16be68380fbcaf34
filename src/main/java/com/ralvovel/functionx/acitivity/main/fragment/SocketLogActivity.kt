/*
 * Shows a log on screen, taken from one of two sources chosen by the launching intent. initView
 * reads the "key_data" extra and builds the view model. initData fills the text view, then starts
 * a coroutine that re-reads the chosen source every second. onDestroy clears isUpData to end that
 * loop.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.ralvovel.functionx.R
import com.ralvovel.functionx.base.BaseActivity
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import com.zero.walletconnect.walletconnect.WalletConnectManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SocketLogActivity : BaseActivity() {
    lateinit var rateServiceViewModel: WalletServiceViewModel
    /**
     * 1 selects the view model's socket log; any other value, including 0 when the extra is
     * absent, selects the WalletConnectManager logs.
     */
    var type: Int = 0
    /**
     * Checked at the top of each loop pass, so clearing it ends refreshing after the current
     * delay.
     */
    var isUpData = true
    override fun getContentViewId(): Int {
        return R.layout.activity_websocket_test
    }

    override fun initView() {
        initToolbar()
        type = intent.getIntExtra("key_data", 0)
        setToolBarLeftTitle("Log")
        rateServiceViewModel =
            WalletServiceViewModelFactory.getFactory().create(
                WalletServiceViewModel::class.java
            )
    }

    override fun toolbarRightShow(): Boolean {
        return false
    }

    override fun initData() {
        // The type 1 branch reads the lateinit rateServiceViewModel, so initView must run first or
        // that access throws.
        if (type == 1) {
            findViewById<AppCompatTextView>(R.id.tv_log).text =
                rateServiceViewModel.socketLogList.toString()
        } else {
            findViewById<AppCompatTextView>(R.id.tv_log).text =
                WalletConnectManager.getInstance().logs.toString()
        }

        // Refresh the log once a second until the activity is destroyed
        lifecycleScope.launch {
            while (isUpData) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    if (type == 1) {
                        // Each pass replaces the text with the whole source's toString rather than
                        // appending to it.
                        findViewById<AppCompatTextView>(R.id.tv_log).text =
                            rateServiceViewModel.socketLogList.toString()
                    } else {
                        findViewById<AppCompatTextView>(R.id.tv_log).text =
                            WalletConnectManager.getInstance().logs.toString()
                    }

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isUpData = false
    }
}
