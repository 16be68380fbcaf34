/*
 * Lets the user choose where to send an NFT and then starts the transfer. The recipient can be
 * typed as a raw address, typed as "@name" and resolved through XwalletService, picked from name
 * suggestions, taken from the Recents or Mine tab fragments, or scanned. Each of these paths ends
 * by writing text into editAddress, and its TextWatcher callbacks set the confirm button's state.
 * The fields toName and toAddress carry the chosen recipient between these callbacks and
 * startTransaction, which encodes a contract call for Ethereum or Tron and hands it to
 * TransactionManager. initData reads transactionModel and fills recentData, and initView sets up
 * both, so initData must run after initView.
 */
package com.ralvovel.functionx.acitivity.transfer;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.ERC20Contract;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.tron.TronTransationData;
import com.ralvovel.core.tron.TronTranserType;
import com.ralvovel.core.tron.contract.TronContract;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.fragment.MineFragment;
import com.ralvovel.functionx.acitivity.transfer.fragment.RecentsFragment;
import com.ralvovel.functionx.adapter.NameSendAddressAdaper;
import com.ralvovel.functionx.adapter.ViewPagerAdapter;
import com.ralvovel.functionx.base.BaseScanActivity;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.http.fx.XwalletService;
import com.ralvovel.functionx.listener.AppBarStateChangeListener;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.view.CrossChainImgView;
import com.ralvovel.functionx.view.ScaleTransitionPagerTitleView;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

import io.reactivex.disposables.Disposable;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.web3j.crypto.Keys;

/**
 * Implements the focus listener, the text watcher and the chain-view button listener itself, so
 * editAddress and chainSendVIew call back into this instance.
 */
public class SendNftAddressActivity extends BaseScanActivity implements View.OnFocusChangeListener, TextWatcher, FunctionxChainSendVIew.onClickButtonListener {

    @BindView(R.id.edit_address)
    AppCompatEditText editAddress;
    @BindView(R.id.btn_ok)
    AppCompatTextView btnOk;

    @BindView(R.id.rv_name)
    RecyclerView rvName;

    private NameSendAddressAdaper nameSendAddressAdaper;

    /**
     * Transfer request passed in through the intent. It supplies the coin, the NFT model and any
     * preset recipient, and startTransaction writes the final recipient back into it.
     */
    private TransactionModel transactionModel;

    /**
     * Resolved recipient name without the leading '@', and empty or null when the recipient is a
     * raw address. onTextChanged compares the field against '@' plus this value to tell a finished
     * pick from fresh typing.
     */
    private String toName;
    /**
     * Recipient address that startTransaction sends to. It is set by address validation, list
     * picks, the Recents tab or the user lookup.
     */
    private String toAddress;

    private CommonNavigator commonNavigator;

    @BindView(com.ralvovel.functionxBeta.R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.vp_address)
    ViewPager vpAddress;

    @BindView(R.id.view_cross_chain_img)
    CrossChainImgView crossChainImgView;

    @BindView(R.id.layout_cross_chain)
    LinearLayout layoutCrossChain;

    @BindView(R.id.cross_chain_loading)
    LoadingView pbCrossChainLoad;

    /**
     * Recent addresses for this NFT's chain type that carry a non-empty name. filterName uses this
     * as its unfiltered source of suggestions.
     */
    private List<RecentAddress> recentData;

    @BindView(R.id.mDetailAppBar)
    AppBarLayout appBarLayout;

    @BindView(R.id.ll_send_exchange)
    LinearLayout tvSendExchange;

    @BindView(com.ralvovel.functionxBeta.R.id.view_chain)
    FunctionxChainSendVIew chainSendVIew;

    @BindView(com.ralvovel.functionxBeta.R.id.tv_approve_tips)
    TextView tvApproveTips;

