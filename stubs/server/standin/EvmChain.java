// Stand-in for one EVM chain node's state (Ethereum, BSC, Polygon, Avalanche, f(x) EVM): accounts,
// nonces, ERC20 token balances and allowances, staking contracts, the transactions sent and their
// receipts, blocks.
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
        /** The place the wallet API's token list gives the token; unset, after the coins of the app's own list. */
        public Integer sort;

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

    /**
     * A staking contract: holders stake a token (after approving the contract) and earn the reward
     * token at one rate shared by all stakes until the end time; the rewards unlock in step with the
     * time passed from the start to the reward end time; holders redeem (withdraw) their stake and
     * claim (getReward) what has unlocked, paid from the contract's own reward token balance.
     */
    public static class Staking {
        static final BigInteger UNIT = BigInteger.TEN.pow(18);
        public final String address;
        public final Token stakeToken;
        public final Token rewardToken;
        /** Reward units a second for all stakes together. */
        public final BigInteger rewardRate;
        public final long startTime;
        public final long endTime;
        public final long rewardEndTime;
        public long lastUpdateTime;
        public BigInteger rewardPerTokenStored = BigInteger.ZERO;
        public BigInteger supply = BigInteger.ZERO;
        public final Map<String, BigInteger> staked = new LinkedHashMap<>();
        final Map<String, BigInteger> rewardPerTokenPaid = new LinkedHashMap<>();
        /** Rewards earned up to the account's last update (claimed ones included). */
        final Map<String, BigInteger> rewards = new LinkedHashMap<>();
        public final Map<String, BigInteger> claimed = new LinkedHashMap<>();

        Staking(String address, Token stakeToken, Token rewardToken, BigInteger rewardRate, long startTime, long endTime, long rewardEndTime) {
            this.address = address;
            this.stakeToken = stakeToken;
            this.rewardToken = rewardToken;
            this.rewardRate = rewardRate;
            this.startTime = startTime;
            this.endTime = endTime;
            this.rewardEndTime = rewardEndTime;
        }

        static long now() {
            return System.currentTimeMillis() / 1000;
        }

        BigInteger rewardPerToken(long now) {
            long applicable = Math.max(Math.min(now, endTime), lastUpdateTime);
            if (supply.signum() == 0) return rewardPerTokenStored;
            return rewardPerTokenStored.add(rewardRate.multiply(BigInteger.valueOf(applicable - lastUpdateTime)).multiply(UNIT).divide(supply));
        }

        /** Rewards the account has earned so far (claimed ones included). */
        BigInteger earned(String account, long now) {
            BigInteger perToken = rewardPerToken(now).subtract(rewardPerTokenPaid.getOrDefault(account, BigInteger.ZERO));
            return staked.getOrDefault(account, BigInteger.ZERO).multiply(perToken).divide(UNIT).add(rewards.getOrDefault(account, BigInteger.ZERO));
        }

        /** The account's unlocked (claimable) and locked rewards. */
        public BigInteger[] rewardPart(String account, long now) {
            BigInteger earned = earned(account, now);
            long passed = Math.max(0, Math.min(now, rewardEndTime) - startTime);
            BigInteger unlocked = earned.multiply(BigInteger.valueOf(passed)).divide(BigInteger.valueOf(Math.max(1, rewardEndTime - startTime)));
            BigInteger paid = claimed.getOrDefault(account, BigInteger.ZERO);
            return new BigInteger[]{unlocked.subtract(paid).max(BigInteger.ZERO), earned.subtract(unlocked.max(paid))};
        }

        void update(String account, long now) {
            rewardPerTokenStored = rewardPerToken(now);
            lastUpdateTime = Math.max(Math.min(now, endTime), lastUpdateTime);
            rewards.put(account, earned(account, now));
            rewardPerTokenPaid.put(account, rewardPerTokenStored);
        }

        /** Takes the account's stake by its allowance to the contract; false when it reverts. */
        public boolean stake(String account, BigInteger amount, long now) {
            account = account.toLowerCase();
            BigInteger allowed = stakeToken.allowances.getOrDefault(account + address, BigInteger.ZERO);
            if (now >= endTime || amount.signum() <= 0 || allowed.compareTo(amount) < 0 || stakeToken.balanceOf(account).compareTo(amount) < 0) return false;
            update(account, now);
            stakeToken.allowances.put(account + address, allowed.subtract(amount));
            transfer(stakeToken, account, address, amount);
            staked.merge(account, amount, BigInteger::add);
            supply = supply.add(amount);
            return true;
        }

        /** Gives the account back part of its stake; false when it reverts. */
        boolean withdraw(String account, BigInteger amount, long now) {
            if (amount.signum() <= 0 || stakedOf(account).compareTo(amount) < 0) return false;
            update(account, now);
            transfer(stakeToken, address, account, amount);
            staked.put(account, stakedOf(account).subtract(amount));
            supply = supply.subtract(amount);
            return true;
        }

        /** Pays the account its unlocked rewards; the amount, or null when it reverts. */
        BigInteger claim(String account, long now) {
            if (now >= rewardEndTime) return null;
            update(account, now);
            BigInteger unlocked = rewardPart(account, now)[0];
            if (rewardToken.balanceOf(address).compareTo(unlocked) < 0) return null;
            transfer(rewardToken, address, account, unlocked);
            claimed.merge(account, unlocked, BigInteger::add);
            return unlocked;
        }

        private static void transfer(Token token, String from, String to, BigInteger amount) {
            token.balances.put(from, token.balanceOf(from).subtract(amount));
            token.balances.merge(to, amount, BigInteger::add);
        }

        public BigInteger stakedOf(String account) {
            return staked.getOrDefault(account.toLowerCase(), BigInteger.ZERO);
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
        /** When its block comes (wall clock, ms; -Dstandin.blockTime seconds after the send): no receipt before. */
        public long minedAt;

        public boolean mined() {
            return minedAt <= java.time.Instant.now().toEpochMilli();
        }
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
    public final Map<String, Staking> stakings = new LinkedHashMap<>();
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

    /** Deploys a staking contract of two tokens of this chain; the reward token is paid from the contract's balance of it. */
    public synchronized Staking addStaking(String address, String stakeToken, String rewardToken, BigInteger rewardRate, long startTime, long endTime, long rewardEndTime) {
        Staking staking = new Staking(address.toLowerCase(), token(stakeToken), token(rewardToken), rewardRate, startTime, endTime, rewardEndTime);
        staking.lastUpdateTime = startTime;
        stakings.put(staking.address, staking);
        return staking;
    }

    public synchronized Staking staking(String address) {
        return address == null ? null : stakings.get(address.toLowerCase());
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
