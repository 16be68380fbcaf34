/*
 * Builds SegWit scripts from a public key and turns the Bitcoin address type stored in preferences
 * into BIP32-style derivation paths. The stored type is read again on each call. A change made
 * through changeBitcoinCoinType therefore takes effect at once for the path helpers and for
 * filterBtcAddress, which keeps only the addresses that match the current type.
 */
package com.ralvovel.account;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Utils;
import org.bitcoinj.script.Script;

public class BitcoinUtil {

    public static String SELECT_BTC_TYPE = "SELECT_BTC_TYPE";

    /**
     * Builds a version-0 witness program: a zero byte, a push of 20, then the 20-byte HASH160 of
     * the public key, 22 bytes in all.
     */
    public static Script segWitRedeemScript(ECKey ecKey) {
        byte[] hash = Utils.sha256hash160(ecKey.getPubKey());
        byte[] redeemScript = new byte[hash.length + 2];
        redeemScript[0] = 0; redeemScript[1] = 20; // push 20 bytes (160 bits)
        System.arraycopy(hash, 0, redeemScript, 2, hash.length);
        return new Script(redeemScript);
    }

    /**
     * Wraps that 22-byte program for pay-to-script-hash by putting its HASH160 between OP_HASH160
     * and OP_EQUAL, for 23 bytes. The copy fills only indexes 2 to 21, so the last byte is set
     * afterwards.
     */
    public static Script segWitOutputScript(ECKey ecKey) {
        byte[] hash = Utils.sha256hash160(segWitRedeemScript(ecKey).getProgram());
        byte[] segWitOutputScript = new byte[hash.length + 3];
        segWitOutputScript[0] = -87; // OP_HASH160
        segWitOutputScript[1] = 20; // push 20 bytes
        System.arraycopy(hash, 0, segWitOutputScript, 2, hash.length);
        segWitOutputScript[segWitOutputScript.length - 1] = -121; // OP_EQUAL
        return new Script(segWitOutputScript);
    }

    public static int getLocalBitcoinCoinType() {
        return PreferencesUtil.getIntegerData(BaseApplication.getContext(), SELECT_BTC_TYPE, BitCoinType.P2WPKH.getType());
    }

    public static String getLocalBitcoinDerivatinPathHead() {
        int bitcoinType = getLocalBitcoinCoinType();
        // Stored type -1 uses the same 44 purpose as type 44, so both give the head "44H/0H" and
        // the full template "44H/0H/0H/0/%s".
        if (bitcoinType == -1) {
            bitcoinType = 44;
        }
        return bitcoinType +"H/0H";
    }

    public static String getLocalBitcoinDerivatinPath() {
        String head = getLocalBitcoinDerivatinPathHead();
        // Leaves %s for String.format to fill with the address index.
        return head+"/0H/0/"+"%s";
    }

    public static String getLocalBitcoinDerivatinPath(int addressIndex) {
        String head = getLocalBitcoinDerivatinPathHead();
        return head+"/0H/0/"+addressIndex;
    }

    public static void changeBitcoinCoinType(int coinType){
        PreferencesUtil.saveIntegerData(BaseApplication.getContext(),SELECT_BTC_TYPE,coinType);
    }



    public static void filterBtcAddress(List<AddressModel> tokenModelList) {
        List<AddressModel> filterList = new ArrayList<>();
        Integer coinType = PreferencesUtil.getIntegerData(BaseApplication.getContext(), "SELECT_BTC_TYPE", BitCoinType.P2WPKH.getType());
        // Since -1 and 44 share the "44H/0H" head, the address prefix tells them apart. Type -1
        // keeps "bc" and "tb" addresses, 44 keeps "1" and "m" ones, and any other type keeps every
        // address whose path holds its head.
        for(AddressModel tokenModel : tokenModelList) {
            if (coinType == -1) {
                if (!(tokenModel.getDerivationPath().contains(BitcoinUtil.getLocalBitcoinDerivatinPathHead()) 
                        && (tokenModel.getAddress().startsWith("bc")
                        || tokenModel.getAddress().startsWith("tb")))) {
                    filterList.add(tokenModel);
                }
            } else  if (coinType == 44) {
                if (!(tokenModel.getDerivationPath().contains(BitcoinUtil.getLocalBitcoinDerivatinPathHead())  && (tokenModel.getAddress().startsWith("1")  || tokenModel.getAddress().startsWith("m")))) {
                    filterList.add(tokenModel);
                }
            } else {
                if (!tokenModel.getDerivationPath().contains(BitcoinUtil.getLocalBitcoinDerivatinPathHead())) {
                    filterList.add(tokenModel);
                }
            }
        }
        // Removal waits until after the scan, because removing from a list such as ArrayList
        // inside its own for-each loop throws ConcurrentModificationException.
        for (AddressModel tokenModel : filterList) {
            tokenModelList.remove(tokenModel);
        }
    }


}
