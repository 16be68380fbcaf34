/*
 * Shows a popup with a 4-column grid of coins that the user can tap to pick a tab or drag to
 * reorder. The grid comes from a JSON list cached under the cache type, or from a fixed default
 * list when the cache is empty or unreadable. Callers set the cache type, selected position and
 * callback through the chained setters and then call createView, because initView reads all three
 * once and hands them to the adapter and drag handler. Opening rotates an arrow, springs the title
 * in and fades the arrow in; tapping outside rotates the arrow back, reports onCloseTab and
 * dismisses.
 */
package com.ralvovel.functionx.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.gson.reflect.TypeToken;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.MainTabInfoSelectAdapter;
import com.ralvovel.functionx.listener.DragSwipeCallback;
import com.ralvovel.functionx.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;

import razerdp.basepopup.BasePopupWindow;

public class MainTabSelectPopupView extends BasePopupWindow {
    GridRecyclerView rvTab;
    RelativeLayout rlLayoutBack;
    RelativeLayout layoutRoot;
    AppCompatTextView tvOpenTitle;
    ImageView ivArrow;
    View vTop;
    /**
     * Stays -1 unless setSelectPosition is called; the value is passed to both the drag callback
     * and the adapter when initView runs.
     */
    private int mSelectPosition = -1;
    /**
     * Used both as the key for the stored tab list and to pick the default list; it must be set
     * before initView, because the fallback branch calls equals on it.
     */
    private String mCacheType;

    private TabSelectCallback mTabSelectCallback;

    public MainTabSelectPopupView setCacheType(String cacheType) {
        this.mCacheType = cacheType;
        return this;
    }

    public MainTabSelectPopupView(Context context) {
        super(context);
        // Inflated with no parent, so the layout's root params are applied only once
        // setContentView attaches it to the popup.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_pop, null);
        rvTab = inflate.findViewById(R.id.rv_tab);
        rlLayoutBack = inflate.findViewById(com.ralvovel.functionxBeta.R.id.rl_layout_back);
        layoutRoot = inflate.findViewById(R.id.layout_root);
        tvOpenTitle = inflate.findViewById(R.id.tv_open_title);
        ivArrow = inflate.findViewById(com.ralvovel.functionxBeta.R.id.iv_arrow);
        vTop = inflate.findViewById(R.id.v_top);
        setContentView(inflate);
        // The back area and the root layout share the same close behaviour, so a tap on either one
        // closes the popup the same way.
        rlLayoutBack.setOnClickListener(v -> {
            if (mTabSelectCallback != null) {
                // Turns the arrow from 180 to 360 degrees, which matches the 0-to-180 turn made on
                // open, so the arrow ends up back in its first position.
                ivArrow.startAnimation(angleMarkRotateAnimation(180f, 360f));
                mTabSelectCallback.onCloseTab();
            }
            // Dismisses even when no callback is set; only the arrow turn and onCloseTab depend on
            // the callback.
            dismiss();
        });
        layoutRoot.setOnClickListener(v -> {
            if (mTabSelectCallback != null) {
                ivArrow.startAnimation(angleMarkRotateAnimation(180f, 360f));
                mTabSelectCallback.onCloseTab();
            }
            dismiss();
        });
    }

    public MainTabSelectPopupView setTabSelectCallback(TabSelectCallback tabSelectCallback) {
        this.mTabSelectCallback = tabSelectCallback;
        return this;
    }

    public MainTabSelectPopupView setSelectPosition(int selectPosition) {
        this.mSelectPosition = selectPosition;
        return this;
    }

    /**
     * Builds the popup content; call it only after the setters, because their values are read once
     * here.
     */
    public void createView() {
        initView();
    }

