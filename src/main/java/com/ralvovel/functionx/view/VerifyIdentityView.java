/*
 * Hosts a row of identity-check pages (BiometricVerificationFragment and InputPassWordFragment) in
 * a pager that cannot be swiped, and steps through them in response to VerifyIdentityEvent posts.
 * Callers first fill the page list with createAiFragment or createBiometricFragment. They then
 * call initData with a FragmentManager, which builds the adapter and picks the start page. The
 * view must be added as an observer of a lifecycle, because it listens on the default EventBus
 * only between resume and pause. Each event moves the pager, or reports success or dismissal
 * through OnVerifyIdentityCallBack.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovel.account.User;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.fragment.BiometricVerificationFragment;
import com.ralvovel.functionx.acitivity.pub.fragment.InputPassWordFragment;
import com.ralvovel.functionx.adapter.ViewPagerAdapter;
import com.ralvovel.functionx.eventbus.VerifyIdentityEvent;
import com.ralvovel.functionx.utils.BiometricUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyIdentityView extends RelativeLayout implements LifecycleObserver {

    private ViewPagerAdapter mAdapterVerify;
    /**
     * The page list shared by the adapter, the event handler and getFragment; each create call
     * appends to it.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private OnVerifyIdentityCallBack callBack;
    @BindView(R.id.view_pager_pay)
    NoScrollViewPager viewPagerPay;
    /**
     * Set by createAiFragment only when both the password and biometric flags are on for purpose 4
     * or 5; initData then picks the start page from the saved record instead of page 0.
     */
    private boolean isEnableRecord;

    public VerifyIdentityView(Context context) {
        super(context);
        initView();
    }

    public VerifyIdentityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerifyIdentityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Binds the inflated layout before adding it, so viewPagerPay is set as soon as any
     * constructor returns.
     */
    public void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.public_layout_viewpager, null);
        ButterKnife.bind(this, inflate);
        addView(inflate);
    }

    /**
     * Must run after the create methods, since the adapter is built over mFragments and
     * isEnableRecord is read here.
     */
    public void initData(FragmentManager fragmentManager) {
        viewPagerPay.setVelocity(200);
        viewPagerPay.setScroll(false);
        mAdapterVerify = new ViewPagerAdapter(fragmentManager, mFragments);
        viewPagerPay.setAdapter(mAdapterVerify);
        // A limit of 4 covers the longest list createAiFragment builds (four pages), so no page is
        // torn down while moving between them.
        viewPagerPay.setOffscreenPageLimit(4);
        if (isEnableRecord) {
            UserInfoModel userInfo = User.getUserInfo();
            if (userInfo != null) {
                String lastTimeRecord = userInfo.getLastTimeRecord();
                Logs.e("--->>>"+lastTimeRecord);
                // In the record-enabled lists, index 0 is the BiometricVerificationFragment and
                // index 1 the first InputPassWordFragment. A true getFingerprintIsAuth starts on
                // index 1; otherwise the class name saved as the last record chooses the page, and
                // a null or other record keeps page 0.
                if(BiometricUtils.getFingerprintIsAuth(getContext())){
                    viewPagerPay.setCurrentItem(1, false);
                } else if (lastTimeRecord != null) {
                    if (lastTimeRecord.equals(InputPassWordFragment.class.getName())) {
                        viewPagerPay.setCurrentItem(1, false);
                    } else if (lastTimeRecord.equals(BiometricVerificationFragment.class.getName())) {
                        viewPagerPay.setCurrentItem(0, false);
                    }
                }
            }
        }
    }

    public void setOnVerifyIdentityCallBack(OnVerifyIdentityCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Runs on the main thread because it changes the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VerifyIdentityEvent(VerifyIdentityEvent verifyIdentityEvent) {
        String route = verifyIdentityEvent.getRoute();
        int purpose = verifyIdentityEvent.getPurpose();
        int position = verifyIdentityEvent.getPosition();
        int currentIndex = 0;
        // A position of -1 means the page after the current one, clamped to the last page: with 3
        // pages, current 1 gives 2 and current 2 stays at 2. Other positions are 1-based, so
        // position 2 selects index 1.
        if (position == -1) {
            int currentItem = viewPagerPay.getCurrentItem();
            currentIndex = currentItem + 1;
            if (currentIndex >= mFragments.size()) {
                currentIndex = mFragments.size() - 1;
            }
        } else {
            currentIndex = position - 1;
        }
        // The fragment inspected is the target page, not the one on screen, so the data goes to
        // the page being moved to, and that page's last-page flag decides whether complete ends
        // the flow.
        Fragment fragment = mFragments.get(currentIndex);
        boolean isLastPage = false;
        String data = (String) verifyIdentityEvent.getData();
        if (fragment instanceof InputPassWordFragment) {
            InputPassWordFragment passWordFragment = (InputPassWordFragment) fragment;
            isLastPage = passWordFragment.isLastPage();
            if (isLastPage) {
                passWordFragment.setLastPassword(data);
            }
            if (purpose == 5) {
                passWordFragment.setVerifyPassword(data);
            }
        } else if (fragment instanceof BiometricVerificationFragment) {
            BiometricVerificationFragment biometricfragment = (BiometricVerificationFragment) fragment;
            isLastPage = biometricfragment.isLastPage();
        }

        // next moves to the target. complete reports success with purpose and data when the target
        // is the last page, and otherwise moves like next. close dismisses. Any other route leaves
        // the pager in place, though the fragment setters above have already run.
        switch (route) {
            case "next":
                viewPagerPay.setCurrentItem(currentIndex, true);
                break;
            case "complete":
                if (isLastPage) {
                    if (callBack != null) {
                        callBack.onVerifyIdentitySuccess(purpose, data);
                    }
                    return;
                }
                viewPagerPay.setCurrentItem(currentIndex, true);
                break;
            case "close":
                if (callBack != null) {
                    callBack.onDismiss();
                }
                return;
        }
    }

    /**
     * Appends one page and leaves isEnableRecord as it was.
     */
    public void createBiometricFragment(int mPurpose) {
        mFragments.add(BiometricVerificationFragment.getInstance(mPurpose, true));
    }

    /**
     * Builds the pages from the purpose and the account's password and biometric flags; both flags
     * count as false without user info. For example, purpose 4 with both flags on gives four
     * pages: one biometric page and three password pages. Purposes other than 3, 4 and 5 add
     * nothing.
     */
    public void createAiFragment(int mPurpose) {
        UserInfoModel userInfo = User.getUserInfo();
        boolean passWordState = false, biometricState = false;
        if (userInfo != null) {
            passWordState = userInfo.isPassWordState();
            biometricState = userInfo.isBiometricState();
        }
        // Reset so that an earlier call's value does not carry over.
        isEnableRecord = false;
        switch (mPurpose) {
            case 3:
                mFragments.add(InputPassWordFragment.getInstance(3, false));
                mFragments.add(InputPassWordFragment.getInstance(3, true));
                break;
            case 5:
                if (!passWordState) {
                    mFragments.add(BiometricVerificationFragment.getInstance(6, true));
                } else {
                    if (biometricState) {
                        isEnableRecord = true;
                        mFragments.add(BiometricVerificationFragment.getInstance(6, true));
                        mFragments.add(InputPassWordFragment.getInstance(5, true));
                    } else {
                        mFragments.add(InputPassWordFragment.getInstance(5, true));
                    }
                }
                break;
            case 4:
                if (!passWordState) {
                    mFragments.add(BiometricVerificationFragment.getInstance(6, false));
                    mFragments.add(InputPassWordFragment.getInstance(3, false));
                    mFragments.add(InputPassWordFragment.getInstance(3, true));
                } else {
                    if (biometricState) {
                        isEnableRecord = true;
                        mFragments.add(BiometricVerificationFragment.getInstance(5, false));
                        mFragments.add(InputPassWordFragment.getInstance(5, false));
                        mFragments.add(InputPassWordFragment.getInstance(3, false));
                        mFragments.add(InputPassWordFragment.getInstance(3, true));
                    } else {
                        mFragments.add(InputPassWordFragment.getInstance(5, false));
                        mFragments.add(InputPassWordFragment.getInstance(3, false));
                        mFragments.add(InputPassWordFragment.getInstance(3, true));
                    }
                }
                break;
        }
    }

    /**
     * Throws on an empty list, since get has no page to return.
     */
    public Fragment getFragment() {
        return mFragments.get(viewPagerPay.getCurrentItem());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onVerifyStart() {
        Logs.e("--->>>onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onVerifyResume() {
        Logs.e("--->>>onResume");
        // EventBus rejects registering the same subscriber twice, hence the check.
        boolean registered = EventBus.getDefault().isRegistered(this);
        if (!registered) {
            EventBus.getDefault().register(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onVerifyPause() {
        Logs.e("--->>>onPause");
        // Events posted while paused are not delivered to this view.
        EventBus.getDefault().unregister(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onVerifyDestroy() {
        Logs.e("--->>>onDestroy");
    }

    public interface OnVerifyIdentityCallBack {
        void onDismiss();

        void onVerifyIdentitySuccess(int mPurpose, String password);
    }
}
