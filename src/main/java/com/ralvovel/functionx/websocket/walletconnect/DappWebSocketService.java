/*
 * Connects a WalletConnect session to the wallet's screens. A single shared instance configures
 * the WalletConnect manager, tracks connection state from socket events, and turns each dapp
 * request (send transaction, sign message or custom method) into a payment, confirm or password
 * dialog. Incoming requests are pushed onto the front of approveIdList on the handler's thread,
 * and most answers take their request id from the head of that list through getRequestId, so each
 * request must be answered exactly once. connectChain supplies the account address, chain type and
 * derivation path used for display, checks and key derivation. Signing and broadcasting run on
 * RxJava io threads and answer back on the Android main thread.
 */
package com.ralvovel.functionx.websocket.walletconnect;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzf.easyfloat.EasyFloat;
import com.mykey.id.walletconnect.Session;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.SelectChainModel;
import com.ralvovel.account.enums.ConnetState;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.ethereum.model.Gas;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.account.ResetWalletActivity;
import com.ralvovel.functionx.acitivity.transfer.PublicPayPassDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.PublicSignDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.TransactionManager;
import com.ralvovel.functionx.acitivity.walletconnect.WalletConnectActivity;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.enums.WalletConnectType;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.web3.dapp.web3.EthSignUtil;
import com.ralvovel.mnemonic.ReadMnemonicManager;
import com.zero.walletconnect.walletconnect.WallConnectInfoConfig;
import com.zero.walletconnect.walletconnect.WalletConnectCallBack;
import com.zero.walletconnect.walletconnect.WalletConnectManager;
import com.zero.walletconnect.walletconnect.impls.WebSocketListener;
import com.zero.walletconnect.walletconnect.log.LogCallBack;

import io.functionx.acc.AccKey;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bitcoinj.core.ECKey;
import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

/**
 * Singleton. The static field below builds the only instance eagerly, and the private constructor
 * registers the socket listener under TAG, so connection events update connetstate from the first
 * use of the class.
 */
public class DappWebSocketService {
    private final static String TAG = "DappWebSocketService";

    private final static DappWebSocketService dappWebSocketService = new DappWebSocketService();

    /**
     * Set to true by onDisconnectedError, onOtherDisconnected and the error dialog's disconnect
     * button, and cleared by startConnect. onClose reads it so that a close following one of those
     * events does not show a second disconnect dialog.
     */
    public boolean isOther = false;
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it, so
     * every runnable posted below runs on that thread, one after another.
     */
    private Handler handler = new Handler() {
    };
    /**
     * Set to CONNECTING by startConnect, CONNECTED on a session request, DISCONNECTED on
     * disconnect, error or close, and APPROVE after a retry from the error dialog.
     */
    public ConnetState connetstate = ConnetState.NONE;

    /**
     * Must run before sessions can start. It registers the client metadata and both callbacks, and
     * the client id comes from getRandomUUID so it stays the same across launches.
     */
    public void initWalletConnect(Context context) {
        WalletConnectManager.getInstance().init(context, new WallConnectInfoConfig()
                .setClientId(getRandomUUID())
                .setName("f(x)Wallet")
                .setUrl("https://wallet.example/")
                .setIcon("https://wallet.example/assets/images/vision/whiteY.svg")
                .setDescription("f(x)Wallet")
                .setLogCallBack(logCallBack)
                .setWalletConnectCallBack(walletConnectCallBack));
    }

    /**
     * Stack of pending request objects with the newest at index 0. The callbacks insert at index
     * 0, showSignDialog reads index 0 without removing it, and getRequestId removes it when the
     * request is answered, so the latest request is always the one answered.
     */
    private List<Object> approveIdList = new ArrayList<>();

    /**
     * Forwards the library's error and info logs to Logcat under the tag the library supplies.
     */
    private LogCallBack logCallBack = new LogCallBack() {
        @Override
        public void e(String tag, String log) {
            Log.e(tag, log);
        }

        @Override
        public void i(String tag, String log) {
            Log.i(tag, log);
        }
    };

    /**
     * Chain id from the most recent session request, returned by getRequetChainId. It is null
     * until the first request arrives.
     */
    private Long requetChainId;


