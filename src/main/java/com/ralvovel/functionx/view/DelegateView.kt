/*
 * A card that lists a coin's delegation entry and shows the highest validator APY. setCoin builds
 * the adapter and click handlers. For FX_COIN, setCoin also starts getDelegateApy, which fetches
 * the validator list, takes the maximum rewards value off the main thread and writes it into the
 * adapter's first row. The subscriptions are held in one CompositeDisposable. Detaching cancels
 * them, and reattaching restarts a fetch that never finished.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.delegator.MyDelegatorsActivity
import com.ralvovel.functionx.acitivity.delegator.ValidatorsActivity
import com.ralvovel.functionx.adapter.FxDelegatorAdapter
import com.ralvovel.functionx.http.fx.ValidatorsService
import com.ralvovel.functionx.model.ValidatorListModel
import com.ralvovel.functionx.utils.AgreementWebViewUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.math.BigDecimal

class DelegateView : ConstraintLayout {

    /**
     * The coin that getDelegateApy queries validators for.
     */
    private var coin = Coin.FX_COIN

    /**
     * Starts with a placeholder row at index 0, which the fetched APY string overwrites.
     */
    lateinit var mDelegatorList:MutableList<String>
    lateinit var fxDelegatorAdapter: FxDelegatorAdapter

    /**
     * Holds both the list request and the APY calculation, so onDetachedFromWindow can cancel them
     * together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stays true from the start of a fetch until it succeeds or fails, so a fetch cut off by
     * detaching is still marked as pending.
     */
    @Volatile
    private var apyPending = false

    constructor(context: Context?) : super(context!!) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initView(context)
    }



    /**
     * Must run before getDelegateApy, because the adapter is lateinit. Each call builds a new list
     * and adapter.
     */
    fun setCoin(coin: Coin) {
        mDelegatorList = ArrayList<String>()
        mDelegatorList.add("~%")
        fxDelegatorAdapter = FxDelegatorAdapter(coin,mDelegatorList)

        findViewById<RecyclerView>(R.id.rvFxDelegates).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvFxDelegates).adapter = fxDelegatorAdapter
        // A child click on any row opens the validators screen for this coin.
        fxDelegatorAdapter.setOnItemChildClickListener { adapter, view, position ->
            val intent = Intent(context, ValidatorsActivity::class.java)
            intent.putExtra("key_data", coin  as Serializable)
            context?.startActivity(intent)
        }

        findViewById<ConstraintLayout>(R.id.layoutAllFxDelegates).setOnClickListener {
            val intent = Intent(context, MyDelegatorsActivity::class.java)
            intent.putExtra("key_data", coin  as Serializable)
            context?.startActivity(intent)
        }

        findViewById<ImageView>(R.id.ivHelpDelegate).setOnClickListener {
            if (coin == Coin.FX_COIN) {
                AgreementWebViewUtils.open(context, "https://help.example/hc/en-us/articles/900004371166")
            } else {
                AgreementWebViewUtils.open(context, "https://help.example/hc/en-us/articles/4407790551065")
            }
        }

        // APY is fetched only for FX_COIN. Other coins keep the placeholder row.
        if (coin == Coin.FX_COIN) {
            getDelegateApy()
        }
        // Both format strings take the coin symbol as their argument.
        findViewById<AppCompatTextView>(R.id.tvFxDelegatesTitle).text = String.format(resources.getString(R.string.fx_delegator_title), coin.symbol)
        findViewById<AppCompatTextView>(R.id.tvFxDelegatesSubtitle).text = String.format(resources.getString(R.string.fx_delegator_desc), coin.symbol)
        findViewById<AppCompatTextView>(R.id.tvTagFx).text = coin.describe
    }



    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_fx_delegator_view, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Retries only when a fetch was left pending and nothing is still subscribed. For example,
        // a view detached mid-request has its disposables cleared while apyPending stays true, so
        // reattaching fetches again.
        if (apyPending && disposables.size() == 0) {
            getDelegateApy()
        }
    }

    override fun onDetachedFromWindow() {
        // clear disposes the in-flight work but leaves the container usable for later adds, which
        // the retry in onAttachedToWindow relies on.
        disposables.clear()
        super.onDetachedFromWindow()
    }


    /**
     * Sets the pending flag first, then chains the list request into a background calculation
     * whose result is delivered on the main thread.
     */
    fun getDelegateApy() {
        apyPending = true
        disposables.add(ValidatorsService.getInstance().findValidatorListByType(coin)
            .subscribe(
                { result ->
                    disposables.add(Observable.fromCallable {
                        var maxApy = BigDecimal.ZERO
                        // Keeps the largest rewards value. For example, "5.2", "7.9" and "6" give
                        // "7.9%", and an empty list gives "0%". A rewards string that BigDecimal
                        // cannot parse throws and reaches the error handler.
                        for (vlm in result.data as List<ValidatorListModel>) {
                            if (BigDecimal(vlm.rewards).compareTo(maxApy) > 0) {
                                maxApy = BigDecimal(vlm.rewards)
                            }
                        }
                        // The placeholder at index 0 is replaced and the adapter notified
                        // afterwards on the main thread.
                        "${maxApy.toPlainString()}%"
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ apy ->
                            apyPending = false
                            // Requires setCoin to have created the adapter.
                            fxDelegatorAdapter.data.set(0, apy)
                            fxDelegatorAdapter.notifyDataSetChanged()
                        }, {
                            apyPending = false
                        }))
                }, {
                    // A failed list request clears the flag, so reattaching does not retry it.
                    apyPending = false
                }
            ))

    }
}
