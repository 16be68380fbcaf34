/*
 * Binds token records to list rows that show the symbol, the name and a round icon loaded through
 * GlideUtils. The icon address is chosen per row and written back into the record, so it stays
 * with the record when the selection screen returns it.
 */
package com.ralvovel.functionx.acitivity.swap;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.ZrxSwapGetTokenList;

import java.util.List;

import org.web3j.crypto.Keys;

public class ZrxSwapSelectTokensAdapter extends BaseQuickAdapter<ZrxSwapGetTokenList.RecordsBean, BaseViewHolder> {

    public ZrxSwapSelectTokensAdapter(List<ZrxSwapGetTokenList.RecordsBean> data) {
        super(R.layout.activity_zrxswap_select_tokens_list_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ZrxSwapGetTokenList.RecordsBean item) {
        TextView tvSymbol = (TextView) helper.getView(R.id.tv_coin_symbol);
        TextView tv_coin_name = (TextView) helper.getView(R.id.tv_coin_name);
        tvSymbol.setText(item.getSymbol());
        tv_coin_name.setText(item.getName());
        tv_coin_name.setVisibility(View.VISIBLE);
        ImageView img_icon = (ImageView) helper.getView(R.id.img_coinUrl);
        // The default icon path is built from the EIP-55 checksummed form of the address that
        // Keys.toChecksumAddress returns. It is computed for every row, ETH and WETH included.
        String icon="https://raw.githubusercontent.com/trustwallet/assets/master/blockchains/ethereum/assets/" + Keys.toChecksumAddress(item.getAddress()) + "/logo.png";
        if ("ETH".equals(item.getSymbol())){
            icon="https://matcha.xyz/_next/static/images/eth-91d06e47e6753168e8074ee734c03f79.png.webp";
        }else if("WETH".equals(item.getSymbol())){
            icon = "https://matcha.xyz/_next/static/images/weth-6b12866f4b86ba6b2bb335db588097d8.png.webp";
        }
        // Precedence: a non-empty img on the record wins over the ETH and WETH images, which in
        // turn win over the address-based path.
        if (!TextUtils.isEmpty(item.getImg())){
            icon = item.getImg();
        }
        // Writing the choice back means the next bind of this record takes the img branch
        // directly.
        item.setImg(icon);
        Logs.w("zrxswap   coin="+ item.getSymbol()+"     "+item.getAddress()+"   "+item.getName()+"   "+item.getImg());
        GlideUtils.dispCirclelayImageView(getContext(),icon, img_icon);
    }

}
