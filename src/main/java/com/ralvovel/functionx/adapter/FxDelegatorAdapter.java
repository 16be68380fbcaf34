/*
 * Shows each string item as a row under the fixed coin's symbol and the FX icon, with the delegate
 * button hidden.
 */
package com.ralvovel.functionx.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;

import java.util.List;

public class FxDelegatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Coin coin;

    public FxDelegatorAdapter(Coin coin, @Nullable List<String> data) {
        super(R.layout.item_fx_delegator_info, data);
        // Registers the delegate button for child-click callbacks; convert still sets it gone on
        // every row.
        addChildClickViewIds(R.id.btn_delegate);
        this.coin = coin;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String data) {
        // Every row gets the same rounded background resource.
        baseViewHolder.setBackgroundResource(com.ralvovel.functionxBeta.R.id.cl_layout_bg, R.drawable.shape_f0f3f5_fillet_24);
        baseViewHolder.setText(R.id.tv_name, coin.getSymbol());
        // The string item goes into the increase field exactly as given.
        baseViewHolder.setText(R.id.tv_increase, data);
        baseViewHolder.setGone(R.id.btn_delegate, true);
        GlideUtils.dispCirclelayImageView(getContext(), R.drawable.icon_coin_fx, (ImageView) baseViewHolder.getView(R.id.iv_coin));
    }
}
