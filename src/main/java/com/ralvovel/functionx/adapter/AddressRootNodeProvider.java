/*
 * Binds the top-level rows of a selectable address tree. Each row shows a chain badge, a balance,
 * the address, an optional remark and a one-based number. A tap flattens the tapped address and
 * the addresses nested under it into one list and hands it to the listener given at construction.
 * The coin from the constructor sets the chain type shown on every row.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class AddressRootNodeProvider extends BaseNodeProvider {
    private Coin coin;
    /**
     * Called on every tap without a null check, so a non-null listener must be passed in.
     */
    AddressRootNodeProviderListener addressRootNodeProviderListener;

    public AddressRootNodeProvider(Coin coin, AddressRootNodeProviderListener addressRootNodeProviderListener) {
        this.addressRootNodeProviderListener = addressRootNodeProviderListener;
        this.coin = coin;
    }

    /**
     * View type 0 must differ from the second-level provider (1) and the footer provider (2), so
     * the node adapter can route each row to its provider.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_public_selecet_address_1;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        com.ralvovel.functionx.model.SelecetAddressModel selecetAddressSectionModel = (SelecetAddressModel) baseNode;
        AutofitTextView tv_balance = baseViewHolder.getView(R.id.tv_balance);
        FunctionxCoinChainView view_coin_chain = baseViewHolder.getView(R.id.view_coin_chain);
        AppCompatTextView tv_address = baseViewHolder.getView(R.id.tv_address);
        AppCompatTextView tv_remark = baseViewHolder.getView(R.id.tv_remark);
        AppCompatTextView tv_num = baseViewHolder.getView(R.id.tv_num);
        View view_line = baseViewHolder.getView(R.id.view_line);
        view_coin_chain.setChainType(FunctionxCoinChainView.TPYE.WHITE, FunctionxNodeConfig.getInstance().getNodeChainType(coin), ((SelecetAddressModel) baseNode).getSymbol());

        // An empty balance shows the null placeholder followed by the symbol, instead of going
        // through the formatter.
        if (TextUtils.isEmpty(selecetAddressSectionModel.getBalance())) {
            tv_balance.setText(getContext().getString(R.string.null_state) + " " + selecetAddressSectionModel.getSymbol());
        } else {
            tv_balance.setText(BalanceUtils.formatPreviewDigitalBalance(selecetAddressSectionModel.getDecimals(), selecetAddressSectionModel.getBalance()) + " " + selecetAddressSectionModel.getSymbol());
        }
        tv_address.setText(selecetAddressSectionModel.getAddress());
        if (TextUtils.isEmpty(selecetAddressSectionModel.getRemark())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(selecetAddressSectionModel.getRemark());
        }
        // The index is zero-based, so index 2 shows "3".
        tv_num.setText(String.valueOf(selecetAddressSectionModel.getIndex() + 1));
        // The divider is hidden only on the adapter's first row.
        if (baseViewHolder.getAdapterPosition() == 0) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the tapped node, then its direct children. When there are exactly four children,
     * the fourth child's own children are appended after them. Example: a node with children A, B,
     * C and D, where D holds E and F, yields node, A, B, C, D, E, F. Every node reached must be a
     * SelecetAddressModel, or the cast throws. A node with no child list yields just itself.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        com.ralvovel.functionx.model.SelecetAddressModel selecetAddressSectionModel = (SelecetAddressModel) data;
        List<com.ralvovel.functionx.model.SelecetAddressModel> allData = new ArrayList<>();
        allData.add(selecetAddressSectionModel);
        List<BaseNode> childNode = selecetAddressSectionModel.getChildNode();
        if (childNode != null) {
            for (BaseNode baseNode : childNode) {
                allData.add((SelecetAddressModel) baseNode);
            }
            if (childNode.size() == 4) {
                List<BaseNode> childNode1 = childNode.get(3).getChildNode();
                if (childNode1 != null) {
                    for (BaseNode baseNode : childNode1) {
                        allData.add((SelecetAddressModel) baseNode);
                    }
                }
            }
        }
        addressRootNodeProviderListener.onItemClickAddress(allData);
    }

    /**
     * Receives the flattened list in the order onClick builds it.
     */
    public interface AddressRootNodeProviderListener {
        void onItemClickAddress(List<com.ralvovel.functionx.model.SelecetAddressModel> data);
    }
}
