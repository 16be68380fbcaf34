package com.ralvovel.core.tron.contract;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.contract.ERC20Contract;
import com.ralvovel.core.ethereum.contract.FuncitonxBridgeContract;

import org.tron.common.utils.AddressHelper;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Call data (hex, no 0x) of the TRC20 / TRC721 / TRC1155 calls and of the bridge's sendToFx on
 * Tron: the ABI of the EVM calls with Tron addresses (base58) as their 20 bytes.
 */
public class TronContract {

    /**
     * The 0x form of a Tron address (its 20 bytes after 0x41).
     */
    public static String toEvmAddress(String tronAddress) {
        byte[] bytes = AddressHelper.fromBase58(tronAddress);
        return Numeric.toHexString(Arrays.copyOfRange(bytes, 1, 21));
    }

    public static String transferToAbi(String to, String amount) {
        return Numeric.cleanHexPrefix(ERC20Contract.transferToAbi(toEvmAddress(to), new BigInteger(amount)));
    }

    public static String approveToAbi(String spender, String amount) {
        return Numeric.cleanHexPrefix(ERC20Contract.approveToAbi(toEvmAddress(spender), new BigInteger(amount)));
    }

    public static String transferFromToAbi(String from, String to, String tokenId) {
        return Numeric.cleanHexPrefix(ERC20Contract.transferFromToAbi(toEvmAddress(from), toEvmAddress(to), new BigInteger(tokenId)));
    }

    public static String safeTransferFromToAbi(String from, String to, String id, String amount) {
        return Numeric.cleanHexPrefix(ERC20Contract.safeTransferFromToAbi(toEvmAddress(from), toEvmAddress(to), new BigInteger(id), new BigInteger(amount)));
    }

    public static String sendToFxAbi(String token, String receiver, Coin toCoin, BigInteger amount) {
        return Numeric.cleanHexPrefix(FuncitonxBridgeContract.sendToFxAbi(toEvmAddress(token), receiver, Coin.TRON, toCoin, amount));
    }
}
