/*
 * Shows the overview of one Aave lending market for a coin, which arrives as an EarnDefiModel in
 * the intent extra "key_data" and is kept in earnDefiModel, the state every method shares.
 * initView fills the header from that model and sets up the deposits list. initData creates the
 * view model, links its progress flag to the loading dialog and draws the price fields. onResume
 * subscribes to the view model's earn data, and each emission redraws prices, shows or hides the
 * no-asset block and hands the model to the adapter. A row tap opens WithdrawActivity, and the
 * deposit button opens a coin and address picker whose selection opens DepositActivity.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.adapter.AssetsOverviewAdapter;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.model.EarnDefiAddressModel;
import com.ralvovel.functionx.model.EarnDefiModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.RateSymbolUtils;
import com.ralvovel.functionx.utils.SpacesItemDecoration;
import com.ralvovel.functionx.viewmodel.CryptoBankViewModel;
import com.ralvovel.functionx.viewmodel.CryptoBankViewModelFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AssetsOverviewActivity extends BaseActivity implements PublicSelectCoinAndAddressDialogFragment.AddressSelectListener {

    /**
     * These views are assigned by AssetsOverviewActivity_ViewBinding before initView reads them,
     * and a click on btnDeposit is routed to onViewClicked.
     */
    @BindView(R.id.btn_deposit)
    AppCompatButton btnDeposit;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_coin_name)
    AppCompatTextView tvCoinName;
    @BindView(R.id.tv_chain_name)
    AppCompatTextView tvChainName ;
    @BindView(R.id.tv_deposit_apy)
    AppCompatTextView tvDepositApy;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_sub_title)
    AppCompatTextView tvSubTitle;
    @BindView(R.id.tv_describe)
    AppCompatTextView tvDescribe;
    @BindView(R.id.tv_number)
    AppCompatTextView tvNumber;
    @BindView(R.id.tv_liquidity_price)
    AppCompatTextView tvLiquidityPrice;
    @BindView(R.id.tv_asset_price_title)
    AppCompatTextView tvAssetPriceTitle;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.rl_layout_deposit_info)
    RelativeLayout rlLayoutDepositInfo;
    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon;
    @BindView(R.id.tv_add_tips)
    AppCompatTextView tvAddTips;
    @BindView(R.id.tv_add_sub_tips)
    AppCompatTextView tvAddSubTips;
    @BindView(R.id.ll_not_currency_layout_info)
    LinearLayout llNotCurrencyLayoutInfo;
    @BindView(R.id.rv_deposits_info)
    RecyclerView rvDepositsInfo;
    /**
     * Set in initData, and onResume dereferences it to request earn data.
     */
    private CryptoBankViewModel cryptoBankViewModel;
    /**
     * Read from the intent in initView, then read by every other method and passed on as
     * "key_data" to WithdrawActivity and DepositActivity.
     */
    private EarnDefiModel earnDefiModel;
    /**
     * Starts with an empty list and gets its rows from setData in resultEarn.
     */
    private AssetsOverviewAdapter assetsOverviewAdapter;
    /**
     * Kept so onResume can detach the previous LiveData's observers before subscribing to a new
     * one. Without that, each resume would leave the earlier subscription active as well.
     */
    private LiveData<EarnDefiModel> earnLiveData;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_deposit_assets_overview;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getResources().getString(R.string.assets_overview_title));
        // getSerializableExtra returns null when the extra is absent, and the next line would then
        // throw NullPointerException, so every caller must supply "key_data".
        earnDefiModel = (EarnDefiModel) getIntent().getSerializableExtra("key_data");
        GlideUtils.dispCirclelayImageView(mContext,earnDefiModel.getTagCoinModel().getImg(),ivIcon);
        tvCoinName.setText(earnDefiModel.getTagCoinModel().getSymbol());
        tvChainName.setText(earnDefiModel.getTagCoinModel().getTitle());
        tvSubTitle.setText(String.format(getString(R.string.assets_overview_market),"Aave"));
        // A null or empty rate shows the null_state placeholder instead of blank text. The
        // available-liquidity field below is handled the same way.
        if(TextUtils.isEmpty(earnDefiModel.getLiquidityRate())){
            tvDepositApy.setText(R.string.null_state);
        }else {
            tvDepositApy.setText( earnDefiModel.getLiquidityRate());
        }
        if(TextUtils.isEmpty(earnDefiModel.getAvailableLiquidity())){
            tvNumber.setText(R.string.null_state);
        }else {
            tvNumber.setText( BalanceUtils.formatLegalBalance(earnDefiModel.getAvailableLiquidity()));
        }
        GlideUtils.dispCirclelayImageView(mContext,"",ivAddIcon);
        // Placeholder text for the no-asset block until resultEarn replaces it with the coin's own
        // icon and wording.
        tvAddTips.setText(R.string.loading);
        tvAddSubTips.setText(R.string.code_text_10010);
        assetsOverviewAdapter = new AssetsOverviewAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Row spacing is 24 dp converted to pixels for the current screen density.
        rvDepositsInfo.addItemDecoration(new SpacesItemDecoration(DividerItemDecoration.VERTICAL, DensityUtils.dip2px(FunctionxApp.getContext(), 24), 784));
        rvDepositsInfo.setLayoutManager(layoutManager);
        rvDepositsInfo.setAdapter(assetsOverviewAdapter);
        assetsOverviewAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index into earnDefiModel.getAddressModelList(), so the
                // adapter's rows are assumed to line up with that list.
                Intent it = new Intent(AssetsOverviewActivity.this,WithdrawActivity.class);
                it.putExtra("key_data",earnDefiModel);
                // The cast selects the Serializable overload of putExtra for the chosen address
                // entry.
                it.putExtra("key_data2",(Serializable) earnDefiModel.getAddressModelList().get(position));
                startActivity(it);
            }
        });
    }

    @Override
    protected void initData() {
        CryptoBankViewModelFactory bankViewModelFactory = new CryptoBankViewModelFactory();
        // ViewModelProviders.of scopes the view model to this activity, so the same instance
        // survives configuration changes.
        cryptoBankViewModel = ViewModelProviders.of(this, bankViewModelFactory).get(CryptoBankViewModel.class);
        // progress emits true to show the loading dialog and false to close it.
        cryptoBankViewModel.progress().observe(this, this::isShowDialog);
        // Draws the price fields from the intent data before any earn data arrives.
        upDataUI();
    }

    /**
     * On an io thread, for each adapter row, it walks the given coin models' address lists and,
     * for a wallet model with a matching symbol, replaces the row's AddressModel with the wallet
     * entry whose address string is equal. It then notifies the adapter on the main thread. The
     * caller owns the returned Disposable.
     */
    private Disposable upDataAmount(List<CoinModel> coinModelList) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Rows are changed in place here, off the main thread, and the adapter is only
                // told afterwards.
                for (EarnDefiAddressModel earnDefiAddressModel : assetsOverviewAdapter.getData()) {
                    for (CoinModel coinModel : coinModelList) {
                        List<AddressModel> addressList = coinModel.getAccountAddressList();
                        for (AddressModel addressModel : addressList) {
                            if(earnDefiModel.isWallet()){
                                if (earnDefiModel.getTagCoinModel().getSymbol().equals(coinModel.getSymbol())) {
                                    if (earnDefiAddressModel.getAddressModel().getAddress().equals(addressModel.getAddress())) {
                                        earnDefiAddressModel.setAddressModel(addressModel);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Runs on the main thread, as RecyclerView requires, after the background pass has
                // changed the rows.
                assetsOverviewAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Null only on the first resume. After that, the old subscription is removed so resultEarn
        // is not called from two sources.
        if (earnLiveData != null) {
            earnLiveData.removeObservers(this);
        }
        // A new LiveData is requested with the current model on every resume.
        earnLiveData = cryptoBankViewModel.listenerEarnData(earnDefiModel);
        earnLiveData.observe(this, this::resultEarn);
    }
    private void upDataUI() {
        // tvLiquidityPrice is set only when the rate, liquidity rate and available liquidity are
        // all non-empty. Otherwise it keeps whatever text it had before.
        if (TextUtils.isEmpty(earnDefiModel.getRate())) {
            tvPrice.setText(R.string.null_state);
        } else {
            // The legal-currency symbol from RateSymbolUtils goes in front of the formatted rate.
            tvPrice.setText(RateSymbolUtils.getInstance().getSymbol() + BalanceUtils.formatLegalBalance(earnDefiModel.getRate()));
            if (!TextUtils.isEmpty(earnDefiModel.getLiquidityRate()) && !TextUtils.isEmpty(earnDefiModel.getAvailableLiquidity())) {
                // For example, availableLiquidity "1000" × rate "1.5" gives 1500.0. toPlainString
                // keeps large or small results out of exponent form. new BigDecimal throws
                // NumberFormatException if availableLiquidity is not numeric.
                tvLiquidityPrice.setText(RateSymbolUtils.getInstance().getSymbol() + BalanceUtils.formatLegalBalance(new BigDecimal(earnDefiModel.getAvailableLiquidity()).multiply(new BigDecimal(earnDefiModel.getRate())).toPlainString()));
            }
        }
    }
    private void isShowDialog(Boolean is){
        // Unboxing a null Boolean from progress would throw NullPointerException here.
        if(is){
            showDialog();
        }else {
            cancelDialog();
        }
    }
    /**
     * The data argument is not read. Rendering uses the earnDefiModel field, which is the object
     * passed to listenerEarnData.
     */
    private void resultEarn(EarnDefiModel data) {
        upDataUI();
        // Wallet models hide the no-asset block. For other models it is shown with the coin's
        // icon, and the sub-tip string takes the symbol twice.
        if (earnDefiModel.isWallet()) {
            llNotCurrencyLayoutInfo.setVisibility(View.GONE);
        } else {
            llNotCurrencyLayoutInfo.setVisibility(View.VISIBLE);
            GlideUtils.dispCirclelayImageView(mContext,earnDefiModel.getTagCoinModel().getImg(),ivAddIcon);
            tvAddTips.setText(String.format(getResources().getString(R.string.assets_overview_no_asset),earnDefiModel.getTagCoinModel().getSymbol()));
            tvAddSubTips.setText(String.format(getResources().getString(R.string.assets_overview_no_asset_notice),earnDefiModel.getTagCoinModel().getSymbol(),earnDefiModel.getTagCoinModel().getSymbol()));
        }
        assetsOverviewAdapter.setData(earnDefiModel);

    }

    /**
     * Opens the coin and address picker on Ethereum, limited to this market's symbol, with this
     * activity as the selection listener.
     */
    @OnClick(R.id.btn_deposit)
    public void onViewClicked() {
        PublicSelectCoinAndAddressDialogFragment.getInstance(
                new TransactionModel(),
                Coin.ETHEREUM,
                new String[]{earnDefiModel.getTagCoinModel().getSymbol()},
                null, this)
                .show(getSupportFragmentManager(), "coin");
    }

    /**
     * Picker callback: DepositActivity receives the market model, the chosen coin and the chosen
     * address as extras.
     */
    @Override
    public void selectUseAddress(CoinModel coinModel, AddressModel addressModel) {
        Intent itDepositOrWithdraw = new Intent(this, DepositActivity.class);
        itDepositOrWithdraw.putExtra("key_data", earnDefiModel);
        itDepositOrWithdraw.putExtra("key_coin", coinModel);
        itDepositOrWithdraw.putExtra("key_to_address", addressModel);
        startActivity(itDepositOrWithdraw);
    }

    /**
     * Left empty, so this picker callback changes nothing on this screen.
     */
    @Override
    public void selectBack() {

    }
}
