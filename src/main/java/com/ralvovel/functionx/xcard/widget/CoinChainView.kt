/*
 * A horizontal label that inflates its own binding into itself and shows a chain name and an
 * optional token symbol in two text fields.
 */
package com.ralvovel.functionx.xcard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ralvovel.functionx.xcard.databinding.ViewCoinChainBinding

/** The chain a token lives on, as a small label. */
class CoinChainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = ViewCoinChainBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null argument blanks its field instead of leaving the previous text in place.
     */
    fun setChain(chainName: String?, tokenSymbol: String? = null) {
        binding.tvTitle2.text = chainName.orEmpty()
        binding.tvTitle3.text = tokenSymbol.orEmpty()
    }
}
