/*
 * Identity-verification step of the payment flow: it decodes the PayTransactionModel from
 * "key_data", hosts a VerifyIdentityView and, on success, passes the model on to
 * AllPayBlockActivity. Dismissing the verification, pressing back, or turning to portrait all end
 * here by posting a BACK TransactionEvent to EventBus.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import butterknife.BindView;

import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.view.VerifyIdentityView;

import org.greenrobot.eventbus.EventBus;

public class PayPassActivity extends BasePayAnimActivity implements VerifyIdentityView.OnVerifyIdentityCallBack {

    private PayTransactionModel payTransactionModel;
    @BindView(R.id.v_verify)
    VerifyIdentityView vVerify;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_pass;
    }

    @Override
    protected void initView() {
        payTransactionModel = GsonUtils.fromJson(getIntent().getStringExtra("key_data"), PayTransactionModel.class);

    }


    @Override
    protected void initData() {
        // The view places its verification fragments in this activity's fragment manager and
        // follows the activity lifecycle through the observer.
        vVerify.createAiFragment(5);
        vVerify.initData(getSupportFragmentManager());
        vVerify.setOnVerifyIdentityCallBack(this);
        getLifecycle().addObserver(vVerify);
    }


    @Override
    public void onVerifyIdentitySuccess(int mode, String text) {
        Log.e("TAG", "onVerifyIdentitySuccess: 111111");
        startPayBlockActivity();
    }

    @Override
    public void onDismiss() {
        // Goes through onBackPressed so that dismissal both finishes the activity and posts the
        // BACK event.
        onBackPressed();
    }

    private void startPayBlockActivity() {
        Intent intent = new Intent(mContext, AllPayBlockActivity.class);
        // The model is forwarded unchanged as JSON under the same key.
        intent.putExtra("key_data", GsonUtils.toJson(payTransactionModel));
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        finishAfterTransition();
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape only logs; a change to portrait posts BACK and finishes without going through
        // onBackPressed.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            Log.e("TAG", "onConfigurationChanged: 横屏" );
        } else {
            //竖屏
            Log.e("TAG", "onConfigurationChanged: 竖屏" );
            EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));
            finish();


        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the BACK event is posted afterwards.
        super.onBackPressed();
        sendBack();
    }

    public void sendBack() {
        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.BACK));
    }
}
