/*
 * Shows one card per AccountValidatorModel, with a header holding the total delegated amount and
 * the address, and a vertical MyDelegatesListAdapter for that account's validators nested inside
 * each card. A click in a nested list is passed on through OnDelegatorChildItemClickListener as
 * two positions: the card's position in this adapter and the row's position in the nested list.
 * The coin given to the constructor is handed on unchanged to every nested adapter.
 */
package com.ralvovel.functionx.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.AccountValidatorModel;
import com.ralvovel.functionx.utils.BalanceUtils;

import java.util.List;

public class MyDelegatesAdapter extends BaseQuickAdapter<AccountValidatorModel, BaseViewHolder> {


    /**
     * Reports a click on a nested validator row, where parentPosition is the outer card and
     * childPosition is the row within that card's list.
     */
    public interface OnDelegatorChildItemClickListener{

        void onDelegatorChildItemclick(int parentPosition, int childPosition);
    }

    private Coin coin;

    private OnDelegatorChildItemClickListener onDelegatorChildItemClickListener;

    public void setOnDelegatorChildItemClickListener(OnDelegatorChildItemClickListener onDelegatorChildItemClickListener){
        this.onDelegatorChildItemClickListener = onDelegatorChildItemClickListener;
    }


    public MyDelegatesAdapter(Coin coin, List<AccountValidatorModel> data) {
        super(R.layout.item_my_delegates_list, data);
        this.coin = coin;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AccountValidatorModel dataBean) {
        AppCompatTextView tvHeaderTitle = baseViewHolder.getView(R.id.tv_header_title);
        AppCompatTextView tvHeaderAddress = baseViewHolder.getView(R.id.tv_header_address);

        RecyclerView rvDelegatorView = baseViewHolder.getView(R.id.rv_delegator_list);
        tvHeaderTitle.setText(getContext().getString(R.string.total)+" "+ BalanceUtils.formatPreviewDigitalBalance(dataBean.getCoinModel().getDecimals(), dataBean.getTotalDigital()));
        tvHeaderAddress.setText(dataBean.getAddressModel().getAddress());
        // A new nested adapter and layout manager are built on every bind, so a recycled card
        // never keeps the previous account's validator list.
        MyDelegatesListAdapter myDepositAdapter = new MyDelegatesListAdapter(coin, dataBean.getData());
        LinearLayoutManager layoutManager =  new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvDelegatorView.setLayoutManager(layoutManager);
        rvDelegatorView.setAdapter(myDepositAdapter);
        myDepositAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The outer position is read when the click happens rather than at bind time, so
                // it follows the card if items were moved or removed after it was bound.
                onDelegatorChildItemClickListener.onDelegatorChildItemclick(baseViewHolder.getAdapterPosition(),position);
            }
        });
    }
}
