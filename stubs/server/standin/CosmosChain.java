// Stand-in for the f(x) Cosmos chain state behind the gRPC node and the explorer API: accounts with
// numbers, sequences and balances, validators, delegations with rewards that grow by the block,
// unbonding entries, and the transactions taken.
package standin;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bitcoinj.core.Bech32;
import org.web3j.crypto.Hash;

public class CosmosChain {

    public static class Account {
        public final String address;
        public final long number;
        public long sequence;
        public byte[] pubKey;
        public final Map<String, BigInteger> balances = new LinkedHashMap<>();

        Account(String address, long number) {
            this.address = address;
            this.number = number;
        }
    }

    public static class Validator {
        public final String operatorAddress;
        public final String moniker;
        public BigInteger tokens;
        public final BigDecimal commissionRate;
        public boolean jailed;

        Validator(String operatorAddress, String moniker, BigInteger tokens, String commissionRate) {
            this.operatorAddress = operatorAddress;
            this.moniker = moniker;
            this.tokens = tokens;
            this.commissionRate = new BigDecimal(commissionRate);
        }
    }

    public static class Delegation {
        public BigInteger amount = BigInteger.ZERO;
        /** Reward owed, in the smallest unit, up to rewardHeight. */
        public BigInteger reward = BigInteger.ZERO;
        public long rewardHeight;
    }

    public static class Unbonding {
        public String delegator;
        public String validator;
        public BigInteger amount;
        public long creationHeight;
        public long completionTime;
        /** Set for a redelegation: the validator the coins move to. */
        public String newValidator;
        public String txHash;
    }

    public static class Tx {
        public String hash;
        public long height;
        public long time;
        public int code;
        public String log;
        public long gasWanted;
        public long gasUsed;
        /** The fee the node took, in the smallest unit. */
        public BigInteger fee = BigInteger.ZERO;
        public String from;
        /** The first message's type URL, e.g. /cosmos.bank.v1beta1.MsgSend. */
        public String type;
        public List<String[]> events = new ArrayList<>();
        public byte[] raw;
    }

    public final String chainId;
    public final String prefix;
    public final String denom;
    /** Other denoms the node takes fees in, at minGasPrice. */
    public final List<String> feeDenoms;
    public long height = 1;
    /** Gas price the node takes, in the smallest unit per gas. */
    public BigInteger minGasPrice = new BigInteger("500000000000");
    /** Reward per block for each whole coin delegated, in the smallest unit. */
    public BigInteger rewardPerBlock = new BigInteger("1000000000000");
    /** A block every five seconds, as the chain makes them. */
    public long blockMillis = 5000;
    private long lastBlockTime = System.currentTimeMillis();
    public long unbondingSeconds = 21L * 24 * 3600;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Validator> validators = new LinkedHashMap<>();
    /** delegator -> validator -> delegation */
    public final Map<String, Map<String, Delegation>> delegations = new LinkedHashMap<>();
    public final List<Unbonding> unbondings = new ArrayList<>();
    public final List<Tx> txs = new ArrayList<>();
    public final Map<String, Tx> txByHash = new LinkedHashMap<>();
    /** The registered token pairs, each {ERC20 address, denom}, in the order the node lists them. */
    public final List<String[]> tokenPairs = new ArrayList<>();
    /** Told the addresses each transaction the node applied touched, as the wallet service hears of them. */
    public Consumer<List<String>> onApplied = addresses -> { };

    public CosmosChain(String chainId, String prefix, String denom, String... feeDenoms) {
        this.chainId = chainId;
        this.prefix = prefix;
        this.denom = denom;
        this.feeDenoms = List.of(feeDenoms);
        for (int i = 1; i <= 3; i++) {
            byte[] id = Hash.sha256(("validator" + i).getBytes());
            addValidator(bech32(prefix + "valoper", java.util.Arrays.copyOf(id, 20)), "validator-" + i,
                    new BigInteger("1000000").multiply(BigInteger.TEN.pow(18)), "0.0" + (i + 4));
        }
    }

    public synchronized Validator addValidator(String operator, String moniker, BigInteger tokens, String commission) {
        Validator v = new Validator(operator, moniker, tokens, commission);
        validators.put(operator, v);
        return v;
    }

    public synchronized Account account(String address) {
        return accounts.computeIfAbsent(address, a -> new Account(a, accounts.size() + 1));
    }

    public synchronized BigInteger balance(String address, String denom) {
        Account a = accounts.get(address);
        return a == null ? BigInteger.ZERO : a.balances.getOrDefault(denom, BigInteger.ZERO);
    }

    public synchronized void credit(String address, String denom, BigInteger amount) {
        account(address).balances.merge(denom, amount, BigInteger::add);
    }

    public synchronized boolean debit(String address, String denom, BigInteger amount) {
        if (balance(address, denom).compareTo(amount) < 0) return false;
        account(address).balances.put(denom, balance(address, denom).subtract(amount));
        return true;
    }

    /** Brings a delegation's reward up to the current height. */
    /** Brings the height up to the time that has passed. */
    public synchronized long tick() {
        long now = System.currentTimeMillis();
        while (now - lastBlockTime >= blockMillis) {
            lastBlockTime += blockMillis;
            nextBlock();
        }
        return height;
    }

    public synchronized Delegation delegation(String delegator, String validator) {
        tick();
        Delegation d = delegations.computeIfAbsent(delegator, k -> new LinkedHashMap<>()).computeIfAbsent(validator, k -> {
            Delegation n = new Delegation();
            n.rewardHeight = height;
            return n;
        });
        if (height > d.rewardHeight) {
            d.reward = d.reward.add(d.amount.multiply(rewardPerBlock).multiply(BigInteger.valueOf(height - d.rewardHeight)).divide(BigInteger.TEN.pow(18)));
            d.rewardHeight = height;
        }
        return d;
    }

    /** A new block: the height moves on and finished unbondings pay out. */
    public synchronized long nextBlock() {
        height++;
        long now = System.currentTimeMillis() / 1000;
        unbondings.removeIf(u -> {
            if (u.completionTime <= now) {
                if (u.newValidator == null) credit(u.delegator, denom, u.amount);
                return true;
            }
            return false;
        });
        return height;
    }

    /** The account of a key hash: a known account under any prefix (the f(x) chains differ in it), else this chain's. */
    public synchronized String addressOf(byte[] hash160) {
        for (String address : accounts.keySet()) {
            try {
                if (java.util.Arrays.equals(fromBech32(address), hash160)) return address;
            } catch (RuntimeException ignored) {
                // not a bech32 address
            }
        }
        return bech32(prefix, hash160);
    }

    public static String bech32(String hrp, byte[] data) {
        return Bech32.encode(hrp, convertBits(data, 8, 5, true));
    }

    public static byte[] fromBech32(String address) {
        return convertBits(Bech32.decode(address).data, 5, 8, false);
    }

    static byte[] convertBits(byte[] data, int from, int to, boolean pad) {
        int acc = 0;
        int bits = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int maxv = (1 << to) - 1;
        for (byte b : data) {
            acc = (acc << from) | (b & 0xff);
            bits += from;
            while (bits >= to) {
                bits -= to;
                out.write((acc >> bits) & maxv);
            }
        }
        if (pad && bits > 0) out.write((acc << (to - bits)) & maxv);
        return out.toByteArray();
    }
}
