/*
 * Binds ValidatorUnbondModel entries to unbonding rows showing the completion time, remaining
 * days, formatted amount and unit, delegator address and validator, plus the target validator for
 * redelegations. Each row's explorer link builds a transaction URL from the adapter's coin and the
 * item's txHash, then opens it in WebViewActivity. coin is a var read on each bind and click, so
 * replacing it changes the symbol label and link target for rows bound or tapped afterwards.
 */
package com.ralvovel.functionx.adapter

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.WebViewActivity
import com.ralvovel.functionx.enums.ExplorerType
import com.ralvovel.functionx.model.ValidatorUnbondModel
import com.ralvovel.functionx.utils.BalanceUtils
import com.ralvovel.functionx.utils.BlockLinkUtils
import com.ralvovel.functionx.utils.DateUtils

import me.grantland.widget.AutofitTextView

class UnbondingAdapter(var coin: Coin?, data: MutableList<ValidatorUnbondModel>) :
    BaseQuickAdapter<ValidatorUnbondModel, BaseViewHolder>(R.layout.item_unbonding, data) {
    override fun convert(holder: BaseViewHolder, item: ValidatorUnbondModel) {
        val tvAmount = holder.getView<AppCompatTextView>(R.id.tvAmount)
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tvTitle)
        val tvAddress = holder.getView<AppCompatTextView>(R.id.tvAddress)
        val tvVaildatorName = holder.getView<AppCompatTextView>(R.id.tvVaildatorName)
        val tvValidtorAddress = holder.getView<AppCompatTextView>(R.id.tvValidtorAddress)
        val layoutTo = holder.getView<LinearLayout>(R.id.layoutTo)
        val tvVaildatorToName = holder.getView<AppCompatTextView>(R.id.tvVaildatorToName)
        val tvValidtorToAddress = holder.getView<AppCompatTextView>(R.id.tvValidtorToAddress)
        val tvTime = holder.getView<AppCompatTextView>(R.id.tvTime)
        val tvTileAgo = holder.getView<AutofitTextView>(R.id.tvTileAgo)
        tvTime.text = DateUtils.timeZone2(item.completionTime)
        try {
            // A remainingDays value of 1 or less picks the remaining0 string and larger values
            // pick the general one; if toInt throws, the catch falls back to the general string
            // with the raw value.
            if (item.remainingDays.toInt() <= 1) {
                tvTileAgo.text = String.format(
                    context.getString(R.string.fx_delegator_unbondings_remaining0),
                    item.remainingDays
                )
            } else {
                tvTileAgo.text = String.format(
                    context.getString(R.string.fx_delegator_unbondings_remaining),
                    item.remainingDays
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            tvTileAgo.text = String.format(
                context.getString(R.string.fx_delegator_unbondings_remaining),
                item.remainingDays
            )
        }
        // Every coin's amount is formatted with 18 passed as the decimal count, and the item's
        // unit is appended after one space.
        tvAmount.text =
            BalanceUtils.formatDigitalBalance(18, item.amount).toString() + " " + item.unit
        tvAddress.text = item.delegateAddress
        tvVaildatorName.text = item.validatorName
        tvValidtorAddress.text = item.validatorAddress
        // Type 1 is an undelegation and hides the target-validator section, while type 2 is a
        // redelegation and fills and shows it; any other type sets neither the title nor
        // layoutTo's visibility.
        if (item.type == 1) {
            tvTitle.setText(R.string.fx_delegator_undelegate)
            layoutTo.visibility = View.GONE
        } else if (item.type == 2) {
            tvTitle.setText(R.string.redelegate)
            layoutTo.visibility = View.VISIBLE
            tvVaildatorToName.text = item.newValidatorName
            tvValidtorToAddress.text = item.newValidatorAddress
        }
        val tvToExplorer = holder.getView<AppCompatTextView>(R.id.tvToExplorer)
        // The label uses the adapter's coin symbol.
        tvToExplorer.text = String.format(
            context.getString(R.string.fx_delegator_unbondings_view_on_explorer), coin?.symbol
        )
        // The URL is built at click time with ExplorerType.HASH and the item's txHash, then passed
        // to WebViewActivity under the "key_url" extra.
        tvToExplorer.setOnClickListener {
            val s = BlockLinkUtils.getBlockLinkUrl(
                coin,
                ExplorerType.HASH,
                item.txHash
            )
            val mIntent = Intent(context, WebViewActivity::class.java)
            mIntent.putExtra("key_url", s)
            context.startActivity(mIntent)
        }

    }

}
