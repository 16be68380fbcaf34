/*
 * Shows the fee step of a payment as a vertical ViewPager2 with swiping turned off. Page 0 is the
 * estimate page and page 1 is the fee-options page, both built from a PayTransactionModel parsed
 * from the intent's "key_data" JSON. The fragments report clicks through the two listener
 * interfaces: the options action opens page 1, closing options returns to page 0, and either next
 * action leaves for the pay screen. startPayActivity picks the cross-chain screen for Ethereum
 * cross-chain transfers and the general screen for everything else, passing the model on as JSON.
 * Leaving by back posts a BACK TransactionEvent.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.pay.BasePayTransactionActivity;
import com.ralvovel.functionx.acitivity.transfer.pay.PayCrossChainTransactionActivity;
import com.ralvovel.functionx.adapter.ViewPager2Adapter;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.PayTransactionModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置fee
 */

public class AllPayFeeActivity extends BasePayAnimActivity implements PayFeeOptionsFragment.OnFeeOptionClickListener, PayEstimateFeeFragment.OnFeeClickListener {
    @BindView(R.id.vp_fee)
    ViewPager2 vpFee;

    private PayTransactionModel payTransactionModel;

    private PayFeeOptionsFragment payFeeOptionsFragment2;
    private PayEstimateFeeFragment payEstimateFeeFragment2;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_pay_fee;
    }

    @Override
    protected void initView() {
        payTransactionModel = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);
        List<Fragment> fragments = new ArrayList<>();

        payEstimateFeeFragment2 = PayEstimateFeeFragment.getInstance(payTransactionModel, this);
        payFeeOptionsFragment2 = PayFeeOptionsFragment.getInstance(payTransactionModel, this);
        // The add order fixes the indices that setCurrentItem uses: 0 is the estimate page and 1
        // is the options page.
        fragments.add(payEstimateFeeFragment2);
        fragments.add(payFeeOptionsFragment2);

        ViewPager2Adapter viewPagerAdapter = new ViewPager2Adapter(getSupportFragmentManager(), getLifecycle(), fragments);

        vpFee.setAdapter(viewPagerAdapter);
        Log.e("TAG", "showPayStartSuccess: initView");
        vpFee.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // With user input off, pages change only through setCurrentItem in the click callbacks.
        vpFee.setUserInputEnabled(false);
        // Keeps the pages on either side of the current one alive off screen.
        vpFee.setOffscreenPageLimit(3);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The model is also saved as a Serializable and read back in onRestoreInstanceState, where
        // it replaces the value parsed from the intent.
        outState.putSerializable("key_data", payTransactionModel);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        payTransactionModel = (PayTransactionModel) savedInstanceState.getSerializable("key_data");
    }

    @Override
    public void onActionFeeOptionNext() {
        startPayActivity();
    }



    @Override
    public void onActionFeeOptionClose() {
        vpFee.setCurrentItem(0);
    }

    @Override
    public void onActionFeeNext() {

        startPayActivity();

    }

    @Override
    public void onActionFeeOption() {

        vpFee.setCurrentItem(1);
        // Reloads the options page each time it is opened.
        payFeeOptionsFragment2.initData();
    }

    @Override
    public void onActionFeeClose() {

        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        // super handles the back press first, and BACK is posted afterwards.
        super.onBackPressed();
        sendBack();
    }

    public void sendBack(){
        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));
    }

    private void startPayActivity() {
        // Both checks must hold: the coin is Ethereum and the action is CROSS_CHAIN_TRANSANSFER.
        // Any other combination goes to BasePayTransactionActivity.
        if (payTransactionModel.getCoin()==Coin.ETHEREUM && payTransactionModel.getTransferAction()== NTransferAction.CROSS_CHAIN_TRANSANSFER){
            //如果是跨链转账则跳转至跨链转账页面
            Intent intent = new Intent(mContext, PayCrossChainTransactionActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(AllPayFeeActivity.this).toBundle());
            // Finishing after the transition removes this screen, so the pay screen does not
            // return here on back.
            finishAfterTransition();
        }else {
            Intent intent = new Intent(mContext, BasePayTransactionActivity.class);
            intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(AllPayFeeActivity.this).toBundle());
            finishAfterTransition();
        }
    }

}
