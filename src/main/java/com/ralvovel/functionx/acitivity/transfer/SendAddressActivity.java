/*
 * Collects a recipient for a transfer already described by the TransactionModel passed in the
 * intent, then starts either a same-chain send or a cross-chain transfer. Each edit of editAddress
 * goes through onTextChanged. Text starting with '@' filters the saved-name suggestions and is
 * later resolved by XwalletService. Any other text is checked as an address for the source coin or
 * for another chain. When another chain is found, checkCrossChainContract asks on a worker whether
 * the token may cross, then shows either the plain button or the two-button chainSendVIew. On that
 * view, left runs an approval and right runs the deposit or withdrawal picked by operationtype.
 * crossChainToCoin, operationtype, toAddress, toName and one shared disposable carry state between
 * these steps, and every finished transaction is handed to TransactionManager.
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
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.common.http.ObserverCallback;
import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.KeyboardUtils;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.common.utils.StatusBarUtil;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.contract.ERC20Contract;
import com.ralvovel.core.ethereum.contract.FuncitonxBridgeContract;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.core.tron.TronService;
import com.ralvovel.core.tron.TronTransationData;
import com.ralvovel.core.tron.TronTranserType;
import com.ralvovel.core.tron.contract.TronContract;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.transfer.dialog.CrossChainTipsDialog;
import com.ralvovel.functionx.acitivity.transfer.fragment.MineFragment;
import com.ralvovel.functionx.acitivity.transfer.fragment.RecentsFragment;
import com.ralvovel.functionx.acitivity.transfer.result.PaySuccessDialogFragment;
import com.ralvovel.functionx.adapter.NameSendAddressAdaper;
import com.ralvovel.functionx.adapter.ViewPagerAdapter;
import com.ralvovel.functionx.base.BaseScanActivity;
import com.ralvovel.functionx.convter.ConvterUntils;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.http.fx.XwalletService;
import com.ralvovel.functionx.listener.AppBarStateChangeListener;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.view.CrossChainImgView;
import com.ralvovel.functionx.view.ScaleTransitionPagerTitleView;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.tron.protos.Protocol;
import org.web3j.crypto.Keys;
import org.web3j.protocol.core.methods.response.TransactionReceipt;

public class SendAddressActivity extends BaseScanActivity implements View.OnFocusChangeListener, TextWatcher, FunctionxChainSendVIew.onClickButtonListener {

    /**
     * The single input field. The cross-chain builders read the recipient straight from its text
     * rather than from toAddress, so the text must still hold the validated address when a button
     * is pressed.
     */
    @BindView(R.id.edit_address)
    AppCompatEditText editAddress;

    /**
     * Made visible only after checkCrossChainContract gets a true result. Every failure path and
     * every same-chain result hides it.
     */
    @BindView(R.id.ll_send_exchange)
    LinearLayout tvSendExchange;

    /**
     * Plain "next" button for same-chain sends. cleanChaibState and the cross-chain views hide it,
     * and setButtonState makes it visible again in both of its branches.
     */
    @BindView(R.id.btn_ok)
    AppCompatTextView btnOk;

    /**
     * Suggestion list of named recent addresses. filterName shows it only while the input starts
     * with '@' and at least one name matches.
     */
    @BindView(R.id.rv_name)
    RecyclerView rvName;

    /**
     * Holds the Recents and Mine pages in that order. The titles in initMagicIndicator use the
     * same order, so the indicator tabs line up with the pages.
     */
    @BindView(R.id.vp_address)
    ViewPager vpAddress;

    @BindView(R.id.view_cross_chain_img)
    CrossChainImgView crossChainImgView;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Shows the source and destination chain images. If the intent fixed a cross target, the reset
     * methods leave it visible. Otherwise they hide it.
     */
    @BindView(R.id.layout_cross_chain)
    LinearLayout layoutCrossChain;

    /**
     * Two-button control that replaces btnOk in cross-chain mode. Its clicks arrive in
     * clickLeftButton and clickRightButton, and the shown state tells the user which step comes
     * next.
     */
    @BindView(R.id.view_chain)
    FunctionxChainSendVIew chainSendVIew;

    /**
     * Hint shown when the bridge allowance is below the amount. It is hidden again once an
     * approval is confirmed on chain.
     */
    @BindView(R.id.tv_approve_tips)
    TextView tvApproveTips;

    @BindView(R.id.mDetailAppBar)
    AppBarLayout appBarLayout;

    private CommonNavigator commonNavigator;
    /**
     * Read from the intent in initView and never replaced. startTransaction writes the chosen
     * recipient back into it before the transaction data is built from it.
     */
    private TransactionModel transactionModel;
    private NameSendAddressAdaper nameSendAddressAdaper;
    /**
     * Name and address of the chosen recipient. List picks and name lookups set them, and a typed
     * address clears toName. onTextChanged compares the text with "@" + toName to tell a picked
     * name from one still being typed.
     */
    private String toName;
    private String toAddress;
    /**
     * Only recents with a non-empty name, filled once by addListData. filterName filters from this
     * list, and the adapter was created over the same list instance.
     */
    private List<RecentAddress> recentData;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_send_address;
    }

    /**
     * transactionModel has to be read before initViewPager, because both fragments get its coin
     * model and cross target in their arguments.
     */
    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(mContext, R.color.white));
        initToolbar();
        setToolBarCenterTitle(getString(R.string.recipient));
        // No null check follows, so the intent must carry a TransactionModel under "key_data".
        // initData and initViewPager dereference it directly.
        transactionModel = (TransactionModel) getIntent().getSerializableExtra("key_data");
        editAddress.setOnFocusChangeListener(this);
        editAddress.addTextChangedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvName.setLayoutManager(layoutManager);
        // The list starts empty. addListData fills it later in initData, and the adapter holds
        // this same list.
        recentData = new ArrayList<>();
        nameSendAddressAdaper = new NameSendAddressAdaper(recentData);
        rvName.setAdapter(nameSendAddressAdaper);
        rvName.setVisibility(View.GONE);

        // Lifting a finger anywhere on the suggestion list hides it. Returning false does not
        // consume the touch, so item clicks still reach the adapter.
        rvName.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                rvName.setVisibility(View.GONE);
            }
            return false;
        });
        nameSendAddressAdaper.setOnItemClickListener(onNameItemClickListener);
        initViewPager();
        initMagicIndicator();

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }

            @Override
            public void onOffsetChanged(int verticalOffset, AppBarLayout appBarLayout) {
                // Past half the collapse range the toolbar switches to the rounded white shape.
                // With a total range of 400, an offset of -250 is below -200 and gets the rounded
                // shape, while -150 keeps the plain white colour. The division is integer, so a
                // range of 401 gives a threshold of -200.
                if (verticalOffset < -appBarLayout.getTotalScrollRange() / 2) {
                    toolbar.setBackgroundResource(R.drawable.shape_rectangle_radius36_ffffff_1);
                } else {
                    toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });

    }

    @Override
    protected void initData() {
        // recentData is filled before the prefilled text below is set. setText fires
        // onTextChanged, which may read that list.
        addListData();
        // The button stays unclickable until onTextChanged has seen non-empty input.
        btnOk.setClickable(false);
        toName = transactionModel.getToName();
        toAddress = transactionModel.getToAddress();
        // A known name wins over a raw address. toName is assigned first, so the "@" + toName text
        // matches the check in onTextChanged and the suggestion list stays hidden. The prefilled
        // value is then validated like typed text.
        if (!TextUtils.isEmpty(toName)) {
            editAddress.setText("@" + toName);
        } else if (!TextUtils.isEmpty(toAddress)) {
            editAddress.setText(toAddress);
        }
        chainSendVIew.setVisibility(View.GONE);
        chainSendVIew.setOnClickButtonListener(this);

        // A cross target fixed by the intent is drawn straight away, and crossChainToCoin is
        // seeded with it. The info dialog and later address checks then start from that chain.
        if (transactionModel.getToCrossCoin() != null) {
            crossChainImgView.setType(true, false, transactionModel.getCoin(), transactionModel.getToCrossCoin());
            layoutCrossChain.setVisibility(View.VISIBLE);
            crossChainToCoin = transactionModel.getToCrossCoin();
            editAddress.setHint(R.string.address);
        } else {
            // Without a fixed target, only sources outside the Ethereum family switch to the
            // address hint. Ethereum-family sources keep the layout's own hint.
            if (transactionModel.getCoin().getParentCoin() != Coin.ETHEREUM) {
                editAddress.setHint(R.string.address);
            }
        }
    }

    /**
     * The toolbar back arrow and the system back key both land here. Neither path passes anything
     * back to the caller.
     */
    @Override
    public void toolBarLeftListener() {
        finish();
    }


    /**
     * true restores scroll with exit-until-collapsed on the first app bar child, so the header can
     * collapse. false clears every scroll flag on the same params object.
     */
    private void banAppBarScroll(boolean isScroll) {
        View mAppBarChildAt = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
        if (isScroll) {
            mAppBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            mAppBarChildAt.setLayoutParams(mAppBarParams);
        } else {
            mAppBarParams.setScrollFlags(0);
        }
    }

    /**
     * Both fragments receive the coin model as "key_data" and the intent's cross target as
     * "key_data2". They report picks back through the listeners set below.
     */
    private void initViewPager() {

        List<Fragment> fragments = new ArrayList<>();
        RecentsFragment recentsFragment = new RecentsFragment();
        Bundle recentsBundle = new Bundle();
        recentsBundle.putSerializable("key_data", transactionModel.getCoinModel());
        recentsBundle.putSerializable("key_data2", transactionModel.getToCrossCoin());
        recentsFragment.setArguments(recentsBundle);
        fragments.add(recentsFragment);

        recentsFragment.setRecentsListener(new RecentsFragment.RecentsListener() {
            @Override
            public void addRecentsListener(RecentAddress recentAddress) {
                toAddress = recentAddress.getAddress();
                Coin chainCoin = ServiceChainType.getChainType(recentAddress.getToChainType()).getCoin();
                if (transactionModel.getCoin().getParentCoin() != chainCoin.getParentCoin()) {
                    crossChainToCoin = chainCoin;
                    // setText fires onTextChanged and then checkEditText. crossChainToCoin is
                    // already set at that point, so checkAddressCrossChain tries the picked chain
                    // first.
                    editAddress.setText(toAddress);
                    editAddress.setSelection(editAddress.getText().length());
                } else {
                    toName = recentAddress.getName();
                    setRecentEdit();
                }
            }
        });

        MineFragment mineFragment = new MineFragment();
        fragments.add(mineFragment);
        Bundle mineBundle = new Bundle();
        mineBundle.putSerializable("key_data", transactionModel.getCoinModel());
        mineBundle.putSerializable("key_data2", transactionModel.getToCrossCoin());
        mineFragment.setArguments(mineBundle);
        mineFragment.setMineListener(new MineFragment.MineListener() {
            @Override
            public void addMineListener(Coin coin, String address) {
                crossChainToCoin = coin;
                editAddress.setText(address);
                editAddress.setSelection(editAddress.getText().length());
            }
        });
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpAddress.setAdapter(viewPagerAdapter);
    }

    private void initMagicIndicator() {
        // The title order must match the fragment order in initViewPager. Each title's click index
        // is passed to vpAddress.setCurrentItem.
        final String[] titles = {getString(R.string.recents), getString(R.string.mine)};
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setScroll(false);
        commonNavigator.setFollowTouch(false);
        int screenWidth = UIUtil.getScreenWidth(this);
        // Half a screen of padding on both sides of the tab strip, with manual scrolling turned
        // off.
        commonNavigator.setRightPadding(screenWidth / 2);
        commonNavigator.setLeftPadding(screenWidth / 2);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_50FFFFFF));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                // Tapping a title switches the page. ViewPagerHelper.bind below keeps the
                // indicator in step with swipes as well.
                simplePagerTitleView.setOnClickListener(v -> vpAddress.setCurrentItem(index));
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
                indicator.setLineWidth(DensityUtils.dip2px(mContext, 40));
                indicator.setXOffset(DensityUtils.dip2px(mContext, 40));
                indicator.setYOffset(DensityUtils.dip2px(mContext, 14));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(mContext, R.color.white));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Both tabs get equal weight.
                return 1.0f;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpAddress);
    }

    @Override
    public void onBackPressed() {
        toolBarLeftListener();
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    /**
     * The focused border is the same drawable that setEditError(false) uses, so clearing an error
     * looks the same as focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            editAddress.setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc);
        } else {
            editAddress.setBackgroundResource(R.drawable.shape_rectangle_radius28_f7f7fa);
        }
    }


    @OnClick({R.id.img_cross_chain_info, R.id.iv_scan, R.id.btn_ok})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.img_cross_chain_info:
                // The dialog needs a destination chain. If no address has set one yet, it falls
                // back to the intent's cross target, which can also be null.
                if (crossChainToCoin == null) {
                    crossChainToCoin = transactionModel.getToCrossCoin();
                }
                // The dialog only gives information, so its OK callback does nothing.
                CrossChainTipsDialog.getInstance(transactionModel.getCoin(), crossChainToCoin, new CrossChainTipsDialog.CrossChainDialogClick() {
                    @Override
                    public void clickOk() {

                    }
                }).show(getSupportFragmentManager(), "approve");
                break;
            case R.id.iv_scan:
                // The scanned text comes back through isReturnAddress, which puts it in the field
                // and starts validation.
                startScan();
                break;
            case R.id.btn_ok:
                // isFastDoubleClick ignores a second tap that follows too quickly, so one tap
                // cannot start two transactions.
                if (!ButtonUtils.isFastDoubleClick()) {
                    // charAt(0) needs non-empty text. This holds because setButtonState(false)
                    // makes the button unclickable whenever onTextChanged sees empty input.
                    if (editAddress.getText().toString().charAt(0) == '@') {
                        // A leading '@' means a user name. It must be resolved to an address on
                        // the server before anything is sent.
                        checkUser();
                    } else {
                        if (KeyboardUtils.KeyBoard(editAddress)) {
                            KeyboardUtils.closeKeybord(editAddress, mContext);
                        }
                        // The raw text is taken as the address. toName is cleared so that an
                        // earlier name pick is not carried into the transaction.
                        toAddress = editAddress.getText().toString();
                        toName = "";
                        startTransaction();
                    }
                }
                break;
        }

    }

    /**
     * Writes the chosen recipient into transactionModel, builds the confirmation display data and
     * hands both to TransactionManager. ConvterUntils reads the recipient from the model, so the
     * two setters must run before it.
     */
    private void startTransaction() {
        transactionModel.setToAddress(toAddress);
        transactionModel.setToName(toName);
        CoinModel coinModel = transactionModel.getCoinModel();
        TransactionShowData payShowData = new TransactionShowData();
        payShowData.setAmount(new AmountModel(transactionModel.getAmount(), coinModel.getShowSymbol(), coinModel.getDecimals()));
        payShowData.setToAddress(transactionModel.getToAddress());
        payShowData.setFromAddress(transactionModel.getAddressModel().getAddress());
        payShowData.setSaveAddress(transactionModel.getToAddress());

        // The recipient name is shown on the confirmation only when the model's coin is ETHEREUM
        // itself.
        if (transactionModel.getCoin() == Coin.ETHEREUM) {
            payShowData.setToName(transactionModel.getToName());
        }
        // For BINANCE_SMART_CHAIN the confirmation does not offer fee settings.
        if (transactionModel.getCoin() == Coin.BINANCE_SMART_CHAIN) {
            payShowData.setSettingFee(false);
        }


        // TRANSANSFER marks a plain same-chain send. The cross-chain builders use
        // CROSS_CHAIN_TRANSANSFER.
        TransactionManager.getInstance(this).addPayTransactionCoin(transactionModel.getCoin())
                .addPayTransactionAction(NTransferAction.TRANSANSFER)
                .addTransactionShowData(payShowData)
                .addTransactionData(ConvterUntils.CoinModelToTransationData(true, transactionModel)).listener(new TransactionManager.PayManagerLisener(this) {
            @Override
            public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                // isFinish starts true and is cleared only when an approval is started. When it is
                // false, the success dialog is shown over this screen. Otherwise the base listener
                // handles the result.
                if (!isFinish) {
                    PaySuccessDialogFragment.getInstance(payTransactionModel, transationResult).show(getSupportFragmentManager(), "pay");
                } else {
                    super.onPaySuccess(payTransactionModel, transationResult);
                }

            }
        }).start();
    }

    /**
     * Searches the server for the name typed after '@'. The progress dialog is dismissed in both
     * callbacks, before the outcome is handled.
     */
    private void checkUser() {

        showDialog();
        // substring(1) drops only the leading '@'. "@alice" is searched as "alice".
        String name = editAddress.getText().toString().substring(1);
        XwalletService.getInstance().searchUser(name)
                .subscribe(new ObserverCallback<RecentAddress>() {
                    @Override
                    public void onSuccess(RecentAddress result) {
                        cancelDialog();
                        if (result != null) {
                            // A found user is turned into a send only when the coin's chain
                            // belongs to the Ethereum family. Keys.toChecksumAddress gives the
                            // address in mixed-case checksum form. Other families just get a
                            // disabled button.
                            if (Coin.getCoin(transactionModel.getCoinModel().getCoinVaules()).getParentCoin() == Coin.ETHEREUM) {

                                toAddress = Keys.toChecksumAddress(result.getAddress());
                                // replace removes every '@', not only the first. "@al@ice" is
                                // searched as "al@ice" but stored as "alice".
                                String name = editAddress.getText().toString().replace("@", "");
                                toName = name;
                                startTransaction();
                            } else {
                                setButtonState(false);

                            }
                        } else {
                            ToastUtil.toastMessage(getString(R.string.username_does));
                            setEditError(true);
                            setButtonState(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {
                        cancelDialog();
                        setEditError(true);
                        setButtonState(false);
                    }
                });
    }

    private OnItemClickListener onNameItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The position indexes the adapter's current data, which filterName may have narrowed.
            // It does not index recentData.
            RecentAddress recentAddress = (RecentAddress) adapter.getData().get(position);
            toAddress = recentAddress.getAddress();
            toName = recentAddress.getName();
            // setRecentEdit writes "@" + name. That text then matches toName in onTextChanged,
            // which hides the list.
            setRecentEdit();
        }
    };

    /**
     * Keeps only recents with a non-empty name, in the order getUseRecentAddressForIndex returns
     * them. Name suggestions cannot match anything else, and filterName can call
     * getName().contains on every entry.
     */
    private void addListData() {
        List<RecentAddress> useRecentAddressForIndex = transactionModel.getCoinModel().getUseRecentAddressForIndex();
        List<RecentAddress> newData = new ArrayList<>();

        for (RecentAddress recentAddress : useRecentAddressForIndex) {
            if (!TextUtils.isEmpty(recentAddress.getName())) {
                recentData.add(recentAddress);
            }
        }
        recentData.addAll(newData);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Finds the chain an address belongs to. The currently chosen target is checked first, so it
     * wins when an address format is valid on several chains. After that, Coin.values() is scanned
     * in declaration order and the first valid chain is returned. An exception during the scan
     * ends it with null. An exception from the first check is not caught here.
     */
    private Coin checkAddressCrossChain(String inputAddress) {
        Coin toCrossChain = null;

        if (Coin.isValidAddress(crossChainToCoin, inputAddress)) {
            return crossChainToCoin;
        }


        try {
            for (Coin coin : Coin.values()) {
                if (Coin.isValidAddress(coin, inputAddress)) {
                    toCrossChain = coin;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return toCrossChain;

    }

    /**
     * The destination chain of a cross-chain transfer, and null for a plain send. The list
     * listeners, initData, checkEditText and the info dialog write it. The background callable in
     * checkCrossChainContract reads it when it runs.
     */
    private Coin crossChainToCoin;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit first sets the button and border by emptiness alone. The routing below can
        // then disable the button again or switch to cross-chain mode.
        String inputAddress = s.toString();
        Log.e("TAG", "onTextChanged: " + inputAddress);
        if (!TextUtils.isEmpty(s)) {

            setButtonState(true);
            setEditError(false);
        } else {
            // Empty input drops all cross-chain state and pending work. It also hides the exchange
            // row and disables the button.
            cleanChaibState();
            tvSendExchange.setVisibility(View.GONE);
            setButtonState(false);
        }


        // With a cross target fixed by the intent, the input is always handled as an address and
        // '@' names are not offered.
        if (transactionModel.getToCrossCoin() != null) {
            checkEditText(inputAddress);
        } else {
            // Text that is exactly "@" + toName, as written by setRecentEdit or initData, hides
            // the list and keeps the button enabled from above.
            if (!TextUtils.isEmpty(toName) && s.toString().equals("@" + toName)) {
                rvName.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(s)) {
                    if (s.charAt(0) == '@') {
                        // This is the text after '@'. Typing a bare "@" passes "", and filterName
                        // then lists every saved name.
                        filterName(inputAddress.substring(1, s.length()));
                        // The button stays enabled for a partial name, so the user can submit it
                        // and checkUser can resolve it.
                        setButtonState(true);
                    } else {
                        checkEditText(inputAddress);
                    }
                } else {
                    rvName.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Validates a typed or pasted address. A same-chain address counts only when no cross-chain
     * target came with the intent or was picked from a list for a chain that takes it. Any other valid address triggers the cross-chain contract check
     * and returns early. In every other case the button is shown and its clickability reflects the
     * result.
     */
    private void checkEditText(String inputAddress) {
        boolean isValadAddress = false;
        // Each validation starts from a clean state. A contract check or receipt poll started for
        // an earlier input is disposed here.
        cleanChaibState();
        rvName.setVisibility(View.GONE);
        // For example, take an Ethereum-family source with no fixed target and crossChainToCoin
        // set to TRON. An address valid for the source but not for TRON is accepted as a
        // same-chain address, and the cross target is dropped.
        if (Coin.isValidAddress(transactionModel.getCoin(), inputAddress)
                && transactionModel.getToCrossCoin() == null
                && (crossChainToCoin == null || crossChainToCoin == transactionModel.getCoin()
                || !Coin.isValidAddress(crossChainToCoin, inputAddress))) {
            isValadAddress = true;
            crossChainToCoin = null;
        } else {
            Coin toCoin = checkAddressCrossChain(inputAddress);
            // With a target fixed by the intent, only an address on exactly that chain counts.
            if (transactionModel.getToCrossCoin() != null
                    && toCoin != null && toCoin == transactionModel.getToCrossCoin()) {
                isValadAddress = true;
            } else if (toCoin != null && transactionModel.getToCrossCoin() == null) {
                crossChainToCoin = toCoin;
                isValadAddress = true;
            }

            if (toCoin == Coin.BITCOIN) {
                isValadAddress = false;
            }

            // A valid cross-chain address hands off to showCrossChainUI and returns. The second
            // reset below is skipped, so the loading state that showCrossChainUI sets is kept.
            if (isValadAddress) {
                KeyboardUtils.closeKeybord(editAddress, mContext);
                showCrossChainUI();
                return;
            }
        }
        cleanChaibState();
        if (isValadAddress) {
            // toAddress is taken from the field text, which is what startTransaction sends to.
            toAddress = editAddress.getText().toString();
            tvSendExchange.setVisibility(View.GONE);
            setButtonState(true);
        } else {
            setButtonState(false);
        }
    }

    /**
     * Only Ethereum-family coins, TRON, FX_DEX, FX_RALVOVEL and FX_COIN can start a cross-chain
     * transfer. Every other source leaves the button disabled.
     */
    private void showCrossChainUI() {
        if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM
                || transactionModel.getCoin() == Coin.TRON ||
                (transactionModel.getCoin() == Coin.FX_DEX || transactionModel.getCoin() == Coin.FX_RALVOVEL || transactionModel.getCoin() == Coin.FX_COIN)) {
            // The contract check decides which cross-chain view, if any, is shown.
            checkCrossChainContract();
        } else {
            setButtonState(false);
        }
    }


    /**
     * One subscription slot shared by the contract check, the TRON allowance query and the receipt
     * poll. checkCrossChainContract and cleanChaibState dispose it before reuse, while
     * getApprowAllow and getTransactionReceipt assign it directly. onDestroy disposes whatever it
     * holds at the end.
     */
    private Disposable disposable;

    /**
     * Returns the screen to its state before any cross-chain detection. It cancels pending work,
     * clears operationtype, restores the "next" label, and hides the loader, the chain view and
     * btnOk. The chain layout is hidden only when the intent did not fix a target. Callers must
     * call setButtonState afterwards to show a button again.
     */
    private void cleanChaibState() {
        if (disposable != null) {
            disposable.dispose();
        }
        operationtype = null;
        btnOk.setText(R.string.next);
        pbCrossChainLoad.setVisibility(View.GONE);
        if (transactionModel.getToCrossCoin() == null) {
            layoutCrossChain.setVisibility(View.GONE);
        }
        chainSendVIew.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Case-sensitive substring match on names with String.contains. For example, "li" matches
     * "Alice" but "Al" does not match "alan". For empty text, recentData itself is handed to the
     * adapter instead of a filtered copy.
     */
    public void filterName(String text) {
        nameSendAddressAdaper.setSearchText(text);
        List<RecentAddress> tempData = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            tempData = recentData;
        } else {
            for (RecentAddress recent : recentData) {
                if (recent.getName().contains(text)) {
                    tempData.add(recent);
                }
            }
        }
        nameSendAddressAdaper.setNewInstance(tempData);
        Log.e("TAG", "filterName: " + tempData.size());
        // With no matches the list is hidden rather than shown empty.
        if (tempData.size() == 0) {
            rvName.setVisibility(View.GONE);
        } else {
            rvName.setVisibility(View.VISIBLE);
            nameSendAddressAdaper.notifyDataSetChanged();
        }
    }

    /**
     * Writes the picked recipient into the field, preferring "@" + name over the bare address, and
     * moves the cursor to the end. setText fires onTextChanged, which validates the address or
     * hides the list for the name.
     */
    private void setRecentEdit() {
        if (!TextUtils.isEmpty(toName)) {
            editAddress.setText("@" + toName);
        } else {
            editAddress.setText(toAddress);
        }
        editAddress.setSelection(editAddress.getText().length());
    }


    /**
     * Sets clickability and the enabled or disabled look. Both branches make the button visible,
     * which undoes the hiding done by cleanChaibState.
     */
    private void setButtonState(boolean ok) {
        if (ok) {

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

    /**
     * false restores the focused blue border rather than the unfocused grey one, since this is
     * called while the user is typing.
     */
    private void setEditError(boolean error) {
        if (error) {
            editAddress.setBackgroundResource(R.drawable.shape_rectangle_radius28_fa6237);
        } else {
            editAddress.setBackgroundResource(R.drawable.shape_rectangle_radius28_0552dc);
        }
    }


    /**
     * Scan callback from BaseScanActivity. The address goes into the field, which runs the normal
     * validation through onTextChanged. The method returns true for every scanned value.
     */
    @Override
    public boolean isReturnAddress(String address) {
        editAddress.setText(address);
        editAddress.setSelection(address.length());
        return true;
    }


    private void getTransactionReceipt(final String hash) {
        // This is a receipt poll. Each pass emits once the transaction has a result, then
        // completes. repeatWhen resubscribes 3 seconds after each completion, so the loop keeps
        // running until onNext disposes it, or until cleanChaibState, checkCrossChainContract or
        // onDestroy disposes the shared disposable. Exceptions are swallowed here, so network errors just
        // lead to another try.
        Observable.create((ObservableEmitter<String> emitter) -> {
            try {
                if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
                    EthereumService ethereumService = EthereumService.getInstance(transactionModel.getCoin());
                    TransactionReceipt transactionReceipt = ethereumService.getTransactionReceipt(hash);
                    if (transactionReceipt != null) {
                        // The status is emitted once the transaction is mined. onNext treats any
                        // status other than "0x1" as a failed approval.
                        if (transactionReceipt.getStatus().equals("0x1")) {
                            emitter.onNext(transactionReceipt.getStatus());
                        } else {
                            emitter.onNext(transactionReceipt.getStatus());
                        }
                    }
                } else if (transactionModel.getCoin() == Coin.TRON) {
                    TronService tronService = TronService.getInstance();
                    Protocol.Transaction transaction = tronService.getTransactionById(hash.toString());
                    if (transaction != null) {
                        // The first result entry's contract code 1 emits "1". Any other settled
                        // code emits "0" as a failure. DEFAULT completes without emitting, and
                        // polling carries on.
                        if (transaction.getRet(0).getContractRet().getNumber() == 1) {
                            emitter.onNext("1");
                        } else if (transaction.getRet(0).getContractRet() != Protocol.Transaction.Result.contractResult.DEFAULT) {
                            emitter.onNext("0");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            emitter.onComplete();

        }).repeatWhen(o -> o.delay(3, TimeUnit.SECONDS))
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The poll's subscription replaces whatever the shared slot held, so
                // cleanChaibState and onDestroy can stop the poll.
                disposable = d;
            }

            @Override
            public void onNext(String type) {
                // A failed approval status puts the left button back, so the user can approve
                // again.
                if (!"0x1".equals(type) && !"1".equals(type)) {
                    chainSendVIew.setState(FunctionxChainSendVIew.STATE.LEFT_CLICK);
                    disposable.dispose();
                    return;
                }
                // A confirmed approval advances the flow. The next right click then runs
                // startEthCorssChain.
                if (operationtype == OPERATIONTYPE.WEB3_APPROVE) {
                    operationtype = OPERATIONTYPE.ETH_CROSS_DEPOSIT;
                }

                chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK);
                tvApproveTips.setVisibility(View.GONE);
                // Disposing here ends the repeatWhen loop after the first result.
                disposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loading indicator for the contract check. Both reset methods and every cross-chain result
     * hide it.
     */
    @BindView(R.id.cross_chain_loading)
    LoadingView pbCrossChainLoad;

    /**
     * Decides whether the token can cross to crossChainToCoin. The field is read when the callable
     * runs, not when it is built. Some pairs are refused before any lookup: FX_DEX to FX_DEX,
     * FX_DEX to FX_RALVOVEL, FX_RALVOVEL to FX_DEX, Ethereum-family to TRON, and TRON-family to
     * Ethereum-family. Any previous check is disposed first so that only the latest input's result
     * updates the UI.
     */
    private void checkCrossChainContract() {
        // The button is hidden while the check runs. The subscriber below restores either a button
        // or the chain view.
        pbCrossChainLoad.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.GONE);
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (transactionModel.getCoin() == Coin.FX_DEX && crossChainToCoin == Coin.FX_DEX) {
                    return false;
                }
                if (transactionModel.getCoin() == Coin.FX_DEX && crossChainToCoin == Coin.FX_RALVOVEL) {
                    return false;
                }
                if (transactionModel.getCoin() == Coin.FX_RALVOVEL && crossChainToCoin == Coin.FX_DEX) {
                    return false;
                }

                if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM && crossChainToCoin == Coin.TRON) {
                    return false;
                }

                if (crossChainToCoin.getParentCoin() == Coin.ETHEREUM && transactionModel.getCoin().getParentCoin() == Coin.TRON) {
                    return false;
                }

                // Tokens whose display symbol equals FX_COIN's symbol are accepted with no chain
                // lookup, once the refused pairs above have been ruled out.
                if (transactionModel.getCoinModel().getShowSymbol().equals(Coin.FX_COIN.getSymbol())) {
                    return true;
                }
                String contractAddress = transactionModel.getCoinModel().getContract();

                Coin contractChainCoin = null;
                // The first of ETHEREUM, BINANCE_SMART_CHAIN, POLYGON and TRON that matches either
                // the source or the destination picks the service that verifies the contract. An
                // FX_DEX token headed to POLYGON is checked on POLYGON, for example.
                if (crossChainToCoin == Coin.BITCOIN) {
                    return false;
                } else if (transactionModel.getCoin() == Coin.ETHEREUM || crossChainToCoin == Coin.ETHEREUM
                        ) {
                    contractChainCoin = Coin.ETHEREUM;
                } else if (transactionModel.getCoin() == Coin.BINANCE_SMART_CHAIN || crossChainToCoin == Coin.BINANCE_SMART_CHAIN
                        ) {
                    contractChainCoin = Coin.BINANCE_SMART_CHAIN;
                } else if (transactionModel.getCoin() == Coin.POLYGON || crossChainToCoin == Coin.POLYGON
                        ) {
                    contractChainCoin = Coin.POLYGON;
                } else if (transactionModel.getCoin() == Coin.TRON || crossChainToCoin == Coin.TRON
                        ) {
                    contractChainCoin = Coin.TRON;
                } else {
                    // Otherwise the token contract is looked up case-insensitively among the local
                    // coins. The scan stops at the first match whose chain is in the Ethereum or
                    // TRON family. A match in another family is kept, but scanning goes on, so a
                    // later match can replace it.
                    List<LocalCoinModel> allLocalCoinModel = WalletDaoManager.getAllLocalCoinModel();
                    for (LocalCoinModel localCoinModel : allLocalCoinModel) {
                        if (!TextUtils.isEmpty(localCoinModel.getContract())) {
                            if (contractAddress.equalsIgnoreCase(localCoinModel.getContract())) {
                                contractChainCoin = ServiceChainType.getChainType(localCoinModel.getChainType()).getCoin();
                                if (contractChainCoin.getParentCoin() == Coin.ETHEREUM || contractChainCoin.getParentCoin() == Coin.TRON) {
                                    break;
                                }
                            }
                        }
                    }
                    // If the local coins give no match, the wallet's index coin list is searched
                    // by the same rule.
                    if (contractChainCoin == null) {
                        List<CoinModel> coinListForIndex = WalletDaoManager.getCoinListForIndex();
                        for (CoinModel coinModel : coinListForIndex) {
                            if (!TextUtils.isEmpty(coinModel.getContract())) {
                                if (contractAddress.equalsIgnoreCase(coinModel.getContract())) {
                                    contractChainCoin = ServiceChainType.getChainType(coinModel.getChainType()).getCoin();
                                    if (contractChainCoin.getParentCoin() == Coin.ETHEREUM || contractChainCoin.getParentCoin() == Coin.TRON) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }


                boolean isValid = false;
                // Only a TRON result uses TronService. Any other value, including one the lookups
                // left null, is passed to EthereumService.getInstance.
                if (contractChainCoin == Coin.TRON) {
                    isValid = TronService.getInstance().checkAssetStatus(contractAddress);
                } else {
                    isValid = EthereumService.getInstance(contractChainCoin).checkAssetStatus(contractAddress);
                }
                return isValid;

            }
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // The source family picks the view. Ethereum-family and TRON sources need the
                // approval flow, while FX sources get a single send button.
                if (aBoolean) {

                    tvSendExchange.setVisibility(View.VISIBLE);
                    if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM || transactionModel.getCoin() == Coin.TRON) {
                        showWeb3CrossChain();
                    } else {
                        showFxAndPayCrossChain();
                    }

                } else {
                    tvSendExchange.setVisibility(View.GONE);
                    showCrossError();
                }
            }
        }, new Consumer<Throwable>() {
            // An error in the check is treated as "cannot cross": the exchange row is hidden and a
            // disabled button is shown.
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                tvSendExchange.setVisibility(View.GONE);
                showCrossError();
            }
        });


    }

    /**
     * Builds a bridge deposit from an Ethereum-family or TRON source. The transaction calls the
     * chain's bridge contract with sendToFx data built from the token contract, the field text,
     * both chains and the amount. The amount is parsed as a BigInteger, so it must be an integer
     * in base units; "1.5" would throw NumberFormatException.
     */
    private void startEthCorssChain() {
        TransationData transationData = null;
        String contractAddress = transactionModel.getCoinModel().getContract();
        CoinModel coinModel = transactionModel.getCoinModel();
        TransactionShowData payShowData = new TransactionShowData();
        payShowData.setAmount(new AmountModel(transactionModel.getAmount(), coinModel.getSymbol(), coinModel.getDecimals()));
        payShowData.setToAddress(editAddress.getText().toString());
        payShowData.setFromAddress(transactionModel.getAddressModel().getAddress());
        // The node chain type of the destination is shown on the confirmation screen.
        payShowData.setToChainType(FunctionxNodeConfig.getInstance().getNodeChainType(crossChainToCoin));
        payShowData.setSaveAddress(editAddress.getText().toString());


        if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
            String sendToFxAbi = FuncitonxBridgeContract.sendToFxAbi(contractAddress,
                    editAddress.getText().toString(), transactionModel.getCoin(), crossChainToCoin, new BigInteger(transactionModel.getAmount()));
            EthereumTransationData ethereumTransationData = new EthereumTransationData();
            ethereumTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
            ethereumTransationData.setToAddress(FuncitonxBridgeContract.getManagerBridgeContract(transactionModel.getCoin()));
            ethereumTransationData.setData(sendToFxAbi);
            // When the coin model's symbol equals the chain's native symbol, the amount is sent as
            // the transaction value. Tokens send zero value and move through the approved
            // allowance instead.
            if (transactionModel.getCoinModel().getSymbol().equals(transactionModel.getCoin().getSymbol())) {
                ethereumTransationData.setValue(transactionModel.getAmount());
            } else {
                ethereumTransationData.setValue("0");
            }

            transationData = ethereumTransationData;
        } else if (transactionModel.getCoin() == Coin.TRON) {
            String sendToFxAbi = TronContract.sendToFxAbi(contractAddress,
                    editAddress.getText().toString(), crossChainToCoin, new BigInteger(transactionModel.getAmount()));
            TronTransationData tronTransationData = new TronTransationData();
            tronTransationData.setFrom(transactionModel.getAddressModel().getAddress());
            tronTransationData.setTo(FuncitonxBridgeContract.getManagerBridgeContract(transactionModel.getCoin()));
            tronTransationData.setData(sendToFxAbi);
            tronTransationData.setTronTranserType(TronTranserType.TRANSFER_CONTRACT);
            transationData = tronTransationData;
        }


        TransactionManager.getInstance(this).addPayTransactionCoin(transactionModel.getCoin())
                .addPayTransactionAction(NTransferAction.CROSS_CHAIN_TRANSANSFER)
                .addTransactionShowData(payShowData)
                .addTransactionData(transationData).listener(new TransactionManager.PayManagerLisener(this) {
            @Override
            public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                super.onPaySuccess(payTransactionModel, transationResult);

            }
        }).start();
    }

    /**
     * Used when the allowance query fails. The chain view drops to RIGHT_SINGLE_NORMAL and the
     * loader is hidden. btnOk stays hidden.
     */
    private void showCrossApproveError() {
        chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_NORMAL);
        pbCrossChainLoad.setVisibility(View.GONE);
        if (transactionModel.getToCrossCoin() == null) {
            layoutCrossChain.setVisibility(View.GONE);
        }
    }

    /**
     * Used when the contract check refuses the pair or fails. A disabled button replaces the
     * loader.
     */
    private void showCrossError() {
        setButtonState(false);
        pbCrossChainLoad.setVisibility(View.GONE);
        if (transactionModel.getToCrossCoin() == null) {
            layoutCrossChain.setVisibility(View.GONE);
        }
    }


    /**
     * Enters approval mode. operationtype is set to WEB3_APPROVE before the allowance query, so
     * showApproveSuccess can move it on to ETH_CROSS_DEPOSIT.
     */
    private void showWeb3CrossChain() {
        crossChainImgView.setType(true, false, transactionModel.getCoin(), crossChainToCoin);
        pbCrossChainLoad.setVisibility(View.GONE);
        layoutCrossChain.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.GONE);
        chainSendVIew.setVisibility(View.VISIBLE);
        chainSendVIew.setState(FunctionxChainSendVIew.STATE.LEFT_LOADING);
        operationtype = OPERATIONTYPE.WEB3_APPROVE;
        getApprowAllow(FuncitonxBridgeContract.getManagerBridgeContract(transactionModel.getCoin()));
    }

    /**
     * FX-family sources need no approval. Only the right button is offered, and it leads into the
     * FX_CROSS_WITHDRAW routing in clickRightButton.
     */
    private void showFxAndPayCrossChain() {
        crossChainImgView.setType(true, false, transactionModel.getCoin(), crossChainToCoin);
        pbCrossChainLoad.setVisibility(View.GONE);
        layoutCrossChain.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.GONE);
        chainSendVIew.setVisibility(View.VISIBLE);
        chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
        operationtype = OPERATIONTYPE.FX_CROSS_WITHDRAW;

    }

    /**
     * Reads how much the source address has already allowed the bridge contract to spend. The
     * answer goes to showApproveSuccess or showApproveError.
     */
    private void getApprowAllow(String startToAddress) {

        // A coin model whose symbol equals BINANCE_SMART_CHAIN's symbol skips the allowance query.
        // Only the right button is offered, and operationtype is left unchanged.
        if (transactionModel.getCoinModel().getSymbol().equals(Coin.BINANCE_SMART_CHAIN.getSymbol())) {
            chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
            return;
        }

        if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
            EthereumTransationData ethereumTransationData = new EthereumTransationData();
            ethereumTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
            ethereumTransationData.setToAddress(startToAddress);
            // Ethereum-family allowance is read through EthereumService with callbacks instead of
            // the shared disposable.
            EthereumService.getInstance(transactionModel.getCoin()).allowance(ethereumTransationData, transactionModel.getCoinModel().getContract(), allowance -> showApproveSuccess(allowance), this::showApproveError);
        } else if (transactionModel.getCoin() == Coin.TRON) {

            // TRON allowance runs on the io scheduler, and its result is delivered on the main
            // thread. It is held in the shared slot, so a new input can cancel it.
            disposable = Observable.fromCallable(() -> {
                return TronService.getInstance().allowance(startToAddress, transactionModel.getAddressModel().getAddress(), transactionModel.getCoinModel().getContract());
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(size -> {
                showApproveSuccess(size);
            }, throwable -> {
                showApproveError(throwable);
            });
        }


    }

    private void showApproveSuccess(String allowance) {
        Log.e("TAG", "showApproveSuccess: " + allowance);
        BigDecimal approveDe = new BigDecimal(allowance);
        BigDecimal approveAmount = new BigDecimal(transactionModel.getAmount());
        // An allowance at least equal to the amount unlocks the deposit. For example,
        // allowance 500 with amount 500 needs no further approval. Both
        // strings are parsed as plain decimals, so the allowance and the amount must be in the
        // same base units.
        if (approveDe.compareTo(approveAmount) >= 0) {
            // 大于等于
            if (isFirstApprove) {
                chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_CLICK);
            } else {
                chainSendVIew.setState(FunctionxChainSendVIew.STATE.RIGHT_SINGLE_CLICK);
            }

            if (operationtype == OPERATIONTYPE.WEB3_APPROVE) {
                operationtype = OPERATIONTYPE.ETH_CROSS_DEPOSIT;
            }
        } else {
            // The allowance is below the amount, so the left button is offered to approve, along
            // with the hint.
            chainSendVIew.setState(FunctionxChainSendVIew.STATE.LEFT_CLICK);
            tvApproveTips.setVisibility(View.VISIBLE);
        }
    }

    private void showApproveError(Throwable throwable) {
        throwable.printStackTrace();
        showCrossApproveError();
    }

    /**
     * Builds an FX_COIN to ETHEREUM transfer as a MSG_SNED_TO_ETH message paid on FX_COIN. The
     * bridge fee and the FX fee are both "0" in the data built here, and fee settings are disabled
     * on the confirmation screen.
     */
    private void startFxToEthCorssChain() {
        String symbol = transactionModel.getCoinModel().getSymbol();

        TransactionShowData payShowData = new TransactionShowData();
        payShowData.setAmount(new AmountModel(transactionModel.getAmount(), transactionModel.getCoinModel().getShowSymbol(), transactionModel.getCoinModel().getDecimals()));
        payShowData.setFxFee(new AmountModel("0", transactionModel.getCoin().getSymbol(), Coin.FX_COIN.getDecimals()));
        payShowData.setToAddress(editAddress.getText().toString());
        payShowData.setFromAddress(transactionModel.getAddressModel().getAddress());
        payShowData.setSaveAddress(editAddress.getText().toString());
        payShowData.setSettingFee(false);
        payShowData.setToChainType(FunctionxNodeConfig.getInstance().getNodeChainType(crossChainToCoin));
        payShowData.setCurrentAmount(transactionModel.getAddressModel().getDigitalBalance());
        payShowData.setContract(transactionModel.getCoinModel().getContract());


        FxData fxData = new FxData();
        fxData.setMsgType(MsgType.MSG_SNED_TO_ETH);
        fxData.setFxSender(transactionModel.getAddressModel().getAddress());
        fxData.setEthereumReceiver(editAddress.getText().toString());
        // The message amount uses the base symbol. The display amount above uses the show symbol.
        fxData.setAmount(new AmountModel(transactionModel.getAmount(), symbol));
        AmountModel bridgeFee = new AmountModel("0", symbol, transactionModel.getCoinModel().getDecimals());
        bridgeFee.setShowDenom(transactionModel.getCoinModel().getShowSymbol());
        fxData.setBridgeFee(bridgeFee);


        FunctionXTransationData noneTransationData = new FunctionXTransationData();

        noneTransationData.setCoin(transactionModel.getCoin());
        noneTransationData.setFxData(fxData);
        // The outer transaction amount is "0" in FX_COIN. The value moves only through the
        // message.
        noneTransationData.setAmount(new AmountModel("0", Coin.FX_COIN.getSymbol()));
        noneTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());


        TransactionManager.getInstance(this).addPayTransactionCoin(Coin.FX_COIN)
                .addPayTransactionAction(NTransferAction.CROSS_CHAIN_TRANSANSFER)
                .addTransactionShowData(payShowData)
                .addTransactionData(noneTransationData).listener(new TransactionManager.PayManagerLisener(this) {
            @Override
            public void onPayCancle() {
                super.onPayCancle();
            }

            @Override
            public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                super.onPaySuccess(payTransactionModel, transationResult);
            }
        }).start();
    }

    /**
     * Builds an FX_COIN transfer to BINANCE_SMART_CHAIN, POLYGON or TRON as a MSG_SEND_TO_EXTERNAL
     * message. The chain name is taken from the destination coin's id, and the bridge fee is "0".
     */
    private void startSendExternalCorssChain() {
        Log.e("TAG", "startSendExternalCorssChain: ");
        String symbol = transactionModel.getCoinModel().getSymbol();

        TransactionShowData payShowData = new TransactionShowData();
        payShowData.setAmount(new AmountModel(transactionModel.getAmount(), transactionModel.getCoinModel().getShowSymbol(), transactionModel.getCoinModel().getDecimals()));

        payShowData.setFxFee(new AmountModel("0", transactionModel.getCoin().getSymbol(), Coin.FX_COIN.getDecimals()));
        payShowData.setToAddress(editAddress.getText().toString());
        payShowData.setFromAddress(transactionModel.getAddressModel().getAddress());
        payShowData.setSaveAddress(editAddress.getText().toString());
        payShowData.setSettingFee(false);
        payShowData.setToChainType(FunctionxNodeConfig.getInstance().getNodeChainType(crossChainToCoin));
        payShowData.setCurrentAmount(transactionModel.getAddressModel().getDigitalBalance());
        payShowData.setContract(transactionModel.getCoinModel().getContract());


        FxData fxData = new FxData();
        fxData.setMsgType(MsgType.MSG_SEND_TO_EXTERNAL);
        fxData.setSender(transactionModel.getAddressModel().getAddress());
        fxData.setDest(editAddress.getText().toString());
        fxData.setAmount(new AmountModel(transactionModel.getAmount(), symbol));
        fxData.setChainName(crossChainToCoin.getId());

        AmountModel bridgeFee = new AmountModel("0", transactionModel.getCoinModel().getSymbol(), transactionModel.getCoinModel().getDecimals());
        bridgeFee.setShowDenom(transactionModel.getCoinModel().getShowSymbol());
        fxData.setBridgeFee(bridgeFee);


        FunctionXTransationData noneTransationData = new FunctionXTransationData();

        noneTransationData.setCoin(transactionModel.getCoin());
        noneTransationData.setFxData(fxData);
        noneTransationData.setAmount(new AmountModel("0", transactionModel.getCoin().getSymbol()));
        noneTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());


        TransactionManager.getInstance(this).addPayTransactionCoin(transactionModel.getCoin())
                .addPayTransactionAction(NTransferAction.CROSS_CHAIN_TRANSANSFER)
                .addTransactionShowData(payShowData)
                .addTransactionData(noneTransationData).listener(new TransactionManager.PayManagerLisener(this) {
            @Override
            public void onPayCancle() {
                super.onPayCancle();
            }

            @Override
            public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                super.onPaySuccess(payTransactionModel, transationResult);
            }
        }).start();
    }

    /**
     * Handles every other FX_CROSS_WITHDRAW case with a MSG_TRANSFER message paid on the chain
     * given by the coin model. A router is set only when source and destination are in different
     * families. ETHEREUM gets "gravity" and any other destination gets its own id. The channel is
     * "channel-1" for FX_DEX and "channel-0" otherwise.
     */
    private void startPaymentAndFxCorssChain() {
        Log.e("TAG", "startPaymentAndFxCorssChain: ");
        Coin fromChain = Coin.getCoin(transactionModel.getCoinModel().getCoinVaules());
        TransactionShowData payShowData = new TransactionShowData();
        payShowData.setAmount(new AmountModel(transactionModel.getAmount(), transactionModel.getCoinModel().getShowSymbol(), transactionModel.getCoinModel().getDecimals()));

        payShowData.setFxFee(new AmountModel("0", fromChain.getSymbol(), fromChain.getDecimals()));
        payShowData.setToAddress(editAddress.getText().toString());
        payShowData.setFromAddress(transactionModel.getAddressModel().getAddress());
        payShowData.setSettingFee(false);

        payShowData.setToChainType(FunctionxNodeConfig.getInstance().getNodeChainType(crossChainToCoin));
        payShowData.setSaveAddress(editAddress.getText().toString());
        payShowData.setCurrentAmount(transactionModel.getAddressModel().getDigitalBalance());
        payShowData.setContract(transactionModel.getCoinModel().getContract());


        FxData fxData = new FxData();
        fxData.setMsgType(MsgType.MSG_TRANSFER);
        if (transactionModel.getCoin().getParentCoin() != crossChainToCoin.getParentCoin()) {
            if (crossChainToCoin == Coin.ETHEREUM) {
                fxData.setRouter("gravity");
            } else {
                fxData.setRouter(crossChainToCoin.getId());
            }
        }
        fxData.setAmount(new AmountModel(transactionModel.getAmount(), transactionModel.getCoinModel().getSymbol()));
        String channel = "channel-0";
        if (fromChain == Coin.FX_DEX) {
            channel = "channel-1";
        }
        fxData.setSourceChannel(channel);

        AmountModel bridgeFee = new AmountModel("0", transactionModel.getCoinModel().getSymbol(), transactionModel.getCoinModel().getDecimals());
        bridgeFee.setShowDenom(transactionModel.getCoinModel().getShowSymbol());
        fxData.setBridgeFee(bridgeFee);


        FunctionXTransationData noneTransationData = new FunctionXTransationData();

        noneTransationData.setFxData(fxData);
        // The fee symbol is looked up in the wallet for the source chain's node chain type. The
        // zero amount below is then written in that symbol.
        noneTransationData.setFeeSymbol(WalletDaoManager.getInstance().getSymbol(FunctionxNodeConfig.getInstance().getNodeChainType(fromChain), fromChain.getSymbol()));
        noneTransationData.setCoin(transactionModel.getCoin());
        noneTransationData.setAmount(new AmountModel("0", noneTransationData.getFeeSymbol()));
        noneTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
        noneTransationData.setToAddress(editAddress.getText().toString());

        TransactionManager.getInstance(this).addPayTransactionCoin(fromChain)
                .addPayTransactionAction(NTransferAction.CROSS_CHAIN_TRANSANSFER)
                .addTransactionShowData(payShowData)
                .addTransactionData(noneTransationData).listener(new TransactionManager.PayManagerLisener(this) {
            @Override
            public void onPayCancle() {
                super.onPayCancle();
            }

            @Override
            public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                super.onPaySuccess(payTransactionModel, transationResult);


            }
        }).start();
    }

    /**
     * The left button always starts an approval. isFinish is cleared only in WEB3_APPROVE mode,
     * which makes a later same-chain send show its success dialog over this screen.
     */
    @Override
    public void clickLeftButton() {

        closeKeyBoard();
        if (operationtype == OPERATIONTYPE.WEB3_APPROVE) {
            isFinish = false;
            startApprove();
        } else {
            startApprove();
        }
    }

    /**
     * Sends an ERC-20 style approve from the token contract to the bridge contract. The allowance
     * is 2^256 − 1, so later deposits need no new approval. startToAddress stays empty unless
     * operationtype is WEB3_APPROVE.
     */
    private void startApprove() {

        String startToAddress = "";
        if (operationtype == OPERATIONTYPE.WEB3_APPROVE) {
            startToAddress = FuncitonxBridgeContract.getManagerBridgeContract(transactionModel.getCoin());
        }

        // Set before the transaction is sent. It stays true for the rest of this screen's life.
        isFirstApprove = true;

        // 2^256 minus one is the largest uint256, computed through BigDecimal.pow and then
        // converted to an integer.
        BigInteger data = new BigDecimal("2").pow(256).toBigInteger().subtract(BigInteger.ONE);
        String approveData = data.toString();
        Log.e("TAG", "approve: " + "开始授权...wait..");
        CoinModel coinModel = transactionModel.getCoinModel();
        TransactionShowData payShowData = new TransactionShowData();
        // The confirmation shows a zero amount in the chain coin, with the token contract as the
        // recipient.
        payShowData.setAmount(new AmountModel("0", transactionModel.getCoin().getSymbol(), transactionModel.getCoin().getDecimals()));

        payShowData.setToAddress(transactionModel.getCoinModel().getContract());
        payShowData.setFromAddress(transactionModel.getAddressModel().getAddress());

        TransationData transationData = null;
        if (transactionModel.getCoin().getParentCoin() == Coin.ETHEREUM) {
            String approveDataAbi = ERC20Contract.approveToAbi(startToAddress, data);
            EthereumTransationData ethereumTransationData = new EthereumTransationData();
            ethereumTransationData.setFromAddress(transactionModel.getAddressModel().getAddress());
            // The approval goes to the token contract with zero value. The spender and the
            // allowance are carried in the call data.
            ethereumTransationData.setToAddress(transactionModel.getCoinModel().getContract());
            ethereumTransationData.setData(approveDataAbi);
            ethereumTransationData.setValue("0");
            transationData = ethereumTransationData;
        } else if (transactionModel.getCoin() == Coin.TRON) {
            Log.e("TAG", "startApprove: " + startToAddress + "---" + approveData);
            // The TRON encoder takes the allowance as a decimal string rather than as a
            // BigInteger.
            String approveDataAbi = TronContract.approveToAbi(startToAddress, approveData);
            TronTransationData tronTransationData = new TronTransationData();
            tronTransationData.setFrom(transactionModel.getAddressModel().getAddress());
            tronTransationData.setTo(transactionModel.getCoinModel().getContract());
            tronTransationData.setData(approveDataAbi);
            tronTransationData.setTronTranserType(TronTranserType.TRANSFER_CONTRACT);
            transationData = tronTransationData;
        }

        TransactionManager.getInstance(this).addPayTransactionCoin(transactionModel.getCoin())
                .addPayTransactionAction(NTransferAction.TRANSANSFER)
                .addTransactionShowData(payShowData)
                .addTransactionData(transationData)
                .listener(new TransactionManager.PayManagerLisener(this) {
                    @Override
                    public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {

                        // 授权成功后，更新按钮状态
                        PaySuccessDialogFragment.getInstance(payTransactionModel, transationResult).show(getSupportFragmentManager(), "pay");
                        // After the approval is broadcast, the left button shows loading.
                        // getTransactionReceipt polls by hash until the chain reports a result,
                        // then moves the buttons on.
                        chainSendVIew.setState(FunctionxChainSendVIew.STATE.LEFT_LOADING);
                        getTransactionReceipt(transationResult.getHash());

                    }
                }).start();

    }


    private boolean isFirstApprove;
    /**
     * Read only by startTransaction's success callback. clickLeftButton clears it in WEB3_APPROVE
     * mode, and clickRightButton sets it again.
     */
    boolean isFinish = true;

    /**
     * Dispatches on operationtype. With null or WEB3_APPROVE the right button does nothing.
     */
    @Override
    public void clickRightButton() {
        closeKeyBoard();
        if (operationtype == OPERATIONTYPE.ETH_CROSS_DEPOSIT) {
            isFinish = true;
            startEthCorssChain();
        } else if (operationtype == OPERATIONTYPE.FX_CROSS_WITHDRAW) {
            isFinish = true;
            // For example, FX_COIN to ETHEREUM goes to startFxToEthCorssChain, and FX_COIN to TRON
            // goes to startSendExternalCorssChain. An FX_DEX source always ends up in
            // startPaymentAndFxCorssChain.
            Coin fromChain = Coin.getCoin(transactionModel.getCoinModel().getCoinVaules());
            if (fromChain == Coin.FX_COIN && crossChainToCoin == Coin.ETHEREUM) {
                startFxToEthCorssChain();
            } else if (fromChain == Coin.FX_COIN && (crossChainToCoin == Coin.BINANCE_SMART_CHAIN || crossChainToCoin == Coin.POLYGON || crossChainToCoin == Coin.TRON)) {
                startSendExternalCorssChain();

            } else {
                startPaymentAndFxCorssChain();
            }
        }
    }

    /**
     * Null means plain send mode. WEB3_APPROVE waits for a sufficient allowance, ETH_CROSS_DEPOSIT
     * may deposit, and FX_CROSS_WITHDRAW sends from an FX-family chain. cleanChaibState clears it
     * on every new input.
     */
    OPERATIONTYPE operationtype = null;

    enum OPERATIONTYPE {
        WEB3_APPROVE, ETH_CROSS_DEPOSIT, FX_CROSS_WITHDRAW
    }

    /**
     * Closes the soft keyboard only when it is currently showing for the address field.
     */
    public void closeKeyBoard() {
        if (KeyboardUtils.KeyBoard(editAddress)) {
            KeyboardUtils.closeKeybord(editAddress, mContext);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the pending contract check, allowance query or receipt poll, so none of them
        // touches views after the activity is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

}
