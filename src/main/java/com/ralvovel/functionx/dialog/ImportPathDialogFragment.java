/*
 * Shows a bottom sheet where the user picks one of three BitCoinType values and one of three path
 * templates, each marked by a visible icon, and saves both only on confirm. The lifecycle drives
 * it in order. onCreate sets the style and lays a full-screen coloured view over the activity
 * content, and onCreateView inflates and binds the layout. onViewCreated loads the stored choices
 * into mBitcoinType and mEtherscanPath, onStart sizes and expands the sheet, and onDismiss takes
 * the coloured view away. Row taps in clickView only change the marks and these two pending
 * fields, and btn_confirm hands them to BitcoinUtil and EtherscanUtils.
 */
package com.ralvovel.functionx.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralvovel.account.BitCoinType;
import com.ralvovel.account.BitcoinUtil;
import com.ralvovel.account.EtherscanUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

public class ImportPathDialogFragment extends BottomSheetDialogFragment {

    /**
     * The six icon fields form two groups of three, the first for the Bitcoin choice and the last
     * for the path template; every branch that touches a group leaves one icon VISIBLE and the
     * other two INVISIBLE, so hidden icons still keep their layout space.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_icon_p2sh)
    ImageView ivIconP2sh;
    @BindView(R.id.iv_icon_bech32)
    ImageView ivIconBech32;
    @BindView(R.id.iv_eth_icon)
    ImageView ivEthIcon;
    @BindView(R.id.iv_ledger_live_icon)
    ImageView ivLedgerLiveIcon;
    @BindView(R.id.iv_ledger_chrome_icon)
    ImageView ivLedgerChromeIcon;
    /**
     * This id, like btn_confirm, comes from com.ralvovel.functionxBeta.R, and the binding class must
     * look it up in that same R class.
     */
    @BindView(com.ralvovel.functionxBeta.R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.tv_import_path)
    AppCompatTextView tvImportPath;

    /**
     * Full-screen size for the overlay, rebuilt on each translucentEngine call.
     */
    private FrameLayout.LayoutParams mBgTranslucentLayoutParams;

    /**
     * Overlay last added to the activity window; each translucentEngine call replaces it with a
     * new view, so removeBlurredView can only detach the most recent one.
     */
    private ImageView mBgTranslucentView;

    /**
     * Pending Bitcoin choice as a BitCoinType type code: seeded from BitcoinUtil in initData,
     * changed by row taps, written back only when btn_confirm is tapped.
     */
    private int mBitcoinType;

    /**
     * Pending path template with %s placeholders, handled like mBitcoinType and saved through
     * EtherscanUtils on confirm.
     */
    private String mEtherscanPath;

    /**
     * Inflates without attaching to container and binds the annotated fields and click handler;
     * the bound fields are non-null only after this, so initData must come later.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutViewId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs after binding, so initView and initData can use the bound views.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    /**
     * setStyle has to run before the dialog is created to take effect; the overlay is added here,
     * before this fragment has any view of its own.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TermsOfServiceDialog);
        translucentEngine();
    }

    /**
     * 移除添加到Activity窗口上的半透明背景View
     */
    private void removeBlurredView() {
        // A null field or an overlay with no parent makes this a no-op, so calling it again does
        // nothing.
        if (mBgTranslucentView != null) {
            ViewGroup parent = (ViewGroup) mBgTranslucentView.getParent();
            if (parent != null) {
                parent.removeView(mBgTranslucentView);
            }
        }
    }

