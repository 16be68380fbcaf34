/*
 * Lists chains, and each chain row holds a nested list of that chain's nodes. Tapping a node that
 * is not yet selected opens a confirmation dialog. Confirming marks that node as the only selected
 * one in its chain, refreshes the nested list and reports both the chain and the node to the
 * registered listener. The host activity supplies the fragment manager that shows the dialog.
 */
package com.ralvovel.functionx.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.model.NodeNameModel;

import java.util.List;

public class ChainListAdapter extends BaseQuickAdapter<NodeNameModel, BaseViewHolder> {

    /**
     * Host activity; its support fragment manager shows the confirmation dialog.
     */
    private BaseActivity activity;
    /**
     * Receives confirmed node changes. It must be set before the user can confirm, because the
     * confirm action calls it without a null check.
     */
    private OnChainItemClickListener onChainItemClickListener;

    public ChainListAdapter(BaseActivity activity, @Nullable List<NodeNameModel> data) {
        super(R.layout.item_chain_list, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NodeNameModel nodeModel) {
        TextView tvChainName = baseViewHolder.getView(R.id.tv_chain_name);
        // The chain name is resolved through Coin.getCoin, and that coin's description becomes the
        // row title.
        tvChainName.setText(Coin.getCoin(nodeModel.getChainName()).getDescribe());
        RecyclerView rvChildChain = baseViewHolder.getView(R.id.rv_child_chain);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        Coin coin = Coin.getCoin(nodeModel.getChainName());
        // A fresh child adapter and layout manager are built on every bind, so the nested list
        // always shows this chain row's current node list, even after the row is recycled.
        ChainChildAdapter chainChildAdapter = new ChainChildAdapter(nodeModel.getNodeModels());
        chainChildAdapter.setCoin(coin);
        rvChildChain.setLayoutManager(linearLayoutManager);
        rvChildChain.setAdapter(chainChildAdapter);

        chainChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes this chain's own node list, which is the same list handed to
            // the child adapter, so the tapped row and listBean are the same node.
            NodeModel listBean = nodeModel.getNodeModels().get(position);
            // Tapping the node that is already selected does nothing: no dialog appears and no
            // callback fires.
            if (listBean.isSelect()) {
                return;
            }
            // The node name fills the single placeholder of the alert text.
            String tips = String.format(getContext().getString(R.string.change_node_alert_notice), listBean.getName());
            PublicTipsDialogFragment.Builder()
                    .isBack(false)
                    .setIcon(R.drawable.icon_crosschain)
                    .setTitle(tips, -1, 20)
                    .setMsg(getContext().getString(R.string.change_node_alert_notice2))
                    .setNeutralButton(getContext().getString(R.string.cancel), 16, false, () -> {

                    })
                    .setPositiveButton(getContext().getString(R.string.confirm), 18, true,
                            () -> {
                                // The selection is reset before the listener runs, so the listener
                                // already sees the new node flagged as selected and the old one
                                // cleared.
                                resetSelectNodeList(adapter, nodeModel.getNodeModels(), position);
                                onChainItemClickListener.onChainNodeItemClick(nodeModel, listBean);
                            })
                    .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.RED)
                    .setOrientation(LinearLayout.HORIZONTAL)
                    .show(activity.getSupportFragmentManager(), "tips");
        });
    }

    /**
     * Clears the flag on every node, then sets it on the node at position, so exactly one node per
     * chain stays selected. A null list leaves everything unchanged. The refresh redraws both the
     * old and the new mark.
     */
    private void resetSelectNodeList(BaseQuickAdapter adapter, List<NodeModel> nodeList, int position){
        if(nodeList == null){
            return;
        }
        for (NodeModel model : nodeList){
            model.setSelect(false);
        }
        nodeList.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
    }

    public void setOnChainItemClickListener(OnChainItemClickListener onChainItemClickListener) {
        this.onChainItemClickListener = onChainItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnChainItemClickListener {
        void onChainNodeItemClick(NodeNameModel parentNode, NodeModel chileNode);

    }
}
