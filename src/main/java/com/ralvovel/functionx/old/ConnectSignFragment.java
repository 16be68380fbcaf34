/*
 * Shows one dapp's icon, name, URL, address and message, scrolls that content to the bottom, and
 * forwards taps on back, deny and sign to an OnSignFragmentListener. The two-argument constructor
 * writes the dapp into the arguments Bundle under "myDapp", and initView reads it back from there,
 * so initView relies on the arguments rather than on the field. The listener is held only in a
 * field and is set only by the two-argument constructor.
 */
package com.ralvovel.functionx.old;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.MyDapp;

@Deprecated
public class ConnectSignFragment extends BaseFragment {
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.sv_sign)
    NestedScrollView svSign;
    @BindView(R.id.tv_url)
    AppCompatTextView tvUrl;
    @BindView(com.ralvovel.functionxBeta.R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_message)
    AppCompatTextView tvMessage;
    private MyDapp myDapp;
    private OnSignFragmentListener onSignFragmentListener;

    public static ConnectSignFragment getInstance(MyDapp myDapp, OnSignFragmentListener onSignFragmentListener) {
        return new ConnectSignFragment(myDapp, onSignFragmentListener);
    }

    /** For the system, which re-creates the page after rotation or process death; the dapp comes back from the arguments. */
    public ConnectSignFragment() {
    }

    /**
     * Storing the dapp in the arguments requires MyDapp to be Serializable. The key "myDapp" must
     * match the one read in initView.
     */
    public ConnectSignFragment(MyDapp myDapp, OnSignFragmentListener onSignFragmentListener) {
        this.myDapp = myDapp;
        this.onSignFragmentListener = onSignFragmentListener;
        Bundle arguments = new Bundle();
        arguments.putSerializable("myDapp", myDapp);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_connect_sign;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if the fragment was never given arguments.
        myDapp = (MyDapp) requireArguments().getSerializable("myDapp");
        GlideUtils.dispCirclelayImageView(mContext, myDapp.getImg(), imgIcon);
        tvTitle.setText(myDapp.getName());
        tvUrl.setText(myDapp.getUrl());
        tvAddress.setText(myDapp.getAddress());
        tvMessage.setText(myDapp.getMessage());
    }

    @Override
    protected void initData() {
        // Posting delays the scroll until after the pending layout pass, when the message text has
        // been measured. Scrolling right away could use the old content height.
        svSign.post(() -> svSign.fullScroll(View.FOCUS_DOWN));
    }

    @OnClick({R.id.img_back, R.id.btn_deny, R.id.btn_sign})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onSignFragmentListener.onBack();
                break;
            case R.id.btn_deny:
                onSignFragmentListener.onDeny();
                break;
            case R.id.btn_sign:
                onSignFragmentListener.onSign();
                break;
        }
    }

    public interface OnSignFragmentListener {
        void onDeny();
        void onBack();
        void onSign();
    }
}
