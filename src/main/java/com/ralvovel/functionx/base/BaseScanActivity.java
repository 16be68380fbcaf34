/*
 * Starts a QR scan activity and sorts the scanned text by trying, in order, a WalletConnect URI,
 * an "xpos:" prefix, a web URL and three coin address forms, and falls back to plain text; each
 * match leads to its own dialog or activity. Results come back through onActivityResult: request
 * code 1001 goes through this sorting, while 1000 goes raw to the scanResultCallBack hook. Each
 * matched address first goes to the isReturnAddress hook, which lets a subclass take it instead of
 * sendToAddressDialog. sendToAddressDialog looks up the selected chain and a stored address for
 * the coin to decide whether its send button opens SendAmountActivity or stays inactive, and keeps
 * the dialog it shows in publicTipsDialogFragment.
 */
package com.ralvovel.functionx.base;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.SelectChainModel;
import com.ralvovel.account.enums.ConnetState;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;
import com.ralvovel.common.utils.SystemUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.QrScanActivity;
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity;
import com.ralvovel.functionx.acitivity.walletconnect.WalletConnectActivity;
import com.ralvovel.functionx.acitivity.xpos.XPOSConnectActivity;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.websocket.walletconnect.DappWebSocketService;
import com.zero.walletconnect.walletconnect.WalletConnectUtil;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

public abstract class BaseScanActivity extends BaseActivity {

    public void startScan() {
        // Request code 1001 is the one onActivityResult routes to switchQr.
        startScan(1001);
    }

