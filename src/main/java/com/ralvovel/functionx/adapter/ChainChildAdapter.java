/*
 * Renders one node per row with its name and URL, and shows a select mark only on nodes flagged as
 * selected. ChainListAdapter builds one of these for each chain row and attaches the tap handling
 * to it.
 */
package com.ralvovel.functionx.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.R;

import java.util.ArrayList;
import java.util.List;

public class ChainChildAdapter extends BaseQuickAdapter<NodeModel, BaseViewHolder> {

    private Coin coin;

    public ChainChildAdapter(@Nullable List<NodeModel> data) {
        super(R.layout.item_chain_child, data);
        if (data == null) {
            new ArrayList();
        }
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NodeModel nodeModel) {
        AppCompatTextView tv_chain_name = baseViewHolder.getView(R.id.tv_chain_name);
        AppCompatTextView tv_chain_link = baseViewHolder.getView(R.id.tv_chain_link);
        AppCompatImageView img_select = baseViewHolder.getView(R.id.img_select);
        AppCompatTextView tv_chain_unavailable = baseViewHolder.getView(R.id.tv_chain_unavailable);
        tv_chain_name.setText(nodeModel.getName());
        tv_chain_link.setText(nodeModel.getUrl());
        // The unavailable label is hidden on every bind, so a recycled row never carries it over
        // from an earlier node.
        tv_chain_unavailable.setVisibility(View.GONE);
        // The unselected case uses INVISIBLE rather than GONE, so the mark keeps its space and
        // rows line up the same whether selected or not.
        if (nodeModel.isSelect()) {
            img_select.setVisibility(View.VISIBLE);
        }else {
            img_select.setVisibility(View.INVISIBLE);
        }
    }

}
