// Stand-in for the 0x swap API (SwapApiServices: /swap/v1/tokens, /swap/v1/price, /swap/v1/quote)
// and the token search the app posts to the Alchemy node (/v2/...): prices come from the rate
// table, a quote is a call to the stand-in exchange proxy that EvmNode carries out when it is sent.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import okhttp3.mockwebserver.MockResponse;

import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

/**
 * Prices and quotes come from RateApi's fixed US-dollar table less a 0.3 % fee, not from market
 * liquidity. A quote's calldata calls swap(address,address,uint256,uint256) at the proxy, and
 * execute carries that call out against the ledger's balances when the transaction is sent.
 */
public class SwapApi {

    /** The exchange proxy a quote sends to; EvmNode swaps for calls to it. */
    public static final String PROXY = "0xdef1c0ded9bec7f1a1670819833240f027b25eff";
    /** Stands for the chain's own coin in token fields. */
    public static final String NATIVE = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
    public static final String SWAP_SELECTOR = Numeric.toHexString(Hash.sha3("swap(address,address,uint256,uint256)".getBytes())).substring(0, 10);
    /** The proxy's fee, 0.3 %. */
    static final BigDecimal FEE = new BigDecimal("0.997");

    private final Ledger ledger;
    private final RateApi rates;

    public SwapApi(Ledger ledger) {
        this.ledger = ledger;
        this.rates = new RateApi(ledger);
        ledger.addContract(PROXY);
    }

    /** The app's Ethereum network the 0x host stands for: the test network for the kovan hosts. */
    private EvmChain chain(HttpRouter.Call call) {
        EvmChain chain = ledger.evmForType(call.host.contains("kovan") ? 2 : 1);
        return chain != null ? chain : ledger.evm(call.host.contains("kovan") ? 42 : 1);
    }

