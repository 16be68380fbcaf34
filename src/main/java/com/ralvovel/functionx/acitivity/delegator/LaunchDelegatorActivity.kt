/*
 * Builds the delegation landing screen for one coin, FX_COIN or FX_RALVOVEL, chosen from the
 * launch intent. initData picks the coin and then calls setCoin, which creates a one-entry list
 * for FxDelegatorAdapter, fills the titles with the coin symbol and wires buttons that pass the
 * coin under "key_data" to MyDelegatorsActivity or ValidatorsActivity. For FX_COIN only,
 * getDelegateApy fetches validators and writes the highest rewards value into the adapter's first
 * entry.
 */
package com.ralvovel.functionx.acitivity.delegator

import android.content.Intent
import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.FxDelegatorAdapter
import com.ralvovel.functionx.base.BaseAppletActivity
import com.ralvovel.functionx.http.fx.ValidatorsService
import com.ralvovel.functionx.utils.AgreementWebViewUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.ArrayList

class LaunchDelegatorActivity : BaseAppletActivity() {

    lateinit var fxDelegatorAdapter: FxDelegatorAdapter
    lateinit var mDelegatorList: MutableList<String>
    var mCoin: Coin = Coin.FX_COIN

    override fun getContentViewId(): Int {
        return R.layout.activity_launch_delegator
    }

    override fun initView() {}
    override fun initData() {
        initAppletTitle()
        // Any extra other than exactly "FX", including a missing one, selects FX_RALVOVEL.
        mCoin =
            if (intent.getStringExtra("delegator_coin").equals("FX")) {
                Coin.FX_COIN
            } else {
                Coin.FX_RALVOVEL
            }
        setCoin()
    }

    fun setCoin() {
        // The list holds a single row that getDelegateApy later overwrites at index 0, so setCoin
        // must run first to create both the list and the adapter.
        mDelegatorList = ArrayList()
        mDelegatorList.add("~%")

        fxDelegatorAdapter = FxDelegatorAdapter(mCoin, mDelegatorList)
        findViewById<RecyclerView>(R.id.rvFxDelegates).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvFxDelegates).adapter = fxDelegatorAdapter

        findViewById<AppCompatTextView>(R.id.layoutAllFxDelegates).setOnClickListener {
            val intent = Intent(this, MyDelegatorsActivity::class.java)
            intent.putExtra("key_data", mCoin)
            startActivity(intent)
        }

        findViewById<AppCompatTextView>(R.id.tv_details).paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }

        findViewById<AppCompatTextView>(R.id.tv_details).setOnClickListener {
            // Any coin other than FX_COIN gets the second help article.
            if (mCoin == Coin.FX_COIN)
                AgreementWebViewUtils.open(
                    this,
                    "https://help.example/hc/en-us/articles/900004371166"
                ) //Staking details
            else
                AgreementWebViewUtils.open(
                    this,
                    "https://help.example/hc/en-us/articles/4407790551065"
                )// FXP Staking details
        }


        // For FX_RALVOVEL no request is made, so the row keeps its initial "~%" text.
        if (mCoin == Coin.FX_COIN) {
            getDelegateApy()
        }
        findViewById<AppCompatTextView>(R.id.tvFxDelegatesTitle).text =
            String.format(resources.getString(R.string.fx_delegator_title), mCoin?.symbol)
        findViewById<AppCompatTextView>(R.id.tvFxDelegatesSubtitle).text =
            String.format(resources.getString(R.string.fx_delegator_desc), mCoin?.symbol)

        findViewById<AppCompatTextView>(R.id.tv_delegate).setOnClickListener {
            val intent = Intent(this, ValidatorsActivity::class.java)
            intent.putExtra("key_data", mCoin)
            startActivity(intent)
        }
    }

    fun getDelegateApy() {
        // Errors from the request or the computation reach empty callbacks, so on failure the
        // first row keeps its earlier text and the user is not told.
        ValidatorsService.getInstance().findValidatorListByType(mCoin).subscribe({ listDataResponse ->
            Observable.fromCallable {
                // Starting from zero means an empty list, or one with only zero or negative
                // rewards, yields "0%". For example, rewards "5.2", "7.81" and "6" give "7.81%",
                // and toPlainString turns "1E+1" into "10" instead of using scientific notation. A
                // rewards string that is not a number makes BigDecimal throw, which ends in the
                // empty error handler.
                var maxApy = BigDecimal.ZERO
                for (validatorListModel in listDataResponse.data) {
                    if (BigDecimal(validatorListModel.rewards).compareTo(maxApy) > 0) {
                        maxApy = BigDecimal(validatorListModel.rewards)
                    }
                }
                // The value is computed on the io thread; the list entry is replaced and the
                // adapter notified on the main thread.
                maxApy.toPlainString() + "%"
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ apy: String ->
                    fxDelegatorAdapter.data[0] = apy
                    // The entry was replaced directly in the adapter's data, so the RecyclerView
                    // is told explicitly to redraw.
                    fxDelegatorAdapter.notifyDataSetChanged()
                }) { }
        }) { }
    }


}
