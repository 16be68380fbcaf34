/*
 * Shows the terms of service in a bottom sheet 95% of the screen tall, with the terms page in an
 * AgentWeb WebView, a checkbox, a confirm button and a close control. onViewCreated starts the
 * WebView through initData, styles the tip sentence and wires the listeners; onStart then sizes
 * and expands the sheet through setDialogStyle. The TermsOfServiceCallback hears onClick when the
 * user confirms with the box ticked and onDismiss when the sheet goes away. mCallbackNotified
 * stops close from reporting twice, and the WebView's pause, resume and destroy follow the
 * fragment's lifecycle.
 */
package com.ralvovel.functionx.acitivity.pub;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.listener.TermsOfServiceCallback;

import java.io.IOException;
import java.io.InputStream;

public class TermsOfServiceDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.rl_layout_terms)
    RelativeLayout rlLayoutTerms;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.rl_layout_info)
    RelativeLayout rlLayoutInfo;

    @BindView(com.ralvovel.functionxBeta.R.id.cb_term)
    AppCompatCheckBox cbTerm;
    @BindView(com.ralvovel.functionxBeta.R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(com.ralvovel.functionxBeta.R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.v_bottom_seize)
    View vBottomSeize;

    private AgentWeb mAgentWeb;
    /**
     * Starts at 0, becomes 500dp in onViewCreated, then 95% of the display height once
     * rlLayoutInfo has been laid out.
     */
    private int mViewHeight = 0;
    private TermsOfServiceCallback mTermsOfServiceCallback;
    /**
     * True once the close control has already called onDismiss; onCreateDialog resets it so each
     * new dialog starts at false.
     */
    private boolean mCallbackNotified = false;

    protected int getLayoutViewId() {
        return R.layout.dialog_fragment_terms_of_service;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the TermsOfServiceDialog theme to
        // apply to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TermsOfServiceDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(getLayoutViewId(), container, false);
        // Fills the @BindView fields from the inflated view; onViewCreated and onClick rely on
        // them being non-null.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        mViewHeight = DensityUtils.dp2px(getContext(), 500.0f);
        String replaceStr = getString(R.string.terms);
        String sourceStr = getString(R.string.agree_to_terms);
        // The span starts where the terms string begins inside the sentence, so agree_to_terms
        // must contain terms; if indexOf returns -1, setSpan throws.
        SpannableString spannable = new SpannableString(sourceStr);
        // Colour the terms part of the sentence through to its end
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_50FFFFFF)),
                sourceStr.indexOf(replaceStr),
                sourceStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips1.setText(spannable);

        // Posted so it runs after layout; on a 2000 px tall display the panel and mViewHeight both
        // become 1900 px.
        rlLayoutInfo.post(() -> {
            //计算高度
            //获取屏幕的高宽
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            ViewGroup.LayoutParams layoutParams = rlLayoutInfo.getLayoutParams();
            layoutParams.height = (int) (dm.heightPixels * 0.95);
            mViewHeight = (int) (dm.heightPixels * 0.95);
            rlLayoutInfo.setLayoutParams(layoutParams);
        });

        // Only the button's look changes; the button stays clickable either way, and onClick
        // checks the box itself.
        cbTerm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius25_ffffff);
                btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.color_080A32));
            } else {
                btnConfirm.setBackgroundResource(R.drawable.shape_rectangle_radius25_5031324a);
                btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.color_10FFFFFF));
            }
        });
        tvTips1.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        rlClose.setOnClickListener(this);
    }

    protected void initView(View view) {
    }

    /**
     * The WebView fills llLayout (-1 is MATCH_PARENT), shows the include_webview_error layout with
     * its btn_retry control on a main-frame error, and reinjects the CSS after every finished page
     * load.
     */
    protected void initData() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(getContext(), R.color.color_8D8E9E))
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        buildCss(view);
                    }
                })
                .setMainFrameErrorView(R.layout.include_webview_error, R.id.btn_retry)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go("https://agreement.wallet.example/en/fxWallet/termOfService.html");
        // Colour 0 is fully transparent, so neither the WebView nor its parent frame paints over
        // the sheet's background.
        mAgentWeb.getWebCreator().getWebView().setBackgroundColor(0);
        FrameLayout frameLayout = mAgentWeb.getWebCreator().getWebParentLayout();
        frameLayout.setBackgroundColor(0);
    }

    /**
     * Returns this so it can be chained after construction; it must be set before the user acts,
     * or confirm and dismiss go unreported.
     */
    public TermsOfServiceDialogFragment setTermsOfServiceCallback(TermsOfServiceCallback termsOfServiceCallback) {
        mTermsOfServiceCallback = termsOfServiceCallback;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A dialog rebuilt for this fragment must report its own dismissal again, so the flag from
        // an earlier close is cleared.
        mCallbackNotified = false;
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after super has shown the dialog, so getDialog and its
        // design_bottom_sheet view exist by now.
        setDialogStyle();
    }

    public void setDialogStyle() {
        Dialog dialog = getDialog();

        if (dialog != null) {
            final Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.DialogAnimation);
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);

            // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in
            // onCreateDialog.
            BottomSheetDialog newsDialog = (BottomSheetDialog) dialog;
            newsDialog.setCancelable(false);
            newsDialog.setCanceledOnTouchOutside(true);

            // Fires on every dismissal, including after confirm. Close has already notified the
            // callback itself, so it stays silent after close.
            newsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mTermsOfServiceCallback != null && !mCallbackNotified) {
                        mTermsOfServiceCallback.onDismiss();
                    }
                }
            });
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int height = (int) (outMetrics.heightPixels * 0.95);
            // Same 95% rule as the posted block in onViewCreated, applied here to the sheet
            // container rather than the inner panel.
            bottomSheet.getLayoutParams().height = height;

            final View view = getView();
            // Posted so the view is attached; its parent is the sheet container in a
            // CoordinatorLayout, whose layout params carry the BottomSheetBehavior.
            view.post(() -> {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();

                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
                // Peek height equals the sheet height, so even the collapsed state shows the whole
                // sheet.
                behavior.setPeekHeight(height);

                // A transparent window background leaves only the fragment's own views painting.
                window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
            });
        }
    }

    @Override
    public void onPause() {
        // mAgentWeb is set only once initData has run, hence the null checks in these lifecycle
        // methods.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            // The WebView lives in this view hierarchy, so it is destroyed before super tears the
            // views down.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Injects the bundled terms_of_service.css into whatever page the WebView just finished
     * loading.
     */
    private void buildCss(WebView view) {
        String css = "";
        try {
            // A detached fragment has no context; the injection is then skipped entirely.
            if (getContext() == null) {
                return;
            }
            InputStream is = getContext().getAssets().open("terms_of_service.css");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // NO_WRAP keeps the Base64 text on one line with no quote characters, so it fits
            // inside the single-quoted script literal, where atob decodes it.
            css = Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If reading the asset failed, css stays empty and the script still runs.
        view.loadUrl("javascript:(function() {" +
                "var parent = document.getElementsByTagName('head').item(0);" +
                "var style = document.createElement('style');" +
                "style.type = 'text/css';" +
                "style.innerHTML = window.atob('" + css + "');" +
                "parent.appendChild(style)" +
                "})();");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ralvovel.functionxBeta.R.id.btn_confirm:
                // With the box unticked, confirm does nothing and the sheet stays open; with it
                // ticked, onClick is reported and then the dismiss listener also reports
                // onDismiss.
                if (cbTerm.isChecked()) {
                    if (mTermsOfServiceCallback != null) {
                        mTermsOfServiceCallback.onClick();
                    }
                    dismiss();
                }
                break;
            case R.id.rl_close:
                if (mTermsOfServiceCallback != null) {
                    mTermsOfServiceCallback.onDismiss();
                }
                // Set before dismiss because the dismiss listener runs as part of it and checks
                // this flag before calling onDismiss.
                mCallbackNotified = true;
                dismiss();
                break;
            case com.ralvovel.functionxBeta.R.id.tv_tips1:
                // setChecked fires the check listener, so tapping the sentence restyles the button
                // just as tapping the box does.
                cbTerm.setChecked(!cbTerm.isChecked());
                break;
        }
    }
}
