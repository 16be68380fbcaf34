package com.ralvovel.functionx.acitivity.bridge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.EarnJobs;
import com.ralvovel.functionx.acitivity.pub.PublicSelectChainDialog;
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment;
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity;
import com.ralvovel.functionx.model.TransactionModel;

import java.math.BigInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

/** The bridge screen: a source chain and account, a destination chain, then the amount screen of the cross-chain send. */
@RunWith(RobolectricTestRunner.class)
public class CrossChainBridgeTest {
    private StandIns standIns;
    private AddressModel address;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
        address = EarnJobs.wallet(standIns, Coin.FX_COIN, from -> standIns.ledger.fx.credit(from, "FX", new BigInteger("5000000000000000000")));
    }

    @After
    public void stop() throws Exception {
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    private static void pickChain(CrossChainBridgeActivity screen, int layout, Coin coin) {
        screen.findViewById(layout).performClick();
        TestWallet.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("chain") != null);
        PublicSelectChainDialog dialog = (PublicSelectChainDialog) screen.getSupportFragmentManager().findFragmentByTag("chain");
        dialog.getSelectChainListener().selectChain(coin);
        dialog.dismissAllowingStateLoss();
    }

    @Test
    public void bridgeHandsTheSendTheChosenAccountAndTargetChain() throws Exception {
        CrossChainBridgeActivity screen = Robolectric.buildActivity(CrossChainBridgeActivity.class).setup().get();
        pickChain(screen, R.id.layoutFromClick, Coin.FX_COIN);
        TestWallet.waitFor(() -> screen.getAddressDialog() != null);
        // the row the user taps in the address dialog
        CoinModel fx = EarnJobs.coinModel(Coin.FX_COIN);
        java.lang.reflect.Field listener = PublicSelectCoinAndAddressDialogFragment.class.getDeclaredField("addressSelectListener");
        listener.setAccessible(true);
        ((PublicSelectCoinAndAddressDialogFragment.AddressSelectListener) listener.get(screen.getAddressDialog())).selectUseAddress(fx, address);
        pickChain(screen, R.id.layoutToChangeChain, Coin.ETHEREUM);
        screen.findViewById(R.id.btnNext).performClick();

        SendAmountActivity amount = EarnJobs.next(screen, SendAmountActivity.class);
        TransactionModel send = (TransactionModel) amount.getIntent().getSerializableExtra("key_data");
        assertEquals(Coin.ETHEREUM, send.getToCrossCoin());
        assertEquals(address.getAddress(), send.getAddressModel().getAddress());
        assertEquals("FX", send.getCoinModel().getSymbol());
    }
}
