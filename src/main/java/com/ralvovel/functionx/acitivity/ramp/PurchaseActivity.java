/*
 * Lets the user buy a ramp token: it shows the token passed in by intent or restored from saved
 * state, collects an amount and a receiving address, and hands off to an external page built by
 * RampConfig. The buy button is enabled by buttonStyle once an address has been picked through
 * PublicSelectAddressDialogFragment, which calls back into selectUseAddress. Tapping the button
 * checks that the configured node for the token's chain is a main chain and that the terms box is
 * ticked, then fires an ACTION_VIEW intent. When that page returns to this activity with a URI
 * equal to RampConfig.finalUrl, processIntent shows a completion toast.
 */
package com.ralvovel.functionx.acitivity.ramp;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.CashierInputFilterUtils;
import com.ralvovel.common.utils.SoftKeyboardListener;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicSelectAddressDialogFragment;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.constant.RampConfig;
import com.ralvovel.functionx.model.RampTokenModel;
import com.ralvovel.functionx.model.SelecetAddressModel;
import com.ralvovel.functionx.utils.AgreementWebViewUtils;

import java.util.List;

public class PurchaseActivity extends BaseActivity implements TextWatcher, PublicSelectAddressDialogFragment.AddressSelectListener {


    @BindView(R.id.iv_coin)
    ImageView ivCoin;
    @BindView(R.id.tv_currency_name)
    AppCompatTextView tvSymbol;
    @BindView(R.id.et_buy_num)
    AppCompatEditText etBuyNum;
    @BindView(R.id.btn_next_buy)
    AppCompatButton btnBuy;
    @BindView(com.ralvovel.functionxBeta.R.id.cb_term)
    AppCompatCheckBox cbTerm;
    @BindView(com.ralvovel.functionxBeta.R.id.tv_tips1)
    AppCompatTextView tvTips1;
    @BindView(com.ralvovel.functionxBeta.R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.layout_input_edit_text)
    ConstraintLayout layoutInputEditText;
    /**
     * Token symbol taken from mRampTokenModel; used in the title, the amount label and the
     * purchase URL.
     */
    private String symbol;
    /**
     * Receiving address chosen in the dialog; it stays null until selectUseAddress runs and is
     * then passed into composeUrl.
     */
    private String address;
    /**
     * Keyboard listener returned by SoftKeyboardListener.attach in initData, kept so onDestroy can
     * detach the same instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mAttach;
    /**
     * Set once an address is chosen and never cleared again; buttonStyle decides the button state
     * from this flag alone.
     */
    private boolean isSelectAddress;

