/*
 * Binds a sectioned list of coins and their addresses, where header rows show a coin, or a
 * "recents" group, and the rows beneath show addresses. Header rows go through convertHeader and
 * address rows through convert, each reading the same CoinTypeSectionModel. Address rows look one
 * entry ahead in getData() to find the last row of a group, so the rounded bottom of a group
 * depends on the order of the list. Rows whose isClick() is false are faded to alpha 0.2 in both
 * row kinds.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.Remark;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.CoinTypeSectionModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class PublicSelectCoinAndAddressAdapter extends BaseSectionQuickAdapter<CoinTypeSectionModel, BaseViewHolder> {


    /**
     * The first layout is used for header rows and the second for address rows.
     */
    public PublicSelectCoinAndAddressAdapter(List<CoinTypeSectionModel> data) {
        super(R.layout.item_common_address_1, R.layout.item_common_address_2, data);
    }

    /**
     * Sets every shown property in both branches, so a recycled header never keeps the icon,
     * visibility or alpha of the row it showed before.
     */
    @Override
    protected void convertHeader(BaseViewHolder helper, CoinTypeSectionModel item) {
        CoinModel coinModel = item.getCoinModel();
        ImageView ivCoin = helper.getView(R.id.img_coin);
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        FunctionxCoinChainView coinChainView = helper.getView(R.id.view_coin_chain);
        AppCompatTextView tvDigitalName = helper.getView(R.id.tv_digital_name);
        ShadowLayout shadowLayout = helper.getView(R.id.layout_shadow);
        Log.e("TAG", "convertHeader: " + item.isUseType());
        // In the recents case the coin model is read but never dereferenced. The background is
        // made INVISIBLE rather than GONE, so it still takes up its space.
        if (item.isUseType()) {
            ivCoin.setImageResource(R.drawable.recents);
            iv_bg.setVisibility(View.INVISIBLE);
            tvDigitalName.setText(R.string.recents);
            coinChainView.setVisibility(View.GONE);
        } else {
            iv_bg.setVisibility(View.VISIBLE);
            GlideUtils.dispCirclelayImageView(getContext(), coinModel.getImg(), ivCoin);
            tvDigitalName.setText(coinModel.getTitle());
            coinChainView.setVisibility(View.VISIBLE);
            coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, coinModel.getChainType(), coinModel.getSymbol());
        }
        // Builds fresh params from the current ones so that only the top margin changes. The
        // header at adapter position 0 gets 8dp above it and every later header gets 24dp, which
        // spaces groups apart.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(shadowLayout.getLayoutParams());
        if (helper.getAdapterPosition() == 0) {
            lp.setMargins(0, DensityUtils.dip2px(getContext(), 8), 0, 0);
        } else {
            lp.setMargins(0, DensityUtils.dip2px(getContext(), 24), 0, 0);
        }
        shadowLayout.setLayoutParams(lp);
        // A header with isClick() false is drawn at 0.2 alpha.
        if (item.isClick()) {

            shadowLayout.setAlpha(1f);
        } else {
            shadowLayout.setAlpha(0.2f);
        }
    }

    /**
     * Draws one address row: its balance, address, optional remark and selection mark, plus corner
     * and padding styling that depends on where the row sits in its group.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CoinTypeSectionModel coinTypeModel) {
        CoinModel coinModel = coinTypeModel.getCoinModel();
        AddressModel addressModel = coinTypeModel.getAddressModel();
        AutofitTextView tvCurrencyBalance = baseViewHolder.getView(R.id.tv_currency_balance);
        AppCompatTextView tvAddress = baseViewHolder.getView(com.ralvovel.functionxBeta.R.id.tv_address);
        AppCompatTextView tvRemark = baseViewHolder.getView(com.ralvovel.functionxBeta.R.id.tv_remark);
        ShadowLayout shadowLayout = baseViewHolder.getView(R.id.sl_bottom);
        ImageView ivSelect = baseViewHolder.getView(R.id.iv_select);
        LinearLayout layout_coin = baseViewHolder.getView(R.id.layout_coin);
        // An empty or null balance string shows the null_state text before the symbol instead of
        // being passed to the formatter.
        if (TextUtils.isEmpty(addressModel.getDigitalBalance())) {
            tvCurrencyBalance.setText(getContext().getString(R.string.null_state) + " " + coinModel.getShowSymbol());
        } else {
            tvCurrencyBalance.setText(BalanceUtils.formatPreviewDigitalBalance(coinModel.getDecimals(), addressModel.getDigitalBalance()) + " " + coinModel.getShowSymbol());
        }
        // The remark is looked up by address in the wallet's cache; when there is none the remark
        // view is removed from the layout.
        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(addressModel.getAddress());
        tvAddress.setText(addressModel.getAddress());
        if (remark == null) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setText(remark.getRemark());
            tvRemark.setVisibility(View.VISIBLE);
        }
        // The select mark is INVISIBLE rather than GONE, so selected and unselected rows keep the
        // same width.
        if (coinTypeModel.isSelect()) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.INVISIBLE);
        }
        boolean isEnd;
        // The index comes from looking the item up in the data, not from the holder's position. A
        // row ends its group when the next entry has no address model, as a header does, or when
        // it is the last entry. For data [header, addr, addr, header, addr], index 2 ends its
        // group because index 3 has a null address model, and index 4 ends because 5 == 4 + 1.
        int itemPosition = getItemPosition(coinTypeModel);
        if (getData().size() > itemPosition + 1 && getData().get(itemPosition + 1).getAddressModel() == null
                || (getData().size() == itemPosition + 1)) {
            isEnd = true;
        } else {
            isEnd = false;
        }
        if (itemPosition > 0 && getData().get(itemPosition - 1).getCoinModel() == null) {

        } else {

        }
        // A group's last row gets 16dp bottom corners and 8dp bottom padding. Other rows are
        // square with only 8dp top padding, so the rows join into one card.
        if (isEnd) {
            shadowLayout.setmCornerRadius(0, 0, DensityUtils.dip2px(getContext(), 16), DensityUtils.dip2px(getContext(), 16));
            layout_coin.setPadding(0, DensityUtils.dip2px(getContext(), 8), 0, DensityUtils.dip2px(getContext(), 8));
        } else {
            shadowLayout.setmCornerRadius(0, 0, 0, 0);
            layout_coin.setPadding(0, DensityUtils.dip2px(getContext(), 8), 0, 0);
        }
        if (coinTypeModel.isClick()) {
            tvCurrencyBalance.setAlpha(1f);
            tvAddress.setAlpha(1f);
            tvRemark.setAlpha(1f);
        } else {
            tvCurrencyBalance.setAlpha(0.2f);
            tvAddress.setAlpha(0.2f);
            tvRemark.setAlpha(0.2f);
        }
    }
}
