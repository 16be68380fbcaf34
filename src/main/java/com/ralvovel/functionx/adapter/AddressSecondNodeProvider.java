/*
 * Binds a second-level row of the address tree: a round icon loaded from the model's image, plus
 * its formatted balance and symbol. It uses view type 1 so the node adapter routes these rows here
 * rather than to the root or footer providers. Taps on these rows do nothing.
 */
package com.ralvovel.functionx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.utils.BalanceUtils;

public class AddressSecondNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_public_selecet_address_2;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        com.ralvovel.functionx.model.SelecetAddressModel selecetAddressSectionModel = (SelecetAddressModel) baseNode;
        ImageView img_icon = baseViewHolder.getView(R.id.img_icon);
        GlideUtils.dispCirclelayImageView(getContext(), selecetAddressSectionModel.getImg(), img_icon);
        AppCompatTextView tv_balance = baseViewHolder.getView(R.id.tv_balance);
        // Unlike the root row, an empty balance gets no placeholder here and goes straight to the
        // formatter.
        tv_balance.setText(BalanceUtils.formatPreviewDigitalBalance(selecetAddressSectionModel.getDecimals() , selecetAddressSectionModel.getBalance()) + " " + selecetAddressSectionModel.getSymbol());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
    }
}
