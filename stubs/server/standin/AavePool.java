// Stand-in for the lending contracts the AAVE job calls on an EVM chain (an Aave v2 style
// LendingPool with its addresses provider, protocol data provider and WETH gateway): every ERC20
// token of the chain is a reserve with an interest-bearing "a" token; deposits and withdrawals
// move the tokens and mint or burn the "a" tokens.
package standin;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.DynamicStruct;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

public class AavePool {

    /** The addresses the app names for the provider, data provider and WETH gateway (main and test networks). */
    static final List<String> PROVIDERS = Arrays.asList("0xb53c1a33016b2dc2ff3653530bff1848a515c8c5", "0x0ec6e31b1333bd9565d7948cfccf9d8b1fcef90b");
    static final List<String> DATA_PROVIDERS = Arrays.asList("0x057835ad21a177dbdd3090bb1cae03eacf78fc6d", "0x215cd7aea0cf8abf06832f472f0fe850531c49ad");
    static final List<String> GATEWAYS = Arrays.asList("0xcc9a0b7c43dc2a5f023bb9b738e45b0ef6b06e04", "0x3713c1d1bd717009033c76f4beb9c88ce4bb1cda");
    public static final String POOL = address("lending pool");
    public static final String WETH = address("wrapped ether");
    /** 3 % a year, in ray (1e27). */
    static final BigInteger LIQUIDITY_RATE = BigInteger.TEN.pow(25).multiply(BigInteger.valueOf(3));
    static final BigInteger RAY = BigInteger.TEN.pow(27);
    static final BigInteger MAX = BigInteger.ONE.shiftLeft(256).subtract(BigInteger.ONE);

    static final String GET_LENDING_POOL = selector("getLendingPool()");
    static final String GET_RESERVE_DATA = selector("getReserveData(address)");
    static final String GET_ALL_RESERVES = selector("getAllReservesTokens()");
    static final String GET_ALL_ATOKENS = selector("getAllATokens()");
    static final String DEPOSIT = selector("deposit(address,uint256,address,uint16)");
    static final String WITHDRAW = selector("withdraw(address,uint256,address)");
    static final String DEPOSIT_ETH = selector("depositETH(address,address,uint16)");
    static final String WITHDRAW_ETH = selector("withdrawETH(address,uint256,address)");

    static String selector(String signature) {
        return Numeric.toHexString(Hash.sha3(signature.getBytes())).substring(0, 10);
    }

    static String address(String name) {
        return "0x" + Numeric.toHexStringNoPrefix(Hash.sha3(("standin " + name).getBytes())).substring(24);
    }

    static boolean isPoolContract(String address) {
        return address != null && (POOL.equals(address) || PROVIDERS.contains(address) || DATA_PROVIDERS.contains(address) || GATEWAYS.contains(address));
    }

    /** The reserves: the chain's tokens that are no "a" tokens themselves (WETH, USDT and USDC made on first use: the launcher lists three). */
    static List<EvmChain.Token> reserves(EvmChain chain) {
        chain.addToken(WETH, "WETH", "Wrapped Ether", 18);
        chain.addToken("0xdac17f958d2ee523a2206206994597c13d831ec7", "USDT", "Tether USD", 6);
        chain.addToken("0xa0b86991c6218b36c1d19d4a2e9eb0ce3606eb48", "USDC", "USD Coin", 6);
        List<EvmChain.Token> list = new ArrayList<>();
        for (EvmChain.Token t : chain.tokens.values()) if (!isAToken(chain, t)) list.add(t);
        return list;
    }

    private static boolean isAToken(EvmChain chain, EvmChain.Token t) {
        for (EvmChain.Token u : chain.tokens.values()) if (aTokenAddress(u.address).equals(t.address)) return true;
        return false;
    }

    static String aTokenAddress(String underlying) {
        return address("a token of " + underlying.toLowerCase());
    }

    static EvmChain.Token aToken(EvmChain chain, EvmChain.Token underlying) {
        return chain.addToken(aTokenAddress(underlying.address), "a" + underlying.symbol, "Aave interest bearing " + underlying.symbol, underlying.decimals);
    }

    /** Answers a read-only call to one of the pool's contracts; null when it is no such call. */
    static String call(EvmChain chain, String to, String data) {
        if (!isPoolContract(to) || data == null || data.length() < 10) return null;
        String selector = data.substring(0, 10);
        if (selector.equals(GET_LENDING_POOL)) return encode(new Address(POOL));
        if (selector.equals(GET_ALL_RESERVES) || selector.equals(GET_ALL_ATOKENS)) {
            List<TokenData> list = new ArrayList<>();
            for (EvmChain.Token t : reserves(chain)) {
                EvmChain.Token token = selector.equals(GET_ALL_RESERVES) ? t : aToken(chain, t);
                list.add(new TokenData(token.symbol, token.address));
            }
            return encode(new DynamicArray<>(TokenData.class, list));
        }
        if (selector.equals(GET_RESERVE_DATA)) {
            EvmChain.Token t = chain.token(EvmNode.addressWord(data, 0));
            BigInteger liquidity = t == null ? BigInteger.ZERO : t.balanceOf(POOL);
            // Any of the pool's addresses answers with the data provider's ten-field layout, and
            // debts and borrow rates are zero. Both indexes stay at one ray, so nothing here grows
            // an "a" token balance, unlike Aave, where aToken balances rise with the liquidity
            // index.
            return encode(new Uint256(liquidity), new Uint256(0), new Uint256(0), new Uint256(LIQUIDITY_RATE), new Uint256(0),
                    new Uint256(0), new Uint256(0), new Uint256(RAY), new Uint256(RAY), new Uint256(System.currentTimeMillis() / 1000));
        }
        return null;
    }

