package com.ralvovel.functionx.acitivity.transfer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.TransactionModel;
import com.ralvovel.functionx.repository.CoinRepository;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory;

import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

import standin.StandIns;
import standin.WalletApi;

/** The wallet and screen steps the send tests share: a registered wallet, a funded coin's Send, the amount and recipient screens. */
final class SendJobs {
    private SendJobs() {
    }

    /** A wallet (TestWallet) whose user the wallet API stand-in knows, under the nickname given. */
    static void registeredWallet(StandIns standIns, String nickName) {
        PreferencesUtil.saveStringData(RuntimeEnvironment.getApplication(), "coin_chain_select", GsonUtils.toJson(FunctionxNodeConfig.getDefuletNodeMap()));
        WalletAccount account = TestWallet.create();
        WalletApi.User user = new WalletApi.User();
        user.nickName = nickName;
        user.address = WalletDaoManager.getInstance().getSelectChain(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM)).getAddress();
        standIns.router.walletApi.usersById.put(user.userId, user);
        standIns.router.walletApi.usersByNick.put(nickName, user);
        account.getUserInfoModel().setUserId(user.userId);
        account.getUserInfoModel().setSecret(user.secret);
        WalletDaoManager.getInstance().upDataWalletAccount(account);
    }

    /**
     * Funds the wallet's address of the coin at the stand-in, lets the main screen's scan add the coin and refresh its
     * balance, and returns the intent the address dialog builds for Send.
     */
    static Intent fundedSendIntent(Coin coin, Consumer<String> fund) {
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
        String address = WalletDaoManager.getInstance().getSelectChain(chainType).getAddress();
        fund.accept(address);
        WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class).addScanWalletCoin(chainType, address);
        CoinModel[] found = new CoinModel[1];
        PayFlow.waitFor(() -> {
            for (CoinModel coinModel : WalletDaoManager.getCoinListForIndex()) {
                if (Coin.getCoin(coinModel.getCoinVaules()) == coin && TextUtils.isEmpty(coinModel.getContract())
                        && !coinModel.getAccountAddressList().isEmpty()) {
                    found[0] = coinModel;
                }
            }
            return found[0] != null;
        });
        CoinRepository.getInstance().upDataBalance(coin, address);
        found[0].resetAccountAddress();
        TransactionModel model = new TransactionModel();
        model.setCoinModel(found[0]);
        model.setAddressModel(found[0].getAccountAddressList().get(0));
        return new Intent(RuntimeEnvironment.getApplication(), SendAmountActivity.class).putExtra("key_data", model);
    }

    /** Types the amount on the send keyboard and taps OK; returns the recipient screen it opens. */
    static SendAddressActivity typeAmount(Intent intent, String amount) {
        SendAmountActivity screen = PayFlow.start(intent);
        String keys = "0123456789";
        int[] ids = {R.id.tv_px_keyword_num_0, R.id.tv_px_keyword_num_1, R.id.tv_px_keyword_num_2, R.id.tv_px_keyword_num_3,
                R.id.tv_px_keyword_num_4, R.id.tv_px_keyword_num_5, R.id.tv_px_keyword_num_6, R.id.tv_px_keyword_num_7,
                R.id.tv_px_keyword_num_8, R.id.tv_px_keyword_num_9};
        for (char c : amount.toCharArray()) {
            screen.findViewById(c == '.' ? R.id.tv_px_keyword_num_dot : ids[keys.indexOf(c)]).performClick();
        }
        screen.findViewById(R.id.tv_px_keyword_num_ok).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("amount not accepted", next);
        return PayFlow.start(next);
    }

    /** Types the recipient, waits until OK takes it, taps OK and runs the pay flow on. */
    static TransactionEvent sendTo(Activity screen, String to, int feeChoice) {
        ((EditText) screen.findViewById(R.id.edit_address)).setText(to);
        PayFlow.waitFor(() -> screen.findViewById(R.id.btn_ok).isClickable());
        screen.findViewById(R.id.btn_ok).performClick();
        return PayFlow.pay(screen, feeChoice);
    }

    /** An address of another wallet on the coin's chain. */
    static String otherAddress(Coin coin) {
        return FxWallet.getAddress("4646464646464646464646464646464646464646464646464646464646464646", coin);
    }
}
