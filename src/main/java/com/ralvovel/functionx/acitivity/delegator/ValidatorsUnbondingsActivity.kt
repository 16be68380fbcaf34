/*
 * Lists the unbonding entries for one coin in a vertical RecyclerView through UnbondingAdapter;
 * the coin and the entries both come from the launch intent.
 */
package com.ralvovel.functionx.acitivity.delegator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.UnbondingAdapter
import com.ralvovel.functionx.base.BaseActivity
import com.ralvovel.functionx.model.ValidatorUnbondModel
import java.util.ArrayList

class ValidatorsUnbondingsActivity : BaseActivity() {
    var coin: Coin? = null
    private lateinit var unbondingAdapter: UnbondingAdapter
    private var data: MutableList<ValidatorUnbondModel> = ArrayList()
    override fun getContentViewId(): Int {
       return R.layout.activity_validator_unbonding
    }

    override fun toolbarRightShow(): Boolean {
        return false// 隐藏右侧
    }

    override fun initView() {
        initToolbar()
        setToolBarCenterTitle(getString(R.string.fx_delegator_unbondings_title))
        // Both extras must be present, because a non-null cast of a missing extra throws. They are
        // read before initAdapter, which passes coin and data to the adapter.
        coin = intent.getSerializableExtra("key_data") as Coin
        data = intent.getSerializableExtra("key_data2") as MutableList<ValidatorUnbondModel>
        initAdapter()
    }

    private fun initAdapter() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvBonding).layoutManager = linearLayoutManager
        unbondingAdapter = UnbondingAdapter(coin, data)
        findViewById<RecyclerView>(R.id.rvBonding).adapter = unbondingAdapter
    }

    /**
     * All setup happens in initView, since the data arrives with the intent and nothing is loaded
     * here.
     */
    override fun initData() {
    }
}
