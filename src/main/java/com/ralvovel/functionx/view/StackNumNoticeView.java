/*
 * Shows up to three notification cards stacked on top of each other, built from a list of
 * NoticeModel entries. Callers fill the list with addAllData and then call notifyDataSetChanged,
 * which sets this layout's height, discards the old cards, and inflates cards for at most the
 * first three entries from the last of those back to entry 0, so entry 0 is added last and drawn
 * on top. Transaction entries become a running-timer card or a failure card, and other entries
 * become a message card with a count badge. viewCacheList keeps the cards in the order they were
 * added, which startAnim relies on.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.MethodTransform;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class StackNumNoticeView extends RelativeLayout {
    /**
     * Duration in milliseconds for every card animation in startAnim.
     */
    private final int animTime = 300;

    private Context context;
    private View view;
    private List<NoticeModel> msgData;
    private Badge badge;
    private List<View> viewCacheList;
    /**
     * Vertical offset in pixels, 8dp, by which each older card is pushed down per stack level.
     */
    private int translationY8;
    private int statusBarHeight;
    /**
     * Zero until getViewItemHeight runs; the card-adding methods read it for the card height, so
     * it must be set first, which notifyDataSetChanged does through setNoticeHeight.
     */
    private int viewItemHeight;


    public StackNumNoticeView(Context context) {
        super(context);
        init(context);
    }

    public StackNumNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StackNumNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        translationY8 = DensityUtils.dip2px(context, 8);

        statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        msgData = new ArrayList<>();
        viewCacheList = new ArrayList<>();

    }

    public int getViewItemHeight() {
        // Recomputed on every call and stored in the field that the card-adding methods read.
        viewItemHeight = DensityUtils.dip2px(context, 110);
        return viewItemHeight;
    }

    private void setViewBar(View view) {
    }

    private void addTransactionView(String amount, long chronometerValue, String transactionTypeName) {
        View transactionView = LayoutInflater.from(getContext()).inflate(R.layout.view_transaction_notice, null);
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, viewItemHeight);
        setViewBar(transactionView);
        addView(transactionView, param);
        LoadingView loadingView = transactionView.findViewById(com.ralvovel.functionxBeta.R.id.lv_loading);
        loadingView.setVisibility(VISIBLE);
        AppCompatTextView tvAmount = transactionView.findViewById(R.id.tv_amount);
        tvAmount.setText(getContext().getString(R.string.amount).concat(":").concat(amount));
        Chronometer chrTimer = transactionView.findViewById(R.id.chr_timer);
        // The base is on the elapsedRealtime clock, so the timer counts up from the transaction
        // time; the format puts the type name, then "... ", then the elapsed time in place of %s.
        chrTimer.setBase(chronometerValue);
        String s = transactionTypeName + "... %s";
        chrTimer.setFormat(s);
        chrTimer.start();
        viewCacheList.add(transactionView);
    }

    private void addTransactionFailView(String amount) {
        View transactionView = LayoutInflater.from(getContext()).inflate(R.layout.view_transaction_notice_fail, null);
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, viewItemHeight);
        setViewBar(transactionView);
        addView(transactionView, param);
        AppCompatTextView tvAmount = transactionView.findViewById(R.id.tv_amount);
        tvAmount.setText(getContext().getString(R.string.amount).concat(":").concat(amount));
        viewCacheList.add(transactionView);
    }


    private void addNoticeView(String msgContext) {
        view = LayoutInflater.from(context).inflate(R.layout.view_num_stack_notice, null);
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, viewItemHeight);
        setViewBar(view);
        addView(view, param);
        ImageView ivNotice = view.findViewById(R.id.iv_notice);
        // The badge shows the size of the whole msgData list, not just the up to three cards on
        // screen.
        badge = new QBadgeView(context).bindTarget(ivNotice)
                .setBadgeNumber(msgData.size())
                .stroke(Color.WHITE, 1, true)
                .setShowShadow(false)
                .setBadgeBackgroundColor(0xFFE96C45)
                .setGravityOffset(5, 18, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);
        TextView tv = view.findViewById(R.id.tv_msg);
        tv.setText(msgContext);
        viewCacheList.add(view);
    }

    private void startAnim() {
        // viewCacheList holds the oldest-added card first, so its last element is entry 0. With
        // two cards the lower one moves down 8dp and narrows to 97.5% while the new one slides in
        // from one card height above; a single card gets no animation.
        if (viewCacheList.size() == 2) {
            ViewCompat.animate(viewCacheList.get(0)).translationY(translationY8).scaleX(0.975f)
                    .setInterpolator(new FastOutLinearInInterpolator()).setDuration(animTime).start();
            viewCacheList.get(1).setTranslationY(-viewItemHeight);
            ViewCompat.animate(viewCacheList.get(1)).translationY(0).setInterpolator(
                    new FastOutLinearInInterpolator()).setDuration(animTime).start();
        } else if (viewCacheList.size() > 2) {
            // With three cards the bottom one moves from 8dp to 16dp down, narrows to 95% and
            // fades out, the middle one steps from 0 to 8dp, and the top one slides in. Start
            // values are set first so each animation begins from its stack level.
            viewCacheList.get(0).setTranslationY(translationY8);
            ViewCompat.animate(viewCacheList.get(0)).translationY(translationY8 + translationY8).scaleX(0.95f).alpha(0f)
                    .setInterpolator(new FastOutLinearInInterpolator()).setDuration(animTime).start();
            viewCacheList.get(1).setTranslationY(0);
            ViewCompat.animate(viewCacheList.get(1)).translationY(translationY8).scaleX(0.975f).
                    setInterpolator(new FastOutLinearInInterpolator()).setDuration(animTime).start();
            viewCacheList.get(2).setTranslationY(-viewItemHeight);
            ViewCompat.animate(viewCacheList.get(2)).translationY(0).
                    setInterpolator(new FastOutLinearInInterpolator()).setDuration(animTime).start();
        }
    }

    private ShadowLayout getShadow(View view) {
        return view.findViewById(R.id.layout_shadow);
    }

    public void notifyDataSetChanged() {
        // Runs before the empty check, so an empty list collapses this view to zero height while
        // the old cards stay attached.
        setNoticeHeight();
        if (msgData.size() <= 0) return;
        viewCacheList = new ArrayList<>();
        removeAllViews();
        //只取前三个数据
        int size = 0;
        // Only the first three entries are shown: with five entries, i runs 2, 1, 0.
        if (msgData.size() > 3) {
            size = 3;
        } else {
            size = msgData.size();
        }
        for (int i = size - 1; i >= 0; i--) {

            NoticeModel noticeModel = msgData.get(i);
            TransactionModel transaction = noticeModel.getTransactionModel();
            if (transaction != null) {
                String amount = transaction.getValue();
                String tokenName = transaction.getTokenName();
                // Display text is the formatted amount plus the token name; for a pending NFT
                // transfer it is replaced further down.
                String value = BalanceUtils.formatPreviewDigitalBalance(0, amount) + " " + tokenName;
                // Id types other than these two cases add no card, so viewCacheList can end up
                // with fewer cards than size.
                switch (noticeModel.getIdType()) {
                    case TRANSFER_PENDING:
                        String transactionType;
                        String method = transaction.getMethod();
                        if (TextUtils.isEmpty(method)) {
                            method = "";
                        }
                        // A non-empty result from MethodTransform replaces the raw method name;
                        // otherwise the raw name, or an empty string, is used.
                        transactionType = MethodTransform.transform(transaction);
                        if (!TextUtils.isEmpty(transactionType)) {
                            method = transactionType;
                        }

                        ExtendInfoModel extendInfoModel = transaction.getExtendInfoModel();
                        if (extendInfoModel != null) {
                            ExtendInfoModel.NftModel nftModel = extendInfoModel.getNftModel();
                            if (nftModel != null && !TextUtils.isEmpty(nftModel.getNftTokenId()) && !TextUtils.isEmpty(nftModel.getNftName())) {
                                value = 1 + " " + nftModel.getNftName() + "-" + nftModel.getNftTokenId();
                            }
                        }

                        // Converts the wall-clock transaction time to the elapsedRealtime clock:
                        // if elapsedRealtime is 100000 and the transaction was 5000 ms ago, the
                        // base is 95000 and the timer starts at 00:05.
                        long difference = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - transaction.getTime());
                        addTransactionView(value, difference, method);
                        break;
                    case TRANSFER_FAIL:
                        addTransactionFailView(value);
                        break;
                }
            } else {
                //不是transaction类型
                if (noticeModel.getTitle() != null) {
                    // Title and body are joined with a space when a title exists; otherwise only
                    // the body is shown.
                    addNoticeView(msgData.get(i).getTitle() + " " + msgData.get(i).getBody());
                } else {
                    addNoticeView(msgData.get(i).getBody());
                }
                badge.setBadgeNumber(msgData.size());
            }
        }
        Log.e("STACK", viewCacheList.size() + "---->>");
        startAnim();
    }

    private void setNoticeHeight() {
        // Height is one card height for any non-empty list, since both non-empty branches of
        // getMainNoticeHeight return the same value, and 0 when the list is empty.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = getMainNoticeHeight();
        setLayoutParams(layoutParams);
    }

    private int getMainNoticeHeight() {
        int msgListSieze = msgData.size();
        int itemHeight = getViewItemHeight();
        if (msgListSieze == 1) {
            return itemHeight;
        } else if (msgListSieze > 1) {
            return itemHeight;
        } else {
            return 0;
        }
    }

    /**
     * Copies the entries into the existing list without redrawing; notifyDataSetChanged must
     * follow for the cards to change.
     */
    public void addAllData(List<NoticeModel> msgData) {
        this.msgData.clear();
        this.msgData.addAll(msgData);
    }

    /**
     * Replaces both lists and removes every card but leaves the current layout height unchanged.
     */
    public void cleanView() {
        msgData = new ArrayList<>();
        viewCacheList = new ArrayList<>();
        removeAllViews();
    }


    public List<NoticeModel> getMsgData() {
        // Returns the live list, so changes made by the caller show up at the next
        // notifyDataSetChanged.
        if (msgData == null) {
            msgData = new ArrayList<>();
        }
        return msgData;
    }


}
