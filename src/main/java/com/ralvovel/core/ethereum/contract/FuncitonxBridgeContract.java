package com.ralvovel.core.ethereum.contract;

import com.ralvovel.core.coin.Coin;

import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.generated.Bytes32;
import org.web3j.abi.datatypes.generated.Uint256;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import io.functionx.acc.AccKey;

/**
 * The f(x) bridge contract of each outside chain and the call data of sendToFx, which locks a
 * token on that chain for an f(x) address (and, by targetIBC, for a chain behind f(x)).
 */
public class FuncitonxBridgeContract {
    private static final Map<Coin, String> BRIDGE_CONTRACTS = new HashMap<>();

    static {
        BRIDGE_CONTRACTS.put(Coin.ETHEREUM, "0x6f1D09Fed11115d65E1071CD2109eDb300D80A27");
        BRIDGE_CONTRACTS.put(Coin.BINANCE_SMART_CHAIN, "0xB1B68DFC4eE0A3123B897107aFbF43CEFEE9b0A2");
        BRIDGE_CONTRACTS.put(Coin.POLYGON, "0xB1B68DFC4eE0A3123B897107aFbF43CEFEE9b0A2");
        BRIDGE_CONTRACTS.put(Coin.TRON, "TKo8bsVqVVhMLFyJBTqKahLSAa9bfGsGAj");
    }

    public static String getManagerBridgeContract(Coin coin) {
        return BRIDGE_CONTRACTS.get(coin);
    }

    /**
     * sendToFx(token, destination, targetIBC, amount): destination is the 20 bytes of the f(x)
     * receiver (bech32), right-aligned in 32 bytes; targetIBC is empty for f(x) itself, else the
     * target chain's address prefix (left-aligned), naming the chain the coins go on to.
     */
    public static String sendToFxAbi(String token, String receiver, Coin fromCoin, Coin toCoin, BigInteger amount) {
        return ERC20Contract.encode("sendToFx", new Address(token), new Bytes32(destination(receiver)),
                new Bytes32(targetIbc(toCoin)), new Uint256(amount));
    }

    static byte[] destination(String receiver) {
        byte[] address = AccKey.decodeAddress(receiver);
        byte[] bytes = new byte[32];
        System.arraycopy(address, 0, bytes, 32 - address.length, address.length);
        return bytes;
    }

    static byte[] targetIbc(Coin toCoin) {
        byte[] bytes = new byte[32];
        if (toCoin != null && toCoin != Coin.FX_COIN && toCoin.getHrp() != null) {
            byte[] hrp = toCoin.getHrp().getBytes(StandardCharsets.UTF_8);
            System.arraycopy(hrp, 0, bytes, 0, hrp.length);
        }
        return bytes;
    }
}
