/*
 * Shows the list of tokens that can be purchased and opens a purchase screen for the tapped one.
 * initData starts getRampToken, which copies the token list from RampConfig into mRampTokenList
 * inside an Rx observable. On success it builds the adapter and RecyclerView over that list. The
 * same success callback then observes CoinResourcesViewModel's state, so each later SUCCESS
 * reloads mRampTokenList from RampConfig and redraws the rows. mRampTokenList is the one list that
 * the adapter, the click handler and the refresh all read.
 */
package com.ralvovel.functionx.acitivity.ramp

import android.content.Intent
import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ralvovel.common.http.ObserverObjectCallback
import com.ralvovel.common.utils.RxUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.PurchaseAssertsAdapter
import com.ralvovel.functionx.base.BaseAppletActivity
import com.ralvovel.functionx.constant.RampConfig
import com.ralvovel.functionx.enums.UpdateState
import com.ralvovel.functionx.model.RampTokenModel
import com.ralvovel.functionx.utils.AgreementWebViewUtils
import com.ralvovel.functionx.viewmodel.CoinResourcesViewModel
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.util.ArrayList

class LaunchPurchaseActivity : BaseAppletActivity() {
    /**
     * Only ever filled by clearing it and re-adding from RampConfig; row positions index into it.
     */
    private val mRampTokenList: MutableList<RampTokenModel> = ArrayList()
    private var mPurchaseAssertsAdapter: PurchaseAssertsAdapter? = null
    override fun initData() {
        getRampToken()
        // Assigning flags replaces every existing paint flag, anti-aliasing included, which is why
        // anti-aliasing is switched back on right after.
        val paint: TextPaint = findViewById<AppCompatTextView>(R.id.tv_details).paint
        paint.flags = Paint.UNDERLINE_TEXT_FLAG
        paint.isAntiAlias = true
        findViewById<AppCompatTextView>(R.id.tv_details).setOnClickListener {
            // Opens a fixed help article in the in-app agreement web view.
            AgreementWebViewUtils.open(mContext, "https://support.functionx.io/hc/en-us/articles/900004370846")
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_launch_purchase
    }

    override fun initView() {
        initAppletTitle()
        setAppletTitle(getString(R.string.crypto_bank_purchase))
        setLinkageTitle(findViewById<NestedScrollView>(R.id.nsv_scroll))
    }

    /**
     * Called once from initData; each further call would register another LiveData observer,
     * because the observer is added inside onSuccess.
     */
    fun getRampToken() {
        Observable.create(ObservableOnSubscribe<String> { emitter ->
            val tokenList = RampConfig.getInstance().rampToken
            // Clearing first keeps entries from piling up if the list is loaded more than once.
            mRampTokenList.clear()
            mRampTokenList.addAll(tokenList)
            // The emitted value is only a completion signal; onSuccess never reads it.
            emitter.onNext("")
            emitter.onComplete()
        }).compose<String>(RxUtils.rxSchedulerHelper<String>())
            .subscribe(object : ObserverObjectCallback<String>(false) {
                // On failure no adapter is attached, so the list stays empty.
                override fun onFailure(e: Throwable, code: Int, errorMsg: String) {

                }

                override fun onSuccess(obj: String) {
                    mPurchaseAssertsAdapter =
                        PurchaseAssertsAdapter(mRampTokenList)
                    val rvPurchase = findViewById<RecyclerView>(R.id.rv_purchase)
                    rvPurchase.layoutManager =
                        LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                    rvPurchase.adapter = mPurchaseAssertsAdapter
                    mPurchaseAssertsAdapter?.setOnItemChildClickListener(object: OnItemChildClickListener{
                        override fun onItemChildClick(
                            adapter: BaseQuickAdapter<*, *>,
                            view: View,
                            position: Int
                        ) {
                            val rampToken =
                                Intent(this@LaunchPurchaseActivity, PurchaseActivity::class.java)
                            // The position comes from the adapter and is looked up in
                            // mRampTokenList, the list handed to the adapter; the chosen model
                            // goes to PurchaseActivity under key_data.
                            rampToken.putExtra("key_data", mRampTokenList[position])
                            startActivity(rampToken)
                        }

                    })
                    // Bound to this activity's lifecycle, so updates stop once it is destroyed;
                    // states other than SUCCESS are ignored.
                    CoinResourcesViewModel.getInstance().stateLiveData.observe(
                        this@LaunchPurchaseActivity,
                        {
                            if (it == UpdateState.SUCCESS) {
                                val tokenList = RampConfig.getInstance().rampToken
                                mRampTokenList.clear()
                                mRampTokenList.addAll(tokenList)
                                // Redraws every row because the whole list was replaced.
                                mPurchaseAssertsAdapter?.notifyDataSetChanged()
                            }
                        })

                }
            })
    }

}
