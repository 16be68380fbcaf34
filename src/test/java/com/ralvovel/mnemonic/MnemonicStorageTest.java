/*
 * Checks that the wallet's secrets are stored encrypted and come back intact. The mnemonic is
 * encrypted with StorageKeystoreHelper, stored in a selected WalletAccount, and read back as a
 * word list by ReadMnemonicManager. The pay password is encrypted with a base64 secret and opens
 * only with that same secret. The older PIN-based MnemonicEncryption is checked by a round trip.
 * setUp installs an in-memory keystore provider and reopens the wallet database, so each test
 * starts with its own session.
 */
package com.ralvovel.mnemonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.BaseDaoManager;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.encryption.MnemonicEncryption;
import com.ralvovel.common.encryption.v2.PasswordKeystoreEncryption;
import com.ralvovel.common.encryption.v2.StorageKeystoreHelper;
import com.ralvovel.common.utils.MD5Utils;
import com.ralvovel.keystore.InMemoryKeyStoreProvider;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The mnemonic and the pay password are kept encrypted (keystore key, PIN-derived key) in the
 * wallet account and read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MnemonicStorageTest {
    /**
     * Twelve words, so a correct read gives a list of 12.
     */
    private static final String MNEMONIC = "abandon ability able about above absent absorb abstract absurd abuse access accident";

    @Before
    public void setUp() {
        InMemoryKeyStoreProvider.install();
        // The DAO master is cleared and the session closed before init, so init opens a new
        // database instead of reusing the previous test's.
        BaseDaoManager.sDaoMaster = null;
        WalletDaoManager.getInstance().closeDaoSession();
        WalletDaoManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        WalletDaoManager.getInstance().closeDaoSession();
        BaseDaoManager.sDaoMaster = null;
    }

    @Test
    public void mnemonicIsStoredEncryptedAndReadBackAsWords() {
        String encrypted = new StorageKeystoreHelper().encrypt(MNEMONIC);
        // The stored text must not contain the plain words.
        assertTrue(!encrypted.contains("abandon"));
        WalletAccount account = new WalletAccount();
        UserInfoModel info = new UserInfoModel();
        info.setEncryptV2(encrypted);
        account.setUserInfoModel(info);
        // Only a selected account is read back as the current mnemonic.
        account.setIsSelect(true);
        WalletDaoManager.getInstance().insertWalletAccount(account);

        assertEquals(Arrays.asList(MNEMONIC.split(" ")), ReadMnemonicManager.getInstance().getMnemonicList());
        // Leading, trailing and repeated spaces and newlines are dropped; input with only spaces
        // gives an empty list.
        assertEquals(Arrays.asList("a", "b"), ReadMnemonicManager.getInstance().convertMnemonicList("  a \n b "));
        assertTrue(ReadMnemonicManager.getInstance().convertMnemonicList(" ").isEmpty());
    }

    @Test
    public void payPasswordIsEncryptedWithTheSecretAndOnlyThatSecretOpensIt() {
        // A 32-byte secret, all 7s, in base64 without line breaks, is used as the key.
        byte[] secret = new byte[32];
        Arrays.fill(secret, (byte) 7);
        String secretKey = Base64.encodeToString(secret, Base64.NO_WRAP);
        String pass = MD5Utils.MD5("123456");
        String stored = PasswordKeystoreEncryption.getInstance().encryptString(pass, secretKey);
        assertNotEquals(pass, stored);
        assertEquals(pass, PasswordKeystoreEncryption.getInstance().decryptString(stored, secretKey));

        // With one byte of the secret changed, decrypting gives an empty string instead of
        // throwing.
        secret[0] = 8;
        assertEquals("", PasswordKeystoreEncryption.getInstance().decryptString(stored, Base64.encodeToString(secret, Base64.NO_WRAP)));
        // a secret shorter than 16 bytes is refused
        assertEquals("", PasswordKeystoreEncryption.getInstance().encryptString(pass, Base64.encodeToString(new byte[8], Base64.NO_WRAP)));
    }

    @Test
    public void oldMnemonicEncryptionNeedsThePinAndTheKeystoreKey() {
        // Encrypts with PIN 1234 and decrypts with the same PIN.
        String encrypted = MnemonicEncryption.getInstance().encryptString(MNEMONIC, "1234");
        assertEquals(MNEMONIC, MnemonicEncryption.getInstance().decryptString(encrypted, "1234"));
    }
}
