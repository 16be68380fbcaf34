/*
 * Shows a two-tab validator picker for a coin: tab 0 lists only validators whose status is 1, and
 * tab 1 lists every validator the view model returns. initView reads the coin, the redelegate flag
 * and an optional current validator from the intent, then builds both AllValidatorsFragment pages
 * and the tab strip. initData observes the view model, whose list result feeds resultData.
 * resultData uses both fragment fields, so the fragments must exist before the first list arrives.
 * A soft-keyboard listener collapses the app bar while the keyboard is up and is detached in
 * onDestroy.
 */
package com.ralvovel.functionx.acitivity.delegator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.ViewPagerAdapter;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.view.MyClipPagerTitleView;
import com.ralvovel.functionx.viewmodel.DelegatorViewModel;
import com.ralvovel.functionx.viewmodel.DelegatorViewModelFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class ValidatorsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vp_receive)
    ViewPager vpReceive;
    @BindView(com.ralvovel.functionxBeta.R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_sub_title)
    AppCompatTextView tvSubTitle;
    private Coin coin;
    private DelegatorViewModel mDelegatorViewModel;
    private List<Fragment> fragments;
    private AllValidatorsFragment allValidatorsFragment1, allValidatorsFragment2;
    /**
     * Validator passed in the intent under validatorListModel. When it is non-null, the filtered
     * list marks the entry with the same address as not clickable; it may be null.
     */
    private ValidatorListModel mValidatorListModel;
    private boolean isAgainDelegate;
    /**
     * Layout listener returned by SoftKeyboardListener.attach, kept only so onDestroy can detach
     * it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_validators;
    }

    @Override
    protected void initView() {
        coin = (Coin) getIntent().getSerializableExtra("key_data");
        isAgainDelegate = getIntent().getBooleanExtra("isAgainDelegate", false);
        // Null when the extra is absent; fliterData checks for that before comparing addresses.
        mValidatorListModel = (ValidatorListModel) getIntent().getSerializableExtra("validatorListModel");
        ivBack.setOnClickListener(this::onBack);
        fragments = new ArrayList<>();
        allValidatorsFragment1 = new AllValidatorsFragment(coin, mValidatorListModel);
        allValidatorsFragment2 = new AllValidatorsFragment(coin, mValidatorListModel);
        // Page order is the filtered fragment first and the full fragment second. This matches the
        // title order in initMagicIndicator, where index 0 is the active tab and index 1 the all
        // tab.
        fragments.add(allValidatorsFragment2);
        fragments.add(allValidatorsFragment1);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpReceive.setAdapter(viewPagerAdapter);
        vpReceive.setCurrentItem(0);
        initMagicIndicator();
        if (isAgainDelegate) {
            tvSubTitle.setText(R.string.delegate_validators_sub_title_redelegate);
        }
    }

    @Override
    protected void initData() {
        DelegatorViewModelFactory delegatorViewModelFactory = new DelegatorViewModelFactory();
        mDelegatorViewModel = ViewModelProviders.of(this, delegatorViewModelFactory).get(DelegatorViewModel.class);
        // The progress flag toggles the loading dialog: true shows it, false cancels it.
        mDelegatorViewModel.progress().observe(this, aBoolean -> {
            if (aBoolean) {
                showDialog();
            } else {
                cancelDialog();
            }
        });
        // Each list the view model emits for this coin goes to resultData, which fills both pages.
        mDelegatorViewModel.findValidatorListByType(coin).observe(this, this::resultData);

        mAttach = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                appBarLayout.setExpanded(false, true);
            }

            @Override
            public void keyBoardHide(int height) {
                appBarLayout.setExpanded(true, true);
            }
        });
    }

    private void resultData(List<ValidatorListModel> listModelList) {
        // The all-validators page receives the list unchanged; only the other page gets the
        // status-filtered copy.
        allValidatorsFragment1.setValidators(listModelList);
        List<ValidatorListModel> validatorListModels = fliterData(listModelList);
        allValidatorsFragment2.setValidators(validatorListModels);
    }

    private final List<ValidatorListModel> fliterData(List<ValidatorListModel> listModelList) {
        // The predicate marks the validator matching mValidatorListModel's address as not
        // clickable, on the list's own element objects and before the status test. Such an entry
        // is marked even when its status is not 1 and it is then dropped. Example: entries with
        // statuses 1, 2, 1 yield a list of the first and third; with no intent validator, nothing
        // is marked.
        List<ValidatorListModel> collect = listModelList.stream().filter(new Predicate<ValidatorListModel>() {
            @Override
            public boolean test(ValidatorListModel validatorListModel) {
                if (mValidatorListModel != null) {
                    if (mValidatorListModel.getValidatorAddress().equals(validatorListModel.getValidatorAddress())) {
                        validatorListModel.setNotClick(true);
                    }
                }
                return validatorListModel.getStatus() == 1;
            }
        }).collect(Collectors.toList());
        return collect;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * Title order must follow the fragments list: active at index 0, all at index 1.
     */
    private void initMagicIndicator() {
        final String[] CHANNELS = new String[]{
                getString(R.string.delegate_active),
                getString(R.string.delegate_all)};
        final List<String> mDataList = Arrays.asList(CHANNELS);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width; 4dp of padding is added on
        // each side.
        commonNavigator.setAdjustMode(true);
        float padding = UIUtil.dip2px(mContext, 4);
        commonNavigator.setLeftPadding((int) padding);
        commonNavigator.setRightPadding((int) padding);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new MyClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(getColor(R.color.color_080A32));
                clipPagerTitleView.setClipColor(getColor(R.color.color_080A32));
                // Tapping a title moves the pager to that index, and ViewPagerHelper.bind below
                // keeps the indicator following swipes.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpReceive.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Sizes the pill from a 56dp strip: line height is 56 - 2*4 = 48dp, and a corner
                // radius of half that, 24dp, makes the ends fully round. The 4dp Y offset leaves a
                // 4dp border.
                float navigatorHeight = UIUtil.dip2px(context, 56);
                float borderWidth = UIUtil.dip2px(context, 4);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpReceive);
    }

    private void onBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAttach is set only in initData, so the null check covers a destroy that happens before
        // attach ran.
        if (mAttach != null) {
            SoftKeyboardListener.detach(this, mAttach);
        }
    }
}
