/*
 * Shows a collapsing-toolbar dialog that lists the wallet addresses for one coin and hands the
 * chosen address back to AddressSelectListener. initView builds the list with a spacer footer, an
 * empty-state layout and a visible progress bar. initData creates a SeleceAddressViewModel, whose
 * progress and address LiveData drive the progress bar and the adapter, and asks it to load
 * addresses for the coin. Taps reach onItemClickAddress, which builds a CoinModel, looks up the
 * stored AddressModel and calls selectUseAddress. The close icon and back handling report
 * selectBack instead.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.AddressRootNodeProvider;
import com.ralvovel.functionx.adapter.PublicSelectAddressAdapter;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.viewmodel.SeleceAddressViewModel;
import com.ralvovel.functionx.viewmodel.SelectAddressViewModelFactory;

import java.util.List;

public class PublicSelectAddressDialogFragment extends BaseBlurDialogFragment implements AddressRootNodeProvider.AddressRootNodeProviderListener {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.pb_address)
    ProgressBar pbAddress;
    @BindView(com.yt.tronadk.R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    private PublicSelectAddressAdapter publicSelectAddressAdapter;
    private SeleceAddressViewModel seleceAddressViewModel;
    private SelectAddressViewModelFactory viewModelFactory;
    /**
     * Coin whose addresses are listed. It is null when the no-argument constructor is used, and
     * then a tap only closes the dialog.
     */
    private Coin coin;
    private AddressSelectListener addressSelectListener;

    public static PublicSelectAddressDialogFragment getInstance(Coin coin, AddressSelectListener addressSelectListener) {
        return new PublicSelectAddressDialogFragment(coin, addressSelectListener);
    }

    public PublicSelectAddressDialogFragment() {
    }

    public PublicSelectAddressDialogFragment(Coin coin, AddressSelectListener addressSelectListener) {
        this.coin = coin;
        this.addressSelectListener = addressSelectListener;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_common_address;
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvAddress.setLayoutManager(linearLayoutManager);
        // The same rounded font, loaded from the app assets, is used for both the expanded and the
        // collapsed toolbar title.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        collapsingToolbarLayout.setExpandedTitleTypeface(tf);
        collapsingToolbarLayout.setCollapsedTitleTypeface(tf);
        ivClose.setOnClickListener(this::close);

        publicSelectAddressAdapter = new PublicSelectAddressAdapter(coin, this);
        rvAddress.setAdapter(publicSelectAddressAdapter);
        // The footer is a blank view 20dp tall that leaves space below the last address.
        View view1 = new View(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(100, DensityUtils.dip2px(mContext, 20));
        view1.setLayoutParams(layoutParams);
        publicSelectAddressAdapter.addFooterView(view1);
        // The progress bar starts visible; the progress LiveData hides it once loading reports
        // false.
        pbAddress.setVisibility(View.VISIBLE);

        publicSelectAddressAdapter.setEmptyView(R.layout.view_no_address_head);
    }

    @Override
    public boolean isBlurEngine() {
        return false;
    }


    @Override
    public void initData() {
        viewModelFactory = new SelectAddressViewModelFactory();
        // The ViewModel is scoped to this fragment, so it lives as long as the dialog. The
        // observers use this fragment as their lifecycle owner and stop with it.
        seleceAddressViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeleceAddressViewModel.class);
        seleceAddressViewModel.progress().observe(this, this::isShowDialog);
        seleceAddressViewModel.listenerAddressList().observe(this, this::resultAddressList);
        seleceAddressViewModel.getAllAddressList(coin);
    }

    /**
     * Each new result replaces the adapter's whole node list.
     */
    private void resultAddressList(List<BaseNode> result) {
        publicSelectAddressAdapter.setNewInstance(result);
    }

    private void isShowDialog(Boolean isShow) {
        if (isShow) {
            pbAddress.setVisibility(View.VISIBLE);
        } else {
            pbAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Close icon: tells the listener the user backed out, then closes the dialog.
     */
    private void close(View view) {
        if (addressSelectListener != null) {
            addressSelectListener.selectBack();
        }
        dismiss();
    }

    @Override
    public void onBackClickListener() {
        // A back press reports selectBack after the base handling, with no explicit dismiss here.
        super.onBackClickListener();
        if (addressSelectListener != null) {
            addressSelectListener.selectBack();
        }
    }

    @Override
    public View getAnimView() {
        return coordinatorLayout;
    }

    /**
     * Dismisses first, so the dialog closes even when nothing is passed on. The selection must
     * hold at least one entry, because its first address is read directly. The CoinModel copies
     * symbol, decimals and id from coin and takes its chain type from the node config. The stored
     * AddressModel is matched on that first address plus the chain type. If several rows match,
     * the first is used; if none match, the listener is not called.
     */
    @Override
    public void onItemClickAddress(List<SelecetAddressModel> selecetAddressModelList) {
        dismiss();
        if (coin == null || addressSelectListener == null) {
            return;
        }
        CoinModel coinModel = new CoinModel();
        coinModel.setSymbol(coin.getSymbol());
        coinModel.setDecimals(coin.getDecimals());
        coinModel.setCoinVaules(coin.getId());
        coinModel.setChainType(FunctionxNodeConfig.getInstance()
                .getNodeChainType(coin));

        List<AddressModel> addressModelList = WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(
                selecetAddressModelList.get(0).getAddress(),
                coinModel.getChainType());
        if (addressModelList.size() > 0) {
            addressSelectListener.selectUseAddress(coinModel, addressModelList.get(0), selecetAddressModelList);
        }
    }


    public interface AddressSelectListener {
        void selectBack();

        void selectUseAddress(CoinModel coinModel, AddressModel addressModel, List<SelecetAddressModel> selecetAddressModelList);
    }


}