    /** The (symbol, address) pairs the data provider lists. */
    public static class TokenData extends DynamicStruct {
        public TokenData(String symbol, String address) {
            super(new Utf8String(symbol), new Address(address));
        }
    }

    private static String encode(Type... values) {
        return "0x" + FunctionEncoder.encodeConstructor(Arrays.asList(values));
    }

    /** Carries out a deposit or withdrawal sent to the pool or the gateway; false when it reverts. */
    static boolean execute(EvmChain chain, EvmChain.Tx tx) {
        String data = tx.input;
        if (data.length() < 10) return false;
        String selector = data.substring(0, 10);
        // Any token the chain holds is taken as a reserve, even one that is not listed, and the
        // referral code is ignored. Aave requires the reserve to be active and not frozen.
        if (POOL.equals(tx.to) && selector.equals(DEPOSIT)) {
            EvmChain.Token t = chain.token(EvmNode.addressWord(data, 0));
            BigInteger amount = EvmNode.word(data, 1);
            if (t == null || !take(t, tx.from, amount, POOL)) return false;
            mint(chain, aToken(chain, t), EvmNode.addressWord(data, 2), amount);
            return true;
        }
        if (POOL.equals(tx.to) && selector.equals(WITHDRAW)) {
            EvmChain.Token t = chain.token(EvmNode.addressWord(data, 0));
            if (t == null) return false;
            EvmChain.Token a = aToken(chain, t);
            BigInteger amount = EvmNode.word(data, 1).equals(MAX) ? a.balanceOf(tx.from) : EvmNode.word(data, 1);
            if (a.balanceOf(tx.from).compareTo(amount) < 0 || t.balanceOf(POOL).compareTo(amount) < 0) return false;
            burn(a, tx.from, amount);
            t.balances.put(POOL, t.balanceOf(POOL).subtract(amount));
            t.balances.merge(EvmNode.addressWord(data, 2), amount, BigInteger::add);
            return true;
        }
        // The lendingPool argument in word 0 and the referral code are ignored. The Aave gateway
        // wraps the ether it is sent and deposits it into the pool named there.
        if (GATEWAYS.contains(tx.to) && selector.equals(DEPOSIT_ETH)) {
            EvmChain.Token weth = chain.addToken(WETH, "WETH", "Wrapped Ether", 18);
            mint(chain, weth, POOL, tx.value);
            mint(chain, aToken(chain, weth), EvmNode.addressWord(data, 1), tx.value);
            return true;
        }
        // The lendingPool word is ignored here too. The "a" tokens are burned straight from the
        // owner rather than first moved to the gateway as Aave's gateway does, though the owner's
        // allowance to the gateway is still spent.
        if (GATEWAYS.contains(tx.to) && selector.equals(WITHDRAW_ETH)) {
            EvmChain.Token weth = chain.addToken(WETH, "WETH", "Wrapped Ether", 18);
            EvmChain.Token a = aToken(chain, weth);
            BigInteger amount = EvmNode.word(data, 1).equals(MAX) ? a.balanceOf(tx.from) : EvmNode.word(data, 1);
            // The gateway takes the "a" tokens by the allowance the owner gave it.
            BigInteger allowed = a.allowances.getOrDefault(tx.from + tx.to, BigInteger.ZERO);
            if (allowed.compareTo(amount) < 0 || a.balanceOf(tx.from).compareTo(amount) < 0 || weth.balanceOf(POOL).compareTo(amount) < 0) return false;
            a.allowances.put(tx.from + tx.to, allowed.subtract(amount));
            burn(a, tx.from, amount);
            burn(weth, POOL, amount);
            chain.balances.put(tx.to, chain.balanceOf(tx.to).subtract(amount));
            chain.credit(EvmNode.addressWord(data, 2), amount);
            return true;
        }
        return false;
    }

    /** transferFrom by the pool: needs the owner's allowance to the pool. */
    private static boolean take(EvmChain.Token t, String owner, BigInteger amount, String spender) {
        BigInteger allowed = t.allowances.getOrDefault(owner + spender, BigInteger.ZERO);
        if (allowed.compareTo(amount) < 0 || t.balanceOf(owner).compareTo(amount) < 0) return false;
        t.allowances.put(owner + spender, allowed.subtract(amount));
        t.balances.put(owner, t.balanceOf(owner).subtract(amount));
        t.balances.merge(spender, amount, BigInteger::add);
        return true;
    }

    private static void mint(EvmChain chain, EvmChain.Token t, String to, BigInteger amount) {
        t.balances.merge(to.toLowerCase(), amount, BigInteger::add);
        t.totalSupply = t.totalSupply.add(amount);
    }

    private static void burn(EvmChain.Token t, String from, BigInteger amount) {
        t.balances.put(from, t.balanceOf(from).subtract(amount));
        t.totalSupply = t.totalSupply.subtract(amount);
    }
}
