// Stand-in for the Ramp host assets API (RampClient, GET /api/host-api/assets): the assets one can
// buy, listed from the tokens and prices the other stand-ins keep.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Lists every token on the ledger's EVM chains as an asset with fixed fields (ERC20, enabled, not
 * hidden, empty logo URL), and the currency is always USD.
 */
public class RampApi {

    private final Ledger ledger;

    public RampApi(Ledger ledger) {
        this.ledger = ledger;
    }

    MockResponse handle(HttpRouter.Call call) {
        JSONArray assets = new JSONArray();
        for (EvmChain chain : ledger.evmChains()) {
            synchronized (chain) {
                for (EvmChain.Token token : chain.tokens.values()) {
                    JSONObject asset = new JSONObject();
                    asset.put("symbol", token.symbol);
                    asset.put("name", token.name);
                    asset.put("decimals", token.decimals);
                    asset.put("address", token.address);
                    asset.put("chain", String.valueOf(chain.chainId));
                    asset.put("type", "ERC20");
                    asset.put("enabled", true);
                    asset.put("hidden", false);
                    asset.put("logoUrl", "");
                    assets.add(asset);
                }
            }
        }
        JSONObject body = new JSONObject();
        body.put("assets", assets);
        body.put("currencyCode", "USD");
        return HttpRouter.json(body.toJSONString());
    }
}
