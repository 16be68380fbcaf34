/*
 * Shows one coin's delegations: the coin arrives in the intent under "key_data", and the rest of
 * the screen depends on it. The view model supplies two things, the unbonding records (which
 * reveal a toolbar icon that opens ValidatorsUnbondingsActivity) and, on every resume, the
 * per-account validator list. resultData swaps that list into the adapter and the validatorsList
 * field, then getAllReard totals the delegated amount, the rewards in the coin and in its fxusd
 * symbol, and an estimated daily reward. getAvailableDelegate separately sums the local wallet
 * balances of matching addresses. Both totals are computed on the io scheduler and written to
 * labels on the main thread.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.MyDelegatesAdapter;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.constant.Constant;
import com.ralvovel.functionx.model.AccountValidatorModel;
import com.ralvovel.functionx.model.RewardAmountModel;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.model.ValidatorUnbondModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.SpacesItemDecoration;
import com.ralvovel.functionx.viewmodel.DelegatorViewModel;
import com.ralvovel.functionx.viewmodel.DelegatorViewModelFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementing the adapter's child-click callback lets a tapped validator row inside an account
 * group open that validator's overview.
 */
public class MyDelegatorsActivity extends BaseActivity implements MyDelegatesAdapter.OnDelegatorChildItemClickListener {

    @BindView(R.id.rv_transation_history)
    RecyclerView rvDelegatorsHistory;

    @BindView(R.id.tv_total_delegate)
    AppCompatTextView tvTotalDelegate;

    @BindView(R.id.tv_available_deleage)
    AppCompatTextView tvAvailableDeleage;

    @BindView(R.id.tv_total_fxc_reward)
    AppCompatTextView tvTotalFxcReward;

    @BindView(R.id.tv_total_fxusd_reward)
    AppCompatTextView tvTotalFxusdReward;

    @BindView(R.id.tv_today_reward)
    AppCompatTextView tvTodayReward;

    @BindView(R.id.tv_reward_symbol)
    AppCompatTextView tvRewardSymbol;

    @BindView(R.id.tv_fxusd_symbol)
    AppCompatTextView tvFxusdSymbol;

    @BindView(R.id.tv_daily_reward)
    AppCompatTextView tvDailyReward;