    MockResponse handle(HttpRouter.Call call) {
        EvmChain chain = chain(call);
        switch (call.path) {
            case "/swap/v1/tokens": {
                JSONArray records = new JSONArray();
                records.add(tokenJson("ETH", "Ether", NATIVE, 18));
                synchronized (chain) {
                    for (EvmChain.Token t : chain.tokens.values()) records.add(tokenJson(t.symbol, t.name, t.address, t.decimals));
                }
                JSONObject body = new JSONObject();
                body.put("records", records);
                return HttpRouter.json(body.toJSONString());
            }
            case "/swap/v1/price":
            case "/swap/v1/quote":
                return quote(call, chain, "/swap/v1/quote".equals(call.path));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static JSONObject tokenJson(String symbol, String name, String address, int decimals) {
        JSONObject o = new JSONObject();
        o.put("symbol", symbol);
        o.put("name", name);
        o.put("address", address);
        o.put("decimals", decimals);
        o.put("img", "");
        return o;
    }

    /** Token by symbol or address on the chain; the coin itself for ETH. */
    private static Object[] token(EvmChain chain, String idOrSymbol) {
        if (idOrSymbol == null || idOrSymbol.equalsIgnoreCase("ETH") || idOrSymbol.equalsIgnoreCase(NATIVE)) {
            return new Object[]{NATIVE, "ETH", 18};
        }
        synchronized (chain) {
            for (EvmChain.Token t : chain.tokens.values()) {
                if (t.address.equalsIgnoreCase(idOrSymbol) || t.symbol.equalsIgnoreCase(idOrSymbol)) return new Object[]{t.address, t.symbol, t.decimals};
            }
        }
        return null;
    }

    private MockResponse quote(HttpRouter.Call call, EvmChain chain, boolean quote) {
        Object[] sell = token(chain, call.query("sellToken"));
        Object[] buy = token(chain, call.query("buyToken"));
        if (sell == null || buy == null) return error("token is not supported");
        RateApi.Unit sellUnit = rates.unit((String) sell[1]);
        RateApi.Unit buyUnit = rates.unit((String) buy[1]);
        if (sellUnit == null || buyUnit == null) return error("no price for the pair");
        BigDecimal price = rates.rate(sellUnit, buyUnit).multiply(FEE);
        BigInteger sellAmount;
        BigInteger buyAmount;
        if (call.query("sellAmount") != null) {
            sellAmount = new BigInteger(call.query("sellAmount"));
            // Selling 1 ETH (10^18) for a 6-decimal USDT token gives 1800 × 0.997 = 1794.6 USDT,
            // so buyAmount is 1794600000.
            buyAmount = new BigDecimal(sellAmount).movePointLeft((int) sell[2]).multiply(price).movePointRight((int) buy[2]).setScale(0, RoundingMode.DOWN).toBigInteger();
        } else {
            buyAmount = new BigInteger(call.query("buyAmount"));
            sellAmount = new BigDecimal(buyAmount).movePointLeft((int) buy[2]).divide(price, 40, RoundingMode.UP).movePointRight((int) sell[2]).setScale(0, RoundingMode.UP).toBigInteger();
        }
        BigInteger gas = BigInteger.valueOf(150_000);
        JSONObject o = new JSONObject();
        o.put("chainId", chain.chainId);
        o.put("price", price.stripTrailingZeros().toPlainString());
        // guaranteedPrice is the price less slippage, 1 % by default: 1794.6 × 0.99 = 1776.654.
        o.put("guaranteedPrice", price.multiply(BigDecimal.ONE.subtract(slippage(call))).stripTrailingZeros().toPlainString());
        o.put("sellTokenAddress", sell[0]);
        o.put("buyTokenAddress", buy[0]);
        o.put("sellAmount", sellAmount.toString());
        o.put("buyAmount", buyAmount.toString());
        o.put("estimatedGas", gas.toString());
        o.put("gas", gas.toString());
        o.put("gasPrice", chain.gasPrice.toString());
        o.put("protocolFee", "0");
        o.put("allowanceTarget", NATIVE.equals(sell[0]) ? "0x0000000000000000000000000000000000000000" : PROXY);
        o.put("to", PROXY);
        o.put("value", NATIVE.equals(sell[0]) ? sellAmount.toString() : "0");
        JSONArray sources = new JSONArray();
        JSONObject source = new JSONObject();
        source.put("name", "standin");
        source.put("proportion", "1");
        sources.add(source);
        o.put("sources", sources);
        if (quote) {
            BigInteger minBuy = new BigDecimal(buyAmount).multiply(BigDecimal.ONE.subtract(slippage(call))).setScale(0, RoundingMode.DOWN).toBigInteger();
            // Calldata is the selector followed by four 32-byte words: sell token, buy token, sell
            // amount, and the minimum buy amount after slippage, which execute reads back with
            // EvmNode's word helpers.
            o.put("data", SWAP_SELECTOR + word((String) sell[0]) + word((String) buy[0]) + String.format("%064x", sellAmount) + String.format("%064x", minBuy));
            o.put("from", call.query("takerAddress"));
        }
        return HttpRouter.json(o.toJSONString());
    }

    private static BigDecimal slippage(HttpRouter.Call call) {
        String s = call.query("slippagePercentage");
        return s == null ? new BigDecimal("0.01") : new BigDecimal(s);
    }

    private static String word(String address) {
        return String.format("%64s", Numeric.cleanHexPrefix(address)).replace(' ', '0');
    }

    private static MockResponse error(String reason) {
        JSONObject o = new JSONObject();
        o.put("code", 100);
        o.put("reason", reason);
        return new MockResponse().setResponseCode(400).setBody(o.toJSONString());
    }

    /** Carries out a swap call sent to the proxy; false when it cannot (no allowance, funds or price). */
    boolean execute(EvmChain chain, EvmChain.Tx tx) {
        String sell = EvmNode.addressWord(tx.input, 0);
        String buy = EvmNode.addressWord(tx.input, 1);
        BigInteger sellAmount = EvmNode.word(tx.input, 2);
        BigInteger minBuy = EvmNode.word(tx.input, 3);
        Object[] sellToken = token(chain, sell);
        Object[] buyToken = token(chain, buy);
        if (sellToken == null || buyToken == null) return false;
        RateApi.Unit sellUnit = rates.unit((String) sellToken[1]);
        RateApi.Unit buyUnit = rates.unit((String) buyToken[1]);
        if (sellUnit == null || buyUnit == null) return false;
        BigInteger buyAmount = new BigDecimal(sellAmount).movePointLeft((int) sellToken[2]).multiply(rates.rate(sellUnit, buyUnit).multiply(FEE))
                .movePointRight((int) buyToken[2]).setScale(0, RoundingMode.DOWN).toBigInteger();
        // The price is worked out again at send time. A sold token moves from the sender to the
        // proxy once the proxy's allowance covers it, and a bought token is minted, raising its
        // total supply, so no liquidity is needed.
        if (buyAmount.compareTo(minBuy) < 0) return false;
        if (NATIVE.equals(sellToken[0])) {
            if (tx.value.compareTo(sellAmount) < 0) return false;
        } else {
            EvmChain.Token t = chain.token((String) sellToken[0]);
            BigInteger allowed = t.allowances.getOrDefault(tx.from + PROXY, BigInteger.ZERO);
            if (allowed.compareTo(sellAmount) < 0 || t.balanceOf(tx.from).compareTo(sellAmount) < 0) return false;
            t.allowances.put(tx.from + PROXY, allowed.subtract(sellAmount));
            t.balances.put(tx.from, t.balanceOf(tx.from).subtract(sellAmount));
            t.balances.merge(PROXY, sellAmount, BigInteger::add);
        }
        if (NATIVE.equals(buyToken[0])) {
            chain.credit(tx.from, buyAmount);
        } else {
            EvmChain.Token t = chain.token((String) buyToken[0]);
            t.balances.merge(tx.from, buyAmount, BigInteger::add);
            t.totalSupply = t.totalSupply.add(buyAmount);
            tx.token = t;
            tx.tokenTo = tx.from;
            tx.tokenAmount = buyAmount;
        }
        return true;
    }

    /** The Alchemy token calls the swap screen posts: token metadata and balances from the chain. */
    String alchemy(HttpRouter.Call call) {
        JSONObject request = JSON.parseObject(call.bodyText());
        EvmChain chain = chain(call);
        JSONArray params = request.getJSONArray("params");
        JSONObject reply = new JSONObject();
        reply.put("jsonrpc", "2.0");
        reply.put("id", request.get("id"));
        String method = request.getString("method");
        if ("alchemy_getTokenMetadata".equals(method)) {
            EvmChain.Token t = chain.token(params.getString(0));
            JSONObject result = new JSONObject();
            if (t != null) {
                result.put("name", t.name);
                result.put("symbol", t.symbol);
                result.put("decimals", t.decimals);
                result.put("logo", null);
            }
            reply.put("result", result);
        } else if ("alchemy_getTokenBalances".equals(method)) {
            String owner = params.getString(0);
            JSONArray balances = new JSONArray();
            synchronized (chain) {
                for (EvmChain.Token t : chain.tokens.values()) {
                    JSONObject b = new JSONObject();
                    b.put("contractAddress", t.address);
                    b.put("tokenBalance", Numeric.toHexStringWithPrefixZeroPadded(t.balanceOf(owner), 64));
                    b.put("error", null);
                    balances.add(b);
                }
            }
            JSONObject result = new JSONObject();
            result.put("address", owner);
            result.put("tokenBalances", balances);
            reply.put("result", result);
        } else {
            return new EvmNode(ledger).handle(call.host, call.bodyText());
        }
        return reply.toJSONString();
    }
}