    /**
     * Pending subscription that cleanChaibState cancels whenever the address input is reset or
     * checked again.
     */
    private Disposable disposable;
    private boolean isFirstApprove;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_send_address;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(mContext, R.color.white));
        initToolbar();
        setToolBarCenterTitle(getString(R.string.recipient));
        // Every later method dereferences transactionModel, so this extra must be present under
        // "key_data".
        transactionModel = (TransactionModel) getIntent().getSerializableExtra("key_data");

        // set onFocusChangeListener to the address input
        editAddress.setOnFocusChangeListener(this);

        // set onTextChangeListener to input
        editAddress.addTextChangedListener(this);

        //set recView
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        rvName.setLayoutManager(layoutManager2);
        recentData = new ArrayList<>();
        nameSendAddressAdaper = new NameSendAddressAdaper(recentData);
        rvName.setAdapter(nameSendAddressAdaper);
        rvName.setVisibility(View.GONE);
        // Lifting a finger anywhere on the suggestion list hides it. Returning false leaves the
        // event unconsumed, so the list still receives the touch for item clicks.
        rvName.setOnTouchListener(((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                rvName.setVisibility(View.GONE);
            }
            return false;
        }));
        nameSendAddressAdaper.setOnItemClickListener(onNameItemClickListener);
        initViewPager();
        initMagicIndicator();
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
            }

            @Override
            public void onOffsetChanged(int verticalOffset, AppBarLayout appBarLayout) {
                //toolbar background
                if (verticalOffset < -appBarLayout.getTotalScrollRange() / 2) {
                    //more than half collapsed
                    toolbar.setBackgroundResource(R.drawable.shape_rectangle_radius36_ffffff_1);
                } else {
                    toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
    }

    @Override
    protected void initData() {
        addListData();
        // The button stays inert until onTextChanged finds non-empty input.
        btnOk.setClickable(false);
        toName = transactionModel.getToName();
        toAddress = transactionModel.getToAddress();
        // A preset name wins over a preset address and is shown as '@name'. setText fires
        // onTextChanged through the watcher registered in initView, and that callback then sets
        // the button state.
        if (!TextUtils.isEmpty(toName)) {
            editAddress.setText("@" + toName);
        } else if (!TextUtils.isEmpty(toAddress)) {
            editAddress.setText(toAddress);
        }
        chainSendVIew.setVisibility(View.GONE);
        chainSendVIew.setOnClickButtonListener(this);
        // Only non-Ethereum parent coins replace the layout's hint with the plain address hint.
        if (transactionModel.getCoin().getParentCoin() != Coin.ETHEREUM) {
            editAddress.setHint(R.string.address);
        }
    }

    @Override
    public void toolBarLeftListener() {
        finish();
    }

    /**
     * Enables or disables the scrolling of the AppBar's first child.
     */
    private void banAppBarScroll(boolean scroll) {
        View mAppBarChildAt = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
        if (scroll) {
            mAppBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            mAppBarChildAt.setLayoutParams(mAppBarParams);
        } else {
            mAppBarParams.setScrollFlags(0);
        }
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        RecentsFragment recentsFragment = new RecentsFragment();
        Bundle bundle = new Bundle();
        // Both tab fragments receive the NFT's chain type under the same "key_data3" key.
        bundle.putInt("key_data3", transactionModel.getNftModel().getChanType());
        recentsFragment.setArguments(bundle);
        fragments.add(recentsFragment);
        recentsFragment.setRecentsListener(new RecentsFragment.RecentsListener() {
            @Override
            public void addRecentsListener(RecentAddress recentAddress) {
                toAddress = recentAddress.getAddress();
                Coin coin = ServiceChainType.getChainType(recentAddress.getToChainType()).getCoin();
                // If the recent entry belongs to a different parent chain than the coin being
                // sent, only its raw address is used. On the same chain its name is taken too, and
                // setRecentEdit shows '@name' when a name exists. Moving the cursor to the end
                // lets the user keep typing after the inserted text.
                if(transactionModel.getCoin().getParentCoin()!=coin.getParentCoin()){
                    editAddress.setText(toAddress);
                    editAddress.setSelection(editAddress.getText().length());
                }else {
                    toName = recentAddress.getName();
                    setRecentEdit();
                }

            }
        });
        MineFragment mineFragment = new MineFragment();
        fragments.add(mineFragment);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("key_data3", transactionModel.getNftModel().getChanType());
        mineFragment.setArguments(bundle1);
        mineFragment.setMineListener(new MineFragment.MineListener() {
            @Override
            public void addMineListener(Coin coin, String address) {
                // The picked own address goes straight into the field, where onTextChanged
                // validates it like typed input.
                editAddress.setText(address);
                editAddress.setSelection(editAddress.getText().length());
            }
        });
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpAddress.setAdapter(viewPagerAdapter);
    }


    private void initMagicIndicator() {
        String[] titles = {getString(R.string.recents), getString(R.string.mine)};
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setScroll(false);
        commonNavigator.setFollowTouch(false);
        // Half the screen width is used as both the left and the right padding, so a 1080 px wide
        // screen gets 540 px on each side.
        int screenWidth = UIUtil.getScreenWidth(this) / 2;
        commonNavigator.setRightPadding(screenWidth);
        commonNavigator.setLeftPadding(screenWidth);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Tapping either of the two titles moves the ViewPager to that title's index.
                // ViewPagerHelper.bind below keeps the indicator and the pager in step.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_50FFFFFF));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                simplePagerTitleView.setOnClickListener(v -> {
                    vpAddress.setCurrentItem(index);
                });
                simplePagerTitleView.setBackgroundColor(Color.TRANSPARENT);
                simplePagerTitleView.setPadding(UIUtil.dip2px(mContext, 30), 0, UIUtil.dip2px(mContext, 30), 0);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator());
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                // The indicator line is 40 dp wide, shifted 40 dp on the x axis and 14 dp on the y
                // axis, 4 dp high, with 2 dp rounded corners.
                indicator.setLineWidth(DensityUtils.dip2px(mContext, 40));
                indicator.setXOffset(DensityUtils.dip2px(mContext, 40));
                indicator.setYOffset(DensityUtils.dip2px(mContext, 14));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(mContext, R.color.white));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return  1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpAddress);
    }

    @Override
    public void onBackPressed() {
        // Back press takes the same path as the toolbar's left button and finishes the activity.
        toolBarLeftListener();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The field gets a blue outline while focused and light grey otherwise;
            // setEditError(false) reuses the same blue drawable.
            editAddress.setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc);
        } else {
            editAddress.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f7fa);
        }
    }

    @OnClick({2131296480, 2131296983, 2131296836})
    public void clickView(View view) {
        // Only the scan icon and the confirm button are handled here. Any other bound view falls
        // through the switch with no action.
        switch (view.getId()) {
            case R.id.iv_scan:
                startScan();
                break;
            case R.id.btn_ok:
                // isFastDoubleClick filters repeated taps so that one confirm does not start two
                // lookups or two transactions.
                if (!ButtonUtils.isFastDoubleClick()) {
                    // if user input
                    if (editAddress.getText().toString().charAt(0) == '@') {
                        checkUser();
                    } else {
                        if (KeyboardUtils.KeyBoard(editAddress)) {
                            KeyboardUtils.closeKeybord(editAddress, mContext);
                        }
                        toAddress = editAddress.getText().toString();
                        // Clearing toName records the transfer with no recipient name, even if a
                        // name was picked earlier.
                        toName = "";
                        startTransaction();
                    }
                }
                break;
        }
    }

    /**
     * start transaction
     */
    private void startTransaction() {
        // The chosen recipient is written back into transactionModel, and the display data below
        // reads it from there.
        transactionModel.setToAddress(toAddress);
        transactionModel.setToName(toName);
        // The NFT model's address is used as the sender, both for display and inside the encoded
        // call.
        String address = transactionModel.getNftModel().getAddress();
        TransactionShowData transationShowData = new TransactionShowData();
        // The shown amount is "0" in the coin's symbol and decimals, because the NFT moves through
        // contract call data rather than as a coin value.
        transationShowData.setAmount(new AmountModel("0"
                , transactionModel.getCoin().getSymbol()
                , transactionModel.getCoin().getDecimals()));
        transationShowData.setToAddress(transactionModel.getToAddress());
        transationShowData.setFromAddress(address);
        transationShowData.setSaveAddress(transactionModel.getToAddress());
        transationShowData.setToName(transactionModel.getToName());
        // This compares the coin itself, not its parent. Fee setting is therefore turned off for
        // every coin except Ethereum, including tokens whose parent is Ethereum.
        if (transactionModel.getCoin() != Coin.ETHEREUM) {
            transationShowData.setSettingFee(false);
        }
        transationShowData.setNftModel(transactionModel.getNftModel());
        TransationData transationData = null;
        if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {

            // The transaction goes to the NFT contract with a value of "0"; the recipient appears
            // only inside the encoded call data.
            EthereumTransationData data = new EthereumTransationData();
            data.setValue("0");
            // Tokens marked 1155 use safeTransferFrom with a quantity of 1, and any other eip
            // value uses transferFrom. new BigInteger parses tokenId as a decimal string and
            // throws NumberFormatException if it is not one.
            if (transactionModel.getNftModel().getEip() == 1155) {
                data.setData(ERC20Contract.safeTransferFromToAbi(address,
                        transactionModel.getToAddress(),
                        new BigInteger(transactionModel.getNftModel().getTokenId()),
                        new BigInteger("1")));
            } else {
                data.setData(ERC20Contract.transferFromToAbi(address,
                        transactionModel.getToAddress(),
                        new BigInteger(transactionModel.getNftModel().getTokenId())));
            }

            data.setToAddress(transactionModel.getNftModel().getContractAddress());
            data.setFromAddress(address);
            transationData = data;
        } else if (transactionModel.getCoin().getParentCoin() == Coin.TRON) {
            TronTransationData tronTransationData = new TronTransationData();
            // Same branching as for Ethereum, but the Tron encoders take tokenId and the quantity
            // "1" as strings, and the transfer type is set to TRANSFER_CONTRACT.
            if (transactionModel.getNftModel().getEip() == 1155) {
                tronTransationData.setData(TronContract.safeTransferFromToAbi(address,
                        transactionModel.getToAddress(),
                        transactionModel.getNftModel().getTokenId(), "1"));
            } else {
                tronTransationData.setData(TronContract.transferFromToAbi(address,
                        transactionModel.getToAddress(),
                        transactionModel.getNftModel().getTokenId()));
            }
            tronTransationData.setTo(transactionModel.getNftModel().getContractAddress());
            tronTransationData.setFrom(address);
            tronTransationData.setTronTranserType(TronTranserType.TRANSFER_CONTRACT);
            transationData = tronTransationData;
        }
        TransactionManager.PayManagerLisener payManagerLisener = new TransactionManager.PayManagerLisener(this) {
            @Override
            public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult result) {
                super.onPaySuccess(payTransactionModel, result);
            }
        };
        // Both the back callback and the done callback remove this activity through
        // ActivityManager. The user therefore does not come back to recipient selection after
        // leaving the payment flow.
        payManagerLisener.listenerBack(this, isBack -> {
            ActivityManager.getInstance().popActivity(SendNftAddressActivity.class);
        });
        payManagerLisener.listenrDone(this, isFinish -> {
            ActivityManager.getInstance().popActivity(SendNftAddressActivity.class);
        });
        // The builder collects the coin, action, display data, encoded call and listener, and
        // start() launches the payment flow with them.
        TransactionManager.getInstance(this)
                .addPayTransactionCoin(transactionModel.getCoin())
                .addPayTransactionAction(NTransferAction.TRANSANSFER)
                .addTransactionShowData(transationShowData)
                .addTransactionData(transationData)
                .listener(payManagerLisener)
                .start();
    }

    private void checkUser() {
        showDialog();
        // substring(1) drops the leading '@'. The lookup runs under a progress dialog, and every
        // callback path cancels it.
        String userName = editAddress.getText().toString().substring(1);
        XwalletService.getInstance().searchUser(userName).subscribe(new ObserverCallback<RecentAddress>() {
            @Override
            public void onSuccess(RecentAddress s) {
                cancelDialog();
                if (s != null) {
                    // After a match, only an Ethereum-parent coin goes on to the transfer. For
                    // other chains the found user just disables the button, with no message.
                    if (SendNftAddressActivity.this.transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
                        // Keys.toChecksumAddress rewrites the returned hex address in EIP-55 mixed
                        // case before it is used.
                        toAddress = Keys.toChecksumAddress(s.getAddress());
                        // replace removes every '@' in the text, so "@bob" becomes "bob".
                        String addressName = editAddress.getText().toString().replace("@", "");
                        toName = addressName;
                        startTransaction();
                    } else {
                        setButtonState(false);
                    }

                } else {
                    // No match gives a toast, a red field outline and a disabled button. A network
                    // failure gives the same outline and button but no toast.
                    ToastUtil.toastMessage(getString(R.string.username_does));
                    setEditError(true);
                    setButtonState(false);
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg) {
                cancelDialog();
                setEditError(true);
                setButtonState(false);
            }
        });
    }

    /**
     * load the recent addresses that have a user name
     */
    private void addListData() {
        // Only recent entries with a non-empty name are kept, which lets filterName call
        // getName().contains without a null check.
        List<RecentAddress> recntAddreList = WalletDaoManager.getInstance()
                .getUseRecentAddressForIndex(transactionModel.getNftModel().getChanType());
        List<RecentAddress> allAddresslist = new ArrayList<>();
        for (RecentAddress recentAddress : recntAddreList) {
            if (!TextUtils.isEmpty(recentAddress.getName())) {
                recentData.add(recentAddress);
            }
        }
        recentData.addAll(allAddresslist);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text first enables the button and clears the error outline. Empty text resets
        // the chain views, hides the exchange row and disables the button. The branches below may
        // override this state.
        Log.e("TAG", "onTextChanged: " + s.toString());
        if (!TextUtils.isEmpty(s)) {
            setButtonState(true);
            setEditError(false);
        } else {
            cleanChaibState();
            tvSendExchange.setVisibility(View.GONE);
            setButtonState(false);
        }
        // Text equal to '@' plus the current toName means a pick or a prefill just wrote it. In
        // that case the suggestion list is hidden and no filtering or validation runs.
        if (!TextUtils.isEmpty(toName) && s.toString().equals("@" + toName)) {
            rvName.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(s)) {
            // A leading '@' filters name suggestions by the text after it and keeps the button
            // active without validation, since checkUser checks the name later. For "@" alone the
            // filter text is empty, so every named entry is offered.
            if (s.charAt(0) == '@') {
                String userName = s.toString().substring(1, s.length());
                filterName(userName);
                setButtonState(true);
            } else {
                // Any other text is validated as an address for the current coin.
                checkEditText(s.toString());
            }
        } else {
            rvName.setVisibility(View.GONE);
        }
    }

    private void checkEditText(String toString) {
        boolean isValid = false;
        cleanChaibState();
        rvName.setVisibility(View.GONE);
        // A valid address is copied from the field into toAddress and enables the button. An
        // invalid one disables the button and leaves toAddress unchanged.
        isValid = Coin.isValidAddress(transactionModel.getCoin(), toString);
        cleanChaibState();
        // cleanChaibState hides the button, and both branches bring it back through
        // setButtonState, so it ends up visible either way.
        if (isValid) {
            toAddress = editAddress.getText().toString();
            tvSendExchange.setVisibility(View.GONE);
            setButtonState(true);
        } else {
            setButtonState(false);
        }
    }

    private void cleanChaibState() {
        // Resets the UI that depends on the input: it cancels any pending subscription, restores
        // the "next" label, and hides the cross-chain views, the chain view and the button.
        // Callers follow with setButtonState, which shows the button again.
        if(disposable!=null){
            disposable.dispose();
        }
        btnOk.setText(R.string.next);
        pbCrossChainLoad.setVisibility(View.GONE);
        layoutCrossChain.setVisibility(View.GONE);
        chainSendVIew.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void filterName(String filterText) {
        //remove item that not contains input string
        nameSendAddressAdaper.setSearchText(filterText);
        // Matching is a case-sensitive substring test on the name, so "al" matches "alice" and
        // "sal" but not "Alan". Empty text passes recentData through unfiltered. The list is shown
        // only when at least one entry matches.
        List<RecentAddress> filterRecent = recentData;
        if (TextUtils.isEmpty(filterText)) {
            filterRecent = recentData;
        } else {
            filterRecent = new ArrayList<>();
            for (RecentAddress recent : recentData) {
                if (recent.getName().contains(filterText)) {
                    filterRecent.add(recent);
                }
            }
        }
        nameSendAddressAdaper.setNewInstance(filterRecent);
        Log.e("TAG", "filterName: " + filterRecent.size());
        if (filterRecent.size() == 0) {
            rvName.setVisibility(View.GONE);
        } else {
            rvName.setVisibility(View.VISIBLE);
            nameSendAddressAdaper.notifyDataSetChanged();
        }
    }

    /**
     * onItemClickListener
     */
    private OnItemClickListener onNameItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // position indexes the adapter's current, possibly filtered, data, not recentData.
            // Setting toName before setRecentEdit makes the resulting text equal '@' plus toName,
            // which onTextChanged treats as a finished pick and hides the list.
            RecentAddress addresss = (RecentAddress) adapter.getData().get(position);
            toAddress = addresss.getAddress();
            toName = addresss.getName();
            setRecentEdit();

        }
    };

    /**
     * init data to view when click item in rv
     */
    private void setRecentEdit() {
        // A name is shown as '@name' so that confirm routes it through checkUser. Without a name,
        // the raw address is shown and validated as typed text.
        if (!TextUtils.isEmpty(toName)) {
            editAddress.setText("@" + toName);
        } else {
            editAddress.setText(toAddress);
        }
        editAddress.setSelection(editAddress.getText().length());
    }

    private void setButtonState(boolean active) {
        // Active uses a dark background with white text. Inactive uses a faded background and
        // faded text and blocks clicks. Either way the button ends up visible, undoing
        // cleanChaibState hiding it.
        if (active) {
            btnOk.setClickable(true);
            btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
            btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            btnOk.setClickable(false);
            btnOk.setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5);
            btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.color_20080A32));
        }
        btnOk.setVisibility(View.VISIBLE);
    }

    private void setEditError(boolean isError) {
        // true paints the field with the error outline; false returns it to the focused blue
        // outline.
        if (isError) {
            editAddress.setBackgroundResource(R.drawable.shape_rectangle_radius28_fa6237);
        } else {
            editAddress.setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc);
        }
    }

    @Override
    public boolean isReturnAddress(String address) {
        // Writes the given address into the field with the cursor at the end, so onTextChanged
        // validates it like typed text, then returns true.
        editAddress.setText(address);
        editAddress.setSelection(address.length());
        return true;
    }

    @Override
    public void clickLeftButton() {
        // The chain view's left button only closes the soft keyboard, and its right button does
        // nothing.
        closeKeyBoard();
    }

    @Override
    public void clickRightButton() {

    }


    public void closeKeyBoard() {
        // Closes the keyboard only when KeyboardUtils reports it open for editAddress.
        if (KeyboardUtils.KeyBoard(editAddress)) {
            KeyboardUtils.closeKeybord(editAddress, mContext);
        }
    }
}
