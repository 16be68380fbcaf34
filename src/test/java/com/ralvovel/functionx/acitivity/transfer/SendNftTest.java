/*
 * Exercises Polygon NFTs on the main screen's NFTs tab. The first test mints a token to the
 * wallet's address in the StandIns NFT index and finds it by its shown name. It then sends the
 * token and checks that the owner's last transaction calls the contract with transferFrom and that
 * one record is stored. It also checks that the index now lists the token under the recipient. The
 * second test opens the tab before any NFT exists, expects Scan instead of the scanning label,
 * mints a token afterwards, taps Scan and waits for the new token to appear.
 */
package com.ralvovel.functionx.acitivity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.TestWallet;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.eventbus.TransactionEvent;

import java.math.BigInteger;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.EvmChain;
import standin.StandIns;

/** Send on the NFT sheet of the main screen: the NFT moves to the recipient by a transferFrom call to its contract. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SendNftTest {
    /**
     * Assigned in start and closed in stop around every test, so the minted tokens and balances of
     * one test never reach the other.
     */
    private StandIns standIns;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
    }

    @After
    public void stop() throws Exception {
        standIns.close();
    }

    @Test
    public void sendAnNftOnPolygon() {
        SendJobs.registeredWallet(standIns, "nftsender");
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(Coin.POLYGON);
        String owner = WalletDaoManager.getInstance().getSelectChain(chainType).getAddress();
        EvmChain chain = standIns.ledger.evmForType(chainType);
        // 1 MATIC in wei covers the transferFrom gas and makes the coin row nonzero, which
        // SendJobs waits for before it switches tabs.
        chain.credit(owner, new BigInteger("1000000000000000000"));
        String contract = "0x00000000000000000000000000000000000c0ffe";
        // The index is keyed by the chain id as a string; token 7 is owned by the wallet's Polygon
        // address.
        standIns.router.nftIndex.mint(String.valueOf(chain.chainId), contract, "7", owner, "Kitty #7", "KIT", null);
        // The list shows the token's name joined to its id, so "Kitty #7" with id 7 appears as
        // "Kitty #7-7".
        SendNftAddressActivity screen = PayFlow.start(SendJobs.nftSendIntent(Coin.POLYGON, "Kitty #7-7"));
        String to = SendJobs.otherAddress(Coin.POLYGON);

        TransactionEvent result = SendJobs.sendTo(screen, to, 0);

        assertEquals(result.getMsg(), TransactionEvent.TRANSFERSTATE.SUCCESS, result.getAction());
        List<EvmChain.Tx> sent = chain.txsOf(owner);
        // The last transaction from the owner is this send, so any earlier funding or setup
        // transactions are skipped.
        EvmChain.Tx tx = sent.get(sent.size() - 1);
        assertEquals(contract, tx.to);
        // transferFrom(owner, to, 7)
        assertTrue(tx.input, tx.input.startsWith("0x23b872dd") && tx.input.contains(to.substring(2).toLowerCase()) && tx.input.endsWith("7"));
        // Exactly one local record is stored under the hash that the send returned.
        assertEquals(1, WalletDaoManager.getInstance().queryHashTransaction(result.getTransationResult().getHash()).size());
        // The recipient holds exactly one token afterwards, so the index has moved the token.
        assertEquals(1, standIns.router.nftIndex.heldBy(String.valueOf(chain.chainId), to).size());
    }

    /** The NFTs tab with none shows its empty state with Scan (not the scanning one); Scan lists an NFT that came later. */
    @Test
    public void scanOnTheEmptyNftTabListsAnNftThatCameLater() {
        SendJobs.registeredWallet(standIns, "nftscanner");
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(Coin.POLYGON);
        String owner = WalletDaoManager.getInstance().getSelectChain(chainType).getAddress();
        EvmChain chain = standIns.ledger.evmForType(chainType);
        chain.credit(owner, new BigInteger("1000000000000000000"));
        NewMainActivity main = SendJobs.chainPage(Coin.POLYGON);
        // Waits until the Polygon balance has loaded, so the NFTs tab is opened on a page whose
        // scan has run.
        SendJobs.coinRow(main, Coin.POLYGON);
        View screen = main.getWindow().getDecorView();
        TestWallet.tap(SendJobs.shown(screen, R.id.ll_tab_two));
        // The empty state's Scan button must appear, showing that the first scan finished and
        // found nothing.
        TestWallet.waitFor(() -> SendJobs.shown(screen, R.id.tv_scan_black) != null);
        // The scanning label must be absent alongside Scan, so the two states are not both shown.
        assertNull(SendJobs.shown(screen, R.id.tv_scaning));
        // The token is minted only after the empty state has been seen, so only the tapped Scan
        // can find it.
        standIns.router.nftIndex.mint(String.valueOf(chain.chainId), "0x00000000000000000000000000000000000c0ffe", "8", owner, "Kitty #8", "KIT", null);

        TestWallet.tap(SendJobs.shown(screen, R.id.tv_scan_black));

        TestWallet.waitFor(() -> {
            TextView name = SendJobs.shown(screen, R.id.tvNftName);
            return name != null && "Kitty #8-8".equals(name.getText().toString());
        });
    }
}
