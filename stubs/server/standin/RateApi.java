// Stand-in for the rate API (FunctionxRateClient, rate-api.wallet.example, and the wallet API's
// rate/legalUnit paths): prices and fiat units are kept in a table, rates are worked out from it.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Prices and fiat units come from a fixed table of US-dollar prices set in the constructor, and
 * each rate is the ratio of two of those prices, so rates only move if a Unit's usd field is
 * changed.
 */
public class RateApi {

    /** A priced asset or fiat unit: its symbol id, symbol, name and price in US dollars. */
    public static class Unit {
        public final String symbolId;
        public final String symbol;
        public final String name;
        public BigDecimal usd;
        public final boolean fiat;
        public BigDecimal dayChange = BigDecimal.ZERO;

        Unit(String symbolId, String symbol, String name, String usd, boolean fiat) {
            this.symbolId = symbolId;
            this.symbol = symbol;
            this.name = name;
            this.usd = new BigDecimal(usd);
            this.fiat = fiat;
        }
    }

    public final Map<String, Unit> units = new LinkedHashMap<>();

    public RateApi(Ledger ledger) {
        // Coins by the symbol ids of the app's coin list (assets/token/coin.json), tokens by symbol.
        add("bitcoin", "BTC", "Bitcoin", "30000", false);
        add("ethereum", "ETH", "Ethereum", "1800", false);
        add("smartchain", "BNB", "BNB", "300", false);
        add("polygon", "MATIC", "Polygon", "0.8", false);
        add("avalanchec", "AVAX", "Avalanche", "15", false);
        add("tron", "TRX", "TRON", "0.08", false);
        add("fxcore", "FX", "Function X", "0.2", false);
        add("fxdex", "FX", "Function X", "0.2", false);
        add("fxevm", "FX", "Function X", "0.2", false);
        add("ralvovel", "RALVOVEL", "Ralvovel", "0.05", false);
        add("rise", "RISE", "Rise", "0.01", false);
        add("usdt", "USDT", "Tether", "1", false);
        add("usdc", "USDC", "USD Coin", "1", false);
        add("dai", "DAI", "Dai", "1", false);
        add("weth", "WETH", "WETH", "1800", false);
        add("pundix", "PUNDIX", "Pundi X", "0.5", false);
        add("2781", "USD", "United States Dollar", "1", true);
        add("2787", "CNY", "Chinese Yuan", "0.14", true);
        add("2790", "EUR", "Euro", "1.08", true);
        add("2791", "GBP", "Pound Sterling", "1.26", true);
        add("2797", "JPY", "Japanese Yen", "0.0068", true);
        add("2798", "KRW", "South Korean Won", "0.00076", true);
    }

    private void add(String id, String symbol, String name, String usd, boolean fiat) {
        units.put(id, new Unit(id, symbol, name, usd, fiat));
    }

    /** A unit by symbol id or by symbol. */
    public Unit unit(String idOrSymbol) {
        if (idOrSymbol == null) return null;
        if (units.containsKey(idOrSymbol)) return units.get(idOrSymbol);
        if (units.containsKey(idOrSymbol.toLowerCase())) return units.get(idOrSymbol.toLowerCase());
        for (Unit u : units.values()) if (u.symbol.equalsIgnoreCase(idOrSymbol)) return u;
        return null;
    }

    /** How many of `to` one `from` is worth. */
    public BigDecimal rate(Unit from, Unit to) {
        // The rate is from.usd divided by to.usd to 16 significant digits; BTC to ETH gives 30000
        // / 1800 = 16.66666666666667.
        return from.usd.divide(to.usd, MathContext.DECIMAL64).stripTrailingZeros();
    }

    MockResponse handle(String path, JSONObject params) {
        switch (path) {
            case "/v1/rate/searchExchangeRateDateBySymbolId": {
                Unit to = unit(params.getString("toSymbolId"));
                JSONObject data = new JSONObject(new LinkedHashMap<>());
                for (String id : String.valueOf(params.getString("fromSymbolId")).split(",")) {
                    Unit from = unit(id);
                    if (from == null || to == null) continue;
                    JSONObject rate = new JSONObject();
                    rate.put("symbolId", from.symbolId);
                    rate.put("symbol", from.symbol);
                    rate.put("rate", rate(from, to).toPlainString());
                    rate.put("unit", to.symbol);
                    rate.put("toSymbolId", to.symbolId);
                    data.put(id, rate);
                    // the app asks by symbol id and reads the rates back by coin symbol (User.getRate)
                    data.putIfAbsent(from.symbol, new JSONObject(new LinkedHashMap<>(rate)));
                }
                return WalletApi.reply(200, "success", data);
            }
            case "/v1/rate/searchExchangeUnitDetailsBySymbol": {
                JSONObject data = new JSONObject(new LinkedHashMap<>());
                for (String id : String.valueOf(params.getString("fromSymbolId")).split(",")) {
                    Unit from = unit(id);
                    if (from == null) continue;
                    JSONObject rank = new JSONObject();
                    rank.put("unit", "USD");
                    // Rank is the unit's position in the table, so bitcoin ranks 1; market cap is
                    // the price times one billion, and the hour and week changes are always zero.
                    rank.put("rank", String.valueOf(new java.util.ArrayList<>(units.keySet()).indexOf(from.symbolId) + 1));
                    rank.put("marketCap", from.usd.multiply(new BigDecimal("1000000000")).toPlainString());
                    rank.put("percentChangeHour", "0");
                    rank.put("percentChangeDay", from.dayChange.toPlainString());
                    rank.put("percentChangeWeek", "0");
                    rank.put("coinmarketcapUrl", "");
                    data.put(id, rank);
                    data.putIfAbsent(from.symbol, new JSONObject(new LinkedHashMap<>(rank)));
                }
                return WalletApi.reply(200, "success", data);
            }
            case "/v1/rate/searchExchangeRate": {
                Unit from = unit(params.getString("fromSymbolId"));
                Unit to = unit(params.getString("toSymbolId"));
                JSONArray list = new JSONArray();
                if (from != null && to != null) {
                    JSONObject item = new JSONObject();
                    item.put("exchange", "standin");
                    item.put("fromSymbolId", from.symbolId);
                    item.put("toSymbolId", to.symbolId);
                    item.put("rate", rate(from, to).toPlainString());
                    item.put("unitType", params.getIntValue("unitType"));
                    list.add(item);
                }
                return WalletApi.reply(200, "success", list);
            }
            case "/v1/rate/legalUnit/all": {
                JSONArray list = new JSONArray();
                for (Unit u : units.values()) {
                    if (!u.fiat) continue;
                    JSONObject item = new JSONObject();
                    item.put("symbolId", u.symbolId);
                    // the app shows "unit(symbol)" and puts the symbol before amounts: unit is the code, symbol the sign
                    item.put("symbol", java.util.Currency.getInstance(u.symbol).getSymbol(java.util.Locale.US));
                    item.put("name", u.name);
                    item.put("unit", u.symbol);
                    list.add(item);
                }
                JSONObject data = new JSONObject();
                data.put("legalList", list);
                return WalletApi.reply(200, "success", data);
            }
            default:
                return WalletApi.reply(404, "no such API " + path, null);
        }
    }
}
