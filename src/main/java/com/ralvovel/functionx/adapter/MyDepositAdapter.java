/*
 * Lists deposits grouped by address in sections. A header row shows the count from getNum and the
 * address, and each item row shows a coin icon, its aToken balance, a fiat value and the liquidity
 * rate. The fiat value is the balance multiplied by the rate, prefixed with the symbol from
 * RateSymbolUtils, and an empty balance or rate shows the null_state placeholder instead. The last
 * item of each section, found by peeking at the next item, gets a rounded-bottom background, a
 * hidden divider and wider margins so the section reads as one card. Because rows are recycled,
 * each bind first restores the defaults that resetCardEnd saved, then applies any end-of-section
 * styling.
 */
package com.ralvovel.functionx.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.AllAddressDepositModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.RateSymbolUtils;
import com.ralvovel.functionx.view.AppCompatChangeTextView;

import java.math.BigDecimal;
import java.util.List;

public class MyDepositAdapter extends BaseSectionQuickAdapter<AllAddressDepositModel, BaseViewHolder> {

    public MyDepositAdapter(List<AllAddressDepositModel> data) {
        super(R.layout.layout_deposit_info_header, R.layout.item_all_address_deposits, data);
        // Taps on the withdraw button go to the adapter's item child-click listener, not to the
        // row click listener.
        addChildClickViewIds(R.id.btn_withdraw);
    }

    // Keeps the card's original background and margins on first bind and puts them back on later binds.
    private void resetCardEnd(BaseViewHolder holder) {
        ConstraintLayout card = holder.getView(R.id.layout_all_deposit);
        View divider = holder.getView(R.id.v_lien);
        RecyclerView.LayoutParams cardParams = (RecyclerView.LayoutParams) card.getLayoutParams();
        ConstraintLayout.LayoutParams dividerParams = (ConstraintLayout.LayoutParams) divider.getLayoutParams();
        // The tag holds, in this order, the card's original background drawable, the card's bottom
        // margin and the divider's top margin.
        Object[] defaults = (Object[]) card.getTag(R.id.layout_all_deposit);
        if (defaults == null) {
            card.setTag(R.id.layout_all_deposit, new Object[]{card.getBackground(), cardParams.bottomMargin, dividerParams.topMargin});
            // On the first bind nothing has been changed yet, so there is nothing to restore.
            return;
        }
        card.setBackground((Drawable) defaults[0]);
        cardParams.bottomMargin = (Integer) defaults[1];
        card.setLayoutParams(cardParams);
        dividerParams.topMargin = (Integer) defaults[2];
        divider.setLayoutParams(dividerParams);
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, AllAddressDepositModel allAddressDepositModel) {
        // The string resource is used as a format pattern, with getNum as its argument.
        baseViewHolder.setText(R.id.tv_header_title, String.format(getContext().getString(R.string.my_deposits_assets),allAddressDepositModel.getNum()));
        baseViewHolder.setText(R.id.tv_header_address,allAddressDepositModel.getAddress());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AllAddressDepositModel allAddressDepositModel) {
        baseViewHolder.setVisible(R.id.v_lien,true);
        // This must run before the end-of-section branch below, or a view recycled from a section
        // end would keep its rounded background and 24dp margins in a middle row.
        resetCardEnd(baseViewHolder);
        ImageView icon = baseViewHolder.getView(R.id.iv_coin);
        GlideUtils.dispCirclelayImageView(getContext(), allAddressDepositModel.getCoinModel().getImg(), icon);
        AppCompatChangeTextView tvAllDigitalBalance = baseViewHolder.getView(R.id.tv_alldigital_balance);
        AppCompatChangeTextView tvAllLegalBalance = baseViewHolder.getView(R.id.tv_alllegal_balance);
        AppCompatTextView tv_apy = baseViewHolder.getView(R.id.tv_apy);
        if (TextUtils.isEmpty(allAddressDepositModel.getaTokenBalance())) {
            tvAllDigitalBalance.setText(R.string.null_state);
            tvAllLegalBalance.setText(R.string.null_state);
        } else {
            tvAllDigitalBalance.setText(BalanceUtils.formatPreviewDigitalBalance(allAddressDepositModel.getCoinModel().getDecimals(), allAddressDepositModel.getaTokenBalance())+" "+allAddressDepositModel.getUnit());
            if (!TextUtils.isEmpty(allAddressDepositModel.getRate())) {
                // formatDigitalBalanceNoDot is used here instead of the preview format because its
                // output must parse as a BigDecimal; for example, a balance of 1.5 at a rate of 2
                // gives "3.0", which is then passed to formatLegalBalance.
                String balance = BalanceUtils.formatDigitalBalanceNoDot(allAddressDepositModel.getCoinModel().getDecimals(), allAddressDepositModel.getaTokenBalance());
                String legalBalance = new BigDecimal(balance).multiply(new BigDecimal(allAddressDepositModel.getRate())).toPlainString();
                tvAllLegalBalance.setText(RateSymbolUtils.getInstance().getSymbol() + BalanceUtils.formatLegalBalance(legalBalance));
            } else {
                tvAllLegalBalance.setText(R.string.null_state);
            }
        }
        if (TextUtils.isEmpty(allAddressDepositModel.getLiquidityRate())){
            tv_apy.setText(R.string.null_state);
        }else {
            tv_apy.setText(allAddressDepositModel.getLiquidityRate());
        }
        int itemPosition = getItemPosition(allAddressDepositModel);
        int itemCount = getItemCount();

        // A following header means this row closes its section, and when there is no following
        // item this is the last row of the list.
        if (itemCount > itemPosition+1){
            AllAddressDepositModel item = getItem(itemPosition + 1);
            if (item.isHeader()){
                baseViewHolder.setBackgroundResource(R.id.layout_all_deposit, R.drawable.layout_bottom_fillet_24_f0f3f5);
                baseViewHolder.setVisible(R.id.v_lien,false);
                ConstraintLayout layout = baseViewHolder.getView(R.id.layout_all_deposit);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
                // Only the section-closing case adds a 24dp bottom margin to separate it from the
                // next header, while the list's last row keeps its default bottom margin.
                layoutParams.bottomMargin = DensityUtils.dp2px(getContext(),24);
                layout.setLayoutParams(layoutParams);
                View viewLien = baseViewHolder.getView(R.id.v_lien);
                ConstraintLayout.LayoutParams viewLayoutParams = (ConstraintLayout.LayoutParams) viewLien.getLayoutParams();
                viewLayoutParams.topMargin = DensityUtils.dp2px(getContext(),24);
                viewLien.setLayoutParams(viewLayoutParams);
            }
        }else {
            baseViewHolder.setBackgroundResource(R.id.layout_all_deposit, R.drawable.layout_bottom_fillet_24_f0f3f5);
            baseViewHolder.setVisible(R.id.v_lien,false);
            View viewLien = baseViewHolder.getView(R.id.v_lien);
            ConstraintLayout.LayoutParams viewLayoutParams = (ConstraintLayout.LayoutParams) viewLien.getLayoutParams();
            viewLayoutParams.topMargin = DensityUtils.dp2px(getContext(),24);
            viewLien.setLayoutParams(viewLayoutParams);
        }
    }
}
