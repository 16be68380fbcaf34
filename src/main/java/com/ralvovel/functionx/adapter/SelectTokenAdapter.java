/*
 * Binds a sectioned list for choosing a token and one of its wallet addresses: header rows show
 * either a "recents" group or a coin with its chain, and the address rows below each header show
 * that address's balance, remark and selection mark. The library calls convertHeader for header
 * rows and convert for address rows. searchText is shared state: setSearchText stores it, and
 * later header binds use it to highlight the matching part of the coin title. Rows whose isClick
 * is false are drawn at 0.2 alpha instead of being hidden.
 */
package com.ralvovel.functionx.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.Remark;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.swap.trade.SwapConvert;
import com.ralvovel.functionx.model.CoinTypeSectionModel;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class SelectTokenAdapter extends BaseSectionQuickAdapter<CoinTypeSectionModel, BaseViewHolder> {

    /**
     * Starts empty, so no highlighting happens until setSearchText supplies a query.
     */
    private String searchText = "";

    /**
     * The first layout is for header rows (convertHeader) and the second is for address rows
     * (convert), following the library's section-adapter constructor.
     */
    public SelectTokenAdapter(List<CoinTypeSectionModel> data) {
        super(R.layout.item_common_address_1_zrx, R.layout.item_common_address_2_zrx, data);
    }

    /**
     * Fills a header row from the item's coin, or from the fixed "recents" resources when
     * isUseType is set. Every view property is assigned in both branches, so a recycled header
     * keeps nothing from its previous binding.
     */
    @Override
    protected void convertHeader(BaseViewHolder helper, CoinTypeSectionModel item) {
        CoinModel coinModel = item.getCoinModel();
        ImageView ivCoin = helper.getView(R.id.img_coin);
        ImageView ivBg = helper.getView(R.id.iv_bg);
        AppCompatTextView tvDigitalName = helper.getView(R.id.tv_digital_name);
        FunctionxCoinChainView coinChainView = helper.getView(R.id.view_coin_chain);
        ShadowLayout shadowLayout = helper.getView(R.id.layout_shadow);
                // In the recents branch the coin model is never read, and the background and chain
                // view are hidden.
                if (item.isUseType()) {
                    ivCoin.setImageResource(R.drawable.recents);
                    ivBg.setVisibility(View.INVISIBLE);
                    tvDigitalName.setText(R.string.recents);
                    coinChainView.setVisibility(View.GONE);
                } else {
                    ivBg.setVisibility(View.VISIBLE);
                    GlideUtils.dispCirclelayImageView(getContext(), coinModel.getImg(), ivCoin);
                    // Routed through setText so the current search query is highlighted in the
                    // title.
                    setText(tvDigitalName, coinModel.getTitle());
                    coinChainView.setVisibility(View.VISIBLE);
                    coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, coinModel.getChainType(), coinModel.getSymbol());
                }
                // Copies the existing layout params so width and height are kept and only the top
                // margin changes.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(shadowLayout.getLayoutParams());
                // The first row sits 8dp from the top, and any later header gets 24dp to separate
                // it from the previous group.
                if (helper.getAdapterPosition() == 0) {
                    lp.setMargins(0, DensityUtils.dip2px(getContext(), 8), 0, 0);
                } else {
                    lp.setMargins(0, DensityUtils.dip2px(getContext(), 24), 0, 0);
                }
                shadowLayout.setLayoutParams(lp);
                if (item.isClick()) {
                    shadowLayout.setAlpha(1.0f);
                } else {
                    shadowLayout.setAlpha(0.2f);
                }

    }

    /**
     * Fills one address row: its balance in the row's own coin, the ETH balance for non-ETH coins,
     * the remark, the selection mark, and corner rounding that depends on the row's place in its
     * group.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CoinTypeSectionModel coinTypeModel) {
        CoinModel coinModel = coinTypeModel.getCoinModel();
        AddressModel addressModel = coinTypeModel.getAddressModel();
        AutofitTextView tvCurrencyBalance = baseViewHolder.getView(R.id.tv_currency_balance);
        AutofitTextView tvCurrencyEthBalance = baseViewHolder.getView(R.id.tv_currency_balance_eth);
        AppCompatTextView tvAddress = baseViewHolder.getView(com.ralvovel.functionxBeta.R.id.tv_address);
        AppCompatTextView tvRemark = baseViewHolder.getView(com.ralvovel.functionxBeta.R.id.tv_remark);
        ShadowLayout shadowLayout = baseViewHolder.getView(R.id.sl_bottom);
        ImageView ivSelect = baseViewHolder.getView(R.id.iv_select);
        LinearLayout layout_coin = baseViewHolder.getView(R.id.layout_coin);
        tvCurrencyEthBalance.setVisibility(View.GONE);
        // For non-ETH tokens, also show the ETH balance of the same address
        if (!coinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
            // Finds the ETH entry in the wallet coin list by symbol, then scans its addresses for
            // the same address string as this row.
            CoinModel ethCoinModel = WalletDaoManager.getCoinListForIndex().stream().filter(ethLoopCoinModel -> ethLoopCoinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())).findFirst().get();
            for (AddressModel ethLoopAddressModel : ethCoinModel.getAccountAddressList()) {
                if (ethLoopAddressModel.getAddress().equals(addressModel.getAddress())) {
                    if (TextUtils.isEmpty(ethLoopAddressModel.getDigitalBalance())) {
                        // An empty stored balance shows the null-state placeholder instead of a
                        // number.
                        tvCurrencyEthBalance.setText(R.string.null_state);
                    } else {
                        // The raw balance is scaled with fromWei using the ETH coin's decimals,
                        // written as a plain non-exponent string, formatted, and followed by the
                        // symbol.
                        tvCurrencyEthBalance.setText(SwapConvert.formatSwapAmount(SwapConvert.fromWei(ethLoopAddressModel.getDigitalBalance(), ethCoinModel.getDecimals()).toPlainString())
                                + " " + ethCoinModel.getSymbol());
                    }
                    tvCurrencyEthBalance.setVisibility(View.VISIBLE);
                    // Only the first matching address is used; the view stays GONE (set above) if
                    // nothing matches.
                    break;
                }
            }
        }

        // Uses the same empty-balance rule and formatting as the ETH line, with this row's own
        // coin decimals and symbol.
        if (TextUtils.isEmpty(addressModel.getDigitalBalance())) {
            tvCurrencyBalance.setText(R.string.null_state);
        } else {
            tvCurrencyBalance.setText(SwapConvert.formatSwapAmount(SwapConvert.fromWei(addressModel.getDigitalBalance(), coinModel.getDecimals()).toPlainString()) + " " + coinModel.getSymbol());
        }
        tvAddress.setText(addressModel.getAddress());
        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(addressModel.getAddress());
        // An address without a cached remark hides the remark view entirely.
        if (remark == null) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setText(remark.getRemark());
            tvRemark.setVisibility(View.VISIBLE);
        }
        // INVISIBLE, not GONE, keeps the space for the tick so the row layout does not shift when
        // selection changes.
        if (coinTypeModel.isSelect()) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.INVISIBLE);
        }
        // The position in the data list is used to look at the neighbouring items.
        int itemPosition = getItemPosition(coinTypeModel);
        boolean isEnd = false;
        // && binds tighter than ||, so a row counts as the end of its group when the next item has
        // no address model (a header), or when it is the last item overall. For example, with data
        // [header, addr, addr, header], index 2 is an end.
        if (getData().size() > itemPosition + 1 && getData().get(itemPosition + 1).getAddressModel() == null || getData().size() == itemPosition + 1) {
            isEnd = true;
        }
        boolean isStart = false;
        if (itemPosition > 0) {
            if (getData().get(itemPosition - 1).getCoinModel() == null) {
                isStart = false;
            }
        } else {
            isStart = false;
        }
        // The last row of a group gets 16dp rounded bottom corners and 8dp of bottom padding to
        // close off the group's card.
        if (isEnd) {
            shadowLayout.setmCornerRadius(0, 0, DensityUtils.dip2px(getContext(), 16), DensityUtils.dip2px(getContext(), 16));
            layout_coin.setPadding(0, DensityUtils.dip2px(getContext(), 8), 0, DensityUtils.dip2px(getContext(), 8));
        } else {
            // Other rows get square corners and no bottom padding, so stacked rows join without
            // gaps.
            int radius = 0;
            shadowLayout.setmCornerRadius(radius, radius, radius, radius);
            layout_coin.setPadding(radius, DensityUtils.dip2px(getContext(), 8), radius, radius);
        }
        if (coinTypeModel.isClick()) {
            tvCurrencyBalance.setAlpha(1.0f);
            tvAddress.setAlpha(1.0f);
            tvRemark.setAlpha(1.0f);
        } else {
            tvCurrencyBalance.setAlpha(0.2f);
            tvAddress.setAlpha(0.2f);
            tvRemark.setAlpha(0.2f);
        }
    }

    /**
     * Sets a coin title, colouring the first case-insensitive occurrence of searchText in
     * color_1A7CEB and the rest in white.
     */
    private void setText(AppCompatTextView textView, String text) {
        Log.e("SelectTokenAdapter", "setSearchText: " + searchText);
        // With no query, or with no match, the plain text is set unchanged.
        if (TextUtils.isEmpty(searchText) || !text.toLowerCase().contains(searchText.toLowerCase())) {
            textView.setText(text);
        } else {
            // The index comes from the lower-cased strings, but the spans are laid over the
            // original text, so the displayed case is kept. For "Ethereum" and the query "eth",
            // the index is 0: the span [0,0) is empty, [0,3) colours "Eth", and [3,8) covers
            // "ereum".
            int startIndex = text.toLowerCase().indexOf(searchText.toLowerCase());
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white)), 0, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1A7CEB)), startIndex, searchText.length() + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white)), searchText.length() + startIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    /**
     * Only stores the query; rows already on screen change only when the adapter is asked to
     * rebind them.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
