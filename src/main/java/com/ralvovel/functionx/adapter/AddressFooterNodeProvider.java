/*
 * Renders the footer row under a group of addresses and toggles that group between collapsed and
 * expanded. The label shows how many rows are visible out of the total, and the arrow rotation
 * reflects the state. The click handler treats the row just before the footer as the node it
 * controls.
 */
package com.ralvovel.functionx.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.model.SelectAddressFooterModel;

public class AddressFooterNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_public_address_footer;
    }

    /**
     * The collapsed label is the fixed "5/" over total plus one, so a total of 9 reads "5/10".
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        com.ralvovel.functionx.model.SelectAddressFooterModel addressFooterModel = (SelectAddressFooterModel) baseNode;
        AppCompatTextView tv_total = baseViewHolder.getView(R.id.tv_total);
        tv_total.setText("5/" + (addressFooterModel.getTotal() + 1));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        com.ralvovel.functionx.model.SelecetAddressModel baseNode = (SelecetAddressModel) getAdapter().getItem(position - 1);
        com.ralvovel.functionx.model.SelectAddressFooterModel addressFooterModel = (SelectAddressFooterModel) data;
        AppCompatTextView tv_total = helper.getView(R.id.tv_total);
        AppCompatImageView img_arrow = helper.getView(R.id.img_arrow);
        if(baseNode.isExpanded()){
            int parentPosition = getAdapter().findParentNode(baseNode);
            getAdapter().collapseAndChild(parentPosition);
            tv_total.setText("5/" + (addressFooterModel.getTotal() + 1));
            img_arrow.setRotation(90);
        }else{
            getAdapter().expandAndChild(position - 1);
            tv_total.setText((addressFooterModel.getTotal() + 1) + "/" + (addressFooterModel.getTotal() + 1));
            img_arrow.setRotation(-90);
        }
    }
}
