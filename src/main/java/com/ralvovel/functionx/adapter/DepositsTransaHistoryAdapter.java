/*
 * Fills deposit and withdrawal history rows with a type label, the amount plus symbol, a dollar
 * value when a rate is known, the address and the formatted time. Each row also has a button that
 * opens the transaction hash in an in-app web view. The button listener is replaced on every bind,
 * so it always uses the hash of the item currently shown in that row.
 */
package com.ralvovel.functionx.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.account.enums.TranscationType;
import com.ralvovel.common.utils.BigDecimalUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.enums.ExplorerType;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.BlockLinkUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DepositsTransaHistoryAdapter extends BaseQuickAdapter<TransactionHistoryModel, BaseViewHolder> {

    public DepositsTransaHistoryAdapter(List<TransactionHistoryModel> depositAssetsList) {
        super(R.layout.item_deposit_history, depositAssetsList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TransactionHistoryModel transactionHistoryModelList) {
        AppCompatTextView btnEtherscan = baseViewHolder.getView(R.id.btn_start_etherscan);
        AppCompatTextView tvType = baseViewHolder.getView(R.id.tv_type);
        AppCompatTextView tvDigitalBalance = baseViewHolder.getView(R.id.tv_digital_balance);
        TextView tvLegalBalance = baseViewHolder.getView(R.id.tv_legal_balance);
        TextView tvDate = baseViewHolder.getView(R.id.tv_date);
        AppCompatTextView tv_address = baseViewHolder.getView(com.ralvovel.functionxBeta.R.id.tv_address);
        // Only the withdrawal type gets the withdraw label; any other type is shown as a deposit.
        if (transactionHistoryModelList.getType() == TranscationType.TRANSCATION_TYPE_WITHDRAWAL) {
            tvType.setText(R.string.crypto_bank_withdraw);
        } else {
            tvType.setText(R.string.crypto_bank_deposit);
        }
        tvDigitalBalance.setText(transactionHistoryModelList.getDigitalBalance() + " " + transactionHistoryModelList.getSymbol());
        // With no rate, the dollar column shows "--" and no value is computed.
        if (Objects.isNull(transactionHistoryModelList.getRate())) {
            tvLegalBalance.setText("--");
        } else {
            // The balance is multiplied by the rate through multiply2, using the item's decimals.
            // toPlainString keeps the number out of exponent notation before formatLegalBalance
            // runs, and "$" is then prefixed.
            BigDecimal bigDecimal = BigDecimalUtils.multiply2(transactionHistoryModelList.getDigitalBalance(), transactionHistoryModelList.getRate(), transactionHistoryModelList.getDecimals());
            tvLegalBalance.setText("$" + (BalanceUtils.formatLegalBalance(bigDecimal.toPlainString())));
        }
        tv_address.setText(transactionHistoryModelList.getAddress());
        // The stored date is taken as epoch milliseconds.
        Date date = new Date(transactionHistoryModelList.getDate());
        // Day/month/year with a 12-hour clock and an AM/PM marker, so a time of 14:05 prints as
        // 02:05 PM. The device's default locale and time zone apply.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
        String format = simpleDateFormat.format(date);
        tvDate.setText(format);

        btnEtherscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // The explorer link is always built for Ethereum with the HASH type from this
                // item's hash, and it is passed to the web view under the key_url extra.
                String url = BlockLinkUtils.getBlockLinkUrl(Coin.ETHEREUM, ExplorerType.HASH, transactionHistoryModelList.getHash());
                intent.putExtra("key_url", url);
                getContext().startActivity(intent);
            }
        });
    }
}
