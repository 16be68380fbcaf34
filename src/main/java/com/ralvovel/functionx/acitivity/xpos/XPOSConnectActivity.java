/*
 * Runs a connect flow in one container: a start screen, two configuration steps, an authorizing
 * screen and a success screen. Each screen is a fragment created once in initView and swapped in
 * with showFragment. Each fragment reports back through a listener, and the activity then moves to
 * the next fragment. Along the way it carries forward the address from the start step, the store
 * and staff names from the configuration callbacks, and the key string read from the launching
 * intent. A disconnect from any step closes the activity. The activity also hides the soft
 * keyboard when a touch lands outside the focused text field.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.listener.OnConnectAcitonListener;

public class XPOSConnectActivity extends BaseActivity implements XPOSAuthorizeStartFragment.OnXPOSConnectAcitonListener,
        XPOSAuthorizingConfiguration1Fragment.OnXPOSConfigurationListener,
        XPOSAuthorizingConfiguration2Fragment.OnXPOSConfiguration2Listener{
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_configuration_step)
    AppCompatTextView tv_configuration_step;
    private AddressModel addressModel;
    private XPOSAuthorizeStartFragment authorizeStartFragment;
    private XPOSAuthorizingFragment authorizingFragment;
    private XPOSAuthorizeSuccessFragment authorizeSuccessFragment;
    private String qrPuk;
    private String storeName;
    private String staffName;
    private XPOSAuthorizingConfiguration1Fragment mConfiguration1Fragment;
    private XPOSAuthorizingConfiguration2Fragment mConfiguration2Fragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xpos_connect;
    }

    @Override
    protected void initView() {
        // Read once from the "key_data" extra and only handed on to the success screen. It is null
        // if the caller did not set it.
        qrPuk = getIntent().getStringExtra("key_data");
        authorizeStartFragment = new XPOSAuthorizeStartFragment();
        authorizingFragment = new XPOSAuthorizingFragment();
        authorizeSuccessFragment = new XPOSAuthorizeSuccessFragment();
        authorizeStartFragment.setAcitonListener(this);
        // Reaching success needs an address from the start step; without one the tap does nothing.
        authorizingFragment.setAcitonListener(new OnConnectAcitonListener() {
            @Override
            public void actionConnect() {
                if (addressModel != null) {
                    authorizeSuccessFragment.setAuthorizeData(qrPuk, addressModel, storeName, staffName);
                    showFragment(authorizeSuccessFragment);
                }
            }

            @Override
            public void actionDisconnect() {
                finish();
            }
        });
        showFragment(authorizeStartFragment);
        mConfiguration1Fragment = new XPOSAuthorizingConfiguration1Fragment();
        mConfiguration1Fragment.setOnXPOSConfigurationListener(this);
        // mConfiguration2Fragment is still null at this point. That is harmless because the
        // callback reads the field only when it runs, and the lines below assign it before any tap
        // can happen.
        mConfiguration1Fragment.setAcitonListener(new OnConnectAcitonListener() {
            @Override
            public void actionConnect() {
                showFragment(mConfiguration2Fragment);
            }

            @Override
            public void actionDisconnect() {
                finish();
            }
        });
        mConfiguration2Fragment = new XPOSAuthorizingConfiguration2Fragment();
        mConfiguration2Fragment.setConfigurationListener(this);
        // Moves on to the authorizing screen only once the start step has supplied an address. The
        // store and staff names are whatever the configuration callbacks last set, possibly null.
        mConfiguration2Fragment.setAcitonListener(new OnConnectAcitonListener() {
            @Override
            public void actionConnect() {
                if (addressModel != null) {
                    authorizingFragment.setAuthorizeData(addressModel, storeName, staffName);
                    showFragment(authorizingFragment);
                }
            }

            @Override
            public void actionDisconnect() {
                finish();
            }
        });

    }

    /**
     * Sets the title and step indicator from the fragment's type before the swap. For example, the
     * second configuration step shows "2/2", the success screen hides the indicator, and the start
     * and authorizing screens fall to the last branch. replace drops whatever the container held,
     * and each step puts back the same instance kept in a field.
     */
    private void showFragment(Fragment fragment) {
        if (fragment instanceof XPOSAuthorizeSuccessFragment) {
            tvTitle.setText(getString(R.string.authorize));
            tv_configuration_step.setVisibility(View.GONE);
        } else if (fragment instanceof XPOSAuthorizingConfiguration1Fragment) {
            tvTitle.setText( getString(R.string.dexpos_configuration_title));
            tv_configuration_step.setVisibility(View.VISIBLE);
            tv_configuration_step.setText("1/2");
        }else if (fragment instanceof XPOSAuthorizingConfiguration2Fragment) {
            tvTitle.setText( getString(R.string.dexpos_configuration_title));
            tv_configuration_step.setVisibility(View.VISIBLE);
            tv_configuration_step.setText("2/2");
        } else {
            tvTitle.setText(getString(R.string.dexpos_connect_title));
            tv_configuration_step.setVisibility(View.GONE);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Only records the name. It is read when the last configuration step hands data to the
     * authorizing screen, and again for the success screen.
     */
    @Override
    public void setStoreName(String name) {
        storeName = name;
    }

    @Override
    public void setStaffName(String name) {
        staffName = name;
    }

    /**
     * The start step calls this with the chosen address, which the later steps need; then
     * configuration step 1 is opened.
     */
    @Override
    public void actionConnect(AddressModel addressModel) {
        this.addressModel = addressModel;
        if (mConfiguration1Fragment != null) {
            showFragment(mConfiguration1Fragment);
        }

    }

    /**
     * Nothing happens here, so a cancel from the start step leaves the screen as it is.
     */
    @Override
    public void actionCancel() {
    }

    /**
     * Checks only on finger-down, and always passes the event on so views still receive the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its box
     * in window coordinates. Because the comparisons are strict, the edges count as outside.
     * Example: a field at (100, 200) sized 300 by 50 spans x 100 to 400 and y 200 to 250. A touch
     * at (50, 220) gives true, and one at (150, 220) gives false. A null view is not an EditText,
     * so it gives false.
     */
    protected boolean isShouldHideKeyBord(View v, MotionEvent ev) {
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * A null token, as from a view with no window, skips the call to the input method manager.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