    /**
     * The argument is used as the request code: 1001 classifies the text, 1000 calls
     * scanResultCallBack, and onActivityResult ignores any other value.
     */
    public void startScan(int resultCode) {
        Intent intent = new Intent(mContext, QrScanActivity.class);
        startActivityForResult(intent, resultCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans or missing data do nothing; the text is read from the "key_data" extra.
        if (resultCode == RESULT_OK && data != null) {
            String content = data.getStringExtra("key_data");
            // If the extra is absent the content is null, and the first startsWith in switchQr
            // throws; the catch there turns that into the "Scan Error" toast.
            if (requestCode == 1001)
                switchQr(content);
            else if (requestCode == 1000) {
                scanResultCallBack(content);
            }
        }
    }

    private void switchQr(String qr) {
        Log.e("TAG", "switchQr: " + qr);
        try {
            // Order sets precedence: a text starting with "wc:" that fails the WalletConnect check
            // falls through to the later tests.
            if (qr.startsWith("wc:") && WalletConnectUtil.isWalletConnectProtocol(qr)) {
                startWalletConnect(qr);
            } else if (qr.startsWith("xpos:")) {
                startConnectXPOS(qr);
            } else if (isWebString(qr)) {
                showWebDialog(qr);
            } else if (parseCoin(qr)) {

            } else {
                // Reached when parseCoin returns false, that is, when no address form matched.
                showTextDialog(qr);
            }
        } catch (Exception e) {
            // Any exception from the checks or handlers above ends in the same generic toast.
            e.printStackTrace();
            ToastUtil.toastMessage("Scan Error");
        }

    }

    public void scanResultCallBack(String qr) {

    }


    public void startWalletConnect(String uri) {
        // A session in CONNECTED or APPROVE state blocks a new connection; the dialog shown then
        // has only a confirm button that does nothing.
        ConnetState[] connetList = new ConnetState[]{ConnetState.CONNECTED, ConnetState.APPROVE};

        if (Arrays.asList(connetList).contains(DappWebSocketService.getInstance().connetstate)) {
            PublicTipsDialogFragment.Builder()
                    .isBack(false)
                    .setIcon(R.drawable.icon_notify)
                    .setTitle(getString(R.string.wallet_connect_session_exist_title), -1, 20)
                    .setMsg(getString(R.string.walletconnect_disconnect_tips))
                    .setNeutralButton(getString(R.string.confirm), 18, true, () -> {

                    })
                    .setStyle(PublicTipsDialogFragment.STYLE.WHITE)
                    .setOrientation(LinearLayout.HORIZONTAL)
                    .show(getSupportFragmentManager(), "");
        } else {
            // The state is reset to NONE before WalletConnectActivity receives the URI under
            // "key_data".
            DappWebSocketService.getInstance().connetstate = ConnetState.NONE;
            Intent intent = new Intent(mContext, WalletConnectActivity.class);
            intent.putExtra("key_data", uri);
            startActivity(intent);
        }
    }

    public void startConnectXPOS(String qr) {
        Intent intent = new Intent(mContext, XPOSConnectActivity.class);
        intent.putExtra("key_data", qr);
        startActivity(intent);
    }


    private void sendAddress(Coin coin, String address) {

    }


    /**
     * Keeps the last address dialog so that its non-send variant, built with isDismiss(false), can
     * dismiss itself from its copy action.
     */
    PublicTipsDialogFragment publicTipsDialogFragment = null;

    /**
     * Three stages, each in its own try block, so an exception in one (including one thrown inside
     * sendToAddressDialog) falls through to the next; it returns true as soon as an address is
     * handled.
     */
    private boolean parseCoin(String qr) {
        Log.e("TAG_QR", qr + "");
        TransactionModel transactionModel = new TransactionModel();

        try {
            Log.e("TAG_QR", "解析是否是原地址 ");

            // Stage one takes the whole text as a bare address and tests it against each Coin in
            // values() order; the first coin that accepts it wins.
            for (Coin coin : Coin.values()) {
                if (Coin.isValidAddress(coin, qr)) {
                    transactionModel.setToAddress(qr);
                    if (isReturnAddress(qr)) {
                        return true;
                    }
                    sendToAddressDialog(coin, transactionModel);
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG_QR", "解析原地址失败 ");
        }


        try {
            Log.e("TAG_QR", "解析是否是自己钱包的地址 或者小狐狸");
            String[] addressMsg = qr.split(":");
            Coin coin = Coin.getCoin(addressMsg[0]);
            String addressStr = "http://" + addressMsg[1];
            Uri uri = Uri.parse(addressStr);
            String address = uri.getAuthority();
            Log.e("TAG", "parseCoin111: " + address);
            if (address.contains("@")) {
                String[] addressInfo = address.split("@");
                String newAddress = addressInfo[0];
                if (Coin.isValidAddress(coin, newAddress)) {
                    if (isReturnAddress(newAddress)) {
                        return true;
                    }
                    transactionModel.setToAddress(newAddress);
                    sendToAddressDialog(coin, transactionModel);
                    return true;
                }
            } else {
                if (Coin.isValidAddress(coin, address)) {
                    if (isReturnAddress(address)) {
                        return true;
                    }
                    transactionModel.setToAddress(address);
                    sendToAddressDialog(coin, transactionModel);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG_QR", "解析自己钱包地址失败");
        }


        try {
            Log.e("TAG_QR", "解析coinBase的地址");
            // Stage three reads the address from an "address" query parameter, e.g.
            // "<coin>:<x>?address=<addr>" yields "<addr>"; here it is only checked for being
            // non-empty, not with isValidAddress.
            String[] addressMsg = qr.split(":");
            String addressStr = "http://" + addressMsg[1];
            Coin coin = Coin.getCoin(addressMsg[0]);
            Uri uri = Uri.parse(addressStr);
            String address = uri.getHost();
            Log.e("TAG", "parseCoin: " + address);
            String coinBaseAddress = uri.getQueryParameter("address");
            if (!TextUtils.isEmpty(coinBaseAddress)) {

                if (isReturnAddress(coinBaseAddress)) {
                    return true;
                }
                transactionModel.setToAddress(coinBaseAddress);
                sendToAddressDialog(coin, transactionModel);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG_QR", "解析fx系的地址失败");
        }
        // False makes switchQr show the plain-text dialog.
        return false;

    }

    /**
     * Returning true tells parseCoin the address was handled, so no send dialog is shown.
     */
    public boolean isReturnAddress(String qr) {
        return false;
    }

    public void sendToAddressDialog(Coin coin, TransactionModel transactionModel) {
        String coinId = coin.getId();
        // Capitalises the coin id to look it up by name, e.g. "abc" becomes "Abc"; if a Coin is
        // found, its describe text becomes the title, else the capitalised id is used; an empty id
        // throws here.
        String coinName = coinId.substring(0, 1).toUpperCase().concat(coinId.substring(1));

        if (Coin.getCoin(coinName) != null) {
            coinName = Coin.getCoin(coinName).getDescribe();
        }

        PublicTipsDialogFragment.Builders builders = PublicTipsDialogFragment.Builder()
                .setIcon(coin.getChainImg(), true)
                .setTitle(coinName + " " + getString(R.string.address))
                .setMsg(transactionModel.getToAddress());

        SelectChainModel selectChainModels = WalletDaoManager.getInstance().getSelectChain(FunctionxNodeConfig.getInstance().getNodeChainType(coin));
        // With no selected chain for the coin's node chain type no dialog appears, yet parseCoin
        // still returns true.
        if (selectChainModels == null) {
            return;
        }
        List<AddressModel> addressModelList = WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoin(selectChainModels.getAddress(), selectChainModels.getChainType());
        // The send-enabled variant needs at least one stored address model and a selected chain
        // whose coin equals the scanned coin; the first address model and its coin model are
        // attached to the transaction.
        if (addressModelList.size() > 0 && ServiceChainType.getChainType(selectChainModels.getChainType()).getCoin() == coin) {
            AddressModel addressModel = addressModelList.get(0);
            CoinModel coinModel = WalletDaoManager.getInstance().getCoinModelForSingleId(addressModel.getCoinSingleId());
            transactionModel.setAddressModel(addressModel);
            transactionModel.setCoinModel(coinModel);
            builders.setNeutralButton(getString(R.string.send), () -> {
                Intent intent = new Intent(mContext, SendAmountActivity.class);
                intent.putExtra("key_data", transactionModel);
                startActivity(intent);
            }).setPositiveButton(getString(R.string.menu_copy), () -> {
                SystemUtils.copy(mContext, transactionModel.getToAddress());
            }).setStyle(PublicTipsDialogFragment.STYLE.WHITE, PublicTipsDialogFragment.STYLE.BLACK);
        } else {
            // Otherwise the send button does nothing and uses the disabled style; only copying
            // works.
            builders.isDismiss(false).setNeutralButton(getString(R.string.send), () -> {

            }).setPositiveButton(getString(R.string.menu_copy), () -> {
                SystemUtils.copy(mContext, transactionModel.getToAddress());
                publicTipsDialogFragment.dismiss();

            }).setStyle(PublicTipsDialogFragment.STYLE.BLACK_DISABLE, PublicTipsDialogFragment.STYLE.BLACK);
        }
        // Stored after show so the copy action of the non-send variant can reach it.
        publicTipsDialogFragment = builders.setOrientation(LinearLayout.VERTICAL).show(getSupportFragmentManager(), "");
    }

    private void showWebDialog(String qr) {
        PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.web_page)
                .setTitle(getString(R.string.scan_qr_url))
                .setMsg(qr)
                .setNeutralButton(getString(R.string.scan_qr_show_url), () -> {
                    Uri uri = Uri.parse(qr);
                    if (uri.getScheme() == null) {
                        uri = Uri.parse("http://" + qr);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                })
                .setPositiveButton(getString(R.string.scan_qr_copy_url), () -> {
                    SystemUtils.copy(mContext, qr);
                })
                .setStyle(PublicTipsDialogFragment.STYLE.WHITE, PublicTipsDialogFragment.STYLE.BLACK)
                .setOrientation(LinearLayout.VERTICAL)
                .show(getSupportFragmentManager(), "");

    }


    private void showTextDialog(String qr) {
        PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.text)
                .setTitle(getString(R.string.scan_qr_text))
                .setMsg(qr)
                .setMsgMaxLines(2)
                .setNeutralButton(getString(R.string.scan_qr_copy_text), 16, false, () -> {
                    // The message is cut to two lines, but the copy action copies the full scanned
                    // text.
                    SystemUtils.copy(mContext, qr);
                })
                .setStyle(PublicTipsDialogFragment.STYLE.BLACK)
                .setOrientation(LinearLayout.VERTICAL)
                .show(getSupportFragmentManager(), "");

    }


    private boolean isWebString(String url) {
        Matcher m = Patterns.WEB_URL.matcher(url);
        // Accepts the text if the whole of it matches Patterns.WEB_URL or URLUtil.isValidUrl
        // accepts it.
        if (m.matches() || URLUtil.isValidUrl(url)) {
            return true;
        } else {
            return false;
        }
    }

}