    /**
     * 在Activity窗口上重新添加半透明背景View
     */
    private void translucentResume() {
        // Adds an overlay only when none is held or the instance is retained across configuration
        // changes.
        if (mBgTranslucentView == null || getRetainInstance()) {
            // 窗口已显示时立即添加
            if (getActivity().getWindow().getDecorView().isShown()) {
                translucentEngine();
            } else {
                // 还没有准备好宽高，监听获取好宽高后再渲染
                getActivity().getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    // Runs once: the listener unregisters itself on the first pre-draw pass, when
                    // the decor view has its size.
                    @Override
                    public boolean onPreDraw() {
                        // Skips both steps while the fragment has no activity, since getWindow
                        // would then be called on null.
                        if (null != getActivity()) {
                            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
                            translucentEngine();
                        }
                        // Returning true lets the current frame go on to draw.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * The dialog and its sheet exist by onStart, so sizing is done here.
     */
    @Override
    public void onStart() {
        super.onStart();
        setDialogStyle();
    }

    /**
     * Expects a BottomSheetDialog whose layout contains design_bottom_sheet and a non-null
     * getView; does nothing when getDialog is null.
     */
    public void setDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.DialogAnimation);
            // 获取 design_bottom_sheet ，该布局直接在window下面
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            //设置点击空白是否消失
            final BottomSheetDialog newsDialog = (BottomSheetDialog) dialog;
            newsDialog.setCancelable(false);
            newsDialog.setCanceledOnTouchOutside(true);
            // 获取可用屏幕高度
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // 设置 BottomSheet 高度
            final int height = (int) (metrics.heightPixels * 0.85);
            // Example: heightPixels 2000 gives a sheet height of 1700 px, and the same value is
            // used as the peek height below.
            bottomSheet.getLayoutParams().height = height;
            final View view = getView();
            // Deferred to a later main-thread pass so the view is attached to its parent, whose
            // CoordinatorLayout params carry the BottomSheetBehavior; the casts throw if that
            // parent is not in a CoordinatorLayout.
            view.post(() -> {
                // 获取父布局
                View parent = (View) view.getParent();
                // 获取状态view的布局参数
                CoordinatorLayout.LayoutParams paramsLayout = (CoordinatorLayout.LayoutParams)
                        parent.getLayoutParams();
                // 获取 behavior
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) paramsLayout
                        .getBehavior();
                // 设置默认展开高度
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // 监听状态改变
                bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    // The callback bodies are empty, so state changes and slides are not acted on.
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
                // 设置 BottomSheet 弹出高度
                bottomSheetBehavior.setPeekHeight(height);
                // Clears the window's default background to transparent, leaving only the sheet's
                // own drawing visible.
                window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
            });
        }
    }

