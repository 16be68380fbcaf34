/*
 * Hosts a VerifyIdentityView and turns its callbacks into PayPassLisener calls. A successful
 * verification calls onActionPayPassNext, and a dismiss calls onActionPayPassBack. initView
 * registers the view with this fragment's lifecycle, and initData configures it with 5, the child
 * fragment manager and this fragment as callback.
 */
package com.ralvovel.functionx.old;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.VerifyIdentityView;

@Deprecated
public class PayPassFragment extends BaseFragment implements VerifyIdentityView.OnVerifyIdentityCallBack{

    @BindView(R.id.v_verify)
    VerifyIdentityView vVerify;

    private PayPassLisener payPassLisener;

    public PayPassFragment(PayPassLisener payPassLisener) {
        this.payPassLisener = payPassLisener;
    }
    public static PayPassFragment getInstance(PayPassLisener payPassLisener) {
        return new PayPassFragment(payPassLisener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_pay_pass;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // addObserver requires VerifyIdentityView to be a LifecycleObserver. From this point on it
        // receives this fragment's lifecycle events.
        getLifecycle().addObserver(vVerify);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        vVerify.createAiFragment(5);
        vVerify.initData(getChildFragmentManager());
        vVerify.setOnVerifyIdentityCallBack(this);
    }

    @Override
    public void onVerifyIdentitySuccess(int typePayHint, String pass) {
        payPassLisener.onActionPayPassNext();
    }

    @Override
    public void onDismiss() {
        payPassLisener.onActionPayPassBack();
    }

    public interface PayPassLisener {
        void onActionPayPassNext();
        void onActionPayPassBack();
    }
}