    /**
     * Library callbacks for session and method-call events. The request handlers post their work
     * to handler, so the pending list and the dialogs are touched on the handler's thread in
     * arrival order.
     */
    private WalletConnectCallBack walletConnectCallBack = new WalletConnectCallBack() {
        @Override
        public void onSessionRequest(Session.MethodCall.SessionRequest sessionRequest) {
            Log.e(TAG, "in onSessionRequest" + sessionRequest.getPeer().getId());
            Log.e(TAG, "in onSessionRequest" + sessionRequest.getId());
            Log.e(TAG, "in onSessionRequest" + sessionRequest.getChainId());
            // The chain id is kept before the peer meta is saved, so callers see both for the same
            // request.
            requetChainId = sessionRequest.getChainId();
            // The meta is persisted so that showSignDialog can later read the dapp's name, url and
            // icon through getPeerMeta.
            savePeerMeta(sessionRequest.getPeer().getMeta());
        }

        @Override
        public void onSessionUpdate(Session.MethodCall.SessionUpdate sessionUpdate) {
            Log.e(TAG, "onSessionUpdate: ");
        }

        @Override
        public void onSendTransaction(Session.MethodCall.SendTransaction sendTransaction) {
            handler.post(() -> {
                // The request is pushed before the sender check, so that the
                // rejectRequest(getRequestId()) below removes this same request from the head.
                approveIdList.add(0, sendTransaction);
                EthereumTransationData transationData = conventTransationData(sendTransaction);
                // Both sides are compared in checksum form, so a sender written in lower case
                // still matches the stored address. Any other sender is rejected without showing a
                // dialog.
                if (!Keys.toChecksumAddress(transationData.getFromAddress()).
                        equals(
                                Keys.toChecksumAddress(connectChain.getAddress()))) {
                    getInstance().rejectRequest(getRequestId());
                    return;
                }
                showPayDialog(transationData);
            });

        }

        @Override
        public void onSignMessage(Session.MethodCall.SignMessage signMessage) {
            Log.e(TAG, "in onSignMessage");
            // Plain sign-message calls always take the SIGN_MESSAGE branch of showSignDialog,
            // which reads the message from the SignMessage object instead of custom params.
            WalletConnectType walletConnectType = WalletConnectType.SIGN_MESSAGE;
            handler.post(() -> {
                approveIdList.add(0, signMessage);
                showSignDialog(walletConnectType);
            });
        }


        @Override
        public void onCustom(Session.MethodCall.Custom custom) {
            // The type is mapped from the RPC method name. showSignDialog then reads this custom
            // call back from index 0 and chooses its parameters by that type.
            WalletConnectType walletConnectType = WalletConnectType.getType(custom.getMethod());
            handler.post(() -> {
                approveIdList.add(0, custom);
                showSignDialog(walletConnectType);
            });
        }

        // Responses from the dapp are ignored.
        @Override
        public void onResponse(Session.MethodCall.Response response) {
        }


    };


    /**
     * Listeners are keyed by tag, so adding again under the same tag and removing by tag both act
     * on the one entry.
     */
    public void addWebSocketListener(String tag, WebSocketListener webSocketListener) {
        WalletConnectManager.getInstance().addWebSocketListener(webSocketListener, tag);
    }

    public void removeWebSocketListener(String tag) {
        WalletConnectManager.getInstance().removeWebSocketListener(tag);
    }

    /**
     * The account used for the session. Its address, chain type and derivation path are read
     * without null checks by the request paths, so it must be set before requests arrive.
     * onDisconnectedError uses null here to choose between the plain and the retry dialog.
     */
    public SelectChainModel connectChain;

    public static DappWebSocketService getInstance() {
        return dappWebSocketService;
    }

    private DappWebSocketService() {
        addWebSocketListener(TAG, new WebSocketListener() {
            @Override
            public void onSessionRequest() {
                // A session request from the dapp is the point where the state is counted as
                // CONNECTED.
                connetstate = ConnetState.CONNECTED;
                Log.e("DappWebSocketService TAG", "onSessionRequest: ");
            }

            @Override
            public void onConnected() {
                Log.e("DappWebSocketService TAG", "onConnected: ");
            }

            @Override
            public void onDisconnected() {
                connetstate = ConnetState.DISCONNECTED;
                Log.e("DappWebSocketService TAG", "onDisconnected: ");
            }

            @Override
            public void onDisconnectedError() {
                // isOther is set first so that the onClose that may follow does not open a second
                // dialog. Without a chosen account only the plain notice is shown; with one, the
                // retry dialog is shown.
                isOther = true;
                connetstate = ConnetState.DISCONNECTED;
                handler.post(() -> {
                    if (connectChain == null) {
                        showDiscoonetDialog();
                    } else {
                        showErrorDialog();
                    }
                });
                Log.e("DappWebSocketService TAG", "onDisconnectedError: ");
            }

            @Override
            public void onOtherDisconnected() {
                // Only marks the disconnect as handled elsewhere, which silences the dialog in
                // onClose.
                isOther = true;
                Log.e("DappWebSocketService TAG", "onOtherDisconnected: ");
            }

            @Override
            public void onClose() {
                Log.e("DappWebSocketService TAG", "onClose: ");
                connetstate = ConnetState.DISCONNECTED;
                handler.post(() -> {
                    // The dialog is shown only for a close that no other event has already
                    // handled.
                    if (!isOther) {
                        showDiscoonetDialog();
                    }
                });
            }

        });
    }