    /**
     * Rotates about the view's centre (0.5, 0.5 of its own size) for 100 ms, and fillAfter keeps
     * the final angle after the animation ends.
     */
    public RotateAnimation angleMarkRotateAnimation(Float fromDegrees, Float toDegrees) {
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(100);
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    public void initView() {
        ViewGroup.LayoutParams viewParams = vTop.getLayoutParams();
        // Makes the top spacer as tall as the status bar, so the rest of the content starts below
        // it.
        viewParams.height = StatusBarUtil.getStatusBarHeight(getContext());
        vTop.setLayoutParams(viewParams);

        ivArrow.startAnimation(angleMarkRotateAnimation(0f, 180f));

        // Starts the title 500 px to the left, and the spring pulls it back to 0; a damping ratio
        // of 0.75 is below 1, so it overshoots slightly before it settles.
        tvOpenTitle.setTranslationX(-500.0f);
        SpringAnimation spr = new SpringAnimation(tvOpenTitle, SpringAnimation.TRANSLATION_X, 0);
        SpringForce spring = spr.getSpring();
        spring.setStiffness(50f);
        spring.setDampingRatio(0.75f);
        spr.setStartVelocity(400.0f);
        spr.start();


        // Has no target object, so the update listener applies each value from 0 to 1 to the
        // arrow's alpha over 200 ms.
        ValueAnimator arrowAlphaAnim = ObjectAnimator.ofFloat(0.0f, 1.0f);
        arrowAlphaAnim.setDuration(200);
        arrowAlphaAnim.addUpdateListener(valueAnimator -> ivArrow.setAlpha((Float) valueAnimator.getAnimatedValue()));
        arrowAlphaAnim.start();


        rvTab.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ArrayList<Coin> mGridList = new ArrayList<>();
        try {
            // Any exception here, parsing included, is only printed and leaves the list empty, so
            // the defaults below take over.
            String tabJson = WalletDaoManager.getInstance().queryResource(mCacheType);
            if (!TextUtils.isEmpty(tabJson)) {
                ArrayList<Coin> tabList = GsonUtils.fromJson(tabJson, new TypeToken<ArrayList<Coin>>() {
                }.getType());
                mGridList.addAll(tabList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mGridList.size() <= 0) {
            // The crypto cache key gets six fixed coins in this order; any other key gets every
            // Coin constant in declaration order.
            if (mCacheType.equals("chain_cache_tab_crypeto")) {
                mGridList.add(Coin.ETHEREUM);
                mGridList.add(Coin.BINANCE_SMART_CHAIN);
                mGridList.add(Coin.FX_COIN);
                mGridList.add(Coin.FX_RALVOVEL);
                mGridList.add(Coin.BITCOIN);
                mGridList.add(Coin.POLYGON);
            } else {
                mGridList.addAll(Arrays.asList(Coin.values()));
            }
        }

        MainTabInfoSelectAdapter mainTabInfoSelectAdapter = new MainTabInfoSelectAdapter();

        // The drag callback gets the adapter and the selected position, so it can move items
        // inside that adapter.
        DragSwipeCallback callback = new DragSwipeCallback(mainTabInfoSelectAdapter, mSelectPosition);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);

        rvTab.addItemDecoration(new SpacesItemDecoration(4, DensityUtils.dp2px(getContext(), 8), 777));
        rvTab.setAdapter(mainTabInfoSelectAdapter);
        // Attached after setAdapter, so dragging works on the grid that already has this adapter.
        touchHelper.attachToRecyclerView(rvTab);

        // When no callback is set, a tap does nothing and the popup stays open.
        mainTabInfoSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mTabSelectCallback != null) {
                mTabSelectCallback.onItemClick(position);
                dismiss();
            }
        });
        mainTabInfoSelectAdapter.setCacheType(mCacheType);
        // The adapter keeps the callback that is set at this moment, so a later
        // setTabSelectCallback does not reach it.
        mainTabInfoSelectAdapter.setTabSelectCallback(mTabSelectCallback);
        mainTabInfoSelectAdapter.setSelectPosition(mSelectPosition);

        // The layout animation is set before setList and then scheduled, so the first layout of
        // the new items plays the from-bottom animation.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(),
                R.anim.grid_layout_animation_from_bottom);
        rvTab.setLayoutAnimation(controller);
        mainTabInfoSelectAdapter.setList(mGridList);
        rvTab.scheduleLayoutAnimation();
    }


    /**
     * onItemClick gets the tapped adapter position; this class calls only onItemClick and
     * onCloseTab, and the callback also goes to the adapter.
     */
    public interface TabSelectCallback {
        void onItemSwapped(int position);

        void onItemClick(int position);

        void onCloseTab();
    }
}
