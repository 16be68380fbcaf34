/*
 * Shows the wallet account's saved transaction history as a vertical list. getContentViewId
 * supplies the layout and initView sets up the toolbar. initData takes the list from User's wallet
 * account, wraps it in a DepositsTransaHistoryAdapter and attaches it to the RecyclerView,
 * switching to an empty-state layout when there is nothing to show.
 */
package com.ralvovel.functionx.acitivity.aave;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvovel.account.User;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.DepositsTransaHistoryAdapter;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.utils.SpacesItemDecoration;

import java.util.List;

public class TransactionHistoryActivity extends BaseActivity {
    /**
     * Filled in by TransactionHistoryActivity_ViewBinding from the layout, and set back to null by
     * its unbind.
     */
    @BindView(R.id.rv_transation_history)
    RecyclerView rvTransationHistory;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_transaction_history;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(R.string.my_deposits_tx_history);
    }

    @Override
    protected void initData() {
        List<TransactionHistoryModel> history = User.getWalletAccount().getTransactionHistoryModelList();
        DepositsTransaHistoryAdapter depositsTransaHistoryAdapter = new DepositsTransaHistoryAdapter(history);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The gap between rows is 24 dp, converted to pixels for this screen's density; the other
        // two arguments are passed through as written.
        rvTransationHistory.addItemDecoration(new SpacesItemDecoration(1, DensityUtils.dp2px(this, 24.0F), 785));
        rvTransationHistory.setLayoutManager(layoutManager);
        rvTransationHistory.setAdapter(depositsTransaHistoryAdapter);
        // An empty history shows the shared empty-state layout instead of a blank list.
        if (depositsTransaHistoryAdapter.getData().isEmpty()){
            depositsTransaHistoryAdapter.setEmptyView(R.layout.layout_recycle_empty);
        }
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * The system back key goes through the same handler as the toolbar's left button, so both
     * exits behave the same way.
     */
    @Override
    public void onBackPressed() {
        toolBarLeftListener();
    }
}