    /**
     * Lays a full-screen ImageView filled with color_FCF4F4F4 over the activity content via
     * addContentView, so it covers the activity but sits in a different window from the dialog.
     * Needs an attached activity, as getActivity and getContext are used unchecked.
     */
    public void translucentEngine() {
        mBgTranslucentLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // 在Activity窗口上叠加半透明背景View
        mBgTranslucentView = new ImageView(getActivity());
        mBgTranslucentView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        mBgTranslucentView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FCF4F4F4));
        getActivity().getWindow().
                addContentView(mBgTranslucentView, mBgTranslucentLayoutParams);
    }

    /**
     * Layout that onCreateView inflates.
     */
    public int getLayoutViewId() {
        return R.layout.dialog_fragment_import_path;
    }

    /**
     * Empty hook, called from onViewCreated just before initData.
     */
    public void initView(View view) {
    }

    public void initData() {
        // The cast picks NestedScrollView's own listener interface for the lambda, since View
        // declares a setOnScrollChangeListener overload with a different signature.
        nsvScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fade distance is 72 dp in pixels, recomputed on every scroll event.
            int mHeight = com.ralvovel.common.utils.DensityUtils.dip2px(getContext(), 72);
            // 标题透明度随滚动距离渐变
            if (scrollY <= 0) {
                tvImportPath.setAlpha(0);
            } else if (scrollY <= mHeight) {
                // Linear ramp: with a 144 px distance, scrollY 36 gives alpha 0.25 and 144 gives
                // 1; past the distance alpha stays 1, and at scrollY 0 or less it is 0.
                float scale = ((float) scrollY) / mHeight;
                float alpha = (1 * scale);
                tvImportPath.setAlpha(alpha);
            } else {
                tvImportPath.setAlpha(1);
            }
        });

        // Seeds the pending Bitcoin choice from storage and marks the matching row.
        int bitcoinCoinType = BitcoinUtil.getLocalBitcoinCoinType();

        if (bitcoinCoinType == BitCoinType.P2PKH.getType()) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIconP2sh.setVisibility(View.INVISIBLE);
            ivIconBech32.setVisibility(View.INVISIBLE);
            mBitcoinType = BitCoinType.P2PKH.getType();

        } else if (bitcoinCoinType == BitCoinType.P2WPKH.getType()) {
            ivIcon.setVisibility(View.INVISIBLE);
            ivIconP2sh.setVisibility(View.VISIBLE);
            ivIconBech32.setVisibility(View.INVISIBLE);
            mBitcoinType = BitCoinType.P2WPKH.getType();

        } else {
            // Any stored value other than the P2PKH and P2WPKH codes lands here and becomes P2SH,
            // so the pending value is one of three codes.
            ivIcon.setVisibility(View.INVISIBLE);
            ivIconP2sh.setVisibility(View.INVISIBLE);
            ivIconBech32.setVisibility(View.VISIBLE);
            mBitcoinType = BitCoinType.P2SH.getType();

        }

        // The stored template is matched by exact string, and it must be non-null because equals
        // is called on it.
        String etherscanPath = EtherscanUtils.getEtherscanPath();

        if (etherscanPath.equals("44H/%sH/0H/0/%s")) {
            ivEthIcon.setVisibility(View.VISIBLE);
            ivLedgerLiveIcon.setVisibility(View.INVISIBLE);
            ivLedgerChromeIcon.setVisibility(View.INVISIBLE);
            mEtherscanPath = "44H/%sH/0H/0/%s";

        } else if (etherscanPath.equals("44H/%sH/%sH/0/0")) {
            ivEthIcon.setVisibility(View.INVISIBLE);
            ivLedgerLiveIcon.setVisibility(View.VISIBLE);
            ivLedgerChromeIcon.setVisibility(View.INVISIBLE);
            mEtherscanPath = "44H/%sH/%sH/0/0";

        } else {
            // Any other template, including an unrecognised one, selects the third row and resets
            // the pending template to that row's string.
            ivEthIcon.setVisibility(View.INVISIBLE);
            ivLedgerLiveIcon.setVisibility(View.INVISIBLE);
            ivLedgerChromeIcon.setVisibility(View.VISIBLE);
            mEtherscanPath = "44H/%sH/0H/%s";

        }
    }

    /**
     * Option taps only move the marks and set the local fields. Confirm stores both values, and
     * back closes without storing.
     */
    @OnClick({R.id.rl_layout_default, R.id.rl_layout_p2sh, R.id.rl_layout_bech32, R.id.img_toolbar_back, com.ralvovel.functionxBeta.R.id.btn_confirm,
            R.id.rl_layout_eth, R.id.rl_layout_ledger_live, R.id.rl_layout_ledger_chrome})
    public void clickView(View view) {
        // A switch on ids needs them to be compile-time constants, as an application module's R
        // fields are.
        switch (view.getId()) {
            // dismiss leads to onDismiss, which removes the overlay.
            case R.id.img_toolbar_back:
                dismiss();
                break;

            // Each of the six row cases mirrors the initData branch for the same value, keeping
            // mark and pending value in step.
            case R.id.rl_layout_default:
                ivIcon.setVisibility(View.VISIBLE);
                ivIconP2sh.setVisibility(View.INVISIBLE);
                ivIconBech32.setVisibility(View.INVISIBLE);
                mBitcoinType = BitCoinType.P2PKH.getType();
                break;

            case R.id.rl_layout_p2sh:
                ivIcon.setVisibility(View.INVISIBLE);
                ivIconP2sh.setVisibility(View.VISIBLE);
                ivIconBech32.setVisibility(View.INVISIBLE);
                mBitcoinType = BitCoinType.P2WPKH.getType();
                break;

            case R.id.rl_layout_bech32:
                ivIcon.setVisibility(View.INVISIBLE);
                ivIconP2sh.setVisibility(View.INVISIBLE);
                ivIconBech32.setVisibility(View.VISIBLE);
                mBitcoinType = BitCoinType.P2SH.getType();
                break;

            case R.id.rl_layout_eth:
                ivEthIcon.setVisibility(View.VISIBLE);
                ivLedgerLiveIcon.setVisibility(View.INVISIBLE);
                ivLedgerChromeIcon.setVisibility(View.INVISIBLE);
                mEtherscanPath = "44H/%sH/0H/0/%s";
                break;
            case R.id.rl_layout_ledger_live:
                ivEthIcon.setVisibility(View.INVISIBLE);
                ivLedgerLiveIcon.setVisibility(View.VISIBLE);
                ivLedgerChromeIcon.setVisibility(View.INVISIBLE);
                mEtherscanPath = "44H/%sH/%sH/0/0";
                break;
            case R.id.rl_layout_ledger_chrome:
                ivEthIcon.setVisibility(View.INVISIBLE);
                ivLedgerLiveIcon.setVisibility(View.INVISIBLE);
                ivLedgerChromeIcon.setVisibility(View.VISIBLE);
                mEtherscanPath = "44H/%sH/0H/%s";
                break;
            case com.ralvovel.functionxBeta.R.id.btn_confirm:

                // Rows tapped but never confirmed are lost, because the pending fields live only
                // in this instance.
                BitcoinUtil.changeBitcoinCoinType(mBitcoinType);
                EtherscanUtils.changeEtherscanPath(mEtherscanPath);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every resume, including a return from another activity, and may add an overlay as
     * translucentResume allows.
     */
    @Override
    public void onResume() {
        super.onResume();
        translucentResume();
    }

    /**
     * Called on every dismissal, whether from back, confirm or an outside tap, so the overlay is
     * removed in each case.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        removeBlurredView();
    }
}
