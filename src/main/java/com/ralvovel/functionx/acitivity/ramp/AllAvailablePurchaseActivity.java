/*
 * Shows the tokens that can be bought as a vertical list and opens PurchaseActivity for the one
 * whose row is tapped. initView sets the toolbar and hides the summary layout and bottom line.
 * initData then loads the list from RampConfig inside an Observable composed with
 * RxUtils.rxSchedulerHelper and builds the adapter once the value arrives. The chosen
 * RampTokenModel travels to PurchaseActivity as a Serializable extra under "key_data", and the
 * help icon opens a support page.
 */
package com.ralvovel.functionx.acitivity.ramp;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.http.ObserverObjectCallback;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.PurchaseAssertsAdapter;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.constant.RampConfig;
import com.ralvovel.functionx.model.RampTokenModel;
import com.ralvovel.functionx.utils.AgreementWebViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.Serializable;
import java.util.List;

public class AllAvailablePurchaseActivity extends BaseActivity {
    @BindView(R.id.rv_purchase)
    RecyclerView rvPurchase;
    @BindView(R.id.layout_all_purchase)
    ConstraintLayout layoutAllPurchase;
    @BindView(R.id.v_bottom_line2)
    View vBottomLine2;
    @BindView(R.id.iv_help2)
    ImageView ivHelp2;
    // Adapter for the purchasable token list
    private PurchaseAssertsAdapter purchaseAssertsAdapter;
    // Tokens available for purchase
    private List<RampTokenModel> mRampTokenList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_available_purchase;
    }

    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.crypto_bank_all_purchase));
        layoutAllPurchase.setVisibility(View.GONE);
        vBottomLine2.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initData() {
        Observable.create((ObservableOnSubscribe<List<RampTokenModel>>) emitter -> {
            // The list is kept in mRampTokenList as well as emitted; onSuccess ignores its data
            // argument and reads the field.
            mRampTokenList = RampConfig.getInstance().getRampToken();
            emitter.onNext(mRampTokenList);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(new ObserverObjectCallback(false) {
            @Override
            public void onSuccess(Object data) {
                // The adapter and layout manager are set only after the load, so the list stays
                // empty until onSuccess runs.
                purchaseAssertsAdapter = new PurchaseAssertsAdapter(mRampTokenList);
                rvPurchase.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                rvPurchase.setAdapter(purchaseAssertsAdapter);
                // Reacts to clicks on child views the adapter registers, not whole-row clicks;
                // position indexes mRampTokenList directly.
                purchaseAssertsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    Intent itRampToken = new Intent(AllAvailablePurchaseActivity.this, PurchaseActivity.class);
                    // The cast needs RampTokenModel to implement Serializable, otherwise tapping a
                    // row throws ClassCastException.
                    itRampToken.putExtra("key_data", (Serializable) mRampTokenList.get(position));
                    startActivity(itRampToken);
                });
            }

            @Override
            public void onFailure(Throwable e, int code, String loadMsg) {

            }
        });
    }

    @OnClick({R.id.iv_help2})
    public void onViewClicked() {
        AgreementWebViewUtils.open(mContext,"https://support.example/hc/en-us/articles/900004370846");
    }
}
