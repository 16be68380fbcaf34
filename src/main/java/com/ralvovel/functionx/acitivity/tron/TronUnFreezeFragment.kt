/*
 * Shows a list of unfreeze entries in a RecyclerView, topped by a bold white header row on a
 * rounded dark background. initView fills a fixed five-item list and hands it to the adapter. It
 * then builds the header with initRvHeadView and attaches it, while initData does nothing.
 */
package com.ralvovel.functionx.acitivity.tron

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.UnFreezeAdapter
import com.ralvovel.functionx.model.UnFrozenModel
import com.ralvovel.functionx.utils.FontUtils

import kotlinx.android.synthetic.main.fragment_tron_unfreeze.*

class TronUnFreezeFragment : BaseFragment() {
    private lateinit var unFreezeAdapter: UnFreezeAdapter;
    // Backing list handed directly to the adapter.
    private lateinit var data: MutableList<UnFrozenModel>;
    // Header row; lateinit, so initRvHeadView must run before it is added to the adapter or given
    // text.
    private lateinit var tvHead: AppCompatTextView;
    override fun getLayoutId(): Int {
        return R.layout.fragment_tron_unfreeze;
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        data = mutableListOf(
                UnFrozenModel(""),
                UnFrozenModel("2"),
                UnFrozenModel("2"),
                UnFrozenModel("2"),
                UnFrozenModel("2"))
        val linearLayoutManager = LinearLayoutManager(mContext)
        rvUnFreeze.layoutManager = linearLayoutManager
        unFreezeAdapter = UnFreezeAdapter(data)
        rvUnFreeze.adapter = unFreezeAdapter
        initRvHeadView()
        unFreezeAdapter.addHeaderView(tvHead)
        // The header text is the formatted string resource filled with a fixed value.
        tvHead.text = String.format(getString(R.string.select_token_result),"11")


    }

    override fun initData() {
    }

    fun initRvHeadView() {
        tvHead = AppCompatTextView(mContext)
        tvHead.textSize = 16f
        tvHead.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        FontUtils.setTextBold(mContext, tvHead)
        tvHead.setBackgroundResource(R.drawable.shape_rectangle_radius16_080a32)
        // Pads 16dp on the left and 10dp at top and bottom, with none on the right.
        tvHead.setPadding(DensityUtils.dip2px(mContext, 16f), DensityUtils.dip2px(mContext, 10f), 0, DensityUtils.dip2px(mContext, 10f))
    }


}
