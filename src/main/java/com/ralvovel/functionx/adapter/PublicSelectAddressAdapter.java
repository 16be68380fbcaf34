/*
 * Shows addresses for one coin as a tree of nodes. It uses a full-span root provider that takes
 * the coin and a listener, a second-level provider and a footer provider, and getItemType picks
 * the provider for each node.
 */
package com.ralvovel.functionx.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.model.SelectAddressFooterModel;

import java.util.List;

public class PublicSelectAddressAdapter extends BaseNodeAdapter {
    public PublicSelectAddressAdapter(Coin coin, AddressRootNodeProvider.AddressRootNodeProviderListener addressRootNodeProviderListener) {
        addFullSpanNodeProvider(new AddressRootNodeProvider(coin,addressRootNodeProviderListener));
        addNodeProvider(new AddressSecondNodeProvider());
        addFooterNodeProvider(new AddressFooterNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode baseNode = data.get(position);
        if(baseNode instanceof  SelecetAddressModel){
            SelecetAddressModel node = (SelecetAddressModel) baseNode;
            // Address models and footer models each report their own type, which selects the
            // provider. Any other node gives -1.
            return node.getType();
        }else  if (baseNode instanceof  SelectAddressFooterModel){
            SelectAddressFooterModel node = (SelectAddressFooterModel) baseNode;
            return node.getType();
        }
        return -1;
    }

}
