/*
 * Fragment whose only behaviour is supplying a layout id to BaseFragment; its view and data hooks
 * do nothing.
 */
package com.ralvovel.functionx.old

import android.os.Bundle
import android.view.View
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.functionx.R

class DefiFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        // Reuses the wallet NFT layout resource.
        return R.layout.fragment_wallet_nft
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }
}
