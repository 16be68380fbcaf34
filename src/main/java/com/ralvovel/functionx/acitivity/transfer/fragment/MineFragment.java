/*
 * Lists the wallet's own addresses grouped into one header section per chain. initView reads three
 * values from the arguments: the source coin model, an optional cross-chain target coin and a
 * fallback chain type. It also sets up the list. initData then calls getAllAddress, which builds
 * the sections on an IO thread and hands them to the adapter on the main thread. Tapping an
 * address row reports that row's coin and address to the listener set through setMineListener.
 */
package com.ralvovel.functionx.acitivity.transfer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.MineAdapter;
import com.ralvovel.functionx.model.MineSectionModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

public class MineFragment extends BaseFragment {
    @BindView(R.id.rv_mine)
    RecyclerView rvMine;

    private MineAdapter mineAdapter;
    /**
     * Backing list shared with the adapter. Each header entry is followed by that chain's address
     * entries.
     */
    private List<MineSectionModel> data;
    private CoinModel coinModel;
    private Coin crossToCoin;
    private MineListener mineListener;
    /**
     * Used only when no coin model was passed; it then names the single chain to list.
     */
    int fromChainType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        data = new ArrayList<>();
        // Uses the same argument keys as RecentsFragment. A missing coin entry gives null, and a
        // missing chain type reads as 0.
        coinModel = (CoinModel) getArguments().getSerializable("key_data");
        crossToCoin = (Coin) getArguments().getSerializable("key_data2");
        fromChainType = getArguments().getInt("key_data3");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvMine.setLayoutManager(layoutManager);
        mineAdapter = new MineAdapter(data);
        rvMine.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Header rows carry only a chain type and no address model, so taps on them are
            // ignored.
            if (!data.get(position).isHeader()) {
                if (mineListener != null) {
                    // Converts the row's stored node chain type back into a coin for the listener.
                    mineListener.addMineListener(ServiceChainType.getChainType(data.get(position).getChainType()).getCoin(),data.get(position).getAddressModel().getAddress());
                }
            }
        });
        // Empty text views act as fixed spacers: 58 dp above the list and 30 dp below it.
        AppCompatTextView headView = new AppCompatTextView(mContext);
        headView.setHeight(DensityUtils.dip2px(mContext,58));
        headView.setWidth(DensityUtils.dip2px(mContext,58));
        mineAdapter.addHeaderView(headView);

        AppCompatTextView headView2 = new AppCompatTextView(mContext);
        headView2.setHeight(DensityUtils.dip2px(mContext,30));
        headView2.setWidth(DensityUtils.dip2px(mContext,58));
        mineAdapter.addFooterView(headView2);
    }

    @Override
    protected void initData() {
        getAllAddress();
    }

    public void getAllAddress() {
        Observable.fromCallable(new Callable<List<MineSectionModel>>() {
            @Override
            public List<MineSectionModel> call() throws Exception {
                List<Coin> coinList = new ArrayList<>();
                if (coinModel != null) {
                    // With no cross-chain target, starts from the source coin. It then adds every
                    // other chain holding a token whose contract matches the source's, ignoring
                    // case and skipping duplicates. For example, a token whose contract also
                    // appears on a second chain yields two chains and so up to two sections.
                    if (crossToCoin == null) {
                        Coin coin = Coin.getCoin(coinModel.getCoinVaules());
                        coinList.add(coin);
                        List<LocalCoinModel> allLocalCoinModel = WalletDaoManager.getAllLocalCoinModel();
                        for (LocalCoinModel localCoinModel : allLocalCoinModel) {
                            if (!TextUtils.isEmpty(localCoinModel.getContract())) {
                                // Same-chain entries are skipped because the source coin is
                                // already first in the list.
                                if (coinModel.getChainType() != localCoinModel.getChainType()) {
                                    if (coinModel.getContract().equalsIgnoreCase(localCoinModel.getContract())) {
                                        Coin toCoin = ServiceChainType.getChainType(localCoinModel.getChainType()).getCoin();
                                        if (!coinList.contains(toCoin)) {
                                            coinList.add(toCoin);
                                        }
                                    }
                                }
                            }
                        }
                        // Second pass over the wallet's coin list. This pass maps entries to coins
                        // through their coin value instead of their chain type.
                        List<CoinModel> allCoinList = WalletDaoManager.getAllCoinList();
                        for (CoinModel localCoinModel : allCoinList) {
                            if (!TextUtils.isEmpty(localCoinModel.getContract())) {
                                if (coinModel.getChainType() != localCoinModel.getChainType()) {
                                    if (coinModel.getContract().equalsIgnoreCase(localCoinModel.getContract())) {
                                        Coin toCoin = Coin.getCoin(localCoinModel.getCoinVaules());
                                        if (!coinList.contains(toCoin)) {
                                            Log.e("TAG", "call1: " + toCoin);
                                            coinList.add(toCoin);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A fixed cross-chain target lists exactly that one chain.
                        coinList.add(crossToCoin);
                    }
                } else {
                    // Without a coin model, only the chain given by the fallback chain type is
                    // listed.
                    coinList.add(ServiceChainType.getChainType(fromChainType).getCoin());
                }
                List<MineSectionModel> sections = new ArrayList<>();
                for (Coin coin : coinList) {
                    MineSectionModel headMine = new MineSectionModel();
                    // Addresses are stored per node chain type. The same value goes on the header
                    // and on every row so the click handler can map back to a coin.
                    int nodeChainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
                    headMine.setChainType(nodeChainType);
                    headMine.setHeader(true);
                    List<MineSectionModel> addData = new ArrayList<>();
                    // Collecting into a set removes duplicate addresses on the chain. The set
                    // keeps no particular order, so row order need not match storage order.
                    WalletDaoManager.getInstance().getAddressModelForChainType(nodeChainType)
                            .stream().map(addressModel -> addressModel.getAddress())
                            .collect(Collectors.toSet()).forEach(new java.util.function.Consumer<String>() {
                        @Override
                        public void accept(String s) {
                            List<AddressModel> addressAndChainType = WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(s, nodeChainType);
                            MineSectionModel addMine = new MineSectionModel();
                            // The first record found for the address and chain type supplies the
                            // row's address model. Its address is also the key for the cached
                            // remark.
                            addMine.setAddressModel(addressAndChainType.get(0));
                            addMine.setHeader(false);
                            addMine.setChainType(nodeChainType);
                            addMine.setRemark(WalletDaoManager.getInstance().getRemarkFromCache(addressAndChainType.get(0).getAddress()));
                            addData.add(addMine);
                        }
                    });
                    // Chains with no addresses get no header at all. A lone address is marked
                    // single. Otherwise the first row is marked start and the last end, so three
                    // addresses give start, unmarked, end.
                    if (addData.size() != 0) {
                        sections.add(headMine);
                        if (addData.size() == 1) {
                            addData.get(0).setSingle(true);
                        } else {
                            addData.get(0).setStart(true);
                            addData.get(addData.size() - 1).setEnd(true);
                        }
                        sections.addAll(addData);
                    }
                }
                return sections;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MineSectionModel>>() {
                    @Override
                    public void accept(List<MineSectionModel> o) throws Exception {
                        // The built sections are appended to data on the main thread.
                        data.addAll(o);
                        // The adapter is given the same list instance again and then told to
                        // redraw everything.
                        mineAdapter.setNewInstance(data);
                        mineAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed, and the list keeps whatever it showed before.
                        throwable.printStackTrace();
                    }
                });
    }

    public void setMineListener(MineListener mineListener) {
        this.mineListener = mineListener;
    }
    /**
     * Receives the coin and address of a tapped address row.
     */
    public interface MineListener {
        void addMineListener(Coin coin,String address);
    }

}
