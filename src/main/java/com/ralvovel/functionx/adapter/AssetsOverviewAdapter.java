/*
 * Lists each deposit address of one earn product, showing the deposited-token balance, the
 * plain-token balance and the fiat value of each. setData supplies the product model and also
 * replaces the rows with its address list. Every bound row reads decimals, unit, symbol and rate
 * from that model. Taps on the withdraw button are registered as child clicks for the owner to
 * handle.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.EarnDefiAddressModel;
import com.ralvovel.functionx.model.EarnDefiModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.RateSymbolUtils;

import java.math.BigDecimal;
import java.util.List;

public class AssetsOverviewAdapter extends BaseQuickAdapter<EarnDefiAddressModel, BaseViewHolder> {
    private EarnDefiModel earnDefiModel;

    /**
     * convert reads the product model, so setData must run before any row binds; otherwise
     * earnDefiModel is still null.
     */
    public AssetsOverviewAdapter(List<EarnDefiAddressModel> data){
        super(R.layout.item_deposit_alone_currency_info,data);
        addChildClickViewIds(R.id.btn_withdraw);
    }
    public void setData(EarnDefiModel earnDefiModel){
        this.earnDefiModel = earnDefiModel;
        setNewInstance(earnDefiModel.getAddressModelList());
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, EarnDefiAddressModel item) {
        AppCompatTextView tvHeaderTitle = baseViewHolder.getView(R.id.tv_header_title);
        AppCompatTextView tvHeaderAddress = baseViewHolder.getView(R.id.tv_header_address);
        AppCompatTextView tvAtokenBalance = baseViewHolder.getView(R.id.tv_atoken_balance);
        AppCompatTextView tvTokenBalance = baseViewHolder.getView(R.id.tv_token_balance);
        AppCompatTextView tvAtokenRate = baseViewHolder.getView(R.id.tv_atoken_rate);
        AppCompatTextView tvTokenRate = baseViewHolder.getView(R.id.tv_token_rate);

        // The header number is the adapter position plus one, so the third row reads as address 3.
        tvHeaderTitle.setText(String.format(getContext().getResources().getString(R.string.assets_overview_deposits_address),""+(baseViewHolder.getAdapterPosition()+1)));
        tvHeaderAddress.setText(item.getAddressModel().getAddress());
        // An empty deposited balance shows the placeholder. Otherwise the balance is formatted
        // with the tag coin's decimals and followed by the product's unit.
        if (TextUtils.isEmpty(item.getaTokenBalance())){
            tvAtokenBalance.setText(R.string.null_state);
        }else {
            tvAtokenBalance.setText(BalanceUtils.formatDigitalBalance(earnDefiModel.getTagCoinModel().getDecimals(),item.getaTokenBalance())
            .concat(" ").concat(earnDefiModel.getUnit()));
        }

        if (TextUtils.isEmpty(item.getAddressModel().getDigitalBalance())){
            tvTokenBalance.setText(R.string.null_state);
        }else {
            tvTokenBalance.setText(BalanceUtils.formatDigitalBalance(earnDefiModel.getTagCoinModel().getDecimals(),item.getAddressModel().getDigitalBalance())
                    .concat(" ").concat(earnDefiModel.getTagCoinModel().getSymbol()));
        }

        // The value needs both the rate and the balance; if either is empty, the placeholder is
        // shown. Both the rate and the formatted balance are parsed as BigDecimal, so each must be
        // a plain number string or the constructor throws. Example: rate "2.5" times balance 4
        // gives "10.0", shown after the currency symbol.
        if (TextUtils.isEmpty(earnDefiModel.getRate())||TextUtils.isEmpty(item.getaTokenBalance())){
            tvAtokenRate.setText(R.string.null_state);
        }else {
            String tokenValue = new BigDecimal(earnDefiModel.getRate()).
                    multiply(new BigDecimal(BalanceUtils.formatDigitalBalanceNoDot(earnDefiModel.getTagCoinModel().getDecimals(), item.getaTokenBalance()))).
                    toPlainString();
            tvAtokenRate.setText(RateSymbolUtils.getInstance().getSymbol().concat(BalanceUtils.formatLegalBalance(tokenValue)));
        }

        // Same calculation for the plain-token balance held on the address model, with the result
        // shown after the same currency symbol.
        if (TextUtils.isEmpty(earnDefiModel.getRate())||TextUtils.isEmpty(item.getAddressModel().getDigitalBalance())){
            tvTokenRate.setText(R.string.null_state);
        }else {
            String tokenValue = new BigDecimal(earnDefiModel.getRate()).
                    multiply(new BigDecimal(BalanceUtils.formatDigitalBalanceNoDot(earnDefiModel.getTagCoinModel().getDecimals(), item.getAddressModel().getDigitalBalance()))).
                    toPlainString();
            tvTokenRate.setText(RateSymbolUtils.getInstance().getSymbol().concat(BalanceUtils.formatLegalBalance(tokenValue)));
        }
    }
}
