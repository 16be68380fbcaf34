/*
 * Pages through addresses for one coin using NewSelectAdressTask and returns the tapped address to
 * an AddressChangeListener. initData calls onLoadMore, which starts a task at offset
 * addressData.size(). Each task's onAdressPostExecute appends its page, marks the loading view
 * successful and completes the load-more cycle, so scrolling asks for the next page until the list
 * holds 1000. Every started task is recorded and cancelled in onDestroyView. A tap tags the
 * address with the node chain type and, unless it is already added and isAllClick is off, hands it
 * back and closes.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.SelectAddressAdapter2;
import com.ralvovel.functionx.task.NewSelectAdressTask;
import com.ralvovel.functionx.view.AppLoadMoreView;
import com.ralvovel.functionx.view.AppLoadingView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class PublicSelectNewAddressDialogFragment2 extends BaseBlurDialogFragment implements View.OnClickListener, NewSelectAdressTask.onAdressResultListener, OnLoadMoreListener, OnItemClickListener {
    private AppLoadingView loadingView;
    private Coin coin;

    private List<AddressModel> addressData;

    private SelectAddressAdapter2 selectAddressAdapter;

    private LinearLayout layoutBottom;
    private SwipeRecyclerView rvAddress;
    private int chainType;
    /**
     * Only the most recently started task; addressTask keeps all of them.
     */
    private NewSelectAdressTask selectAdressTask;
    /**
     * Every task ever started, kept so onDestroyView can cancel any still running.
     */
    private List<NewSelectAdressTask> addressTask;
    private FunctionxCoinChainView coinChainView;
    /**
     * When true, addresses already marked as added can be picked too.
     */
    private boolean isAllClick;

    public static PublicSelectNewAddressDialogFragment2 getInstance(Coin coin, AddressChangeListener addressChangeListener) {
        // Defaults isAllClick to false, so already-added addresses cannot be picked.
        return new PublicSelectNewAddressDialogFragment2(coin, false, addressChangeListener);
    }

    public static PublicSelectNewAddressDialogFragment2 getInstance(Coin coin, boolean isAllClick, AddressChangeListener addressChangeListener) {
        return new PublicSelectNewAddressDialogFragment2(coin, isAllClick, addressChangeListener);
    }

    /**
     * 是否使用高斯模糊
     */
    @Override
    public boolean isBlurEngine() {
        return false;
    }

    /**
     * Used by the system on re-creation: coin and listener stay null and chainType stays 0, and
     * onViewCreated then closes the dialog.
     */
    public PublicSelectNewAddressDialogFragment2() {
        addressTask = new ArrayList<>();
    }

    public PublicSelectNewAddressDialogFragment2(Coin coin, boolean isAllClick, AddressChangeListener addressChangeListener) {
        this.coin = coin;
        this.isAllClick = isAllClick;
        this.addressChangeListener = addressChangeListener;
        addressTask = new ArrayList<>();
        // Looked up once here from the node config; it drives the chain badge set in initView.
        chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
    }


    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_select_new_address_1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Re-created by the system: the caller's coin and listener are gone, so the dialog closes
        // without loading.
        if (addressChangeListener == null) {
            dismissAllowingStateLoss();
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView(View mRootView) {
        mRootView.findViewById(R.id.tv_back).setOnClickListener(this);
        loadingView = mRootView.findViewById(R.id.load_view);
        loadingView.setLoadState(AppLoadingView.STATE.LOADING);
        layoutBottom = mRootView.findViewById(R.id.layout_bottom);
        rvAddress = mRootView.findViewById(R.id.rv_address);
        coinChainView = mRootView.findViewById(R.id.view_coin_chain);
        // Badge with empty strings, built from chainType only.
        coinChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, 1, chainType, "", "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvAddress.setLayoutManager(linearLayoutManager);
        // This list becomes the adapter's data, so addData appends into it and its size is both
        // the loaded count and the next page offset.
        addressData = new ArrayList<>();
        selectAddressAdapter = new SelectAddressAdapter2(addressData);
        rvAddress.setAdapter(selectAddressAdapter);
        selectAddressAdapter.setOnItemClickListener(this);
        selectAddressAdapter.getLoadMoreModule().setLoadMoreView(new AppLoadMoreView());
        selectAddressAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        onLoadMore();
    }

    @Override
    public void onClick(View v) {


        this.dismiss();
    }


    @Override
    public void onAdressLoading(int Position, List<AddressModel> addressModels) {

    }

    @Override
    public void onAdressPostExecute(int Position, List<AddressModel> addressModels) {
        // Appending grows addressData, which moves the offset for the next page. loadMoreComplete
        // lets the module call onLoadMore again on further scrolling.
        selectAddressAdapter.addData(addressModels);
        loadingView.setLoadState(AppLoadingView.STATE.SUCCESS);
        selectAddressAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (NewSelectAdressTask newSelectAdressTask : addressTask) {
            // Cancelling with interrupt stops running tasks, and AsyncTask then skips
            // onPostExecute, so no page is added to a destroyed view.
            newSelectAdressTask.cancel(true);
        }
    }


    public interface AddressChangeListener {
        void clickAddress(AddressModel addressModel);
    }

    private AddressChangeListener addressChangeListener;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (addressChangeListener != null) {
            AddressModel addressModel = addressData.get(position);
            // Sets the chain type on the shared model object, so the object in the adapter list
            // changes too.
            addressModel.setChanType(FunctionxNodeConfig.getInstance().getNodeChainType(coin));
            if (isAllClick) {
                addressChangeListener.clickAddress(addressModel);
                this.dismiss();
            } else {
                // With isAllClick off, a tap on an already-added address does nothing and the
                // dialog stays open.
                if (!addressData.get(position).isAdded()) {
                    addressChangeListener.clickAddress(addressModel);
                    this.dismiss();
                }
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getAnimView() {
        return layoutBottom;
    }

    @Override
    public void onLoadMore() {
        // Stop paging once 1000 addresses have been loaded
        if (addressData.size() == 1000) {
            // loadMoreEnd tells the module there is no more data, so it stops calling onLoadMore.
            selectAddressAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            selectAdressTask = new NewSelectAdressTask(coin, this);
            addressTask.add(selectAdressTask);
            // Each page runs on a newly created cached pool. The offset is the current count; for
            // example, after two pages of 20 it is 40.
            selectAdressTask.executeOnExecutor(Executors.newCachedThreadPool(), addressData.size());
        }
    }

    /**
     * Lets a caller redraw the list after changing the address objects it holds.
     */
    public void notifyDataSetChanged() {
        selectAddressAdapter.notifyDataSetChanged();
    }

}
