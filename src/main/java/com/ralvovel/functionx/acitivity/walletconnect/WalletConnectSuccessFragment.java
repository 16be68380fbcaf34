/*
 * Page shown once a WalletConnect session is connected. It displays the dapp's meta, the app's own
 * icon, the connected address and chain, and a list of balances for that address. Balances come
 * from one of two sources. On the FX_DEX chain they come from a blocking dexAssetInfo request. On
 * other chains they come from the token children of the matching address in the view model's coin
 * map. lazyInit subscribes to the view model's LiveData and loads once at the start. Each load
 * runs on the io scheduler and hands its rows to the adapter on the main thread. setAddressData
 * decides which address, coin and chain are loaded.
 */
package com.ralvovel.functionx.acitivity.walletconnect;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mykey.id.walletconnect.Session;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.BlurTransformation;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.view.MaxRecyclerView;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.WalletConnectBalanceAdapter;
import com.ralvovel.functionx.http.fx.XwalletService;
import com.ralvovel.functionx.listener.OnConnectAcitonListener;
import com.ralvovel.functionx.model.DexPairModel;
import com.ralvovel.functionx.model.DexUsdtModel;
import com.ralvovel.functionx.model.MainCoinModel;
import com.ralvovel.functionx.model.MainSecondCoinModel;
import com.ralvovel.functionx.model.WalletConnectBalanceModel;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory;
import com.ralvovel.functionx.websocket.walletconnect.DappWebSocketService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class WalletConnectSuccessFragment extends BaseFragment {
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_url)
    AppCompatTextView tvUrl;
    @BindView(com.ralvovel.functionxBeta.R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.iv_connect_bg)
    ImageView ivConnectBg;
    @BindView(R.id.view_coin_chain)
    FunctionxCoinChainView coinChainView;
    @BindView(R.id.rv_balance)
    MaxRecyclerView rvBalance;
    @BindView(R.id.img_icon_2)
    ImageView imgIcon2;

    private OnConnectAcitonListener acitonListener;
    /**
     * Null until setAddressData, which replaces it with a new empty list each time. initData hands
     * whatever it holds to the adapter.
     */
    List<WalletConnectBalanceModel> data;
    private WalletConnectBalanceAdapter adapter;
    /**
     * Key into the view model's coin map for non-DEX chains; null until setAddressData.
     */
    private Coin coin;
    private String address = "";
    // Shown before setAddressData (the pager makes every page at once): the chain a session falls back to.
    private int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM);
    private WalletServiceViewModel walletServiceViewModel;
    /**
     * Holds one subscription per upDataAmount call. clear (not dispose) in onDestroyView cancels
     * pending loads but leaves it usable if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_wallet_connect_success;
    }

    /**
     * Shows values that setAddressData may already have stored.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setPeerMetaUi();
        tvAddress.setText(address);
        coinChainView.setChainType(chainType, "", "");
    }

    public void setPeerMetaUi() {
        Session.PeerMeta peerMeta = DappWebSocketService.getInstance().getPeerMeta();
        if (imgIcon != null && !peerMeta.getIcons().isEmpty()) {
            GlideUtils.dispCirclelayImageView(mContext, peerMeta.getIcons().get(0), imgIcon);
        }
        if (imgIcon2 != null) {
            // The second avatar always shows the app's bundled icon, whatever the peer sends.
            GlideUtils.dispCirclelayImageView(mContext, "file:///android_asset/dapp/icon_app.png", imgIcon2);
        }

        if (ivConnectBg != null && !peerMeta.getIcons().isEmpty()) {
            Glide.with(this).load(peerMeta.getIcons().get(0))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(mContext, 25, 3)))
                    .into(ivConnectBg);
        }
        if (tvTitle != null) {
            tvTitle.setText(peerMeta.getName());
        }
        if (tvUrl != null) {
            tvUrl.setText(peerMeta.getUrl());
        }
    }

    @Override
    protected void initData() {
        rvBalance.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WalletConnectBalanceAdapter(data);
        rvBalance.setAdapter(adapter);
        // The view model is created here, so lazyInit, which uses it, must run after initData.
        walletServiceViewModel = WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class);
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        Log.e("TAG", "lazyInit: 11111111");
        // Observing with the fragment as lifecycle owner stops callbacks once the fragment is
        // destroyed. Each map change reloads the balances.
        walletServiceViewModel.getMainChangeLiveData().observe(this, new Observer<Map<Coin, List<MainCoinModel>>>() {
            @Override
            public void onChanged(Map<Coin, List<MainCoinModel>> coinListMap) {
                upDataAmount(coinListMap);
            }
        });

        // A DEX change triggers a reload only while the page shows the FX_DEX chain. That branch
        // ignores the map contents anyway.
        walletServiceViewModel.getChangeDexLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (ServiceChainType.getChainType(chainType).getCoin() == Coin.FX_DEX) {
                    upDataAmount(walletServiceViewModel.getDataMap());
                }
            }
        });

        // Loads once immediately instead of waiting for the first LiveData change.
        upDataAmount(walletServiceViewModel.getDataMap());

    }

    @OnClick({R.id.btn_disconnect})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_disconnect:
                acitonListener.actionDisconnect();
                break;
        }
    }

    /**
     * Recomputes chainType from the coin and empties the list, so the previous account's balances
     * disappear at once. It does not fetch anything itself; the next upDataAmount call, from
     * lazyInit or a LiveData change, fills the list.
     */
    public void setAddressData(Coin coin, String address) {
        this.address = address;
        this.coin = coin;
        data = new ArrayList<>();
        chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
        if (adapter != null) {
            adapter.setNewInstance(data);
            adapter.notifyDataSetChanged();
        }
        if (tvAddress != null) {
            tvAddress.setText(address);
        }
        if (coinChainView != null) {
            coinChainView.setChainType(chainType, "", "");
        }
        setPeerMetaUi();
    }

    public void setAcitonListener(OnConnectAcitonListener acitonListener) {
        this.acitonListener = acitonListener;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Builds the balance rows inside fromCallable so both the network call and the map scan run on
     * the io scheduler, never on the main thread.
     */
    private void upDataAmount(Map<Coin, List<MainCoinModel>> coinListMap) {
        disposables.add(Observable.fromCallable(() -> {
            List<WalletConnectBalanceModel> mData = new ArrayList<>();
            if (ServiceChainType.getChainType(chainType).getCoin() == Coin.FX_DEX) {
                try {
                    // execute is synchronous, which is acceptable here only because this code runs
                    // on the io scheduler.
                    Response<DataResponse<DexUsdtModel>> response = XwalletService.getInstance().dexAssetInfo(address, chainType).execute();
                    // Only a 200 response is read. Any other code, a null data field, or an
                    // exception leaves mData empty.
                    if (response.code() == 200) {
                        DexUsdtModel usdtModel = response.body().data;
                        if (usdtModel != null) {
                            List<DexPairModel> pairModels = usdtModel.getPairList();
                            for (DexPairModel pairModel : pairModels) {
                                WalletConnectBalanceModel model = new WalletConnectBalanceModel();
                                model.setSymbol(pairModel.getStableUnit());
                                model.setBalance(pairModel.getBalance());
                                // DEX rows carry decimal 0, while wallet rows below carry the
                                // coin's own decimals.
                                model.setDecimal(0);
                                model.setImg(pairModel.getPairUnitUrl());
                                mData.add(model);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // If the map has no entry for coin, the loop throws. The error reaches the
                // subscriber's error handler and the list is left unchanged.
                List<MainCoinModel> mainCoinModels = coinListMap.get(coin);
                for (MainCoinModel coinModel : mainCoinModels) {
                    // The address must match exactly. Only the first matching entry is used, and
                    // no match gives an empty list.
                    if (coinModel.getAddress().equals(address)) {
                        List<MainSecondCoinModel> childData = coinModel.getChildData();
                        for (MainSecondCoinModel item : childData) {
                            WalletConnectBalanceModel model = new WalletConnectBalanceModel();
                            model.setSymbol(item.getCoinModel().getShowSymbol());
                            model.setBalance(item.getAddressModel().getDigitalBalance());
                            model.setDecimal(item.getCoinModel().getDecimals());
                            model.setImg(item.getCoinModel().getImg());
                            mData.add(model);
                        }
                        break;
                    }
                }
            }
            return mData;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    Log.e("TAG", "upDataAmount: " + data.size());
                    // An empty result never replaces what is shown. For example, a failed DEX
                    // request returns 0 rows and the earlier rows stay visible. The adapter null
                    // check covers loads that finish before initData has run.
                    if (data.size() > 0 && adapter != null) {
                        adapter.setNewInstance(data);
                        adapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    throwable.printStackTrace();

                }));

    }
}