    /**
     * Read from the intent without a null check, so a missing "key_data" extra fails at the first
     * dereference in initView.
     */
    private Coin coin;
    private MyDelegatesAdapter mDelegatorsHistoryAdapter;
    private DelegatorViewModel mDelegatorViewModel;
    /**
     * Stays null until the unbonding LiveData first emits, and is forwarded unchanged to the
     * unbondings screen.
     */
    private List<ValidatorUnbondModel> unbondingList;
    /**
     * Starts as the empty list given to the adapter and is replaced on each delegator emission;
     * getAllReard and the child-click handler both read it.
     */
    private List<AccountValidatorModel> validatorsList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_delegates_history;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(R.string.my_delegates_title);
        // A value under "key_data" that is not a Coin throws ClassCastException here.
        coin = (Coin) getIntent().getSerializableExtra("key_data");
        initRecylceView();
        tvRewardSymbol.setText(coin.getSymbol());
        tvFxusdSymbol.setText(Constant.getFxusd(coin));
    }

    @Override
    public int toolbarRightResources() {
        return R.drawable.icon_wait;
    }

    @Override
    public void toolBarRightListener() {
        Intent intent = new Intent(mContext, ValidatorsUnbondingsActivity.class);
        intent.putExtra("key_data", coin);
        // The cast needs the list object to implement Serializable; a null list passes through as
        // a null extra.
        intent.putExtra("key_data2", (Serializable) unbondingList);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        DelegatorViewModelFactory delegatorViewModelFactory = new DelegatorViewModelFactory();
        // Obtained through ViewModelProviders, so the same view model instance outlives
        // configuration changes of this activity.
        mDelegatorViewModel = ViewModelProviders.of(this, delegatorViewModelFactory).get(DelegatorViewModel.class);
        mDelegatorViewModel.progress().observe(this, aBoolean -> {
            if (aBoolean) {
                showDialog();
            } else {
                cancelDialog();
            }
        });

        // The icon is only ever made visible here, never hidden again, even if a later emission is
        // empty.
        mDelegatorViewModel.findUnbondingDelegateRecord(coin).observe(this, new Observer<List<ValidatorUnbondModel>>() {
            @Override
            public void onChanged(List<ValidatorUnbondModel> validatorUnbondModels) {
                unbondingList = validatorUnbondModels;
                if (null != unbondingList && unbondingList.size() > 0) {
                    imgToolbarRight.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs once per initData, so the available balance is not refreshed on resume the way the
        // delegation list is.
        getAvailableDelegate();

    }

    private void getAvailableDelegate() {
        Observable<BigDecimal> incomeObservable = Observable.fromCallable(new Callable<BigDecimal>() {
            @Override
            public BigDecimal call() throws Exception {
                BigDecimal balance = BigDecimal.ZERO;
                List<CoinModel> coinList = WalletDaoManager.getCoinListForIndex();
                for(CoinModel coinModel : coinList){
                    // A coin model counts only if both its chain type and its display symbol match
                    // the current coin. With two matching addresses holding "10" and "2.5", the
                    // result is 12.5.
                    if(coinModel.getChainType() == FunctionxNodeConfig.getInstance().getNodeChainType(coin)){
                        if(!coinModel.getShowSymbol().equals(coin.getSymbol())) continue;
                        List<AddressModel> addressModels = coinModel.getAccountAddressList();
                        for(AddressModel address:addressModels){
                            // Empty balances are skipped. A non-numeric balance makes new
                            // BigDecimal throw, and the empty error consumer below then leaves the
                            // label unchanged.
                            if (!TextUtils.isEmpty(address.getDigitalBalance())) {
                                balance = balance.add(new BigDecimal(address.getDigitalBalance()));
                            }
                        }
                    }
                }
                return balance;
            }
        });
        incomeObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BigDecimal>() {
            @Override
            public void accept(BigDecimal o) throws Exception {
                tvAvailableDeleage.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(),o.toPlainString()) + " " + coin.getSymbol());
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
        Log.e("TAG", "getMyDelegators: " + coin);
        // Fetches again on every resume, so coming back from a validator overview shows updated
        // delegations. Each emission goes through resultData.
        mDelegatorViewModel.getMyDelegators(coin).observe(this, this::resultData);

    }

    private void initRecylceView() {
        validatorsList = new ArrayList<>();
        // The adapter starts with the same list object as the validatorsList field, until
        // resultData replaces both.
        mDelegatorsHistoryAdapter = new MyDelegatesAdapter(coin, validatorsList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Adds 24dp of vertical spacing, converted to pixels for this device.
        rvDelegatorsHistory.addItemDecoration(new SpacesItemDecoration(RecyclerView.VERTICAL, DensityUtils.dp2px(this, 24.0F), 785));
        rvDelegatorsHistory.setLayoutManager(layoutManager);
        rvDelegatorsHistory.setAdapter(mDelegatorsHistoryAdapter);
        mDelegatorsHistoryAdapter.setOnDelegatorChildItemClickListener(this);
    }

    private void resultData(List<AccountValidatorModel> validatorsList) {
        // The field is updated before the totals run, so getAllReard and onDelegatorChildItemclick
        // use exactly the list the adapter displays. A null emission makes the loop in getAllReard
        // throw, and that error is swallowed.
        this.validatorsList = validatorsList;
        mDelegatorsHistoryAdapter.setNewInstance(validatorsList);
        setEmptyView();
        getAllReard();
    }

    private void setEmptyView() {
        // The empty view is inflated only once. Later emissions reuse the view the adapter already
        // holds.
        if (null == mDelegatorsHistoryAdapter.getEmptyLayout()) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_recycle_empty, rvDelegatorsHistory, false);
            TextView emptyTitle = view.findViewById(R.id.tv_empty_info);
            emptyTitle.setText(String.format(getString(R.string.my_delegates_no_data), coin.getSymbol()));
            mDelegatorsHistoryAdapter.setEmptyView(view);
        }
    }

    private void getAllReard() {
        // Returns four values in a fixed order: total delegated, coin reward, fxusd reward,
        // estimated reward today. The subscriber reads them back by index 0 to 3.
        Observable<List<BigDecimal>> incomeObservable = Observable.fromCallable(new Callable<List<BigDecimal>>() {
            @Override
            public List<BigDecimal> call() throws Exception {
                List<BigDecimal> data = new ArrayList<>();
                BigDecimal totalDelegate = BigDecimal.ZERO;
                BigDecimal fxcReward = BigDecimal.ZERO;
                BigDecimal fxusdReward = BigDecimal.ZERO;
                BigDecimal fxExsAllToday = BigDecimal.ZERO; //FX estimated reward today in sum
                for (AccountValidatorModel accountValidatorModel : validatorsList) {
                    totalDelegate = totalDelegate.add(new BigDecimal(accountValidatorModel.getTotalDigital()));
                    List<ValidatorListModel> data1 = accountValidatorModel.getData();
                    for (ValidatorListModel validatorListModel : data1) {
                        List<RewardAmountModel> delegateRewards = validatorListModel.getDelegateRewards();
                        for (RewardAmountModel rewardAmountModel : delegateRewards) {
                            // A reward's unit is mapped to a real symbol and compared
                            // case-insensitively. Units matching neither the coin nor its fxusd
                            // symbol are ignored.
                            if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit()).equalsIgnoreCase(coin.getSymbol())) {
                                fxcReward = fxcReward.add(new BigDecimal(rewardAmountModel.getAmount()));
                            }
                            if (WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit()).equalsIgnoreCase(Constant.getFxusd(coin))) {
                                fxusdReward = fxusdReward.add(new BigDecimal(rewardAmountModel.getAmount()));
                            }
                        }
                        // daily estimate: annual rate (in percent) * delegated amount / (365 * 100)
                        BigDecimal estTodayAmount = new BigDecimal(validatorListModel.getRewards()).multiply(new BigDecimal(validatorListModel.getDelegateAmount())).divide(new BigDecimal(36500), 18, RoundingMode.HALF_DOWN);
                        fxExsAllToday = fxExsAllToday.add(estTodayAmount);
                    }
                }
                data.add(totalDelegate);
                data.add(fxcReward);
                data.add(fxusdReward);
                data.add(fxExsAllToday);
                return data;
            }
        });

        incomeObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BigDecimal>>() {
            @Override
            public void accept(List<BigDecimal> o) throws Exception {
                // Only the total carries a symbol suffix. The two reward labels rely on the symbol
                // views filled in initView.
                tvTotalDelegate.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(),o.get(0).toPlainString()) + " " + coin.getSymbol());
                tvTotalFxcReward.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(),o.get(1).toPlainString()));
                tvTotalFxusdReward.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(),o.get(2).toPlainString()));
                //only FX should display 'Est. reward earned today'
                if (coin == Coin.FX_COIN) {
                    tvTodayReward.setText(BalanceUtils.formatPreviewDigitalBalance(coin.getDecimals(), o.get(3).toPlainString()) + " " + coin.getSymbol());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back presses go through the toolbar's left-button handler instead of the default
        // activity back behaviour.
        toolBarLeftListener();
    }

    @Override
    public void onDelegatorChildItemclick(int index, int childIndex) {
        // index selects the account group in validatorsList and childIndex selects the validator
        // within that group's getData list.
        ValidatorListModel validatorListModel = validatorsList.get(index).getData().get(childIndex);
        Intent itValidatorOverview = new Intent(mContext, ValidatorOverviewActivity.class);
        itValidatorOverview.putExtra("key_data", validatorListModel);
        itValidatorOverview.putExtra("key_data2", coin);
        startActivity(itValidatorOverview);
    }
}
