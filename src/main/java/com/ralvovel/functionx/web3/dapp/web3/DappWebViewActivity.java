/*
 * Runs a dapp page in a Web3View and answers its wallet requests. initView reads the extras,
 * builds the view, feeds it the address, chain id and RPC URL, and registers this activity for
 * every request type; initData then loads the URL. Message signing goes through confirmSign, which
 * derives the key from the mnemonic only after the pay password. Transactions go through
 * TransactionManager, and eth calls and token picks are answered directly, each reply keyed by the
 * request's callback id. coin is shared state: a wallet_addEthereumChain match replaces it, and
 * later dialogs, calls and transactions then use the new chain.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.coolindicator.sdk.CoolIndicator;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.PublicPayPassDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.PublicSignDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.base.BaseWebAppletActivity;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.enums.WalletConnectType;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.web3.dapp.web3.entity.SignMessage;
import com.ralvovel.functionx.web3.dapp.web3.entity.WalletAddEthereumChainObject;
import com.ralvovel.functionx.web3.dapp.web3.entity.Web3Call;
import com.ralvovel.functionx.web3.dapp.web3.entity.Web3Transaction;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import java.nio.charset.StandardCharsets;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Sign;
import org.web3j.protocol.core.DefaultBlockParameter;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.utils.Numeric;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The dapp browser: a Web3View for the address the user picked (extras key_address,
 * key_address_path, key_chain_coin, key_url, app_title). Every request that needs the wallet is
 * shown in the sign dialog, confirmed with the pay password, then signed with the key of that
 * address; transactions go through TransactionManager (fee, pay password, send).
 */
