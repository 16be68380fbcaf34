package com.ralvovel.functionx.web3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.encryption.v2.StorageKeystoreHelper;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.keystore.InMemoryKeyStoreProvider;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import java.util.function.BooleanSupplier;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

/** A wallet (its stored mnemonic) for the web3 tests, and the first Ethereum address of it. */
public class Web3TestWallet {
    public static final String MNEMONIC = "abandon ability able about above absent absorb abstract absurd abuse access accident";
    public static final String PATH = "44H/60H/0H/0/0";
    public final String privateKey;
    public final String address;

    private Web3TestWallet(String privateKey) {
        this.privateKey = privateKey;
        this.address = Keys.toChecksumAddress(Credentials.create(privateKey).getAddress());
    }

    public static Web3TestWallet create() {
        InMemoryKeyStoreProvider.install();
        WalletAccount account = new WalletAccount();
        UserInfoModel info = new UserInfoModel();
        info.setEncryptV2(new StorageKeystoreHelper().encrypt(MNEMONIC));
        account.setUserInfoModel(info);
        account.setIsSelect(true);
        WalletDaoManager.getInstance().insertWalletAccount(account);
        return new Web3TestWallet(FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(), PATH));
    }

    /** Runs the main looper until the condition holds (answers from the network come on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
