/*
 * Shows the deposit entry screen: a list of earn assets loaded through a view model, plus links to
 * the full asset list, the user's deposits and a help page. Setup runs from initData, which builds
 * the view model, binds the adapter and then calls initDeposit to start observing the asset list.
 * Two LiveData streams drive the UI: progress toggles a loading dialog and the earn list replaces
 * the adapter's data. The view model's disposable is released in onDestroy.
 */
package com.ralvovel.functionx.acitivity.aave

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.common.view.ShadowLayout
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.DepositAssertsAdapter
import com.ralvovel.functionx.base.BaseAppletActivity
import com.ralvovel.functionx.model.EarnDefiModel
import com.ralvovel.functionx.utils.AgreementWebViewUtils
import com.ralvovel.functionx.viewmodel.CryptoBankViewModel
import com.ralvovel.functionx.viewmodel.CryptoBankViewModelFactory

import java.util.ArrayList

class LaunchDepositActivity : BaseAppletActivity() {
    private var mCryptoBankViewModel : CryptoBankViewModel ?=null
    private var mDepositAssertsAdapter : DepositAssertsAdapter?=null
    /**
     * Ethereum node chain type seen by the last initDeposit call; it stays null until the first
     * call.
     */
    private var chain :Int ?=null
    override fun getContentViewId(): Int {
        return R.layout.activity_launch_deposit
    }

    override fun initView() {
        initAppletTitle()
        setAppletTitle(getString(R.string.crypto_bank_deposit))
        setLinkageTitle(findViewById<NestedScrollView>(R.id.nsv_scroll))
    }

    override fun initData() {
        // post waits until the bottom bar has been laid out, so its height is known. The spacer
        // then becomes that height plus 49dp, so the end of the list can scroll above the bar. For
        // example, a 150px bar at density 3 gives 150 + 147 = 297px.
        findViewById<ShadowLayout>(R.id.sl_layout_bottom).post {
            val layoutParamsSeat = findViewById<View>(R.id.v_seat).layoutParams as LinearLayout.LayoutParams
            layoutParamsSeat.height = findViewById<ShadowLayout>(R.id.sl_layout_bottom).height + DensityUtils.dp2px(this, 49f)
            findViewById<View>(R.id.v_seat).layoutParams = layoutParamsSeat
        }
        val factory = CryptoBankViewModelFactory()
        mCryptoBankViewModel = ViewModelProviders.of(this, factory).get(CryptoBankViewModel::class.java)
        mCryptoBankViewModel?.progress()?.observe(this, Observer { isShowDialog(it) })
        mDepositAssertsAdapter = DepositAssertsAdapter(ArrayList())
        val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_assets).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rv_assets).adapter = mDepositAssertsAdapter
        // The loading layout stays visible until data is set on the adapter.
        mDepositAssertsAdapter?.setEmptyView(R.layout.view_loading)
        mDepositAssertsAdapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, AssetsOverviewActivity::class.java)
            // Assumes every item in the adapter is an EarnDefiModel. putExtra needs it to be
            // Parcelable or Serializable.
            intent.putExtra("key_data", adapter.data[position] as EarnDefiModel)
            startActivity(intent)
        }
        initDeposit()

        findViewById<AppCompatTextView>(R.id.tv_all_assets).setOnClickListener {
            startActivity(Intent(mContext, DepositAllAssetsActivity::class.java))
        }

        findViewById<AppCompatTextView>(R.id.tv_my_deposits).setOnClickListener {
            startActivity(Intent(mContext, MyDepositsActivity::class.java))
        }
        val paint = findViewById<AppCompatTextView>(R.id.tv_details).paint
        paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        paint.isAntiAlias = true //抗锯齿
        findViewById<AppCompatTextView>(R.id.tv_details).setOnClickListener {
            AgreementWebViewUtils.open(mContext, "https://help.example/hc/en-us/articles/900004370066")
        }
    }

    fun initDeposit() {
        // Clears the list on the first call and whenever the Ethereum chain type has changed since
        // the last call. The new type is then stored for the next comparison.
        if (chain==null || chain!= FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)){
            mDepositAssertsAdapter?.setNewInstance(arrayListOf())
            chain = FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)
        }
        // Every call attaches a new observer to whatever LiveData this method returns.
        mCryptoBankViewModel?.listenerEarnListSub3()?.observe(this, Observer { resultEarnList(it) })
    }

    private fun resultEarnList(data: List<EarnDefiModel>) {
        // The cast assumes the emitted list is mutable, and the adapter keeps it as its own data.
        mDepositAssertsAdapter?.setNewInstance(data as MutableList<EarnDefiModel>)
    }

    /**
     * A progress value of true shows the dialog, and false closes it.
     */
    private fun isShowDialog(it :Boolean){
        if (it) {
            showDialog()
        }else{
            cancelDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the view model's subscription when the screen is destroyed, so later results no
        // longer reach this activity.
        if (mCryptoBankViewModel?.disposable!=null){
            mCryptoBankViewModel?.disposable?.dispose()
        }
    }
}