public class DappWebViewActivity extends BaseWebAppletActivity implements OnSignMessageListener,
        OnSignPersonalMessageListener, OnSignTypedMessageListener, OnSignTransactionListener,
        OnWalletAddEthereumChainObjectListener, OnHookedTronJsSubProviderListener, OnEthCallListener, OnSelectTokenInfoListener, URLLoadInterface {
    private static final String TAG = "DappWebViewActivity";

    @BindView(R.id.indicator)
    CoolIndicator mCoolIndicator;
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.v_toolbar_set)
    View vToolbarSet;
    @BindView(com.ralvovel.functionxBeta.R.id.rl_layout_back)
    RelativeLayout rlLayoutBack;
    @BindView(R.id.iv_applet_favorite)
    AppCompatImageView ivAppletFavorite;
    @BindView(R.id.sl_layout_toolbar)
    ShadowLayout slLayoutToolbar;
    @BindView(R.id.ll_layout_button)
    LinearLayout llLayoutButton;
    @BindView(R.id.iv_applet_close)
    AppCompatImageView ivAppletClose;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;

    /**
     * Built in code, not from the layout, so onDestroy detaches and destroys it itself.
     */
    private Web3View web3View;
    /**
     * From the extras with an Ethereum default; replaced when the page switches to a chain the
     * wallet runs.
     */
    private Coin coin;
    /**
     * Given to the page as its account and used as the sender of transactions and eth calls.
     */
    private String address;
    /**
     * Used with the stored mnemonic to derive the signing key at each confirmed request.
     */
    private String derivationPath;
    private String url;
    /**
     * The app_title extra, or else the first non-empty page title.
     */
    private String title;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dapp_web_view;
    }

    @Override
    protected void initView() {
        setBarHeight(vBar);
        address = getIntent().getStringExtra(KEY_ADDRESS);
        derivationPath = getIntent().getStringExtra(KEY_ADDRESS_PATH);
        // A missing or non-Coin extra gives null here, and Ethereum is used instead.
        coin = (Coin) getIntent().getSerializableExtra(KEY_CHAIN_COIN);
        if (coin == null) {
            coin = Coin.ETHEREUM;
        }
        url = getIntent().getStringExtra(KEY_URL);
        title = getIntent().getStringExtra("app_title");

        web3View = new Web3View(this);
        // −1 is MATCH_PARENT for both width and height.
        flLayout.addView(web3View, new FrameLayout.LayoutParams(-1, -1));
        // Address, chain id and RPC URL are set before initData loads the page.
        web3View.setWalletAddress(address);
        // chainIdOf gives 0 when the coin's node config can't be read.
        web3View.setChainId(chainIdOf(coin));
        web3View.setRpcUrl(coin.getNodeUrl());
        // This activity answers every request type the view reports.
        web3View.setOnSignMessageListener(this);
        web3View.setOnSignPersonalMessageListener(this);
        web3View.setOnSignTypedMessageListener(this);
        web3View.setOnSignTransactionListener(this);
        web3View.setOnWalletAddEthereumChainObjectListener(this);
        web3View.setOnHookedTronJsSubProviderListener(this);
        web3View.setOnEthCallListener(this);
        web3View.setOnSelectTokenInfoListener(this);
        web3View.setUrlLoadInterface(this);

        ivBack.setOnClickListener(v -> onBackPressed());
        // Closes even when the page has history to go back to.
        ivAppletClose.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // With no URL nothing loads and the indicator never starts.
        if (!TextUtils.isEmpty(url)) {
            mCoolIndicator.start();
            web3View.loadUrl(url);
        }
    }

    public Web3View getWeb3View() {
        return web3View;
    }

    @Override
    public void onBackPressed() {
        // Page history is used before the activity closes.
        if (web3View.canGoBack()) {
            web3View.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (web3View != null) {
            // Detached from flLayout before destroy, and both happen before super.onDestroy.
            flLayout.removeView(web3View);
            web3View.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onWebpageLoaded(String url, String title) {
        // An extras title is never replaced; otherwise the first non-empty page title sticks, so
        // later pages don't rename the dialog.
        if (TextUtils.isEmpty(this.title)) {
            this.title = title;
        }
    }

    @Override
    public void onWebpageLoadComplete() {
        mCoolIndicator.complete();
    }

    @Override
    public void onSignMessage(SignMessage message) {
        // The four sign handlers differ only in the Signer passed to confirmSign; the message text
        // signed is the same text the dialog shows.
        confirmSign(message, privateKey -> EthSignUtil.getSignMessage(message.getUserMessage().toString(), privateKey));
    }

    @Override
    public void onSignPersonalMessage(SignMessage message) {
        confirmSign(message, privateKey -> EthSignUtil.signPersonal(message.getUserMessage().toString(), privateKey));
    }

    @Override
    public void onSignTypedMessage(SignMessage message) {
        confirmSign(message, privateKey -> EthSignUtil.signTypeDataMessage(message.getUserMessage().toString(), privateKey));
    }

    @Override
    public void tronSign(SignMessage message) {
        // Tron requests are signed by tronSignature below.
        confirmSign(message, privateKey -> tronSignature(message.getUserMessage().toString(), privateKey));
    }

    /** Sign dialog, then pay password, then the signature goes back to the page; any "no" rejects it. */
    private void confirmSign(SignMessage message, Signer signer) {
        // The dialog shows the current coin's chain type, title, current page URL, address and
        // message text.
        PublicSignDialogFragment.getInstance(FunctionxNodeConfig.getInstance().getNodeChainType(coin), "", title,
                web3View.getUrl(), address, message.getUserMessage().toString(), "",
                new PublicSignDialogFragment.OnSignFragmentListener() {
                    @Override
                    public void onSign() {
                        PublicPayPassDialogFragment.getInstance(new PublicPayPassDialogFragment.PayPassLisener() {
                            @Override
                            public void onActionPayPassBack() {
                                // Each way out (password back, sign back, deny) answers with a
                                // "cancelled" error, so the page's request always settles.
                                web3View.onCallbackError(message.getCallbackId(), "cancelled");
                            }

                            @Override
                            public void onActionPayPassNext() {
                                try {
                                    // The key is derived only after the password step; a failure
                                    // in derivation or in signing is logged and returned to the
                                    // page as the error text.
                                    String privateKey = FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(), derivationPath);
                                    web3View.onSignMessageSuccessful(message, signer.sign(privateKey));
                                } catch (Exception e) {
                                    Log.e(TAG, "sign failed", e);
                                    web3View.onCallbackError(message.getCallbackId(), e.getMessage());
                                }
                            }
                        }).show(getSupportFragmentManager(), "pass");
                    }

                    @Override
                    public void onBack() {
                        web3View.onCallbackError(message.getCallbackId(), "cancelled");
                    }

                    @Override
                    public void onDeny() {
                        web3View.onCallbackError(message.getCallbackId(), "cancelled");
                    }
                }).show(getSupportFragmentManager(), "sign");
    }

    @Override
    public void onSignTransaction(Web3Transaction web3Tx, String url) {
        // Maps the page's transaction onto the wallet's transfer data, with the wallet address as
        // sender.
        EthereumTransationData transationData = new EthereumTransationData();
        transationData.setFromAddress(address);
        transationData.setToAddress(web3Tx.recipient);
        transationData.setData(web3Tx.payload);
        // A missing value, gas price or gas limit stays null, not zero.
        transationData.setValue(web3Tx.value == null ? null : web3Tx.value.toString());
        transationData.setGasPrice(web3Tx.gasPrice == null ? null : web3Tx.gasPrice.toString());
        transationData.setGasLimit(web3Tx.gasLimit == null ? null : web3Tx.gasLimit.toString());
        // A negative nonce means the page gave none, so it is left null.
        transationData.setNonce(web3Tx.nonce < 0 ? null : String.valueOf(web3Tx.nonce));

        TransactionShowData payShowData = new TransactionShowData();
        // A missing value is shown as an amount of "0" in the current coin's symbol and decimals.
        payShowData.setAmount(new AmountModel(web3Tx.value == null ? "0" : web3Tx.value.toString(), coin.getSymbol(), coin.getDecimals()));
        payShowData.setFromAddress(address);
        payShowData.setToAddress(web3Tx.recipient);
        // The transfer is keyed by leafPosition, which this flow uses as the callback id for its
        // reply.
        TransactionManager.getInstance(this)
                .addPayTransactionCoin(coin)
                .addPayTransactionAction(NTransferAction.TRANSANSFER)
                .addTransactionShowData(payShowData)
                .addTransactionData(transationData)
                .listener(new TransactionManager.PayManagerLisener(this) {
                    @Override
                    public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                        super.onPaySuccess(payTransactionModel, transationResult);
                        // On success the page receives the transaction hash.
                        web3View.onSignTransactionSuccessful(web3Tx, transationResult.getHash());
                    }

                    @Override
                    public void opPayStartError(String msg) {
                        // A failure before sending is reported through onPayError handling and
                        // answered as an error.
                        super.onPayError(msg);
                        web3View.onCallbackError(web3Tx.leafPosition, msg);
                    }

                    @Override
                    public void onPayError(String msg) {
                        super.onPayError(msg);
                        web3View.onCallbackError(web3Tx.leafPosition, msg);
                    }

                    @Override
                    public void onPayCancle() {
                        super.onPayCancle();
                        web3View.onCallbackError(web3Tx.leafPosition, "cancelled");
                    }
                }).start();
    }

    /** A read-only call goes to the node of the page's chain; its result (or error) goes back to the page. */
    @Override
    public void onEthCall(Web3Call call) {
        // send() blocks, so the call runs on the io scheduler against the current coin's node,
        // from the wallet address.
        Observable.fromCallable(() -> EthereumService.getInstance(coin).getWeb3j().ethCall(Transaction.createEthCallTransaction(address, call.to, call.payload),
                        DefaultBlockParameter.valueOf(call.blockParam)).send())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // An error returned by the node and an exception in the call (the second
                    // handler) both become page errors.
                    if (result.hasError()) {
                        web3View.onCallbackError(call.callbackId, result.getError().getMessage());
                    } else {
                        web3View.onCallbackSuccessful(call.callbackId, result.getValue(), false);
                    }
                }, e -> web3View.onCallbackError(call.callbackId, e.getMessage()));
    }

    /** The page's select_token_info: the user picks one of the wallet's coins, whose info goes back to the page. */
    @Override
    public void onTokenInfo(String callbackId) {
        // Answers with a JSON object, not through the web3View callback helpers.
        PublicSelectCoinAndAddressDialogFragment.getInstance(null, null, null, new PublicSelectCoinAndAddressDialogFragment.AddressSelectListener() {
            @Override
            public void selectUseAddress(CoinModel coinModel, AddressModel addressModel) {
                JSONObject info = new JSONObject();
                info.put("coin", coinModel.getCoinVaules());
                info.put("symbol", coinModel.getShowSymbol());
                info.put("title", coinModel.getTitle());
                info.put("contract", coinModel.getContract());
                info.put("decimals", coinModel.getDecimals());
                info.put("address", addressModel.getAddress());
                // The JSONObject's text is placed into the success template with the callback id.
                web3View.evaluateJavascript(String.format(WalletCallbackJSInterface.JS_FX_WALLET_SUCCESSFUL_JSON, callbackId, info), null);
            }

            @Override
            public void selectBack() {
                // Closing the picker answers with a "cancelled" failure.
                web3View.evaluateJavascript(String.format(WalletCallbackJSInterface.JS_FX_WALLET_ON_FAILURE, callbackId, "cancelled"), null);
            }
        }).show(getSupportFragmentManager(), "token");
    }

    /**
     * Accepts a chain the wallet runs (an EVM coin whose node has that chain id) and switches the
     * page's provider to it; any other chain is refused.
     */
    @Override
    public void OnWalletAddEthereumChainObject(WalletAddEthereumChainObject object) {
        // The first Coin in enum order whose parent is Ethereum and whose node chain id matches
        // wins.
        long chainId = object.getChainId();
        for (Coin candidate : Coin.values()) {
            if (candidate.getParentCoin() == Coin.ETHEREUM && chainIdOf(candidate) == chainId) {
                coin = candidate;
                // Chain id and RPC URL change before the success reply, and the provider is
                // injected again afterwards so the page sees the new chain.
                web3View.setChainId(chainId);
                web3View.setRpcUrl(candidate.getNodeUrl());
                web3View.onCallbackSuccessful(object.callbackId, "null", true);
                web3View.injectProvider();
                return;
            }
        }
        // The error quotes the chainId field of the request.
        web3View.onCallbackError(object.callbackId, "Unrecognized chain ID " + object.chainId);
    }

    /**
     * A decimal chain id such as "100" gives 100; a missing config or text Long.parseLong can't
     * read, such as a hex string, gives 0.
     */
    private static long chainIdOf(Coin coin) {
        try {
            return Long.parseLong(FunctionxNodeConfig.getInstance().getNodeConfig(coin).getChainId());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A Tron transaction (JSON with raw_data_hex) gets its sha256 signed and the signature added;
     * a hex message is signed as keccak256("\x19TRON Signed Message:\n32" + message).
     */
    static String tronSignature(String message, String privateKey) {
        // Builds the key pair from the derived private key.
        Credentials credentials = Credentials.create(privateKey);
        // Text starting with "{" after trimming is treated as a transaction; anything else as a
        // hex message.
        if (message.trim().startsWith("{")) {
            JSONObject transaction = JSON.parseObject(message);
            // The sha256 of the raw_data_hex bytes is signed as is, because the false flag skips
            // hashing again.
            byte[] hash = Hash.sha256(Numeric.hexStringToByteArray(transaction.getString("raw_data_hex")));
            Sign.SignatureData signature = Sign.signMessage(hash, credentials.getEcKeyPair(), false);
            JSONArray signatures = new JSONArray();
            // A one-element array holding the signature as hex without a 0x prefix, replacing any
            // existing "signature" field.
            signatures.add(Numeric.toHexStringNoPrefix(EthSignUtil.bytesFromSignature(signature)));
            transaction.put("signature", signatures);
            return transaction.toJSONString();
        }
        byte[] prefix = "\u0019TRON Signed Message:\n32".getBytes(StandardCharsets.UTF_8);
        byte[] body = Numeric.hexStringToByteArray(message);
        byte[] data = new byte[prefix.length + body.length];
        System.arraycopy(prefix, 0, data, 0, prefix.length);
        System.arraycopy(body, 0, data, prefix.length, body.length);
        // The true flag makes signMessage hash prefix plus body with keccak256; this path returns
        // hex with a 0x prefix, unlike the transaction path.
        return Numeric.toHexString(EthSignUtil.bytesFromSignature(Sign.signMessage(data, credentials.getEcKeyPair(), true)));
    }

    /**
     * Lets confirmSign hold a signing step until the key exists; any exception it throws is
     * reported to the page.
     */
    private interface Signer {
        String sign(String privateKey) throws Exception;
    }
}
