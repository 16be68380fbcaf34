/*
 * Shows the user's deposits as a list that mixes header rows with per-address rows, totals their
 * fiat value, and starts deposit and withdraw flows from it. initData builds the adapter and
 * subscribes to the view model's deposits list, and onResume asks the view model to refresh
 * amounts for the current list. Both paths end in resultDepositsList, which replaces
 * earnDefiModelList and the adapter data and recomputes the total. The deposit button opens a coin
 * and address picker limited to symbols already in the list, and the picker's choice comes back
 * through selectUseAddress.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.adapter.MyDepositAdapter;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.model.AllAddressDepositModel;
import com.ralvovel.functionx.model.EarnDefiAddressModel;
import com.ralvovel.functionx.model.EarnDefiModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.utils.BalanceUtils;
import com.ralvovel.functionx.utils.RateSymbolUtils;
import com.ralvovel.functionx.viewmodel.CryptoBankViewModel;
import com.ralvovel.functionx.viewmodel.CryptoBankViewModelFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MyDepositsActivity extends BaseActivity implements PublicSelectCoinAndAddressDialogFragment.AddressSelectListener {


    @BindView(R.id.tv_aggregated_balance_title)
    AppCompatTextView tv_aggregated_balance;
    @BindView(R.id.tv_aggregated_balance)
    AppCompatTextView tvAggregatedBalance;
    @BindView(R.id.v_centre_lien)
    View vCentreLien;
    @BindView(R.id.tv_transaction_history)
    TextView tvTransactionHistory;
    @BindView(R.id.layout_all_balance_info)
    ConstraintLayout layoutAllBalanceInfo;
    @BindView(R.id.rv_all_deposits)
    RecyclerView rvAllDeposits;
    private MyDepositAdapter myDepositAdapter;
    /**
     * Current rows, header rows included; each result replaces it whole, and the total, the symbol
     * filter and the picker callback all read it.
     */
    private List<AllAddressDepositModel> earnDefiModelList;
    /**
     * Assigned in initData and used again in onResume, so onResume needs initData to have run
     * first.
     */
    private CryptoBankViewModel cryptoBankViewModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_deposits;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(R.string.my_deposits_title);
        // The title label shows the default currency symbol.
        tv_aggregated_balance.setText(RateSymbolUtils.getInstance().getDefaultSymbol());
    }


    @Override
    public boolean toolbarRightShow() {
        return false;
    }


    @Override
    protected void initData() {
        earnDefiModelList = new ArrayList<>();
        myDepositAdapter = new MyDepositAdapter(earnDefiModelList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvAllDeposits.setLayoutManager(layoutManager);
        rvAllDeposits.setAdapter(myDepositAdapter);
        // Child clicks on header rows are ignored; any other row opens the withdraw screen.
        myDepositAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AllAddressDepositModel addressDepositModel = (AllAddressDepositModel) adapter.getData().get(position);
            if (addressDepositModel.isHeader()) {
                return;
            }
            startWithdrawActivity(addressDepositModel);
        });
        CryptoBankViewModelFactory bankViewModelFactory = new CryptoBankViewModelFactory();
        cryptoBankViewModel = ViewModelProviders.of(this, bankViewModelFactory).get(CryptoBankViewModel.class);
        cryptoBankViewModel.progress().observe(this, this::isShowDialog);
        // Lists arriving here go through resultDepositsList, the same handler used for the
        // refreshes started in onResume.
        cryptoBankViewModel.listenerDepositsList().observe(this, this::resultDepositsList);

        // The list was just created empty, so this check always passes here and the empty view is
        // always installed.
        if (myDepositAdapter.getData().isEmpty()) {
            myDepositAdapter.setEmptyView(R.layout.layout_recycle_empty);
        }
    }

    private Disposable upDataAmount(List<CoinModel> coinModelList) {
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                List<AllAddressDepositModel> data = myDepositAdapter.getData();
                for (CoinModel coinModel : coinModelList) {
                    List<AddressModel> addressList = coinModel.getAccountAddressList();
                    for (AddressModel addressModel : addressList) {
                        for (AllAddressDepositModel addressDepositModel : data) {
                            if (coinModel.getSymbol().equals(addressDepositModel.getCoinModel().getSymbol()) &&
                                    addressModel.getAddress().equals(addressDepositModel.getAddressModel().getAddress())) {
                                addressDepositModel.setAddressModel(addressModel);
                            }
                        }
                    }
                }
                return true;
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        myDepositAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Copies the row's coin, aToken contract, unit, rate and liquidity rate into an EarnDefiModel,
     * and its address and aToken balance into an EarnDefiAddressModel. It then passes both to
     * WithdrawActivity as "key_data" and "key_data2".
     */
    private void startWithdrawActivity(AllAddressDepositModel addressDepositModel) {
        EarnDefiModel earnDefiModel = new EarnDefiModel();
        earnDefiModel.setTagCoinModel(addressDepositModel.getCoinModel());
        earnDefiModel.setContractAddress(addressDepositModel.getAtokenContractAddress());
        earnDefiModel.setUnit(addressDepositModel.getUnit());
        earnDefiModel.setRate(addressDepositModel.getRate());
        earnDefiModel.setLiquidityRate(addressDepositModel.getLiquidityRate());
        earnDefiModel.setContractAddress(addressDepositModel.getAtokenContractAddress());
        EarnDefiAddressModel addressModel = new EarnDefiAddressModel();
        addressModel.setAddressModel(addressDepositModel.getAddressModel());
        addressModel.setaTokenBalance(addressDepositModel.getaTokenBalance());
        Intent it = new Intent(this, WithdrawActivity.class);
        it.putExtra("key_data", earnDefiModel);
        it.putExtra("key_data2", addressModel);
        startActivity(it);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume requests refreshed amounts for the rows held at that moment and observes the
        // returned LiveData with resultDepositsList.
        cryptoBankViewModel.upDataAmountDepositsList(earnDefiModelList)
                .observe(this, this::resultDepositsList);
    }

    /**
     * Handles the two clicks wired up in MyDepositsActivity_ViewBinding.
     */
    @OnClick({R.id.btn_deposit, R.id.tv_transaction_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_transaction_history:
                Intent it = new Intent(mContext, TransactionHistoryActivity.class);
                startActivity(it);
                break;
            case R.id.btn_deposit:
                // Opens the picker for Ethereum, limited to the symbols from getFilterSymbol; this
                // activity is the listener that receives the selection.
                PublicSelectCoinAndAddressDialogFragment.getInstance(new TransactionModel(),
                        Coin.ETHEREUM, getFilterSymbol(), null, this).
                        show(getSupportFragmentManager(), "coin");
                break;
        }
    }

    /**
     * Opens DepositActivity for the first non-header row whose coin contract and address match the
     * picked ones. The picked coin and address travel as "key_coin" and "key_to_address". If no
     * row matches, nothing happens.
     */
    @Override
    public void selectUseAddress(CoinModel coinModel, AddressModel addressModel) {
        for (AllAddressDepositModel addressDepositModel : earnDefiModelList) {
            if (addressDepositModel.isHeader()) {
                continue;
            }
            if (!addressDepositModel.getCoinModel().getContract().equals(coinModel.getContract())) {
                continue;
            }
            if (!addressDepositModel.getAddressModel().getAddress().equals(addressModel.getAddress())) {
                continue;
            }
            Intent itDepositOrWithdraw = new Intent(MyDepositsActivity.this, DepositActivity.class);
            EarnDefiModel earnDefiModel = new EarnDefiModel();
            earnDefiModel.setTagCoinModel(addressDepositModel.getCoinModel());
            earnDefiModel.setContractAddress(addressDepositModel.getAtokenContractAddress());
            earnDefiModel.setUnit(addressDepositModel.getUnit());
            earnDefiModel.setLiquidityRate(addressDepositModel.getLiquidityRate());
            earnDefiModel.setRate(addressDepositModel.getRate());
            itDepositOrWithdraw.putExtra("key_data", earnDefiModel);
            itDepositOrWithdraw.putExtra("key_coin", coinModel);
            itDepositOrWithdraw.putExtra("key_to_address", addressModel);
            startActivity(itDepositOrWithdraw);
            break;
        }
    }

    @Override
    public void selectBack() {

    }

    /**
     * Mirrors the view model's loading flag with the base class progress dialog.
     */
    private void isShowDialog(Boolean is) {
        if (is) {
            showDialog();
        } else {
            cancelDialog();
        }
    }

    /**
     * Keeps the list field, the adapter and the total in step; the adapter gets the same list
     * object that earnDefiModelList now holds.
     */
    private void resultDepositsList(List<AllAddressDepositModel> data) {
        earnDefiModelList = data;
        myDepositAdapter.setNewInstance(data);
        setAllLeaglBalance();
    }

    /**
     * Sums fiat value over the non-header rows. For each row, the aToken balance (an empty one
     * counts as zero) is formatted with the coin's decimals by
     * BalanceUtils.formatDigitalBalanceNoDot and multiplied by the row's rate; rows with an empty
     * rate add nothing. For example, formatted balances 1.5 and 3 with rates 2 and 10 give 3 + 30
     * = 33, which is shown after the currency symbol.
     */
    private void setAllLeaglBalance() {
        BigDecimal legalTotalPrice = BigDecimal.ZERO;
        for (int i = 0; i < earnDefiModelList.size(); i++) {
            // Reset for every row, so it holds only that row's balance.
            BigDecimal totalBalance = BigDecimal.ZERO;
            AllAddressDepositModel addressDepositModel = earnDefiModelList.get(i);
            if (addressDepositModel.isHeader()) {
                continue;
            }
            if (!TextUtils.isEmpty(addressDepositModel.getaTokenBalance())) {
                totalBalance = totalBalance.add(new BigDecimal(addressDepositModel.getaTokenBalance()));
            }
            if (!TextUtils.isEmpty(addressDepositModel.getRate())) {
                legalTotalPrice = legalTotalPrice.add(new BigDecimal(BalanceUtils.formatDigitalBalanceNoDot(addressDepositModel.getCoinModel().
                                getDecimals(),
                        totalBalance.toPlainString())).
                        multiply(new BigDecimal(addressDepositModel.getRate())));
            }
        }
        tvAggregatedBalance.setText(RateSymbolUtils.getInstance().getSymbol() + BalanceUtils.formatLegalBalance(legalTotalPrice.toPlainString()));
    }


    /**
     * Returns the distinct coin symbols of the non-header rows in first-seen order. Rows ETH, DAI,
     * ETH give ["ETH", "DAI"], and an empty list gives an empty array.
     */
    private String[] getFilterSymbol() {
        List<String> symbol = new ArrayList<>();
        for (AllAddressDepositModel addressDepositModel : earnDefiModelList) {
            if (addressDepositModel.isHeader()) {
                continue;
            }
            if (symbol.contains(addressDepositModel.getCoinModel().getSymbol())) {
                continue;
            }
            symbol.add(addressDepositModel.getCoinModel().getSymbol());
        }
        return symbol.toArray(new String[symbol.size()]);
    }
}
