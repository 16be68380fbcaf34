/*
 * Derives keys from a mnemonic and turns hex private keys into chain addresses, validator key
 * strings and signatures. getPrivateKey resolves a derivation path through AccKey, either built
 * from a coin and account index or given directly. Its result feeds getAddress, the public-key
 * helpers or one of three signing methods. getAddress switches on the coin to pick the EVM
 * checksum, Bech32, Bitcoin or Tron address format. The two node methods treat the derived key as
 * Ed25519 and encode it for validator use.
 */
package com.ralvovel.functionx.constant;

import android.util.Base64;

import cafe.cryptography.ed25519.Ed25519PrivateKey;

import cn.hutool.core.util.HexUtil;

import com.google.gson.JsonObject;
import com.ralvovel.account.BitCoinType;
import com.ralvovel.account.BitcoinUtil;
import com.ralvovel.account.CoinUtils;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.web3.dapp.web3.EthSignUtil;
import com.ralvovel.mnemonic.ReadMnemonicManager;

import io.functionx.Client;
import io.functionx.acc.AccKey;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.Bech32;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.bitcoinj.script.Script;
import org.bouncycastle.util.encoders.Hex;
import org.tron.common.utils.AddressHelper;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

public class FxWallet {
    /**
     * Uses account index 0 of the coin's derivation path.
     */
    public static String getPrivateKey(List<String> mnemonicList, Coin coin) {
        return getPrivateKey(mnemonicList, coin, 0);
    }

    public static String getPrivateKey(List<String> mnemonicList, Coin coin, int index) {
        // The index goes into the path built by CoinUtils, so each index yields a separate key
        // from the same mnemonic.
        String path = CoinUtils.getDerivationPath(coin, index);
        return AccKey.getPrivateKeyFromMnemonicCode(mnemonicList, path);
    }

    public static String getPrivateKey(List<String> mnemonicList, String derivationPath) {
        return AccKey.getPrivateKeyFromMnemonicCode(mnemonicList, derivationPath);
    }

    public static AccKey getAccKey(String privateKey) {
        return AccKey.fromPriKey(privateKey);
    }

    /**
     * EVM-style coins share one checksummed hex address. FX_COIN and FX_RALVOVEL use Bech32 with the
     * coin's hrp. Any coin not listed throws.
     */
    public static String getAddress(String privateKey, Coin coin) {
        // Stays empty only for BITCOIN when the derivation path matches none of the three purpose
        // branches below.
        String address = "";
        switch (coin) {
            case ETHEREUM:
            case FX_DEX:
            case AVAX_C:
            case BINANCE_SMART_CHAIN:
            case POLYGON:
            case FX:
            case RISE:
                // Every coin in this group yields the same address for one key, with EIP-55
                // mixed-case checksum letters.
                Credentials credentials = Credentials.create(privateKey);
                address = Keys.toChecksumAddress(credentials.getAddress());
                break;
            case FX_COIN:
            case FX_RALVOVEL:
                address = AccKey.fromPriKey(privateKey).getAddress(coin.getHrp());
                break;
            case BITCOIN:
                String derivationPath = CoinUtils.getDerivationPath(coin);
                // privateKey is parsed as base 16; a non-hex string throws NumberFormatException.
                ECKey ecKey = ECKey.fromPrivate(new BigInteger(privateKey, 16));
                NetworkParameters networkParameters = FunctionxNodeConfig.getInstance().getNetworkParameters();
                // The purpose segment of the path picks the script type: 44H gives legacy, 49H
                // gives nested SegWit, 84H gives native SegWit.
                if (derivationPath.contains("44H/0H")) {
                    // Under the 44H path, any stored or default value other than -1 produces a
                    // P2PKH address; only -1 switches to native P2WPKH.
                    int typeCode = PreferencesUtil.getIntegerData(BaseApplication.getContext(), BitcoinUtil.SELECT_BTC_TYPE, BitCoinType.P2WPKH.getType());
                    if (typeCode != -1) {
                        address = Address.fromKey(networkParameters, ecKey, Script.ScriptType.P2PKH).toString();
                    } else {
                        address = Address.fromKey(networkParameters, ecKey, Script.ScriptType.P2WPKH).toString();
                    }
                } else if (derivationPath.contains("49H/0H")) {
                    // Wraps the hash taken from the SegWit output script into a base58 script-hash
                    // address.
                    LegacyAddress fromScriptHash = LegacyAddress.fromScriptHash(networkParameters, BitcoinUtil.segWitOutputScript(ecKey).getPubKeyHash());
                    address = fromScriptHash.toString();
                } else if (derivationPath.contains("84H/0H")) {
                    address = Address.fromKey(networkParameters, ecKey, Script.ScriptType.P2WPKH).toString();
                }
                break;
            case TRON:
                address = AddressHelper.privateKeyToBase58Address(privateKey);
                break;
            default:
                // Coins outside the cases above throw instead of returning an empty address.
                throw new RuntimeException("fxWallet getAddress not set");
        }
        return address;
    }

    public static String getAddress(String privateKey, String hrp) {
        return AccKey.fromPriKey(privateKey).getAddress(hrp);
    }

