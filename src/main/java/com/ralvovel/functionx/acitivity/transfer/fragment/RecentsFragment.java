/*
 * Shows recently used addresses for one of three scopes chosen from the fragment arguments. With
 * no coin model, it lists by the fallback chain type. With a coin model but no cross-chain target,
 * it lists that coin's recent addresses by time. With a target coin, it lists the coin's recent
 * addresses for the target chain. The list is loaded synchronously in initView, so initData has
 * nothing to do. A tap passes the chosen entry to the listener set through setRecentsListener.
 */
package com.ralvovel.functionx.acitivity.transfer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.RecentsAdapter;

import java.util.List;

public class RecentsFragment extends BaseFragment {
    @BindView(R.id.rv_recents)
    RecyclerView recyclerView;
    private RecentsAdapter recentsAdapter;
    private List<RecentAddress> data;
    private CoinModel coinModel;
    private RecentsListener recentsListener;
    private Coin crossToCoin;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recents;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        coinModel = (CoinModel) getArguments().getSerializable("key_data");
        crossToCoin = (Coin) getArguments().getSerializable("key_data2");
        int fromChainType = getArguments().getInt("key_data3");
        // The branch order matters. The coin model is checked first, so a target coin without a
        // coin model is ignored.
        if (coinModel == null) {
            data = WalletDaoManager.getInstance().getUseRecentAddressForIndex(fromChainType);
        } else if (crossToCoin == null) {
            data = coinModel.getUseRecentAddressForTime();
        } else {
            // The target coin is converted to its node chain type, the same key MineFragment uses
            // for address lookups.
            data = coinModel.getUseRecentAddressToChainType(FunctionxNodeConfig.getInstance().getNodeChainType(crossToCoin));
        }
        recentsAdapter = new RecentsAdapter(data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recentsAdapter);
        // The empty view is shown in place of rows when the chosen scope has no recent addresses.
        recentsAdapter.setEmptyView(getEmptyView());
        recentsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // setRecentsListener must be called before the first tap, because the listener is
                // used without a null check.
                recentsListener.addRecentsListener(data.get(position));
            }
        });
        // Empty text views used as fixed spacers: 82 dp above the list and 30 dp below it.
        AppCompatTextView headView = new AppCompatTextView(mContext);
        headView.setHeight(DensityUtils.dip2px(mContext, 82));
        headView.setWidth(DensityUtils.dip2px(mContext, 58));
        recentsAdapter.addHeaderView(headView);

        AppCompatTextView headView2 = new AppCompatTextView(mContext);
        headView2.setHeight(DensityUtils.dip2px(mContext, 30));
        headView2.setWidth(DensityUtils.dip2px(mContext, 58));
        recentsAdapter.addFooterView(headView2);
    }

    @Override
    protected void initData() {

    }

    private View getEmptyView() {
        // Inflated with no parent; the adapter attaches it where the empty state is shown.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_address_empty, null);
        return view;
    }
    public void setRecentsListener(RecentsListener recentsListener) {
        this.recentsListener = recentsListener;
    }

    public interface RecentsListener {
        void addRecentsListener(RecentAddress recentAddress);
    }
}
