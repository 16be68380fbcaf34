/*
 * Shows a list of notices in three kinds of row: a pending transfer with a running timer, a
 * pending cross-chain transfer with a chain-state view, and a general message card.
 * getDefItemViewType maps each notice's id type to a view type, onCreateDefViewHolder picks a
 * layout for it, and convert fills the row by the same id type. Each row gets a swipe delete
 * action. Animated views are collected in mViews as rows are bound, and cancelAnimation stops and
 * forgets them all, so the owner should call it when the list goes away.
 */
package com.ralvovel.functionx.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.account.model.PushModel;
import com.ralvovel.common.swipe.QMUISwipeAction;
import com.ralvovel.common.swipe.QMUISwipeViewHolder;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.NoticeListActivity;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.acitivity.account.BackupMnemonicActivity;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.ExplorerType;
import com.ralvovel.functionx.utils.AgreementWebViewUtils;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.BlockLinkUtils;
import com.ralvovel.functionx.utils.MethodTransform;
import com.ralvovel.functionx.view.CrossChainPendingStateView;
import com.ralvovel.functionx.view.CrossChainStateView;
import com.ralvovel.functionx.view.InstructionsView;
import com.ralvovel.functionx.view.ShowNftView;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeModel, QMUISwipeViewHolder> implements LoadMoreModule {
    /**
     * Built once and added to every view holder, so all rows share the same swipe action.
     */
    private QMUISwipeAction mDeleteAction;
    /**
     * Animated views bound so far; the contains checks keep a recycled view from being listed
     * twice. Only cancelAnimation empties it.
     */
    private LinkedList<View> mViews = new LinkedList<>();
    public NoticeListAdapter(List<NoticeModel> data) {
        // The layout id is 0 because the layout is chosen per view type in onCreateDefViewHolder.
        super(0,data);
        QMUISwipeAction.ActionBuilder builder =  new QMUISwipeAction.ActionBuilder()
                .icon(ContextCompat.getDrawable(FunctionxApp.getContext(),R.drawable.icon_trash_b))
                .paddingStartEnd(DensityUtils.dip2px(FunctionxApp.getContext(),30));
        // Trash icon with 30dp padding on each side and a transparent background.
        mDeleteAction = builder.backgroundColor(Color.TRANSPARENT).build();
    }
    /**
     * Gives callers outside the adapter a way to reach compatibilityDataSizeChanged, which the
     * base adapter does not expose.
     */
    public void noticeCompatibilityDataSizeChanged(int size) {
        compatibilityDataSizeChanged(size);
    }
    @Override
    protected QMUISwipeViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        QMUISwipeViewHolder vh;
        // View type 2 is a pending transfer and 3 is a pending cross-chain transfer; 0, 1 and any
        // other type fall through to item_notice_list.
        if (viewType == -1) {
            vh = createBaseViewHolder(parent,R.layout.item_notice_list_2);
        } else if (viewType == 2){
            vh = createBaseViewHolder(parent,R.layout.item_notice_pending);
        } else if (viewType == 3){
            vh = createBaseViewHolder(parent,R.layout.item_notice_cross_chain_pending);
        } else {
            vh = createBaseViewHolder(parent,R.layout.item_notice_list);
        }
        vh.addSwipeAction(mDeleteAction);
        return vh;
    }

    @Override
    protected void convert(QMUISwipeViewHolder holder, NoticeModel noticeModel) {
        // Used later to check the view type, since the help, image and NFT views exist only in
        // rows of type 0.
        int position = holder.getLayoutPosition();
        NoticeType noticeType = noticeModel.getIdType();
        if (noticeType == NoticeType.TRANSFER_PENDING){
            InstructionsView instructionsView = holder.itemView.findViewById(R.id.inst_marquee);
            instructionsView.startAnimation();
            // Starts the marquee on every bind, then records the view so cancelAnimation can stop
            // it later.
            if (!mViews.contains(instructionsView)) {
                mViews.add(instructionsView);
            }
            TransactionModel transactionModel = noticeModel.getTransactionModel();
            String value = transactionModel.getValue();
            String coinName = transactionModel.getTokenName();
            String transactionMethod = transactionModel.getMethod();
            // A missing method becomes an empty string, so the timer format below still builds as
            // "...%s".
            if (TextUtils.isEmpty(transactionMethod)){
                transactionMethod = "";
            }
            AppCompatTextView tvAmount = holder.itemView.findViewById(R.id.tv_amount);
            // Chronometer base so that the elapsed time counts from the transaction time
            long timer = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - transactionModel.getTime());
            String amountStr = BalanceUtils.formatPreviewDigitalBalance(0,value) + " " + coinName;
            String text = getContext().getString(R.string.amount);
            if (transactionModel.getExtendInfoModel() != null) {
                ExtendInfoModel.NftModel nft = transactionModel.getExtendInfoModel().getNftModel();
                // The amount text is replaced only when the NFT has both a token id and a name;
                // otherwise the formatted value and token name stay.
                if (nft == null || (TextUtils.isEmpty(nft.getNftTokenId()) || TextUtils.isEmpty(nft.getNftName()))) {
                }else {
                    amountStr ="1" + " " + nft.getNftName() +"-"+ nft.getNftTokenId();
                }
            }
            tvAmount.setText(text.concat(":").concat(amountStr));
            Chronometer chrTimer = holder.itemView.findViewById(R.id.chr_timer);
            // For a transaction made 90 seconds ago the base is 90000 ms before now, so the
            // chronometer starts at 01:30 and keeps counting.
            chrTimer.setBase(timer);
            // The method becomes a prefix: with method "Transfer" the text reads
            // "Transfer...01:30".
            chrTimer.setFormat(transactionMethod.concat("...%s"));
            chrTimer.start();
        } else if (noticeType == NoticeType.TRANSFER_CROSS_CHAIN_PENDING) {
            TransactionModel transactionModel = noticeModel.getTransactionModel();
            String value = transactionModel.getValue();
            String coinName = transactionModel.getTokenName();
            String transactionMethod = transactionModel.getMethod();
            if (TextUtils.isEmpty(transactionMethod)){
                transactionMethod = "";
            }
            // A non-empty transformed method replaces the raw one as the timer prefix.
            String method = MethodTransform.transform(transactionModel);
            if (!TextUtils.isEmpty(method)) {
                transactionMethod = method;
            }
            AppCompatTextView tvAmount = holder.itemView.findViewById(R.id.tv_amount);
            long timer = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - transactionModel.getTime());
            String amountStr = BalanceUtils.formatPreviewDigitalBalance(0,value) + " " + coinName;
            String text = getContext().getString(R.string.amount);
            tvAmount.setText(text.concat(":").concat(amountStr));
            Chronometer chrTimer = holder.itemView.findViewById(R.id.chr_timer);
            chrTimer.setBase(timer);
            chrTimer.setFormat(transactionMethod + "...%s");
            chrTimer.start();
            CrossChainPendingStateView view = holder.itemView.findViewById(R.id.view_cross_chain_pending_state);
            ExtendInfoModel infoModel = transactionModel.getExtendInfoModel();
            // With no extra info, an empty chain model is used so the getters below still have an
            // object to read.
            ExtendInfoModel.UniversalBrokenChainModel chainModel = infoModel == null ? null : infoModel.getUniversalBrokenChain();
            if (chainModel == null) {
                chainModel = new ExtendInfoModel.UniversalBrokenChainModel();
            }
            String oppositeCoinId = chainModel.getToCoin();
            String coinId = transactionModel.getCoinId();
            int fromState = chainModel.getFromChainState();
            int toState = chainModel.getToChainState();
            view.setStyleRoute(CrossChainStateView.StyleRoute.NOTICE_LIST);
            // The source chain comes from the transaction's coin id and the target chain from the
            // chain model's target coin.
            view.setChain(Coin.getCoin(coinId),Coin.getCoin(oppositeCoinId));
            view.setTransferState(BlockState.valueOf(fromState),BlockState.valueOf(toState));
            // Recorded so cancelAnimation can stop this view's animation.
            if (!mViews.contains(view)) {
                mViews.add(view);
            }
        } else{
            TextView tvNotice = holder.itemView.findViewById(R.id.tv_notice);
            TextView tvTime =  holder.itemView.findViewById(R.id.tv_time);
            ImageView iv = holder.itemView.findViewById(R.id.iv_message_type);
            AppCompatTextView type = holder.itemView.findViewById(R.id.tv_message_type);
            ShadowLayout shadowLayout =  holder.itemView.findViewById(R.id.layout_shadow_message);
            AppCompatTextView tv_message_title =  holder.itemView.findViewById(R.id.tv_message_title);
            // The title row is hidden when there is no title text.
            if (!Objects.isNull(noticeModel.getTitle()) && (noticeModel.getTitle() != null) && (!noticeModel.getTitle().isEmpty())) {
                tv_message_title.setVisibility(View.VISIBLE);
                tv_message_title.setText(noticeModel.getTitle());
            }else {
                tv_message_title.setVisibility(View.GONE);
            }
            // Failed transfers get a different title color; all other types get the default color
            // back, since views are recycled.
            if(noticeModel.getIdType() == NoticeType.TRANSFER_FAIL){
                tv_message_title.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FA6237));
            }else {
                tv_message_title.setTextColor(ContextCompat.getColor(getContext(),R.color.color_080A32));
            }
            // Read notices are dimmed and lose their shadow; unread ones are set back to full
            // alpha and shadow.
            if (noticeModel.isRead){
                shadowLayout.setAlpha(0.5f);
                shadowLayout.setShowShadow(false);
            } else {
                shadowLayout.setAlpha(1.0f);
                shadowLayout.setShowShadow(true);
            }
            ShowNftView nftView = null;
            RelativeLayout rl_layout_help = null;
            RelativeLayout rl_layout_img = null;
            // Only rows of type 0 have these views. Each bind resets them to the defaults: help
            // hidden, image shown, NFT hidden. In other rows they stay null and the later steps
            // skip them.
            if (getItemViewType(position) == 0) {
                rl_layout_help =  holder.itemView.findViewById(R.id.rl_layout_help);
                rl_layout_img = holder.itemView.findViewById(R.id.rl_layout_img);
                rl_layout_help.setVisibility(View.GONE);
                rl_layout_img.setVisibility(View.VISIBLE);
                nftView = holder.itemView.findViewById(R.id.view_nft_style);
                nftView.setVisibility(View.GONE);
            }
            // The label and icon are chosen by the message type; the body and time further down
            // are chosen by the id type.
            switch (NoticeType.getNoticeType(noticeModel.getMsgType())) {
                default:
                    type.setText(getContext().getResources().getString(R.string.system));
                    iv.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.system_notify));
                    break;
                case TRANSFER:
                    type.setText(getContext().getResources().getString(R.string.transfer));
                    iv.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.trans_notify));
                    // An NFT is shown only when the push carries a token id, as "name-tokenId"
                    // with its small image.
                    if (nftView != null) {
                        PushModel pushModel = noticeModel.getPushModel();
                        if (!TextUtils.isEmpty(pushModel.getNftTokenId())) {
                            nftView.setVisibility(View.VISIBLE);
                            nftView.setNft(pushModel.getNftSmallImage(),pushModel.getNftName()+"-"+pushModel.getNftTokenId());
                        } else {
                            nftView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case DEX_TRANSFER:
                    type.setText(getContext().getResources().getString(R.string.trade));
                    iv.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.trade_notify));
                    break;
                case TRANSFER_FAIL:
                    // In a type 0 row, a failed transfer shows the help link in place of the
                    // image.
                    if (rl_layout_help != null){
                        rl_layout_help.setVisibility(View.VISIBLE);
                        rl_layout_img.setVisibility(View.GONE);
                        rl_layout_help.setOnClickListener(v -> {
                            AgreementWebViewUtils.open(getContext(),"https://support.example/hc/en-us/articles/what-if-the-transfer-is-unsuccessful");
                        });
                    }
                    // A failed transfer is always shown at full alpha with its shadow, even when
                    // already read.
                    shadowLayout.setAlpha(1.0f);
                    shadowLayout.setShowShadow(true);
                    break;
            }
            // English month abbreviation, day and 24-hour time, so the format does not follow the
            // device locale.
            SimpleDateFormat fmt = new SimpleDateFormat("MMM dd HH:mm", Locale.ENGLISH);
            switch (noticeModel.getIdType()) {
                case UPDATE_ASSETS_COIN:
                    tvNotice.setText(noticeModel.getBody());
                    // With no push model, the current time is shown.
                    if (noticeModel.getPushModel() == null) {
                        tvTime.setText(fmt.format(System.currentTimeMillis()));
                    } else {
                        tvTime.setText(fmt.format(noticeModel.getPushModel().getTimestamp()));
                    }
                    break;
                // NONE, TRANSFER and DEX_TRANSFER expect a push model and read its timestamp.
                case NONE:
                    tvNotice.setText(noticeModel.getBody());
                    tvTime.setText(fmt.format(noticeModel.getPushModel().getTimestamp()));
                    break;
                case TRANSFER:
                case DEX_TRANSFER:
                    setText(tvNotice, noticeModel.getBody());
                    tvTime.setText(fmt.format(noticeModel.getPushModel().getTimestamp()));
                    break;
                case BACKUP:
                    String replaceStr = getContext().getString(R.string.notif_backup_security);
                    String sourceStr = getContext().getString(R.string.notif_backup);
                    try {
                        // Colors and underlines the last place the security phrase appears in the
                        // backup text. If the phrase is not found, the index is -1, setSpan
                        // throws, and the catch shows the plain text instead.
                        int index = sourceStr.lastIndexOf(replaceStr);
                        int length = replaceStr.length();
                        SpannableString spannableString = new SpannableString(sourceStr);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.color_0552DC)), index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new UnderlineSpan(), index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvNotice.setText(spannableString);
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvNotice.setText(sourceStr);
                    }
                    tvTime.setText(fmt.format(System.currentTimeMillis()));
                    break;
                case TRANSFER_FAIL:
                    TransactionModel transactionModel = noticeModel.getTransactionModel();
                    String amount = transactionModel.getValue();
                    String amountUnit = transactionModel.getTokenName();
                    String amountStr = BalanceUtils.formatPreviewDigitalBalance(0,amount) + " " + amountUnit;
                    String amountTitle = getContext().getString(R.string.amount);
                    setText(tvNotice, amountTitle.concat(":").concat(amountStr));
                    // The time of a failed transfer comes from the transaction, not from a push.
                    tvTime.setText(fmt.format(transactionModel.getTime()));
                    break;
            }

            // Tapping the text opens the push URL in a web view for TRANSFER, DEX_TRANSFER and
            // NONE, but only when the URL is non-empty. BACKUP opens the mnemonic backup screen.
            // Both then pop the notice list activity, and other types do nothing.
            tvNotice.setOnClickListener(v -> {
                switch (noticeModel.getIdType()) {
                    case TRANSFER:
                    case DEX_TRANSFER:
                    case NONE:
                        if (TextUtils.isEmpty(noticeModel.getPushModel().url)) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("key_url", noticeModel.getPushModel().url);
                        getContext().startActivity(intent);
                        ActivityManager.getInstance().popActivity(NoticeListActivity.class);
                        break;
                    case BACKUP:
                        getContext().startActivity(new Intent(getContext(), BackupMnemonicActivity.class));
                        ActivityManager.getInstance().popActivity(NoticeListActivity.class);
                        break;
                }
            });
            // Tapping the card opens a block-explorer link for the failed transaction's hash, or
            // the push URL for TRANSFER. Other types leave the URL empty, so nothing happens.
            shadowLayout.setOnClickListener(v -> {
                String url = "";
                switch (noticeModel.getIdType()) {
                    case TRANSFER_FAIL:
                        TransactionModel transactionModel = noticeModel.getTransactionModel();
                        String coinName = transactionModel.getCoinId();
                        String hash = transactionModel.getHash();
                        url = getBlockUrl(coinName, hash);
                        break;
                    case TRANSFER:
                        url = noticeModel.getPushModel().url;
                        break;
                }
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("key_url", url);
                    getContext().startActivity(intent);
                    ActivityManager.getInstance().popActivity(NoticeListActivity.class);
                }

            });
        }

    }

    private String getBlockUrl(String coinVaules, String hash) {
        // Builds an explorer link to the hash for the coin found by the given id.
        return BlockLinkUtils.getBlockLinkUrl(Coin.getCoin(coinVaules), ExplorerType.HASH, hash);
    }

    @Override
    protected int getDefItemViewType(int position) {
        List<NoticeModel> data = getData();
        // An empty list returns 0 before any index is read.
        if (data.size() <= 0) {
            return 0;
        }
        NoticeType noticeType = getData().get(position).getIdType();
        // UPDATE_ASSETS_COIN gives 1, TRANSFER_PENDING 2 and TRANSFER_CROSS_CHAIN_PENDING 3; every
        // other type gives 0.
        switch (noticeType) {
            case UPDATE_ASSETS_COIN:
                return 1;
            case TRANSFER_PENDING:
                return 2;
            case TRANSFER_CROSS_CHAIN_PENDING:
                return 3;
        }
        return 0;
    }
    public void cancelAnimation() {
        if (mViews != null && mViews.size() > 0) {
            for (View view : mViews) {
                // Only the two animated view types are stopped; the list is cleared afterwards, so
                // a second call does nothing until rows are bound again.
                if (view instanceof InstructionsView) {
                    InstructionsView instructionsView = (InstructionsView) view;
                    instructionsView.cancelAnimation();
                } else if (view instanceof CrossChainPendingStateView) {
                    CrossChainPendingStateView pendingStateView = (CrossChainPendingStateView) view;
                    pendingStateView.cancelAnimation();
                }
            }
            mViews.clear();
        }
    }

    private void setText(TextView textView, String msg) {
        textView.setText(msg);
    }
}
