/*
 * Lists the wallet's addresses for one token symbol on the Ethereum chain and returns the one the
 * user picks to a caller-supplied listener. initData loads the matching coin and address pairs on
 * an IO thread. Back on the main thread it stores them in data, builds a header from the first
 * coin, fills the adapter, and starts a second background pass that fills each entry's ETH
 * balance. That pass changes the same SingleAddressModel objects the adapter shows, so a
 * notifyDataSetChanged is enough to redraw. The close icon reports selectBack, and a row tap
 * reports coin, address and ETH amount, then closes the dialog.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.SelectErc20AddressAdapter;
import com.ralvovel.functionx.model.SingleAddressModel;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PublicSelectErc20AddressDialogFragment extends BaseBlurDialogFragment implements OnItemClickListener {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;


    /**
     * Null until the first load succeeds; creatHeadView, getEthAmount and onItemClick all read it,
     * so they only run after that load has delivered a list.
     */
    private List<SingleAddressModel> data;
    private SelectErc20AddressAdapter selectErc20AddressAdapter;
    private String symbol;

    public static PublicSelectErc20AddressDialogFragment getInstance(String symbol, AddressSelectListener addressSelectListener) {
        return new PublicSelectErc20AddressDialogFragment(symbol, addressSelectListener);
    }

    /**
     * The symbol and listener are kept only in fields. An instance built with the no-arg
     * constructor has a null symbol, so String.equals matches no coin and the list stays empty.
     */
    public PublicSelectErc20AddressDialogFragment(String symbol, AddressSelectListener addressSelectListener) {
        this.symbol = symbol;
        this.addressSelectListener = addressSelectListener;
    }

    public PublicSelectErc20AddressDialogFragment() {
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_select_erc_address;
    }

    @Override
    public void initView(View mRootView) {
        // The close icon is the only path in this class that reports selectBack; a row pick
        // reports selectUseAddress instead.
        ivClose.setOnClickListener(this::close);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvAddress.setLayoutManager(linearLayoutManager);

        selectErc20AddressAdapter = new SelectErc20AddressAdapter();
        // A first empty view that shows while loading; it is swapped for view_no_address_head when
        // the load returns nothing.
        selectErc20AddressAdapter.setEmptyView(R.layout.public_layout_empty);
        selectErc20AddressAdapter.setOnItemClickListener(this);
        rvAddress.setAdapter(selectErc20AddressAdapter);
    }

    /**
     * Dismisses first, then notifies, so the listener runs after the dialog has begun closing.
     */
    private void close(View v) {
        this.dismiss();
        if (addressSelectListener != null) {
            addressSelectListener.selectBack();
        }
    }


    /**
     * Adds the header at most once: hasHeaderLayout stops a second header, and the size check
     * keeps data.get(0) from failing on an empty list. The icon, title and chain badge come from
     * the first entry's coin only.
     */
    private void creatHeadView() {
        if (!selectErc20AddressAdapter.hasHeaderLayout() && data.size() > 0) {
            View headView = LayoutInflater.from(mContext).inflate(R.layout.item_common_address_1, null);
            ImageView imgCoin = headView.findViewById(R.id.img_coin);
            AppCompatTextView tvDigitalName = headView.findViewById(R.id.tv_digital_name);
            FunctionxCoinChainView coinChain = headView.findViewById(R.id.view_coin_chain);
            selectErc20AddressAdapter.setHeaderView(headView);
            CoinModel coinModel = data.get(0).getCoinModel();
            GlideUtils.dispCirclelayImageView(mContext, coinModel.getImg(), imgCoin);
            tvDigitalName.setText(coinModel.getTitle());
            coinChain.setChainType(FunctionxCoinChainView.TPYE.WHITE, coinModel.getChainType(), coinModel.getSymbol());
        }
    }

    @Override
    public void initData() {
        getAllData();
    }

    private void getAllData() {
        // Keeps coins whose symbol equals the requested one and whose coin value equals Ethereum's
        // id, then flattens their addresses into one entry per address. For example, two matching
        // coins with 2 and 3 addresses give 5 entries in coin order.
        Observable.fromCallable(new Callable<List<SingleAddressModel>>() {
            @Override
            public List<SingleAddressModel> call() throws Exception {
                List<SingleAddressModel> model = new ArrayList<>();
                List<CoinModel> coinList = WalletDaoManager.getCoinListForIndex();
                for (CoinModel coinModel : coinList) {
                    if (coinModel.getSymbol().equals(symbol) && coinModel.getCoinVaules().equals(Coin.ETHEREUM.getId())) {
                        List<AddressModel> designatedAddressModelList = coinModel.getAccountAddressList();
                        for (AddressModel addressModel : designatedAddressModelList) {
                            SingleAddressModel singleAddressModel = new SingleAddressModel();
                            singleAddressModel.setAddressModel(addressModel);
                            singleAddressModel.setCoinModel(coinModel);
                            model.add(singleAddressModel);
                        }
                    }
                }

                return model;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SingleAddressModel>>() {
                    @Override
                    public void accept(List<SingleAddressModel> o) throws Exception {
                        // Logs the number of loaded entries at error level under the tag "TAG".
                        Log.e("TAG", "accept: " + o.size());
                        data = o;
                        creatHeadView();
                        // The adapter receives the same list object, so balances written later by
                        // getEthAmount show once the adapter is notified.
                        selectErc20AddressAdapter.setNewInstance(data);
                        // The balance pass starts only after data is assigned, because it iterates
                        // that field.
                        getEthAmount();

                        // With no matching addresses, the generic empty view is replaced by one
                        // specific to having no address.
                        if (o.size() == 0)
                            selectErc20AddressAdapter.setEmptyView(R.layout.view_no_address_head);


                    }
                }, new Consumer<Throwable>() {
                    // A load error is dropped: data stays null and the adapter keeps its first
                    // empty view.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Finds the address list of the coin whose symbol is Ethereum's; if several coins match, the
     * last one wins, and if none match the list stays empty. Each entry whose address is in that
     * list copies its local balance. Any other entry is queried from the node and gets the result
     * as a string.
     */
    private void getEthAmount() {
        Observable.fromCallable(() -> {

            List<AddressModel> designatedAddressModelList = new ArrayList<>();
            List<CoinModel> coinList = WalletDaoManager.getCoinListForIndex();
            for (CoinModel coinModel : coinList) {
                // Matched by symbol only, unlike the load, which also checks the coin value.
                if (coinModel.getSymbol().equals(Coin.ETHEREUM.getSymbol())) {
                    designatedAddressModelList = coinModel.getAccountAddressList();
                }
            }
            for (SingleAddressModel singleAddressModel : data) {
                boolean isFind = false;
                for (AddressModel designatedAddressModel : designatedAddressModelList) {
                    // Addresses are compared with exact string equality, so differences in letter
                    // case count as different addresses.
                    if (designatedAddressModel.getAddress().equals(singleAddressModel.getAddressModel().getAddress())) {
                        isFind = true;
                        singleAddressModel.setEthAmount(designatedAddressModel.getDigitalBalance());
                    }
                }
                if (!isFind) {
                    // Not held locally, so query the balance from the node
                    try {
                        // The exception is swallowed so one failed query does not stop the loop;
                        // that entry keeps whatever amount it had.
                        singleAddressModel.setEthAmount(EthereumService.getInstance(Coin.ETHEREUM).getEthBalance(singleAddressModel.getAddressModel().getAddress()).toString());
                    } catch (Exception e) {

                    }
                }
            }
            // The list is returned only to signal completion; its entries were already updated in
            // place.
            return data;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A full refresh, because any number of entries may have changed.
                        selectErc20AddressAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The amount may still hold its first value if the balance pass has not finished for this
        // entry.
        addressSelectListener.selectUseAddress(data.get(position).getCoinModel(), data.get(position).getAddressModel(), data.get(position).getEthAmount());
        dismiss();
    }


    /**
     * Callback contract: selectUseAddress is called when a row is picked, and in this class
     * selectBack only from the close icon.
     */
    public interface AddressSelectListener {
        void selectUseAddress(CoinModel coinModel, AddressModel addressModel, String ethAmount);

        void selectBack();
    }

    private AddressSelectListener addressSelectListener;

}
