/*
 * Derives a key pair from the stored mnemonic for a derivation path and turns messages into
 * 65-byte hex signatures with web3j. Personal and plain signing decode a hex message and may
 * prepend the Ethereum signed-message prefix, while typed-data signing first encodes JSON with
 * StructuredDataEncoder. All signing goes through getECKeyPair and bytesFromSignature, and web3j
 * hashes each message with Keccak-256 before signing.
 */
package com.ralvovel.functionx.acitivity.xpos;

import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.constant.FxWallet;
import com.ralvovel.functionx.web3.StructuredDataEncoder;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

public class SignVerifyData {

    private byte[] getTypeSignData(String derivationPath, byte[] message) {
        Sign.SignatureData signature = Sign.signMessage(message, getECKeyPair(derivationPath), true);
        return bytesFromSignature(signature);

    }

    /**
     * Returns null when the encoder throws IOException.
     */
    private String signTypeData(String derivationPath, String msg) {
        try {
            StructuredDataEncoder eip721Object = new StructuredDataEncoder(msg);
            byte[] signData = getTypeSignData(derivationPath, eip721Object.getStructuredData());
            return Numeric.toHexString(signData);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String signPersonal(String derivationPath, String msg) {
        byte[] signData = getSignData(derivationPath, true, msg);
        return Numeric.toHexString(signData);
    }

    /**
     * Drops the first two characters and reads the rest as hex, returning its decimal form, so
     * "0x1f" gives "31". Empty input or a bare "0x" gives null.
     */
    private String getParametersData(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        if (data.equals("0x")) {
            return null;
        }
        String data0x = data.substring(2);
        BigInteger bigInt = Numeric.toBigInt(data0x);

        return bigInt.toString();
    }

    private String signEth(String derivationPath, String msg) {
        byte[] signData = getSignData(derivationPath, true, msg);
        return Numeric.toHexString(signData);
    }

    /**
     * With isHead true the signed-message prefix is prepended to the decoded bytes, as
     * personal_sign does; with false the decoded bytes are signed as they are.
     */
    public byte[] getSignData(String derivationPath, boolean isHead, String msg) {
        byte[] ethereumMessage;
        if (isHead) {
            ethereumMessage = getEthereumMessage(Numeric.hexStringToByteArray(msg));
        } else {
            ethereumMessage = Numeric.hexStringToByteArray(msg);
        }
        Sign.SignatureData signature = Sign.signMessage(ethereumMessage, getECKeyPair(derivationPath), true);
        return bytesFromSignature(signature);
    }

    public byte[] getEthereumMessage(byte[] message) {
        byte[] prefix = getEthereumMessagePrefix(message.length);
        byte[] result = new byte[prefix.length + message.length];
        System.arraycopy(prefix, 0, result, 0, prefix.length);
        System.arraycopy(message, 0, result, prefix.length, message.length);
        return result;
    }

    /**
     * Returns addressModel unchanged when account equals it, and otherwise treats account as a
     * path. A path of five segments is used unchanged. A path of six, such as "m/44'/60'/0'/0/0",
     * loses its first segment and gets H for each apostrophe, giving "44H/60H/0H/0/0". Any other
     * count leaves the path empty. The key derived for that path is converted to an FX_COIN
     * address.
     */
    public String getShowAddress(String addressModel, String account) {
        String address = addressModel;
        String derivationPath = "";
        if (account.equals(addressModel)) {
            return address;
        }
        String[] split = account.split("/");
        if (split.length == 5) {
            derivationPath = account;
        }
        if (split.length == 6) {
            String[] newTemp = new String[5];
            System.arraycopy(split, 1, newTemp, 0, newTemp.length);
            derivationPath = Joiner.on('/').join(newTemp).replace("\'", "H");
        }
        String privateKey = FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(),
                derivationPath);
        return FxWallet.getAddress(privateKey, Coin.FX_COIN);
    }

    public ECKeyPair getECKeyPair(String derivationPath) {
        String privateKey = FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(),
                derivationPath);
        Credentials credentials = Credentials.create(privateKey);
        return credentials.getEcKeyPair();
    }

    /**
     * The length is written in decimal, so the prefix for a 32-byte message ends in a newline
     * followed by "32".
     */
    public byte[] getEthereumMessagePrefix(int messageLength) {
        final String MESSAGE_PREFIX = "\u0019Ethereum Signed Message:\n";
        return MESSAGE_PREFIX.concat(String.valueOf(messageLength)).getBytes();
    }

    /**
     * Puts r in bytes 0-31, s in bytes 32-63 and v in byte 64. If r or s is shorter than 32 bytes
     * the copy throws, the exception is printed, and the bytes from that point on stay zero.
     */
    public byte[] bytesFromSignature(Sign.SignatureData signature) {
        byte[] sigBytes = new byte[65];
        Arrays.fill(sigBytes, (byte) 0);
        try {
            System.arraycopy(signature.getR(), 0, sigBytes, 0, 32);
            System.arraycopy(signature.getS(), 0, sigBytes, 32, 32);
            sigBytes[64] = signature.getV()[0];
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return sigBytes;
    }
}
