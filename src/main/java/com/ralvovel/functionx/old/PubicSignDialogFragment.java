/*
 * Shows a dialog with a two-page pager whose page 0 is ConnectSignFragment and page 1 is
 * PayPassFragment, and the dialog listens to both pages. Sign moves to page 1, and backing out of
 * the password page returns to page 0. A passed verification dismisses the dialog and reports
 * onSignAllow, and deny reports onSignDeny. The back icon, the back handler and cancelling the
 * dialog each report onSignBack.
 */
package com.ralvovel.functionx.old;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ralvovel.common.base.BaseBlurDialogFragment;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.ViewPagerAdapter;
import com.ralvovel.functionx.model.MyDapp;
import com.ralvovel.functionx.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PubicSignDialogFragment extends BaseBlurDialogFragment implements PayPassFragment.PayPassLisener, ConnectSignFragment.OnSignFragmentListener {

    @BindView(R.id.vp_pay)
    NoScrollViewPager viewPager;

    private OnSignActionListener onSignActionListener;

    private MyDapp myDapp;
    private ConnectSignFragment connectSignFragment;
    private PayPassFragment payPassFragment;

    public static PubicSignDialogFragment getInstance(MyDapp myDapp, OnSignActionListener onSignActionListener) {
        return new PubicSignDialogFragment(myDapp, onSignActionListener);
    }

    @Override
    public boolean isBlurEngine() {
        return false;
    }

    public PubicSignDialogFragment(MyDapp myDapp, OnSignActionListener onSignActionListener) {
        this.myDapp = myDapp;
        this.onSignActionListener = onSignActionListener;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_public_sign;
    }

    @Override
    public void initView(View view) {
        viewPager.setScroll(false);
        List<Fragment> fragments = new ArrayList<>();
        // Both pages are created fresh on each initView call, with this dialog as their listener.
        // Their order in the list fixes page indices 0 and 1, which onSign and onActionPayPassBack
        // use.
        connectSignFragment = ConnectSignFragment.getInstance(myDapp, this);
        payPassFragment = PayPassFragment.getInstance(this);
        fragments.add(connectSignFragment);
        fragments.add(payPassFragment);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public View getAnimView() {
        return viewPager;
    }

    @Override
    public boolean isShowAnim() {
        return true;
    }

    @Override
    public void onActionPayPassNext() {
        // Here, in onDeny and in onBack, dismiss runs before the listener is told.
        dismiss();
        onSignActionListener.onSignAllow();
    }

    @Override
    public void onActionPayPassBack() {
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onDeny() {
        dismiss();
        onSignActionListener.onSignDeny();
    }

    @Override
    public void onBack() {
        dismiss();
        onSignActionListener.onSignBack();
    }

    @Override
    public void onSign() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onBackClickListener() {
        // onSignBack is reported after the base class's own back handling.
        super.onBackClickListener();
        onSignActionListener.onSignBack();
    }

    @Override
    public void setDialogStyle() {
        // Gives the window a transparent background, full width and content height.
        // SOFT_INPUT_ADJUST_RESIZE makes the window resize when the soft keyboard opens.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(ContextCompat.getDrawable(mContext, android.R.color.transparent));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Cancelling reports onSignBack before dismissing, which is the reverse of the order used
        // in onDeny and onBack.
        dialog.setOnCancelListener(dialog1 -> {
            onSignActionListener.onSignBack();
            dismiss();
        });
    }

    public interface OnSignActionListener {
        void onSignAllow();
        void onSignDeny();
        void onSignBack();
    }
}
