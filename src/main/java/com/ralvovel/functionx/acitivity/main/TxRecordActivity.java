/*
 * Shows the transaction history for one address on one chain as a paged list, with a refresh
 * header above it and an explorer-link footer below it. The first onResume sends the first query
 * through the view model. That view model's transaction-list LiveData then changes the list
 * according to the load type: refresh, append, prepend, end or failure. Scrolling to the end calls
 * onLoadMore, which asks for the next page using the last item's page id. A second LiveData stream
 * inserts new transactions at the top, or updates the fees and state of listed ones on a
 * background scheduler. Tapping an item opens a block explorer page in a web view; for cross-chain
 * transfers it first shows a dialog with one button per chain.
 */
package com.ralvovel.functionx.acitivity.main;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.WebViewActivity;
import com.ralvovel.functionx.adapter.TxRecordAdapter;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.enums.BlockLoadType;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.BlockTaskState;
import com.ralvovel.functionx.enums.ExplorerType;
import com.ralvovel.functionx.utils.BlockLinkUtils;
import com.ralvovel.functionx.utils.BrowserNameUtils;
import com.ralvovel.functionx.utils.DateUtils;
import com.ralvovel.functionx.utils.SpacesItemDecoration;
import com.ralvovel.functionx.view.RecordLoadMoreView;
import com.ralvovel.functionx.viewmodel.BlockQueryViewModel;
import com.ralvovel.functionx.viewmodel.BlockQueryViewModelFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class TxRecordActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.rv_transaction)
    RecyclerView rvTransaction;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * These header views are not bound by ButterKnife because they live in the adapter's header
     * layout. addHeaderView assigns them, so it must run before onResume or any load callback
     * touches them.
     */
    AppCompatTextView tvStyleText;
    LoadingView loadingProgress;
    AppCompatTextView tvRefresh;
    /**
     * The address and chain type come from the launching intent; mChainType is -1 when the extra
     * is missing.
     */
    private String mAddress;
    private int mChainType;
    private TxRecordAdapter mTxRecordAdapter;
    /**
     * The adapter was built on this list, so adding or clearing items here followed by a notify
     * call is what updates the screen.
     */
    private List<TransactionModel> mTransactionList;
    private BlockQueryViewModel mBlockQueryViewModel;
    private String url;
    /**
     * Makes onResume start the initial load only once, not on every return to the screen.
     */
    private boolean isFirstLoad = true;
    /**
     * Counts pages received since the last refresh: REFRESH and APPEND add one, and a refresh
     * resets it to 0. It is passed along in onLoadMore, and a value of at most 1 in MORE_END or
     * MORE_FAIL means only the first page has arrived.
     */
    private int pageSize = 0;
    /**
     * The one header view offsets list indices to adapter positions. For example, appending 10
     * items to give 20 inserts at 20 - 10 + 1 = 11.
     */
    private int headerLayoutCount = 1;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_tx_record;
    }

    @Override
    protected void initView() {
        Intent itTxRecord = getIntent();
        mAddress = itTxRecord.getStringExtra("key_data");
        mChainType = itTxRecord.getIntExtra("key_data2", -1);
        // This view model is shared by both observers, the load-more callback and the refresh
        // header.
        mBlockQueryViewModel = BlockQueryViewModelFactory.getFactory().create(BlockQueryViewModel.class);
        initToolbar();
        setToolBarCenterTitle(R.string.my_deposits_tx_history);
    }

    @Override
    protected void initData() {
        // The same rounded font is used for the toolbar title in both its expanded and collapsed
        // states.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        collapsingToolbarLayout.setExpandedTitleTypeface(tf);
        collapsingToolbarLayout.setCollapsedTitleTypeface(tf);
        mTransactionList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        rvTransaction.setLayoutManager(layoutManager);
        // The spacing is 16 dp, converted to pixels for the screen density.
        rvTransaction.addItemDecoration(new SpacesItemDecoration(1,
                DensityUtils.dp2px(mContext, 16), 786));
        mTxRecordAdapter = new TxRecordAdapter(mTransactionList);
        rvTransaction.setAdapter(mTxRecordAdapter);
        // Exactly one header is added here, which is the count headerLayoutCount assumes in every
        // notify call.
        addHeaderView();
        addFootView();
        initLoadMore();


        mTxRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            TransactionModel transactionModel = mTxRecordAdapter.getData().get(position);
            String coinId = transactionModel.getCoinId();
            String hash = transactionModel.getHash();
            Coin coin = Coin.getCoin(coinId);
            // A transaction without a method id does nothing when tapped: no dialog and no
            // explorer page.
            if (transactionModel.getMethodId() == null) {
                return;
            }
            MsgType method = MsgType.getMethodId(transactionModel.getMethodId());
            // Cross-chain transfers read both chain hashes, the coins and the destination state
            // from the extend info, then show a dialog with a source button and a destination
            // button.
            if (method.isCorssChain()) {
                ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                ExtendInfoModel.UniversalBrokenChainModel universalBrokenChain = extendInfoModel.getUniversalBrokenChain();
                String fromChainHash = universalBrokenChain.getFromChainHash();
                String toChainHash = universalBrokenChain.getToChainHash();

                String strToCoin = universalBrokenChain.getToCoin();
                String strFromCoin = universalBrokenChain.getFromCoin();
                // When the source coin is missing, the transaction's own coin id is used as the
                // source.
                if(TextUtils.isEmpty(strFromCoin)){
                    strFromCoin = transactionModel.getCoinId();
                }
                Coin toCoin = Coin.getCoin(strToCoin);
                Coin fromCoin = Coin.getCoin(strFromCoin);
                PublicTipsDialogFragment.Builders builders = PublicTipsDialogFragment.Builder()
                        .setIcon(R.drawable.icon_crosschain)
                        .setTitle(getString(R.string.cross_chain_tx_title))
                        .setMsg(getString(R.string.cross_chain_tx_sub_title))
                        .setOrientation(LinearLayout.VERTICAL);
                // The button labels come from the explorer names for the source and destination
                // coins.
                String form = BrowserNameUtils.getInstance().transform(fromCoin, mContext);
                String to = BrowserNameUtils.getInstance().transform(toCoin, mContext);
                // By default each hash is formatted for its own coin, and the pair checks below
                // override this. These are fields, not locals, so the button lambdas can read them
                // after they are reassigned.
                finalFromChainHash = BrowserNameUtils.getInstance().hashTransform(fromCoin, fromChainHash);
                finalToChainHash = BrowserNameUtils.getInstance().hashTransform(toCoin, toChainHash);
                // An Ethereum source uses the raw source hash on both buttons.
                if (fromCoin == Coin.ETHEREUM) {
                    finalFromChainHash = fromChainHash;
                    finalToChainHash = fromChainHash;
                }

                // For a transfer between FX_RALVOVEL and FX_COIN, both sides use the source hash.
                // The destination coin is set to the source coin, so both buttons open the same
                // explorer.
                if (fromCoin == Coin.FX_RALVOVEL && toCoin == Coin.FX_COIN) {
                    finalFromChainHash = fromChainHash;
                    finalToChainHash = fromChainHash;
                    toCoin = Coin.FX_RALVOVEL;
                }

                // The reverse direction works the same way: both buttons use the source hash, and
                // the destination explorer becomes FX_COIN.
                if (fromCoin == Coin.FX_COIN && toCoin == Coin.FX_RALVOVEL) {
                    finalFromChainHash = fromChainHash;
                    finalToChainHash = fromChainHash;
                    toCoin = Coin.FX_COIN;
                }


                // For a BSC source, both hashes are the source hash. The destination explorer is
                // FX_COIN unless the destination is FX_RALVOVEL.
                if (fromCoin == Coin.BINANCE_SMART_CHAIN) {
                    finalFromChainHash = fromChainHash;
                    finalToChainHash = fromChainHash;
                    toChainHash = finalToChainHash;
                    if (toCoin != Coin.FX_RALVOVEL) {
                        toCoin = Coin.FX_COIN;
                    }
                }
                // From TRON to either FX chain, the destination hash is the raw destination hash
                // formatted with TRON's rules rather than the destination coin's rules.
                if (fromCoin == Coin.TRON && (toCoin == Coin.FX_COIN || toCoin == Coin.FX_RALVOVEL)) {
                    finalToChainHash = BrowserNameUtils.getInstance().hashTransform(Coin.TRON, toChainHash);
                }

                // From Polygon to either FX chain, the destination button opens the raw source
                // hash.
                if (fromCoin == Coin.POLYGON && (toCoin == Coin.FX_COIN || toCoin == Coin.FX_RALVOVEL)) {
                    finalToChainHash = fromChainHash;
                }


                // While the destination side is pending or waiting, its hash is blanked, which
                // disables the destination button below.
                if (universalBrokenChain.getToChainState() == BlockState.PENDING.getState() ||
                        universalBrokenChain.getToChainState() == BlockState.WAIT.getState()) {
                    finalToChainHash = "";
                }

                // An empty destination hash gives the positive button the disabled black style,
                // and isDisableDismissClose is set on the dialog.
                if (TextUtils.isEmpty(finalToChainHash)) {
                    builders.isDisableDismissClose(true);
                    builders.setStyle(PublicTipsDialogFragment.STYLE.WHITE, PublicTipsDialogFragment.STYLE.BLACK_DISABLE);
                } else {
                    builders.setStyle(PublicTipsDialogFragment.STYLE.WHITE, PublicTipsDialogFragment.STYLE.BLACK);
                }
                // toCoin is reassigned above, so it cannot be captured by the lambda; this
                // effectively final copy carries the adjusted destination coin.
                Coin finalNewToCoin = toCoin;
                // The neutral button opens the source transaction; the positive button opens the
                // destination transaction only after that side has reached SUCCESS or FAIL.
                builders.setNeutralButton(form, () -> {
                            if (TextUtils.isEmpty(finalFromChainHash)) {
                                return;
                            }
                            itemClickOpenBlock(fromCoin, finalFromChainHash);
                        })
                        .setPositiveButton(to, () -> {
                            if (TextUtils.isEmpty(finalToChainHash)) {
                                return;
                            }
                            //Open the destination chain transaction once it has settled
                            if (universalBrokenChain.getToChainState() == BlockState.SUCCESS.getState() ||
                                    universalBrokenChain.getToChainState() == BlockState.FAIL.getState()) {
                                itemClickOpenBlock(finalNewToCoin, finalToChainHash);
                            }
                        })
                        .show(getSupportFragmentManager(), "Cross_Chain_Transfer");
            } else {
                // A normal transaction opens its hash formatted for its coin. For FX_DEX a chainId
                // query is added, for example "h" becomes "h?chainId=" plus the trading pair, or
                // an empty pair when margin info is absent.
                String hash1 = BrowserNameUtils.getInstance().hashTransform(coin, hash);
                if (coin == Coin.FX_DEX) {
                    String tradingPair = "";
                    ExtendInfoModel extendInfoModel = transactionModel.getExtendInfoModel();
                    if (extendInfoModel != null) {
                        ExtendInfoModel.MarginInfoModel marginInfoModel = extendInfoModel.getMarginInfoModel();
                        if (marginInfoModel != null) {
                            tradingPair = marginInfoModel.getTradingPair();
                        }
                    }
                    hash1 = hash1 + "?chainId=" + tradingPair;
                }
                itemClickOpenBlock(coin, hash1);
            }
        });

        // Applies each page result to the list according to its load type. A null load type leaves
        // everything unchanged.
        mBlockQueryViewModel.getTransactionList().observe(this, blockLoadDataModel -> {
            BlockLoadType blockLoadType = blockLoadDataModel.getBlockLoadType();
            List<TransactionModel> transactionList = blockLoadDataModel.getTransactionList();
            if (blockLoadType != null) {
                switch (blockLoadType) {
                    case REFRESH:
                        // A refresh replaces the whole list, counts it as a page, lets loading
                        // continue, and resets the header to the last-update text.
                        pageSize++;
                        mTransactionList.clear();
                        mTransactionList.addAll(transactionList);
                        // This re-enables the refresh link, which onLoadMore made unclickable.
                        tvRefresh.setClickable(true);
                        mTxRecordAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        mTxRecordAdapter.notifyDataSetChanged();
                        setTopStyle(false, null);
                        break;
                    case APPEND:
                        pageSize++;
                        tvRefresh.setClickable(true);
                        mTxRecordAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        mTransactionList.addAll(transactionList);
                        // Only the new range is inserted, at its adapter position: list size minus
                        // batch size plus the header.
                        mTxRecordAdapter.notifyItemRangeInserted(mTransactionList.size() - transactionList.size() + headerLayoutCount, transactionList.size());
                        mTxRecordAdapter.getLoadMoreModule().loadMoreComplete();
                        break;
                    // No more pages exist. The header only goes back to the last-update text when
                    // just the first page arrived, because later pages never showed the updating
                    // state.
                    case MORE_END:
                        tvRefresh.setClickable(true);
                        mTxRecordAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        mTxRecordAdapter.getLoadMoreModule().loadMoreEnd();
                        if (pageSize <= 1) {
                            setTopStyle(false, null);
                        }
                        break;
                    // Used for the first load when the list is empty. Load-more stays off and the
                    // header is not reset here.
                    case PREPEND:
                        mTxRecordAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        mTransactionList.addAll(transactionList);
                        mTxRecordAdapter.notifyItemRangeInserted(mTransactionList.size() - transactionList.size() + headerLayoutCount, transactionList.size());
                        break;
                    // Marks the load-more row as failed so the user can retry. The header is reset
                    // under the same first-page rule as MORE_END.
                    case MORE_FAIL:
                        tvRefresh.setClickable(true);
                        mTxRecordAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        mTxRecordAdapter.getLoadMoreModule().loadMoreFail();
                        if (pageSize <= 1) {
                            setTopStyle(false, null);
                        }
                        break;
                    default:
                        break;
                }
            }

        });


        // Receives block updates: newly built transactions to add, or settled ones whose fees and
        // state changed.
        mBlockQueryViewModel.getBlockHashResult().observe(this, blockChanged -> {
            BlockTaskState taskState = blockChanged.getTaskState();
            List<TransactionModel> transactionModel = blockChanged.getTransactionModel();
            switch (taskState) {
                // Only transactions on this screen's chain are added, at data index 0. The chain
                // type is compared as text, so mChainType 3 matches "3".
                case NEW_BUILD:
                    for (TransactionModel model : transactionModel) {
                        if (model.getChainType().equals("" + mChainType)) {
                            mTxRecordAdapter.addData(0, model);
                        }
                    }
                    break;
                case SUCCESS:
                case CROSS_CHAIN_BUILD:
                    // The copy lets the background loop iterate safely while the main thread
                    // changes the live list. Its elements are the same objects, so setFees and
                    // setState change the items on screen.
                    List<TransactionModel> snapshot = new ArrayList<>(mTransactionList);
                    // Registering the subscription with the view model lets onDestroy cancel it.
                    mBlockQueryViewModel.addDisposable(Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                        // Each listed transaction is compared by hash against every update, and
                        // its index in the snapshot is emitted for each match.
                        for (int i = 0; i < snapshot.size(); i++) {
                            TransactionModel transaction = snapshot.get(i);
                            for (int j = 0; j < transactionModel.size(); j++) {
                                TransactionModel upTransaction = transactionModel.get(j);
                                if (transaction.getHash().equals(upTransaction.getHash())) {
                                    transaction.setFees(upTransaction.getFees());
                                    transaction.setState(upTransaction.getState());
                                    snapshot.set(i, transaction);
                                    emitter.onNext(i);
                                }
                            }
                        }
                        emitter.onComplete();
                    }).compose(RxUtils.rxSchedulerHelper())
                            // offset by the header view
                            .doOnNext(integer -> {
                                // The index is looked up again in the live list because items may
                                // have shifted since the snapshot. Items no longer present (-1)
                                // are skipped, and 1 is added for the header.
                                int index = mTransactionList.indexOf(snapshot.get(integer));
                                if (index >= 0) {
                                    mTxRecordAdapter.notifyItemChanged(index + 1);
                                }
                            })
                            .subscribe());
                default:
                    break;
            }
        });
    }

    @OnClick(R.id.ivClose)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
        }
    }

    /**
     * Builds a transaction-hash explorer URL and keeps it in the url field. Nothing opens when the
     * builder returns an empty URL.
     */
    public void itemClickOpenBlock(Coin coin, String hash) {
        url = BlockLinkUtils.getBlockLinkUrl(coin, ExplorerType.HASH, hash);
        if (!TextUtils.isEmpty(url)) {
            startWebActivity(url);
        }
    }

    /**
     * The refresh link turns off load-more, shows the updating state, resets the page count, and
     * asks for a REFRESH of the first page.
     */
    private void addHeaderView() {
        View headRecordRefresh = getLayoutInflater().inflate(R.layout.head_record_refresh, rvTransaction, false);
        tvStyleText = headRecordRefresh.findViewById(R.id.tv_style_text);
        loadingProgress = headRecordRefresh.findViewById(R.id.loading_progress);
        tvRefresh = headRecordRefresh.findViewById(R.id.tv_refresh);
        mTxRecordAdapter.addHeaderView(headRecordRefresh);
        tvRefresh.setOnClickListener(v -> {
            mTxRecordAdapter.getLoadMoreModule().setEnableLoadMore(false);
            tvStyleText.setText(R.string.token_history_header_updating);
            loadingProgress.setVisibility(View.VISIBLE);
            tvRefresh.setVisibility(View.GONE);
            pageSize = 0;
            setTopStyle(true, BlockLoadType.REFRESH);
        });
        // setFlags replaces every paint flag with the underline alone, which is why anti-aliasing
        // is turned back on afterwards.
        TextPaint paint = tvRefresh.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);
    }

    /**
     * The footer card opens the address page on the chain's explorer. For Bitcoin the card gets an
     * extra 32 dp top margin.
     */
    private void addFootView() {
        View view = getLayoutInflater().inflate(R.layout.layout_view_transactions_foot, rvTransaction, false);
        mTxRecordAdapter.addFooterView(view);
        CardView cvTransactions = (CardView) view.findViewById(R.id.cv_view_transactions);
        ServiceChainType chainType = ServiceChainType.getChainType(mChainType);
        Coin coin = chainType.getCoin();
        if (coin == Coin.BITCOIN) {
            LinearLayout.LayoutParams transactionsLayout = (LinearLayout.LayoutParams) cvTransactions.getLayoutParams();
            transactionsLayout.topMargin = DensityUtils.dp2px(mContext, 32);
        }
        cvTransactions.findViewById(R.id.cv_view_transactions).setOnClickListener(this::addAddress);
    }

    /**
     * Looks up the chain's coin again from mChainType and opens the explorer URL for the screen's
     * address.
     */
    private void addAddress(View view) {
        ServiceChainType chainType = ServiceChainType.getChainType(mChainType);
        Coin coin = chainType.getCoin();
        startWebActivity(getBlockUrl(coin, this.mAddress));
    }


    private String getBlockUrl(Coin coin, String address) {
        return BlockLinkUtils.getBlockLinkUrl(coin, ExplorerType.ADDRESS, address);
    }

    /**
     * These are written by each cross-chain item click and read by the dialog buttons when they
     * are pressed.
     */
    String finalToChainHash = "";
    String finalFromChainHash = "";

    /**
     * The web view receives the URL under the "key_url" extra.
     */
    private void startWebActivity(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("key_url", url);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume shows the updating state and turns off load-more until a result
        // arrives. A non-empty list is refreshed from page 0; an empty one is filled with PREPEND.
        if (isFirstLoad) {
            isFirstLoad = false;
            tvStyleText.setText(R.string.token_history_header_updating);
            loadingProgress.setVisibility(View.VISIBLE);
            tvRefresh.setVisibility(View.GONE);
            mTxRecordAdapter.getLoadMoreModule().setEnableLoadMore(false);
            rvTransaction.scrollToPosition(0);
            if (mTransactionList != null && mTransactionList.size() > 0) {
                pageSize = 0;
                setTopStyle(true, BlockLoadType.REFRESH);
            }else{
                setTopStyle(true, BlockLoadType.PREPEND);
            }

        }
    }


    /**
     * When updating, it requests page id "0" with page size 0 for the given type, and the list
     * observer handles the reply. Otherwise it shows the current time as the last update and swaps
     * the spinner for the refresh link.
     */
    public void setTopStyle(boolean isUpdating, BlockLoadType blockLoadType) {
        if (isUpdating) {
            mBlockQueryViewModel.asynGetTransactionListV2(blockLoadType, mAddress, mChainType, "0", 0);
        } else {
            tvStyleText.setText(String.format(getString(R.string.token_history_last_update), DateUtils.timeZone(System.currentTimeMillis())));
            tvRefresh.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Pages load automatically on reaching the end, but not when the first page does not fill the
     * screen.
     */
    public void initLoadMore() {
        mTxRecordAdapter.getLoadMoreModule().setLoadMoreView(new RecordLoadMoreView());
        mTxRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mTxRecordAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mTxRecordAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Expects at least one loaded item, because the next-page cursor is the last item's page id.
     * The refresh link stays unclickable until the reply comes back.
     */
    @Override
    public void onLoadMore() {
        tvRefresh.setClickable(false);
        TransactionModel transactionModel = mTransactionList.get(mTransactionList.size() - 1);
        String pageId = transactionModel.getPageId();
        mBlockQueryViewModel.asynGetTransactionListV2(BlockLoadType.APPEND, mAddress, mChainType, pageId, pageSize);
    }

    /**
     * Cancels the view model's subscriptions, including the background update stream, so no
     * callbacks reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBlockQueryViewModel != null) {
            mBlockQueryViewModel.disposableCancel();
        }
    }
}