    /**
     * Non-cancelable disconnect dialog with two buttons. Disconnect closes WalletConnectActivity
     * if it is on top and hides the floating window; retry approves the session again with the
     * current account.
     */
    private void showErrorDialog() {
        AppCompatActivity activity = ActivityManager.getInstance().currentAppcomtActivity();
        // Activities are compared by class name. On the reset-wallet screen no dialog is shown at
        // all.
        if (activity.getClass().getName().equals(ResetWalletActivity.class.getName())) {
            return;
        }
        PublicTipsDialogFragment.Builder()
                .isBack(false)
                .setIcon(R.drawable.warning)
                .setCancelable(false)
                .setTitle(FunctionxApp.getContext().getString(R.string.disconnect))
                .setMsg(FunctionxApp.getContext().getString(R.string.walletconnect_session_bekilled))
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK, PublicTipsDialogFragment.STYLE.RED)
                .setNeutralButton(FunctionxApp.getContext().getString(R.string.disconnect), 16, false, () -> {
                    // Marks the disconnect as handled, so a later onClose shows nothing.
                    isOther = true;
                    if (activity.getClass().getName().equals(WalletConnectActivity.class.getName())) {
                        activity.finish();
                    }
                    // EasyFloat.dismiss hides the floating window the library shows.
                    EasyFloat.dismiss();
                })
                .setPositiveButton(FunctionxApp.getContext().getString(R.string.error_retry), 18, true, () -> {

                    // Re-approves with connectChain, then sets the state to APPROVE; nothing here
                    // waits for the approval to succeed.
                    connectWallectConnect();

                    connetstate = ConnetState.APPROVE;
                })
                .setOrientation(LinearLayout.HORIZONTAL)
                .show(activity.getSupportFragmentManager(), "close");
    }

    /**
     * Builds the session approval for the current account. For coins in the Fx family (parent
     * FX_COIN, or FX_DEX itself) it derives the private key from the mnemonic and path, then sends
     * the address, the public key derived with flag true and a JSON {"unit": symbol}. Every other
     * coin sends only the address.
     */
    private void connectWallectConnect() {
        Coin coin = ServiceChainType.getChainType(connectChain.getChainType()).getCoin();
        if (coin.getParentCoin() == Coin.FX_COIN || coin == Coin.FX_DEX) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("unit", coin.getSymbol());
            String privateKey = FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(), connectChain.getDerivationPath());
            String public_key = FxWallet.getPublicKey(privateKey, true);
            approveSession(coin, connectChain.getAddress(), public_key, jsonObject.toJSONString());
        } else {
            approveSession(coin, connectChain.getAddress());
        }
    }

    /**
     * Single-button notice. OK finishes WalletConnectActivity and hides the floating window only
     * when that activity is on top; on any other screen it just closes the dialog.
     */
    private void showDiscoonetDialog() {
        AppCompatActivity activity = ActivityManager.getInstance().currentAppcomtActivity();
        Log.e("TAG", "showErrorDialog: " + activity.getClass().getName() + "----" + ResetWalletActivity.class.getName());
        if (activity.getClass().getName().equals(ResetWalletActivity.class.getName())) {
            return;
        }
        PublicTipsDialogFragment.Builder()
                .isBack(false)
                .setIcon(R.drawable.warning)
                .setTitle(FunctionxApp.getContext().getString(R.string.disconnect))
                .setMsg(FunctionxApp.getContext().getString(R.string.walletconnect_session_bekilled))
                .setPositiveButton(FunctionxApp.getContext().getString(R.string.ok), 18, true, () -> {
                    if (activity.getClass().getName().equals(WalletConnectActivity.class.getName())) {
                        EasyFloat.dismiss();
                        activity.finish();
                    }
                })
                .setOrientation(LinearLayout.HORIZONTAL)
                .setStyle(PublicTipsDialogFragment.STYLE.WHITE)
                .show(activity.getSupportFragmentManager(), "close");
    }


    /**
     * A null meta returns early and leaves any earlier stored meta in place.
     */
    private void savePeerMeta(Session.PeerMeta peerMeta) {
        if (peerMeta == null) {
            return;
        }
        Log.e("TAG", "PeerMeta savePeerMeta: " + GsonUtils.toJson(peerMeta));
        PreferencesUtil.saveStringData(FunctionxApp.getContext(), "walletConnectPeerMeta", GsonUtils.toJson(peerMeta));
    }

    /**
     * The id is generated once and stored under "savedUuid". Later calls return the stored value,
     * so the dapp sees the same client id on every launch.
     */
    private String getRandomUUID() {
        String uuid = PreferencesUtil.getStringData(FunctionxApp.getContext(), "savedUuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PreferencesUtil.saveStringData(FunctionxApp.getContext(), "savedUuid", uuid);
        }
        return uuid;
    }


    /**
     * Returns the last stored peer meta, or an empty one when nothing is stored. It always leaves
     * at least one entry in icons, an empty string if needed, so reading the first icon succeeds.
     */
    public Session.PeerMeta getPeerMeta() {
        Session.PeerMeta peerMeta = GsonUtils.fromJson(PreferencesUtil.getStringData(FunctionxApp.getContext(), "walletConnectPeerMeta"), Session.PeerMeta.class);
        if (peerMeta == null) {
            peerMeta = new Session.PeerMeta();
        }
        if (peerMeta.getIcons().size() == 0) {
            peerMeta.getIcons().add("");
        }
        return peerMeta;
    }

    /**
     * The chain id starts from the node config for the coin. If reading or parsing it fails, the
     * exception is swallowed and 0 is used. FX_DEX, FX_COIN and FX_RALVOVEL then override it with
     * fixed ids whatever the config says; for example, a config id "5" on FX_COIN still becomes
     * 39778.
     */
    public void approveSession(Coin coin, String... address) {
        int chainId = 0;
        try {
            chainId = Integer.parseInt(FunctionxNodeConfig.getInstance().getNodeConfig(coin).getChainId());
        } catch (Exception e) {
        }
        if (coin == Coin.FX_DEX) {
            chainId = 39777;
        } else if (coin == Coin.FX_COIN) {
            chainId = 39778;
        } else if (coin == Coin.FX_RALVOVEL) {
            chainId = 39779;
        }
        Log.e(TAG, "approveSession: " + chainId);
        // The varargs go through unchanged: either the address alone, or the address, public key
        // and unit JSON from connectWallectConnect.
        WalletConnectManager.getInstance().approveSession(chainId, address);
    }


    /**
     * Pops and returns the id of the request at the head of approveIdList. With an empty list, or
     * a head of some other type, it returns 0 and removes nothing. Each call consumes one request,
     * so a given answer path must call it only once.
     */
    private Long getRequestId() {
        long id = 0;
        if (approveIdList.size() > 0) {
            Object o = approveIdList.get(0);
            if (o instanceof Session.MethodCall.SendTransaction) {
                id = ((Session.MethodCall.SendTransaction) o).getId();
                approveIdList.remove(0);
            } else if (o instanceof Session.MethodCall.SignMessage) {
                id = ((Session.MethodCall.SignMessage) o).getId();
                approveIdList.remove(0);
            } else if (o instanceof Session.MethodCall.Custom) {
                id = ((Session.MethodCall.Custom) o).getId();
                approveIdList.remove(0);
            }
        }
        return id;
    }


    /**
     * Rejects with the fixed code 40001 and "User rejected". Failures in the manager are printed
     * and not passed on to the caller.
     */
    public void rejectRequest(long id) {
        try {
            WalletConnectManager.getInstance().rejectRequest(id, 40001, "User rejected");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as above with the same code but a caller-supplied message, used to forward a payment
     * error text to the dapp.
     */
    public void rejectRequest(long id, String msg) {
        try {
            WalletConnectManager.getInstance().rejectRequest(id, 40001, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public Long getRequetChainId() {
        return requetChainId;
    }

    /**
     * Unlike the reject methods, exceptions from the manager are not caught here and reach the
     * caller.
     */
    public void approveRequest(long id, Object obj) {
        WalletConnectManager.getInstance().approveRequest(id, obj);
    }

    public void rejectSession() {
        WalletConnectManager.getInstance().rejectSession();
    }


    public void reconnect() {
        WalletConnectManager.getInstance().reconnect();
    }

    /**
     * Clearing isOther re-enables the disconnect dialogs for the new session.
     */
    public void startConnect(Context context, String protocolUrl) {
        connetstate = ConnetState.CONNECTING;
        isOther = false;
        WalletConnectManager.getInstance().startConnect(context, protocolUrl);
    }

    public void stopConnect() {
        WalletConnectManager.getInstance().stopConnect();
    }

    /**
     * Both addresses are converted to checksum form. Numeric fields go from hex to decimal strings
     * through getParametersData, and absent fields stay null.
     */
    private EthereumTransationData conventTransationData(Session.MethodCall.SendTransaction sendTransaction) {
        EthereumTransationData transationData = new EthereumTransationData();
        transationData.setFromAddress(Keys.toChecksumAddress(sendTransaction.getFrom()));
        transationData.setToAddress(Keys.toChecksumAddress(sendTransaction.getTo()));
        transationData.setData(sendTransaction.getData());
        transationData.setGasLimit(getParametersData(sendTransaction.getGasLimit()));
        transationData.setGasPrice(getParametersData(sendTransaction.getGasPrice()));
        transationData.setValue(getParametersData(sendTransaction.getValue()));
        transationData.setNonce(getParametersData(sendTransaction.getNonce()));
        return transationData;
    }

    /**
     * Empty input and a bare "0x" give null. Otherwise the first two characters are taken as the
     * 0x prefix and the rest is read as hex; for example "0x5208" gives "21000" and "0x0" gives
     * "0".
     */
    private String getParametersData(String data) {
        String newData = null;
        if (TextUtils.isEmpty(data)) {
            return newData;
        }
        if (data.equals("0x")) {
            return newData;
        }
        data = data.substring(2);
        return Numeric.toBigInt(data).toString();
    }


    /**
     * Builds the payment confirmation for an eth_sendTransaction. A null or empty value is shown
     * as "0", with the chain's symbol and decimals. Success answers the dapp with the transaction
     * hash; an error, a start error or a cancel rejects it. Each of these consumes the head
     * request through getRequestId.
     */
    private void showPayDialog(EthereumTransationData transationData) {
        Coin coin = ServiceChainType.getChainType(connectChain.getChainType()).getCoin();
        String amount;
        if (TextUtils.isEmpty(transationData.getValue())) {
            amount = "0";
        } else {
            amount = transationData.getValue();
        }
        TransactionShowData payShowData = new TransactionShowData();
        payShowData.setAmount(new AmountModel(amount, coin.getSymbol(), coin.getDecimals()));
        payShowData.setToAddress(transationData.getToAddress());
        // The from address shown is the account's own, which onSendTransaction has already matched
        // against the request's sender.
        payShowData.setFromAddress(connectChain.getAddress());
        TransactionManager.getInstance(ActivityManager.getInstance().currentAppcomtActivity())
                .addPayTransactionCoin(coin)
                .addPayTransactionAction(NTransferAction.TRANSANSFER)
                .addTransactionShowData(payShowData)
                .addTransactionData(transationData)
                .listener(new TransactionManager.PayManagerLisener(ActivityManager.getInstance().currentAppcomtActivity()) {
                    @Override
                    public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                        super.onPaySuccess(payTransactionModel, transationResult);
                        getInstance().approveRequest(getRequestId(), transationResult.getHash());
                    }

                    @Override
                    public void onPayError(String msg) {
                        super.onPayError(msg);
                        getInstance().rejectRequest(getRequestId());
                    }

                    // A start failure goes through the parent's error handling, then the request
                    // is rejected with the default message.
                    @Override
                    public void opPayStartError(String msg) {
                        super.onPayError(msg);
                        getInstance().rejectRequest(getRequestId());
                    }

                    @Override
                    public void onPayCancle() {
                        super.onPayCancle();
                        getInstance().rejectRequest(getRequestId());
                    }
                }).start();
    }


    /**
     * Reads the head request without removing it and takes the message for the type. Dex order
     * types go to sendDexTransaction; proposal, deposit and vote go to sendFxCoreTransaction; the
     * migrate address list is answered at once. All other types show the sign dialog, then the
     * password dialog, then switchSignCallBack. Every path ends in an approve or a reject that
     * pops the request.
     */
    private void showSignDialog(WalletConnectType walletConnectType) {
        String message = "";
        Session.MethodCall.SignMessage signMessage = null;
        Session.MethodCall.Custom custom = null;
        // Only a peek; the request stays queued until the answer pops it through getRequestId.
        Object request = approveIdList.get(0);
        if (request instanceof Session.MethodCall.SignMessage) {
            signMessage = (Session.MethodCall.SignMessage) request;
        }
        if (request instanceof Session.MethodCall.Custom) {
            custom = (Session.MethodCall.Custom) request;
        }
        switch (walletConnectType) {
            case FUNCTIONX_SIGN:
            case FUNCTIONX_DEX_SIGN:
                // These methods carry their message at param 1. Migrate sign uses param 2, because
                // param 1 holds the derivation path read by signFunctionXByAddress.
                message = custom.getParams().get(1).toString();
                break;
            case FUNCTIONX_MIGRTE_SIGN:
                message = custom.getParams().get(2).toString();
                break;
            case FUNCTIONX_CREAT_ORDER:
            case FUNCTIONX_CANCEL_ORDER:
            case FUNCTIONX_ADD_MARGIN:
            case FUNCTIONX_CLOSE_POSITION:
                message = custom.getParams().get(1).toString();
                try {
                    // Any failure while parsing or building the transaction rejects the request,
                    // so the dapp always gets an answer.
                    sendDexTransaction(walletConnectType, message);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    getInstance().rejectRequest(getRequestId());
                }
                return;
            case FUNCTIONX_PROPOSAL:
            case FUNCTIONX_DEPOSIT:
            case FUNCTIONX_VOTE:
                message = custom.getParams().get(1).toString();
                try {
                    sendFxCoreTransaction(walletConnectType, message);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    getInstance().rejectRequest(getRequestId());
                }
                return;
            case FUNCTIONX_GET_MIGRATE_ADDRESS_LIST:
                try {
                    // Param 1 names the coin. It is lowercased with Locale.ROOT before lookup, so
                    // the result does not depend on the device language.
                    Coin coin = Coin.getCoin(custom.getParams().get(1).toString().toLowerCase(Locale.ROOT));
                    Set<String> data = WalletDaoManager.getInstance().getAddressModelForChainType(
                            FunctionxNodeConfig.getInstance().getNodeChainType(coin)).stream().map(addressModel -> {
                        // Swaps the coin-type segment of each stored path, so a path containing
                        // 44H/118H/0H/0/3 becomes 44H/60H/0H/0/3. The key and public key are then
                        // derived from that rewritten path.
                        String newPath = addressModel.getDerivationPath().replace("44H/118H/", "44H/60H/");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("path", newPath);
                        String p_key = FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(), newPath);

                        jsonObject.put("publicKey", FxWallet.getPublicKey(p_key, true));
                        return jsonObject.toJSONString();
                    }).collect(Collectors.toSet());
                    JSONArray jsonArray = new JSONArray();
                    for (String obj : data) {
                        JSONObject jsonObject = JSON.parseObject(obj);
                        jsonArray.add(jsonObject);
                    }
                    String nextpath = "";
                    SelectChainModel selectChainModel = WalletDaoManager.getInstance().getSelectChain(
                            FunctionxNodeConfig.getInstance().getNodeChainType(coin));
                    String derivationPath = selectChainModel.getDerivationPath();
                    String[] splitPath = derivationPath.split("/");
                    // Takes the fifth '/'-separated segment of the selected account's path. The
                    // loop then matches it as the tail of 44H/60H/0H/0/ inside each entry's text.
                    nextpath = splitPath[4];
                    // Move the currently selected account's entry to the front
                    for (int i = 0; i < jsonArray.size(); i++) {
                        Object object = jsonArray.get(i);
                        if (object.toString().contains("44H/60H/0H/0/" + nextpath)) {
                            // Swapping moves the match to index 0 and puts the old first entry in
                            // its slot. If nothing matches, the set's order stays.
                            Collections.swap(jsonArray, i, 0);
                            break;
                        }
                    }
                    Log.e("TAG", "FUNCTIONX_GET_MIGRATE_ADDRESS_LIST: " + jsonArray.toJSONString());
                    // The answer is a JSON array of {path, publicKey} objects serialized as a
                    // string.
                    getInstance().approveRequest(getRequestId(), jsonArray.toString());
                } catch (Exception exception) {
                    exception.printStackTrace();
                    getInstance().rejectRequest(getRequestId());
                }
                return;
            case ETH_SIGN:
                message = custom.getParams().get(1).toString();
                break;
            case ETH_SIGN_TYPE_DATA:
                message = custom.getParams().get(1).toString();
                break;
            case SIGN_MESSAGE:
                message = signMessage.getMessage();
                break;
            case PERSONAL_SIGN:
                message = custom.getParams().get(0).toString();
                break;
        }
        // The stored peer meta supplies the dapp name, url and icon shown in the sign dialog
        // header.
        Session.PeerMeta peerMeta = getInstance().getPeerMeta();
        String name = peerMeta.getName();
        String url = peerMeta.getUrl();
        // getPeerMeta keeps icons non-empty, so this normally takes the first icon.
        String icon = peerMeta.getIcons().isEmpty() ? "" : (String) peerMeta.getIcons().get(0);

        String dex = "";
        try {
            // Param 2 is passed as dex. If the call has fewer params or no custom call is present,
            // the exception is printed and dex stays empty.
            dex = custom.getParams().get(2).toString();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Effectively final copies, needed so the anonymous listeners below can capture them.
        Session.MethodCall.SignMessage finalSignMessage = signMessage;
        Session.MethodCall.Custom finalMethodCall = custom;
        PublicSignDialogFragment.getInstance(connectChain.getChainType(), icon, name, url, connectChain.getAddress(), message,
                dex, new PublicSignDialogFragment.OnSignFragmentListener() {
                    @Override
                    public void onSign() {
                        // The password dialog opens 200 ms after the sign confirmation, on the
                        // current top activity.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PublicPayPassDialogFragment.
                                        getInstance(new PublicPayPassDialogFragment.PayPassLisener() {

                                            @Override
                                            public void onActionPayPassNext() {
                                                // Only after the password step does signing start,
                                                // with the type and request captured when the dialog
                                                // was built.
                                                switchSignCallBack(walletConnectType, finalSignMessage, finalMethodCall);
                                            }

                                            @Override
                                            public void onActionPayPassBack() {
                                                // Backing out of the password dialog rejects the
                                                // request and pops it.
                                                getInstance().rejectRequest(getRequestId());
                                            }
                                        })
                                        .show(ActivityManager.getInstance().currentAppcomtActivity().getSupportFragmentManager(), "pass1");
                            }
                        }, 200);

                    }

                    @Override
                    public void onBack() {
                        // Back and deny both reject and pop the request, so a dismissed dialog
                        // still answers the dapp.
                        getInstance().rejectRequest(getRequestId());
                    }

                    @Override
                    public void onDeny() {
                        getInstance().rejectRequest(getRequestId());
                    }
                }).show(ActivityManager.getInstance().currentAppcomtActivity().getSupportFragmentManager(), "address1");

    }

    /**
     * Builds a DEX transaction from the JSON message. The message type is set from the
     * WalletConnect type, owner defaults to the account address when empty, and gas comes from the
     * "gasPrice" and "gas" keys. The confirmation shows an amount of 0 sent to FX_DEX's
     * description. An error rejects with the error text.
     */
    private void sendDexTransaction(WalletConnectType walletConnectType, String message) {
        Coin coin = ServiceChainType.getChainType(connectChain.getChainType()).getCoin();
        TransactionShowData payShowData = new TransactionShowData();
        String address = connectChain.getAddress();
        payShowData.setAmount(new AmountModel("0", coin.getSymbol(), coin.getDecimals()));
        payShowData.setFromAddress(address);
        payShowData.setToAddress(Coin.FX_DEX.getDescribe());
        FunctionXTransationData functionXTransationData = new FunctionXTransationData();
        functionXTransationData.setFromAddress(address);
        FxData fxData = new FxData();
        JSONObject jsonObject = JSON.parseObject(message);
        Gas gas = new Gas();
        // The message is parsed once to a JSONObject, kept for the gas keys, and then serialized
        // again and mapped onto FxData, so FxData gets only the fields it declares.
        fxData = JSON.parseObject(jsonObject.toJSONString(), FxData.class);
        switch (walletConnectType) {
            case FUNCTIONX_CREAT_ORDER:
                fxData.setMsgType(MsgType.MSG_CREAT_ORDER);
                break;
            case FUNCTIONX_CANCEL_ORDER:
                fxData.setMsgType(MsgType.MSG_CANCEL_ORDER);
                break;
            case FUNCTIONX_ADD_MARGIN:
                fxData.setMsgType(MsgType.MSG_ADD_MARGIN);
                break;
            case FUNCTIONX_CLOSE_POSITION:
                fxData.setMsgType(MsgType.MSG_CLOSE_POSITION);
                break;
        }
        if (TextUtils.isEmpty(fxData.getOwner())) {
            fxData.setOwner(address);
        }
        gas.setGasPrice(jsonObject.getString("gasPrice"));
        gas.setGasLimit(jsonObject.getString("gas"));
        fxData.setmGas(gas);
        functionXTransationData.setFxData(fxData);
        functionXTransationData.setCoin(coin);

        TransactionManager.getInstance(ActivityManager.getInstance().currentAppcomtActivity())
                .addPayTransactionCoin(coin)
                .addPayTransactionAction(NTransferAction.TRANSANSFER_DEX)
                .addTransactionShowData(payShowData)
                .addTransactionData(functionXTransationData)
                .listener(new TransactionManager.PayManagerLisener(ActivityManager.getInstance().currentAppcomtActivity(), true) {
                    @Override
                    public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                        super.onPaySuccess(payTransactionModel, transationResult);
                        getInstance().approveRequest(getRequestId(), transationResult.getHash());
                    }

                    @Override
                    public void onPayCancle() {
                        super.onPayCancle();
                        getInstance().rejectRequest(getRequestId());
                    }

                    @Override
                    public void onPayError(String msg) {
                        super.onPayError(msg);
                        getInstance().rejectRequest(getRequestId(), msg);
                    }
                }).start();
    }

    /**
     * Derives the private key from the mnemonic and connectChain's path, then sends each type to
     * its signer. Migrate sign derives its own key from a path in the request, and signTransaction
     * and raw send do not use this key.
     */
    private void switchSignCallBack(WalletConnectType walletConnectType, Session.MethodCall.SignMessage signMessage, Session.MethodCall.Custom finalMethodCall) {
        String privateKey = FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(), DappWebSocketService.getInstance().connectChain.getDerivationPath());
        switch (walletConnectType) {
            case FUNCTIONX_SIGN:
                signFunctionX(false, finalMethodCall, privateKey);
                break;
            case FUNCTIONX_DEX_SIGN:
                signFunctionX(true, finalMethodCall, privateKey);
                break;
            case ETH_SIGN:
                // eth_sign carries its message at param 1.
                String message = finalMethodCall.getParams().get(1).toString();
                message = EthSignUtil.getSignMessage(message, privateKey);
                getInstance().approveRequest(getRequestId(), message);
                break;
            case ETH_SIGN_TYPE_DATA:
                String data = finalMethodCall.getParams().get(1).toString();
                Log.e("TAG", "switchSignCallBack: " + data);
                // A typed-data signing failure rejects the request, and the break skips the
                // approve below, so the request is popped only once.
                try {
                    message = EthSignUtil.signTypeDataMessage(data, privateKey);
                } catch (IllegalStateException exception) {
                    exception.printStackTrace();
                    getInstance().rejectRequest(getRequestId());
                    break;
                }
                getInstance().approveRequest(getRequestId(), message);
                break;
            case PERSONAL_SIGN:
                // personal_sign carries its message at param 0, the reverse of eth_sign.
                message = finalMethodCall.getParams().get(0).toString();
                message = EthSignUtil.signPersonal(message, privateKey);
                getInstance().approveRequest(getRequestId(), message);
                break;

            case SIGN_MESSAGE:
                String signmessage = EthSignUtil.getSignMessage(signMessage.getMessage(), privateKey);
                getInstance().approveRequest(getRequestId(), signmessage);
                break;
            case FUNCTIONX_MIGRTE_SIGN:
                signFunctionXByAddress(finalMethodCall);
                break;
            case ETH_SIGN_TRANSACTION:
                signTransaction(finalMethodCall);
                break;
            case eth_SEND_RAW_TRANSACTION:
                sendRawTransaction(finalMethodCall);
                break;
            default:
                break;
        }
    }


    /**
     * Signs each message in the param 2 array with the EVM variant, using a key derived from the
     * path in param 1. The result is {"sign": [...], "publicKey": hex}. The work runs on an io
     * thread and answers on the main thread; any throwable rejects the request.
     */
    private void signFunctionXByAddress(Session.MethodCall.Custom custom) {
        Observable.fromCallable(() -> {
            String path = custom.getParams().get(1).toString();
            String msgArray = custom.getParams().get(2).toString();
            String privateKey = FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(), path);
            ECKey ecKey = AccKey.fromPriKey(privateKey).ecKey();
            org.json.JSONArray jsonArray = new org.json.JSONArray(msgArray);
            JSONArray jsonArrayResult = new JSONArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Every backslash is removed before signing, so escaped quotes such as \" become
                // plain quotes.
                String singleStr = jsonArray.getString(i).replace(("\\"), "");
                jsonArrayResult.add(FxWallet.signFunctionXEvm(singleStr, privateKey));
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sign", jsonArrayResult);
            jsonObject.put("publicKey", ecKey.getPublicKeyAsHex());
            return jsonObject.toJSONString();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    getInstance().approveRequest(getRequestId(), jsonObject);
                }, throwable -> {
                    throwable.printStackTrace();
                    getInstance().rejectRequest(getRequestId());
                });
    }


    /**
     * Same flow as signFunctionXByAddress, but with the key passed in and the messages taken from
     * param 1. isEvm chooses between the EVM and the plain signing function for every element.
     */
    private void signFunctionX(boolean isEvm, Session.MethodCall.Custom custom, String privateKey) {
        Observable.fromCallable(() -> {
            String msgArray = custom.getParams().get(1).toString();
            ECKey ecKey = AccKey.fromPriKey(privateKey).ecKey();
            org.json.JSONArray jsonArray = new org.json.JSONArray(msgArray);
            JSONArray jsonArrayResult = new JSONArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                String singleStr = jsonArray.getString(i).replace(("\\"), "");
                if (isEvm) {
                    jsonArrayResult.add(FxWallet.signFunctionXEvm(singleStr, privateKey));
                } else {
                    jsonArrayResult.add(FxWallet.signFunctionX(singleStr, privateKey));
                }
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sign", jsonArrayResult);
            jsonObject.put("publicKey", ecKey.getPublicKeyAsHex());
            return jsonObject.toJSONString();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    getInstance().approveRequest(getRequestId(), jsonObject);
                }, throwable -> {
                    throwable.printStackTrace();
                    getInstance().rejectRequest(getRequestId());
                });
    }


    /**
     * Broadcasts the signed transaction in param 0 through the coin's Ethereum service and answers
     * with its hash. The answer uses the call's own id instead of getRequestId, so the request is
     * not removed from approveIdList here.
     */
    private void sendRawTransaction(Session.MethodCall.Custom finalMethodCall) {
        Coin coin = ServiceChainType.getChainType(connectChain.getChainType()).getCoin();
        Observable.fromCallable(() -> {
            String params = finalMethodCall.getParams().get(0).toString();
            TransationResult evmSign = EthereumService.getInstance(coin).sendRawTransaction(params);
            return evmSign;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transationResult -> {
                    Log.e(TAG, "accept: " + "walletConnect sendRawTransaction 成功:" + GsonUtils.toJson(transationResult));
                    getInstance().approveRequest(finalMethodCall.getId(), transationResult.getHash());
                }, throwable -> {
                    Log.e(TAG, "accept: " + "walletConnect sendRawTransaction 失败:" + throwable.toString());
                    getInstance().rejectRequest(finalMethodCall.getId());
                });
    }


    /**
     * Maps the JSON in param 0 onto EthereumTransationData with Gson, signs it through the coin's
     * service and answers with the result's hash. Like sendRawTransaction, it answers by the
     * call's own id and leaves approveIdList unchanged.
     */
    private void signTransaction(Session.MethodCall.Custom finalMethodCall) {
        Coin coin = ServiceChainType.getChainType(connectChain.getChainType()).getCoin();
        Observable.fromCallable(() -> {
            EthereumTransationData transationData = GsonUtils.fromJson(finalMethodCall.getParams().get(0).toString(), EthereumTransationData.class);
            TransationResult evmSign = EthereumService.getInstance(coin).SignTransaction(transationData);
            return evmSign;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transationResult -> {
                    Log.e(TAG, "accept: " + "walletConnect signTransaction 成功:" + GsonUtils.toJson(transationResult));
                    getInstance().approveRequest(finalMethodCall.getId(), transationResult.getHash());
                }, throwable -> {
                    Log.e(TAG, "accept: " + "walletConnect signTransaction 失败:" + throwable.toString());
                    getInstance().rejectRequest(finalMethodCall.getId());
                });
    }


    /**
     * Builds an Fx core governance transaction from the JSON message. Only the amount shown
     * differs by type: a proposal shows its initial deposit, a deposit shows its amount, and a
     * vote keeps the preset 0. Start errors and pay errors reject with the error text.
     */
    private void sendFxCoreTransaction(WalletConnectType walletConnectType, String message) {
        Coin coin = ServiceChainType.getChainType(connectChain.getChainType()).getCoin();
        TransactionShowData payShowData = new TransactionShowData();
        String address = connectChain.getAddress();
        payShowData.setAmount(new AmountModel("0", coin.getSymbol(), coin.getDecimals()));
        payShowData.setFromAddress(address);
        payShowData.setToAddress(coin.getDescribe());
        FunctionXTransationData functionXTransationData = new FunctionXTransationData();
        functionXTransationData.setFromAddress(address);
        FxData fxData = new FxData();
        JSONObject jsonObject = JSON.parseObject(message);
        fxData = JSON.parseObject(jsonObject.toJSONString(), FxData.class);
        switch (walletConnectType) {
            case FUNCTIONX_PROPOSAL:
                // This replaces the preset "0" in the display model; the transaction data itself
                // comes only from fxData.
                payShowData.getAmount().setAmount(fxData.getInitial_deposit().getAmount());
                fxData.setMsgType(MsgType.MSG_SUBMIT_PROPOSAL);
                break;
            case FUNCTIONX_DEPOSIT:
                fxData.setMsgType(MsgType.MSG_DEPOSIT);
                payShowData.getAmount().setAmount(fxData.getAmount().getAmount());
                break;
            case FUNCTIONX_VOTE:
                fxData.setMsgType(MsgType.MSG_VOTE);
                break;
        }
        functionXTransationData.setFxData(fxData);
        functionXTransationData.setCoin(coin);

        TransactionManager.getInstance(ActivityManager.getInstance().currentAppcomtActivity())
                .addPayTransactionCoin(coin)
                .addPayTransactionAction(NTransferAction.TRANSANSFER)
                .addTransactionShowData(payShowData)
                .addTransactionData(functionXTransationData)
                .listener(new TransactionManager.PayManagerLisener(ActivityManager.getInstance().currentAppcomtActivity()) {
                    @Override
                    public void onPaySuccess(PayTransactionModel payTransactionModel, TransationResult transationResult) {
                        super.onPaySuccess(payTransactionModel, transationResult);
                        getInstance().approveRequest(getRequestId(), transationResult.getHash());
                    }

                    @Override
                    public void onPayCancle() {
                        super.onPayCancle();
                        getInstance().rejectRequest(getRequestId());
                    }

                    @Override
                    public void opPayStartError(String msg) {
                        super.onPayError(msg);
                        getInstance().rejectRequest(getRequestId(), msg);
                    }

                    @Override
                    public void onPayError(String msg) {
                        super.onPayError(msg);
                        Log.e(TAG, "onPayError: 1111111111" + msg);
                        getInstance().rejectRequest(getRequestId(), msg);
                    }
                }).start();
    }

}
