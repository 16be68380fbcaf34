// Stand-in for the f(x) cross-chain bridge: the bridge contracts on the EVM chains (sendToFx takes
// the tokens and credits them on f(x)) and the relay of f(x)'s outgoing transfers (MsgSendToEth,
// MsgSendToExternal), which pays the tokens out on the target chain.
package standin;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

public class Bridge {

    /** The bridge contracts the app names (Ethereum; BNB Smart Chain and Polygon share one). */
    static final List<String> CONTRACTS = Arrays.asList("0x6f1d09fed11115d65e1071cd2109edb300d80a27", "0xb1b68dfc4ee0a3123b897107afbf43cefee9b0a2");
    static final String SEND_TO_FX = Numeric.toHexString(Hash.sha3("sendToFx(address,bytes32,bytes32,uint256)".getBytes())).substring(0, 10);

    static boolean isBridge(String address) {
        return address != null && CONTRACTS.contains(address.toLowerCase());
    }

    /** The f(x) denomination of a bridged token: FX itself, else "eth" and the token's address. */
    static String denom(CosmosChain fx, EvmChain.Token token) {
        return token.symbol.equalsIgnoreCase(fx.denom) ? fx.denom : "eth" + token.address;
    }

    /** sendToFx(token, destination, targetIBC, amount): the tokens go to the contract and appear on f(x). */
    static boolean sendToFx(Ledger ledger, EvmChain chain, EvmChain.Tx tx) {
        if (!tx.input.startsWith(SEND_TO_FX)) return false;
        EvmChain.Token token = chain.token(EvmNode.addressWord(tx.input, 0));
        if (token == null) return false;
        byte[] destination = Numeric.toBytesPadded(EvmNode.word(tx.input, 1), 32);
        byte[] target = Numeric.toBytesPadded(EvmNode.word(tx.input, 2), 32);
        BigInteger amount = EvmNode.word(tx.input, 3);
        BigInteger allowed = token.allowances.getOrDefault(tx.from + tx.to, BigInteger.ZERO);
        if (allowed.compareTo(amount) < 0 || token.balanceOf(tx.from).compareTo(amount) < 0) return false;
        token.allowances.put(tx.from + tx.to, allowed.subtract(amount));
        token.balances.put(tx.from, token.balanceOf(tx.from).subtract(amount));
        token.balances.merge(tx.to, amount, BigInteger::add);
        tx.token = token;
        tx.tokenTo = tx.to;
        tx.tokenAmount = amount;
        String hrp = new String(target, java.nio.charset.StandardCharsets.UTF_8).replace("\u0000", "");
        String receiver = CosmosChain.bech32(hrp.isEmpty() ? ledger.fx.prefix : hrp, Arrays.copyOfRange(destination, 12, 32));
        ledger.fx.credit(receiver, denom(ledger.fx, token), amount);
        return true;
    }

    /** Pays out on the target chain what left f(x) for it (target "eth" or an external chain's name). */
    static void relay(Ledger ledger, String target, String dest, String denom, BigInteger amount) {
        int chainType;
        switch (target) {
            case "eth":
                chainType = 2;
                break;
            case "bsc":
                chainType = 4;
                break;
            case "polygon":
                chainType = 6;
                break;
            case "avalanche":
                chainType = 8;
                break;
            default:
                return;
        }
        // the target's mainnet, then its testnet: the one whose token is bridged
        for (int type : new int[]{chainType - 1, chainType}) {
            EvmChain chain = ledger.evmForType(type);
            if (chain == null) continue;
            synchronized (chain) {
                for (EvmChain.Token token : chain.tokens.values()) {
                    if (denom.equalsIgnoreCase(denom(ledger.fx, token))) {
                        String bridge = CONTRACTS.get(type <= 2 ? 0 : 1);
                        // Paid from what the bridge contract holds; what it does not hold is minted.
                        BigInteger held = token.balanceOf(bridge).min(amount);
                        token.balances.put(bridge, token.balanceOf(bridge).subtract(held));
                        token.totalSupply = token.totalSupply.add(amount.subtract(held));
                        token.balances.merge(dest.toLowerCase(), amount, BigInteger::add);
                        return;
                    }
                }
            }
        }
    }
}