    /**
     * 节点投票key
     */
    public static String getNodeValoperPublicKey(List<String> mnemonicList, String hrp, String derivationPath) {
        String privateKey = AccKey.getPrivateKeyFromMnemonicCode(mnemonicList, derivationPath);
        // The derived key bytes are used as an Ed25519 private key, not secp256k1.
        byte[] publicKey = Ed25519PrivateKey.fromByteArray(HexUtil.decodeHex(privateKey)).derivePublic().toByteArray();
        StringBuffer pub = new StringBuffer();
        // A fixed type prefix comes first, then the key length in hex, then the key. For a 32-byte
        // public key the length part is "20".
        pub.append("1624de64");
        pub.append(Integer.toHexString(publicKey.length));
        pub.append(HexUtil.encodeHexStr(publicKey));
        byte[] pubBytes = HexUtil.decodeHex( pub.toString());
        // Bech32 needs 5-bit groups, so the bytes are regrouped from 8 to 5 bits with padding. The
        // hrp gets "valconspub" appended, so "fx" becomes "fxvalconspub".
        String fxvalconspub = Bech32.encode(hrp + "valconspub", AccKey.convertBits(pubBytes, 0, pubBytes.length, 8, 5, true));
        return fxvalconspub;
    }

    /**
     * 节点投票转换私钥为node内部所需要的格式
     */
    public static String getNodeValoperPrivateKeyToFormat(String derivationNodePath) {
        // Unlike getNodeValoperPublicKey, the mnemonic comes from ReadMnemonicManager rather than
        // a parameter.
        String privateKeyStr = FxWallet.getPrivateKey(ReadMnemonicManager.getInstance().getMnemonicList(), derivationNodePath);
        String publicKey = HexUtil.encodeHexStr(Ed25519PrivateKey.fromByteArray(HexUtil.decodeHex(privateKeyStr)).derivePublic().toByteArray());
        // This is a hex concatenation of the private key bytes followed by the public key bytes.
        // Decoded, that byte layout is Base64-encoded under the Tendermint Ed25519 type tag.
        String mergePrivateKey = privateKeyStr + publicKey;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "tendermint/PrivKeyEd25519");
        jsonObject.addProperty("value", Base64.encodeToString(Hex.decode(mergePrivateKey), Base64.NO_WRAP));
        return jsonObject.toString();
    }

    /**
     * Users in business usage (blockchain related) should use getPublicKey(privateKey,compressed)
     */
    @Deprecated
    public static String getPublicKeyByPrivateKey(String privateKey) {
        return getAccKey(privateKey).getPubKeyAsHex();
    }

    public static String getPublicKey(String privateKey, boolean compressed) {
        // compressed only changes the public key encoding: 33 bytes (66 hex chars) when true, 65
        // bytes (130 hex chars) when false.
        ECKey ecKey = ECKey.fromPrivate(Utils.HEX.decode(privateKey), compressed);//compressed->hexEncodedPublicKey
        return ecKey.getPublicKeyAsHex();
    }

    public static String sign(byte[] signDataAsBytes, String privateKey) {
        // ECDSA算法
        ECKey ecKey = ECKey.fromPrivate(Utils.HEX.decode(privateKey), false);//compressed->hexEncodedPublicKey
        // The input is wrapped as an already computed hash and is not hashed again.
        // Sha256Hash.wrap accepts only 32 bytes, so callers must pass a digest.
        ECKey.ECDSASignature signature = ecKey.sign(Sha256Hash.wrap(signDataAsBytes));
        // r and s, 32 bytes each
        byte[] signData = new byte[64];
        // bigIntegerToBytes pads r and s to exactly 32 bytes each, so the result is 64 bytes (88
        // Base64 chars) with no recovery id.
        System.arraycopy(Utils.bigIntegerToBytes(signature.r, 32), 0, signData, 0, 32);
        System.arraycopy(Utils.bigIntegerToBytes(signature.s, 32), 0, signData, 32, 32);
        return Base64.encodeToString(signData, Base64.NO_WRAP);
    }

    public static String signFunctionX(String msg,String privateKey) {

        ECKey ecKey = AccKey.fromPriKey(privateKey).ecKey();
        // The message is UTF-8 encoded before signing, and the signature comes back as lowercase
        // hex with no 0x prefix.
        byte[] bytes = msg.getBytes(StandardCharsets.UTF_8);
        byte[] sign = Client.signMessage(bytes, ecKey);
        String hexSign = HexUtil.encodeHexStr(sign);
        return  hexSign;
    }

    public static String signFunctionXEvm(String msg,String privateKey) {

        // EthSignUtil receives the message as unprefixed hex of its UTF-8 bytes; for example, "hi"
        // becomes "6869".
        String hexStr = Numeric.toHexStringNoPrefix(msg.getBytes(StandardCharsets.UTF_8));
        String signMessage = EthSignUtil.getSignMessage(hexStr, privateKey);
        byte[] byteSignMessage = Numeric.hexStringToByteArray(signMessage);
        // recovery id from 27/28 to 0/1
        byteSignMessage[64] -= 27;
        String newSign = Numeric.toHexStringNoPrefix(byteSignMessage);
        return  newSign;
    }
}
