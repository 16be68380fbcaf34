// Stand-in for one EVM chain node's state (Ethereum, BSC, Polygon, Avalanche, f(x) EVM): accounts,
// nonces, ERC20 token balances and allowances, the transactions sent and their receipts, blocks.
package standin;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

public class EvmChain {

    /** One ERC20 contract this chain holds. */
    public static class Token {
        public final String address;
        public final String symbol;
        public final String name;
        public final int decimals;
        public final Map<String, BigInteger> balances = new LinkedHashMap<>();
        public final Map<String, BigInteger> allowances = new LinkedHashMap<>();
        public BigInteger totalSupply = BigInteger.ZERO;

        Token(String address, String symbol, String name, int decimals) {
            this.address = address;
            this.symbol = symbol;
            this.name = name;
            this.decimals = decimals;
        }

        public BigInteger balanceOf(String owner) {
            return balances.getOrDefault(owner.toLowerCase(), BigInteger.ZERO);
        }
    }

    /** A transaction the chain took, with what it did. */
    public static class Tx {
        public String hash;
        public String from;
        public String to;
        public BigInteger value;
        public BigInteger nonce;
        public BigInteger gasLimit;
        public BigInteger gasPrice;
        public BigInteger gasUsed;
        public String input;
        public long blockNumber;
        public String blockHash;
        public long timestamp;
        public boolean success;
        /** Set for a token transfer: the token, the receiver and the amount. */
        public Token token;
        public String tokenTo;
        public BigInteger tokenAmount;
        public int type;
    }

    public final long chainId;
    public BigInteger gasPrice = BigInteger.valueOf(5_000_000_000L);
    public final Map<String, BigInteger> balances = new LinkedHashMap<>();
    public final Map<String, BigInteger> nonces = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new LinkedHashMap<>();
    public final List<Tx> txs = new ArrayList<>();
    public final Map<String, Tx> txByHash = new LinkedHashMap<>();
    public long blockNumber = 1;

    public EvmChain(long chainId) {
        this.chainId = chainId;
    }

    public synchronized BigInteger balanceOf(String address) {
        return balances.getOrDefault(address.toLowerCase(), BigInteger.ZERO);
    }

    public synchronized BigInteger nonceOf(String address) {
        return nonces.getOrDefault(address.toLowerCase(), BigInteger.ZERO);
    }

    public synchronized void credit(String address, BigInteger wei) {
        balances.merge(address.toLowerCase(), wei, BigInteger::add);
    }

    public synchronized Token addToken(String address, String symbol, String name, int decimals) {
        return tokens.computeIfAbsent(address.toLowerCase(), a -> new Token(a, symbol, name, decimals));
    }

    public synchronized Token token(String address) {
        return address == null ? null : tokens.get(address.toLowerCase());
    }

    public synchronized void mint(String tokenAddress, String owner, BigInteger amount) {
        Token token = token(tokenAddress);
        token.balances.merge(owner.toLowerCase(), amount, BigInteger::add);
        token.totalSupply = token.totalSupply.add(amount);
    }

    public String blockHash(long number) {
        return Numeric.toHexString(Hash.sha3(("block" + chainId + ":" + number).getBytes()));
    }

    /** Transactions from or to the address (token receivers included), newest first. */
    public synchronized List<Tx> txsOf(String address) {
        List<Tx> list = new ArrayList<>();
        String a = address.toLowerCase();
        for (int i = txs.size() - 1; i >= 0; i--) {
            Tx tx = txs.get(i);
            if (a.equals(tx.from) || a.equals(tx.to) || a.equals(tx.tokenTo)) list.add(tx);
        }
        return list;
    }
}
