package io.functionx.acc;

import org.bitcoinj.core.Bech32;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicHierarchy;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.HDPath;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.wallet.DeterministicSeed;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.List;

/**
 * A secp256k1 key of an f(x) (Cosmos) account: the key from a private key or a BIP39 mnemonic and
 * a BIP32 path ("44H/118H/0H/0/0"), its compressed public key and bech32 address (RIPEMD160 of
 * SHA-256 of the public key, under the chain's hrp), and the account number and sequence that
 * signing needs. The sequence is -1 until the account is loaded from the node.
 */
public class AccKey {
    private final ECKey ecKey;
    private long accountNumber = 0L;
    private long sequence = -1L;

    /**
     * Key from a private key in hex.
     */
    public AccKey(String privateKey) {
        this.ecKey = ECKey.fromPrivate(Utils.HEX.decode(privateKey), true);
    }

    /**
     * Key from a public key in hex, with the private key in hex when there is one (empty for a
     * key whose private part is elsewhere, e.g. on a card).
     */
    public AccKey(String publicKey, String privateKey) {
        if (privateKey == null || privateKey.isEmpty()) {
            this.ecKey = ECKey.fromPublicOnly(Utils.HEX.decode(publicKey));
        } else {
            this.ecKey = ECKey.fromPrivate(Utils.HEX.decode(privateKey), true);
        }
    }

    public static AccKey fromPriKey(String privateKey) {
        return new AccKey(privateKey);
    }

    /**
     * A new 24-word BIP39 mnemonic.
     */
    public static List<String> generatorMnemonicCode() {
        byte[] entropy = new byte[32];
        new SecureRandom().nextBytes(entropy);
        try {
            return MnemonicCode.INSTANCE.toMnemonic(entropy);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The private key (hex, 32 bytes) at the BIP32 path of the mnemonic's seed (no passphrase).
     * The path is like "44H/118H/0H/0/3", H marking a hardened level.
     */
    public static String getPrivateKeyFromMnemonicCode(List<String> mnemonics, String path) {
        byte[] seed = new DeterministicSeed(mnemonics, null, "", 0L).getSeedBytes();
        DeterministicKey masterKey = HDKeyDerivation.createMasterPrivateKey(seed);
        DeterministicHierarchy hierarchy = new DeterministicHierarchy(masterKey);
        List<ChildNumber> childNumbers = HDPath.parsePath("M/" + path);
        DeterministicKey key = hierarchy.get(childNumbers, true, true);
        return Utils.HEX.encode(Utils.bigIntegerToBytes(key.getPrivKey(), 32));
    }

    public ECKey ecKey() {
        return ecKey;
    }

    /**
     * The compressed (33-byte) public key.
     */
    public byte[] getPubKey() {
        return ecKey.getPubKeyPoint().getEncoded(true);
    }

    public String getPubKeyAsHex() {
        return Utils.HEX.encode(getPubKey());
    }

    public String getPrivateKeyAsHex() {
        return ecKey.getPrivateKeyAsHex();
    }

    /**
     * The bech32 address of this key under hrp.
     */
    public String getAddress(String hrp) {
        return encodeAddress(hrp, Utils.sha256hash160(getPubKey()));
    }

    /**
     * The bech32 address of a compressed public key given in hex.
     */
    public static String getAddressByPubKey(String publicKey, String hrp) {
        byte[] pubKey = ECKey.fromPublicOnly(Utils.HEX.decode(publicKey)).getPubKeyPoint().getEncoded(true);
        return encodeAddress(hrp, Utils.sha256hash160(pubKey));
    }

    /**
     * The 20 address bytes as bech32 under hrp.
     */
    public static String encodeAddress(String hrp, byte[] addressBytes) {
        return Bech32.encode(hrp, convertBits(addressBytes, 0, addressBytes.length, 8, 5, true));
    }

    /**
     * The address bytes of a bech32 address (any hrp).
     */
    public static byte[] decodeAddress(String address) {
        Bech32.Bech32Data data = Bech32.decode(address);
        return convertBits(data.data, 0, data.data.length, 5, 8, false);
    }

    /**
     * Regroups bits: 8-bit bytes into 5-bit groups for bech32 (pad = true) and back (pad = false,
     * where left-over bits must be zero padding).
     */
    public static byte[] convertBits(final byte[] in, final int inStart, final int inLen, final int fromBits,
                                     final int toBits, final boolean pad) {
        int acc = 0;
        int bits = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream(64);
        final int maxv = (1 << toBits) - 1;
        final int maxAcc = (1 << (fromBits + toBits - 1)) - 1;
        for (int i = 0; i < inLen; i++) {
            int value = in[i + inStart] & 0xff;
            if ((value >>> fromBits) != 0) {
                throw new IllegalArgumentException(String.format("Input value '%X' exceeds '%d' bit size", value, fromBits));
            }
            acc = ((acc << fromBits) | value) & maxAcc;
            bits += fromBits;
            while (bits >= toBits) {
                bits -= toBits;
                out.write((acc >>> bits) & maxv);
            }
        }
        if (pad) {
            if (bits > 0) {
                out.write((acc << (toBits - bits)) & maxv);
            }
        } else if (bits >= fromBits || ((acc << (toBits - bits)) & maxv) != 0) {
            throw new IllegalArgumentException("Could not convert bits, invalid padding");
        }
        return out.toByteArray();
    }

    public long getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(long accountNumber) {
        this.accountNumber = accountNumber;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public void increaseSequence() {
        this.sequence++;
    }
}
