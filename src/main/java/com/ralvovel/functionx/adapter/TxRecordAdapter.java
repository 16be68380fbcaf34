/*
 * Binds a list of wallet transactions to one of three row layouts, base, cross-chain or bitcoin,
 * chosen by each item's view type. convert first computes the shared values: the formatted amount,
 * the block state, and the transaction direction. A receive or send server type also sets the
 * icon, sign and colour. Each layout branch then fills its own views, mostly through
 * FormToStyleView and TransactionStateView, substituting empty defaults where the extended info is
 * missing. LoadMoreModule lets the library append pages to the same list.
 */
package com.ralvovel.functionx.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.AddressInfoModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.account.model.LocalAddressStyleModel;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.enums.BlockServerType;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.TransactionItemType;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.view.CrossChainImgView;
import com.ralvovel.functionx.view.FormToStyleView;
import com.ralvovel.functionx.view.ShowNftView;
import com.ralvovel.functionx.view.TransactionStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are TransactionModel objects whose item type selects a layout registered in the
 * constructor.
 */
public class TxRecordAdapter extends BaseMultiItemQuickAdapter<TransactionModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Registers one layout for each TransactionItemType; the same enum is mapped back from the
     * view type in convert.
     */
    public TxRecordAdapter(List<TransactionModel> data) {
        super(data);
        addItemType(TransactionItemType.BASE_STYLE.getItemType(), R.layout.item_transaction_info);
        addItemType(TransactionItemType.CROSS_CHAIN_STYLE.getItemType(), R.layout.item_transaction_info_cross_chain);
        addItemType(TransactionItemType.BITCOIN_STYLE.getItemType(), R.layout.item_bitcoin_transaction_info);

    }

    /**
     * Rebinds every direction-dependent and layout-dependent view each time, because row views are
     * recycled between transactions of different types.
     */
    @Override
    protected void convert(BaseViewHolder helper, TransactionModel transactionModel) {
            long time = transactionModel.getTime();
            int type = transactionModel.getType();
            String tokenName = transactionModel.getTokenName();
            // The formatted value is joined with the token name, for example "<value> <token>",
            // and every layout uses it as the displayed amount.
            String value = BalanceUtils.formatPreviewDigitalBalance(0, transactionModel.getValue());
            String amount = value + " " + transactionModel.getTokenName();
            int state = transactionModel.getState();
            BlockState blockState = BlockState.valueOf(state);
            String coinId = transactionModel.getCoinId();
            // These are the defaults for any server type other than receive or send: fee shown, no
            // sign, neutral colour. The sign and colour are used only by the bitcoin layout.
            boolean isShowFee = true;
            String operator = "";
            int amountColor = R.color.color_080A32;
            View ivIcon = helper.getView(R.id.iv_icon);
            // Saves the icon's original background once per view. Wrapping it in an array keeps
            // the tag non-null even when that background is null, so the check does not run again.
            if (ivIcon.getTag(R.id.iv_icon) == null) {
                ivIcon.setTag(R.id.iv_icon, new Object[]{ivIcon.getBackground()});
            }
            // A receive hides the fee and uses "+" with color_71A800. A send shows the fee and
            // uses "-" with color_FA6237.
            switch (BlockServerType.valueOf(type)) {
                case TRANSFER_ENTER: {
                    helper.setBackgroundResource(R.id.iv_icon, R.drawable.ic_receive);
                    isShowFee = false;
                    operator = "+";
                    amountColor = R.color.color_71A800;
                    break;
                }
                case TRANSFER_OUT: {
                    helper.setBackgroundResource(R.id.iv_icon, R.drawable.ic_sent);
                    isShowFee = true;
                    operator = "-";
                    amountColor = R.color.color_FA6237;
                    break;
                }
                // Restores the saved background so a recycled view does not keep a receive or send
                // icon.
                default:
                    ivIcon.setBackground((Drawable) ((Object[]) ivIcon.getTag(R.id.iv_icon))[0]);
                    break;
            }
            TransactionStateView tsvStateView = helper.getView(R.id.tsv_state);
            // The view type identifies which layout was inflated, so only the views of that layout
            // are looked up in each branch.
            switch (TransactionItemType.valueOf(helper.getItemViewType())) {
                case BASE_STYLE: {
                    // The description is hidden first and shown again only when the extended info
                    // has non-empty content, which resets recycled rows.
                    helper.setGone(R.id.tv_describe, true);
                    String from = transactionModel.getFrom();
                    String to = transactionModel.getTo();
                    String fees = BalanceUtils.formatPreviewDigitalBalance(0, transactionModel.getFees());
                    String describe = transactionModel.getMethod();
                    String methodId = transactionModel.getMethodId();
                    LocalAddressStyleModel localAddressStyleModel = transactionModel.getLocalAddressStyleModel();
                    ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                    helper.setText(R.id.tv_function, describe);
                    helper.setVisible(R.id.tv_function, true);
                    FormToStyleView viewFromToStyle = helper.getView(R.id.view_from_to_style);
                    // The base layout passes an empty describe string and true for its final flag,
                    // while the cross-chain layout passes a coin description.
                    viewFromToStyle.setFormToStyle(from, to, localAddressStyleModel, methodId, BlockServerType.valueOf(type), "", Coin.getCoin(transactionModel.getCoinId()), TransactionItemType.BASE_STYLE, true);
                    helper.setText(R.id.tv_amount, amount);
                    helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(getContext(), R.color.color_080A32));
                    ShowNftView nftView = helper.getView(R.id.view_nft_style);
                    nftView.setVisibility(View.GONE);
                    // The fee token stays empty unless margin info supplies a gas unit.
                    String feeToken = "";
                    if (extendInfoModel != null) {
                        String content = extendInfoModel.getContent();
                        if (!TextUtils.isEmpty(content)) {
                            helper.setGone(R.id.tv_describe, false);
                            helper.setText(R.id.tv_describe, content);
                        }
                        // An NFT transaction replaces the amount text with "NFT" and shows the NFT
                        // image and "name-tokenId" label.
                        ExtendInfoModel.NftModel nftModel = extendInfoModel.getNftModel();
                        if (nftModel != null) {
                            helper.setText(R.id.tv_amount, "NFT");
                            nftView.setVisibility(View.VISIBLE);
                            nftView.setNft(nftModel.getNftSmallImage(), nftModel.getNftName() + "-" + nftModel.getNftTokenId());
                        }

                        // A redelegation overrides the direction icon set earlier and shows the
                        // source and destination validator names instead of addresses.
                        ExtendInfoModel.RedelegateModel redelegateModel = extendInfoModel.getRedelegateModel();
                        if (redelegateModel != null) {
                            helper.setBackgroundResource(R.id.iv_icon, R.drawable.change_readelegate);
                            viewFromToStyle.setFormToValidatorName(redelegateModel.getValidatorSrc(), redelegateModel.getValidatorDst());
                        }
                        ExtendInfoModel.MarginInfoModel marginInfoModel = extendInfoModel.getMarginInfoModel();
                        if (marginInfoModel != null) {
                            feeToken = marginInfoModel.getGasUnit();
                        }
                        // Both branches pass the same arguments; only feeToken can differ, and it
                        // does so only through margin info.
                        tsvStateView.setStateOrFee(fees, feeToken, "", "", time, blockState, Coin.getCoin(coinId), isShowFee, methodId);
                    } else {
                        tsvStateView.setStateOrFee(fees, feeToken, "", "", time, blockState, Coin.getCoin(coinId), isShowFee, methodId);
                    }
                    break;
                }
                // Shows a transfer between two chains as two stacked halves: the top half uses the
                // source chain state with the bridge fee, and the bottom half uses the destination
                // chain state without fees.
                case CROSS_CHAIN_STYLE: {
                    String from = transactionModel.getFrom();
                    String to = transactionModel.getTo();
                    String fees = BalanceUtils.formatPreviewDigitalBalance(0, transactionModel.getFees());
                    String methodId = transactionModel.getMethodId();
                    LocalAddressStyleModel localAddressStyleModel = transactionModel.getLocalAddressStyleModel();
                    ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                    // A missing extended info or bridge model is replaced with an empty instance,
                    // so the getters below return default values.
                    if (extendInfoModel == null) {
                        extendInfoModel = new ExtendInfoModel();
                    }
                    ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = extendInfoModel.getUniversalBrokenChain();
                    if (universalBrokenChainModel == null) {
                        universalBrokenChainModel = new ExtendInfoModel.UniversalBrokenChainModel();
                    }
                    int fromChainState = universalBrokenChainModel.getFromChainState();
                    int toChainState = universalBrokenChainModel.getToChainState();
                    String toSymbol = universalBrokenChainModel.getToCoin();
                    String fromSymbol = universalBrokenChainModel.getFromCoin();
                    // Without a source coin, the transaction's own coin id is used for the source
                    // chain.
                    if (TextUtils.isEmpty(fromSymbol)) {
                        fromSymbol = transactionModel.getCoinId();
                    }
                    String bridgeFeeToken = universalBrokenChainModel.getBridgeFeeToken();
                    // Without a bridge fee token, the bridge fee is labelled with the
                    // transaction's token name.
                    if (TextUtils.isEmpty(bridgeFeeToken)) {
                        bridgeFeeToken = tokenName;
                    }

                    FormToStyleView viewFromToStyle = helper.getView(R.id.view_from_to_style);

                    helper.setText(R.id.tv_amount, amount);
                    helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(getContext(), R.color.color_080A32));

                    CrossChainImgView crossChainImgView = helper.getView(R.id.view_cross_chain_img);
                    helper.setText(R.id.tv_amount_bottom, amount);
                    helper.setTextColor(R.id.tv_amount_bottom, ContextCompat.getColor(getContext(), R.color.color_080A32));

                    FormToStyleView viewFromToStyleBottom = helper.getView(R.id.view_from_to_style_bottom);
                    TransactionStateView tsvStateBottom = helper.getView(R.id.tsv_state_bottom);
                    String crossChainFees = "";
                    // The bridge fee is shown only when the destination is Ethereum, BSC, Polygon
                    // or Tron. Any other destination, or an empty fee, gives "0".
                    switch (Coin.getCoin(toSymbol)) {
                        case ETHEREUM:
                        case BINANCE_SMART_CHAIN:
                        case POLYGON:
                        case TRON:
                            if (TextUtils.isEmpty(universalBrokenChainModel.getBridgeFee())) {
                                crossChainFees = "0";
                            } else {
                                crossChainFees = universalBrokenChainModel.getBridgeFee();
                            }
                            break;
                        default:
                            crossChainFees = "0";
                            break;
                    }
                    // The top state uses fromChainState, so the source and destination halves can
                    // each show their own progress.
                    tsvStateView.setStateOrFee(fees, "", crossChainFees, bridgeFeeToken, time, BlockState.valueOf(fromChainState), Coin.getCoin(coinId), isShowFee, methodId);
                    viewFromToStyle.setFormToStyle(from, to, localAddressStyleModel, methodId, BlockServerType.valueOf(type), Coin.getCoin(fromSymbol).getDescribe(),
                            Coin.getCoin(transactionModel.getCoinId()), TransactionItemType.CROSS_CHAIN_STYLE, true);
                    // The image view shows the route from the source coin to the destination coin.
                    crossChainImgView.setType(false, true, Coin.getCoin(fromSymbol), Coin.getCoin(toSymbol));
                    viewFromToStyleBottom.setFormToStyle(from, to, localAddressStyleModel, methodId, BlockServerType.valueOf(type), Coin.getCoin(toSymbol).getDescribe(),
                            Coin.getCoin(transactionModel.getCoinId()), TransactionItemType.CROSS_CHAIN_STYLE, false);
                    // The bottom half passes false for the fee flag and empty fee strings, so fees
                    // appear only once, in the top half.
                    tsvStateBottom.setStateOrFee(fees, "", "", "", time, BlockState.valueOf(toChainState), Coin.getCoin(coinId), false, methodId);
                    break;
                }
                // Lists the bitcoin inputs or outputs in a nested vertical RecyclerView and shows
                // the signed, coloured total.
                case BITCOIN_STYLE: {
                    ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                    List<AddressInfoModel> addressInfoModelList;
                    // Without extended info, the nested list gets one placeholder row with an
                    // empty address and amount "0".
                    if (extendInfoModel == null) {
                        addressInfoModelList = new ArrayList<>();
                        AddressInfoModel addressInfoModel = new AddressInfoModel();
                        addressInfoModel.setAddress("");
                        addressInfoModel.setAmount("0");
                        addressInfoModelList.add(addressInfoModel);
                    } else {
                        addressInfoModelList = extendInfoModel.getAddressInfos();
                    }
                    RecyclerView rvBtcAddress = helper.getView(R.id.rv_btc_address);
                    // A new nested adapter is built on each bind and receives the sign, so the
                    // address rows can use the same direction as the total.
                    BitcoinTransactionAddressAdapter bitcoinTransactionAddressAdapter = new BitcoinTransactionAddressAdapter(addressInfoModelList);
                    bitcoinTransactionAddressAdapter.setOperator(operator);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rvBtcAddress.setLayoutManager(linearLayoutManager);
                    rvBtcAddress.setAdapter(bitcoinTransactionAddressAdapter);
                    // Sets a 2dp margin on the state view, which in this layout shows only the
                    // state and time: fee strings are empty and the fee flag is false.
                    tsvStateView.setStateMargin(DensityUtils.dp2px(getContext(),2));
                    tsvStateView.setStateOrFee("", "", "", "", time, blockState, Coin.getCoin(coinId), false, "");
                    // Only this layout prefixes the amount with the direction sign and uses the
                    // colour chosen from the server type.
                    helper.setText(R.id.tv_amount, operator + amount);
                    helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(getContext(), amountColor));
                    break;
                }
                default:
                    break;
            }
    }
}