    /**
     * Token being bought; saved under "key_ramp" so it survives recreation, and the screen cannot
     * run without it.
     */
    private RampTokenModel mRampTokenModel;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_purchase;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected void initView() {
        initToolbar();
        Intent itRamp = getIntent();
        // A launch intent may already carry a return URI, so it is checked here as well as in
        // onNewIntent.
        processIntent(itRamp);

        // Saved state takes priority over the intent extra "key_data", so after recreation the
        // model comes back from "key_ramp".
        if (savedInstanceState != null){
            mRampTokenModel = (RampTokenModel) savedInstanceState.getSerializable("key_ramp");
        }
        if (mRampTokenModel == null){
            mRampTokenModel = (RampTokenModel) getIntent().getSerializableExtra("key_data");
        }
        // With no model from either source nothing can be shown, and the return keeps the code
        // below from calling getSymbol on null.
        if (mRampTokenModel == null){
            finish();
            return;
        }
        symbol = mRampTokenModel.getSymbol();
        setToolBarCenterTitle(String.format(getString(R.string.token_buy),symbol));
        GlideUtils.dispCirclelayImageView(mContext, mRampTokenModel.getLogoUrl(), ivCoin);
        tvSymbol.setText(symbol);
        etBuyNum.addTextChangedListener(this);
        btnBuy.setOnClickListener(this::onViewClicked);
        // The button starts disabled and is only re-enabled through buttonStyle.
        btnBuy.setClickable(false);
        btnBuy.setSelected(false);

        InputFilter[] filters = {new CashierInputFilterUtils()};
        // The token's decimal count is written to the filter class's shared POINTER_LENGTH before
        // the filter is installed on the amount field.
        CashierInputFilterUtils.POINTER_LENGTH = mRampTokenModel.getDecimals();
        etBuyNum.setFilters(filters);
        // Ticking the box goes through buttonStyle, so it enables the button only if an address is
        // already chosen; unticking always disables it. Later typing calls buttonStyle again,
        // which ignores the box, so the click handler checks cbTerm itself.
        cbTerm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                buttonStyle();
            }else {
                btnBuy.setClickable(false);
                btnBuy.setSelected(false);
                btnBuy.setTextColor(ContextCompat.getColor(mContext,R.color.color_10080A32));
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    /**
     * Compares the whole incoming URI string with RampConfig.finalUrl, so any difference, such as
     * extra query parameters, means no toast. A null intent or one without data is ignored.
     */
    private void processIntent(Intent itRamp) {
        if (itRamp != null) {
            Uri data = itRamp.getData();
            if (data != null) {
                String rampUri = data.toString();
                if (rampUri.equals(RampConfig.finalUrl)){
                    ToastUtil.toastMessage("KUDOS! Purchase complete.");
                }
            }
        }
    }

    @Override
    protected void initData() {
        String replaceStr = getString(com.ralvovel.functionx.R.string.terms);
        String sourceStr = getString(com.ralvovel.functionx.R.string.agree_to_terms);
        int replaceIndex = sourceStr.lastIndexOf(replaceStr);
        int replaceLength = replaceStr.length();
        SpannableString spannable = new SpannableString(sourceStr);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_0552DC)),replaceIndex,replaceIndex+replaceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips1.setText(spannable);
        // Swaps the input box background while the keyboard is up; on hide the field also loses
        // focus, so focus and background change back together.
        mAttach = SoftKeyboardListener.attach(this, new SoftKeyboardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutInputEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff_1);
            }

            @Override
            public void keyBoardHide(int height) {
                etBuyNum.clearFocus();
                layoutInputEditText.setBackgroundResource(R.drawable.shape_rectangle_radius28_ffffff);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAttach is null if initData never attached the listener.
        if (mAttach != null) {
            SoftKeyboardListener.detach(this, mAttach);
        }
    }

    @OnClick({R.id.rl_select_address, com.ralvovel.functionxBeta.R.id.tv_tips1, R.id.btn_next_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ralvovel.functionx.R.id.rl_select_address:
                Coin mSelectChain;
                // A "BTC" token type lists Bitcoin addresses and any other type falls back to
                // Ethereum; getType must not return null here.
                if (mRampTokenModel.getType().equals("BTC")){
                    mSelectChain = Coin.BITCOIN;
                }else {
                    mSelectChain = Coin.ETHEREUM;
                }
                // The dialog reports back through selectUseAddress or selectBack on this activity.
                PublicSelectAddressDialogFragment.getInstance(mSelectChain, this).show(getSupportFragmentManager(), "address");
                break;
            case com.ralvovel.functionxBeta.R.id.tv_tips1:
                AgreementWebViewUtils.open(mContext, "https://agreement.example/en/wallet/termOfService.html");
                break;
            case com.ralvovel.functionx.R.id.btn_next_buy:
                boolean isMainChain;
                String netName;
                // The chain check follows the same "BTC"-or-Ethereum split as the address choice;
                // netName is only shown in the unsupported-node warning below.
                if (mRampTokenModel.getType().equals("BTC")){
                    isMainChain = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BITCOIN)).isMain();
                    netName = "Testnet3";
                }else {
                    isMainChain = ServiceChainType.getChainType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)).isMain();
                    netName = "Kovan";
                }

                // Only a main-chain node with the terms accepted opens the external purchase page,
                // whose URL carries the chosen address and symbol.
                if (isMainChain){
                    if (cbTerm.isChecked()){
                        Intent itRampView = new Intent(Intent.ACTION_VIEW);
                        itRampView.setData(Uri.parse(RampConfig.getInstance().composeUrl(address,symbol)));
                        startActivity(itRampView);
                    }else {
                        ToastUtil.toastMessage(getString(R.string.check_user_agreement));
                    }
                }else {
                    // Purchases are only supported on main chain nodes
                    PublicTipsDialogFragment.Builder()
                            .setIcon(R.drawable.warning)
                            .setTitle(String.format(getString(R.string.change_node_un_support_notice1),netName), -1,20)
                            .setMsgVisibility(View.GONE)
                            .setCancelable(false)
                            .isBack(false)
                            .setPositiveButton(getString(R.string.change_node_un_support_done),18,true, () -> {

                            })
                            .show(getSupportFragmentManager(),"");
                }
                break;
        }
    }

    /**
     * Records the chosen address, shows it at 14sp in a font loaded from the app's assets, and
     * re-runs buttonStyle so the buy button becomes active.
     */
    @Override
    public void selectUseAddress(CoinModel coinModel, AddressModel addressModel, List<SelecetAddressModel> data) {
        isSelectAddress = true;
        address = addressModel.getAddress();
        tvAddress.setText(addressModel.getAddress());
        tvAddress.setTextSize(14);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/CashMarket-RegularRounded.ttf");
        tvAddress.setTypeface(typeface);
        buttonStyle();
    }

    /**
     * Closing the dialog without a choice leaves the address and button state as they were.
     */
    @Override
    public void selectBack() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reloads the model from "key_ramp", the key written by onSaveInstanceState and also read in
     * initView.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mRampTokenModel = (RampTokenModel) savedInstanceState.getSerializable("key_ramp");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_ramp",mRampTokenModel);
    }

    /**
     * Every edit of the amount re-runs buttonStyle, whose result depends only on whether an
     * address has been chosen.
     */
    @Override
    public void afterTextChanged(Editable s) {
        buttonStyle();
    }

    private Handler mHandler = new Handler();
    /**
     * Enables and highlights the buy button once an address has been chosen, otherwise disables it
     * with the muted text color; the terms checkbox is not consulted here, which is why the click
     * handler checks it.
     */
    public void buttonStyle() {
        if (isSelectAddress) {
            btnBuy.setClickable(true);
            btnBuy.setSelected(true);
            btnBuy.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        } else {
            btnBuy.setClickable(false);
            btnBuy.setSelected(false);
            btnBuy.setTextColor(ContextCompat.getColor(mContext,R.color.color_10080A32));
        }
    }
}
