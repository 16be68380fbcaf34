/*
 * Builds a sectioned list. Header rows name a chain and, for chains that are not the main one,
 * also show the node name. Item rows show an address and an optional remark. Each item's card
 * corners and padding depend on where it sits in its group, so consecutive items read as one
 * rounded card.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.MineSectionModel;

import java.util.List;

public class MineAdapter extends BaseSectionQuickAdapter<MineSectionModel, BaseViewHolder> {

    public MineAdapter(List<MineSectionModel> data) {
        super(R.layout.item_mine_head, R.layout.item_mine, data);
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, MineSectionModel mineSectionModel) {
        AppCompatTextView tv_chain_name = baseViewHolder.getView(R.id.tv_chain_name);
        AppCompatTextView tv_node_name = baseViewHolder.getView(com.ralvovel.functionxBeta.R.id.tv_node_name);

        // The section's chain type resolves to a ServiceChainType, whose coin description becomes
        // the header title.
        ServiceChainType serviceChainType = ServiceChainType.getChainType(mineSectionModel.getChainType());
        tv_chain_name.setText(serviceChainType.getCoin().getDescribe());

        if (serviceChainType.isMain()) {
            // INVISIBLE instead of GONE keeps every header the same height whether or not a node
            // name shows.
            tv_node_name.setVisibility(View.INVISIBLE);
        } else {
            tv_node_name.setVisibility(View.VISIBLE);
            tv_node_name.setText(serviceChainType.getmName());
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineSectionModel mineSectionModel) {
        AppCompatTextView tv_address = baseViewHolder.getView(com.ralvovel.functionxBeta.R.id.tv_address);
        AppCompatTextView tv_remark = baseViewHolder.getView(com.ralvovel.functionxBeta.R.id.tv_remark);

        ShadowLayout view_shadow = baseViewHolder.getView(R.id.view_shadow);
        tv_address.setText(mineSectionModel.getAddressModel().getAddress());

        // The remark is hidden when either the remark object or its text is missing.
        if (mineSectionModel.getRemark() == null || TextUtils.isEmpty(mineSectionModel.getRemark().getRemark())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setText(mineSectionModel.getRemark().getRemark());
            tv_remark.setVisibility(View.VISIBLE);
        }

        // The 16dp radius and the 8dp padding are converted to pixels on each bind.
        int mCornerRadius = DensityUtils.dip2px(getContext(), 16);
        int margin = DensityUtils.dip2px(getContext(), 8);

        // Single is checked first, so a lone item rounds all four corners even if it is also
        // flagged start or end. For a group of three, the first item gets the top corners and top
        // padding, the middle one gets neither, and the last gets the bottom corners and bottom
        // padding.
        if (mineSectionModel.isSingle()){
            view_shadow.setmCornerRadius(mCornerRadius,mCornerRadius,mCornerRadius,mCornerRadius);
            view_shadow.setPadding(0, margin, 0, margin);
        }else if (mineSectionModel.isStart()){
            view_shadow.setmCornerRadius(mCornerRadius,mCornerRadius,0,0);
            view_shadow.setPadding(0, margin, 0, 0);
        }else if (mineSectionModel.isEnd()){
            view_shadow.setmCornerRadius(0,0,mCornerRadius,mCornerRadius);
            view_shadow.setPadding(0, 0, 0, margin);
        }else {
            view_shadow.setmCornerRadius(0,0,0,0);
            view_shadow.setPadding(0, 0, 0, 0);
        }
    }
}
