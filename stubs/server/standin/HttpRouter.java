// Stand-in front door for the app's HTTP servers: a request to /<host>/<path> (the form the
// ServerSetting gives every *.example URL) goes to the stand-in serving that path.
package standin;

import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class HttpRouter extends Dispatcher {

    public final Ledger ledger;
    public final EvmNode evmNode;
    public final WalletApi walletApi;
    public final ServiceSocket serviceSocket;
    public final ExplorerApi explorerApi;
    public final SwapApi swapApi;
    public final RampApi rampApi;
    public final NftIndex nftIndex = new NftIndex();

    public HttpRouter(Ledger ledger) {
        this.ledger = ledger;
        this.evmNode = new EvmNode(ledger);
        this.walletApi = new WalletApi(ledger);
        this.serviceSocket = new ServiceSocket(ledger, walletApi);
        this.explorerApi = new ExplorerApi(ledger);
        this.swapApi = new SwapApi(ledger);
        this.evmNode.swapApi = swapApi;
        this.rampApi = new RampApi(ledger);
        this.walletApi.nftIndex = nftIndex;
        this.evmNode.nftIndex = nftIndex;
    }

    /** One request as the stand-ins see it: the host it was meant for and its own path. */
    public static class Call {
        public final String host;
        public final String path;
        public final HttpUrl url;
        public final String method;
        public final byte[] body;
        public final RecordedRequest request;

        Call(RecordedRequest request) {
            this.request = request;
            HttpUrl requestUrl = request.getRequestUrl();
            String full = requestUrl.encodedPath();
            int slash = full.indexOf('/', 1);
            String first = slash < 0 ? full.substring(1) : full.substring(1, slash);
            // A path that names no host (its first part has no dot) was sent to the server itself.
            boolean named = first.contains(".");
            this.host = named ? first : "";
            this.path = !named ? full : slash < 0 ? "/" : full.substring(slash);
            this.url = requestUrl;
            this.method = request.getMethod();
            this.body = request.getBody().readByteArray();
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public String query(String name) {
            return url.queryParameter(name);
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Call call = new Call(request);
        try {
            if (call.path.startsWith("/serviceWebsocket")) return serviceSocket.upgrade(call);
            if (call.path.startsWith("/commonXwalletApi/")) return walletApi.handle(call);
            if (call.path.startsWith("/explorer/")) return explorerApi.handle(call);
            if (call.path.startsWith("/swap/")) return swapApi.handle(call);
            if (call.path.startsWith("/api/host-api/")) return rampApi.handle(call);
            if (call.path.startsWith("/faucet")) return faucet(call);
            if (call.host.contains("moralis") && call.path.endsWith("/nft")) return nftIndex.handle(call);
            if (call.host.startsWith("tron-")) return TronNode.forHost(ledger, call.host).handle(call);
            if (call.host.startsWith("btc-")) return BitcoinNode.forHost(ledger, call.host).handle(call, ledger.btcFeeRate);
            if ("POST".equals(call.method) && call.bodyText().contains("\"jsonrpc\"")) {
                if (call.path.startsWith("/v2/")) return json(swapApi.alchemy(call));
                return json(evmNode.handle(call.host, call.bodyText()));
            }
            return new MockResponse().setResponseCode(404).setBody("no stand-in for " + call.host + call.path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /**
     * GET /faucet?chainId=&address=&amount= gives an EVM account coins (amount in wei); with
     * &token=&symbol=&decimals= it makes the ERC20 token (once) and mints the amount instead;
     * chainId=fxcore gives f(x) coins (&denom=, FX by default); chainId=bitcoin or testnet3 pays
     * the amount in satoshis to a Bitcoin address; chainId=tron or nile pays sun to a Tron address
     * (with &token=&symbol=&decimals= a TRC20 token's units).
     */
    private MockResponse faucet(Call call) {
        fund(call.query("chainId"), call.query("address"), new java.math.BigInteger(call.query("amount")),
                call.query("token"), call.query("symbol"), call.query("decimals"), call.query("denom"));
        return json("{\"ok\":true}");
    }

    /**
     * A faucet grant written chainId:address:amount[:token:symbol:decimals] or fxcore:address:amount[:denom] (as the faucet's query),
     * or nft:chainId:address:contract:tokenId:name, an ERC721 token of the contract minted to the address at the NFT index.
     */
    public void fund(String grant) {
        String[] g = grant.split(":");
        if ("nft".equals(g[0])) {
            nftIndex.mint(g[1], g[3], g[4], g[2], g[5], g[5], null);
            return;
        }
        fund(g[0], g[1], new java.math.BigInteger(g[2]), g.length > 3 ? g[3] : null, g.length > 4 ? g[4] : null, g.length > 5 ? g[5] : null, g.length > 3 ? g[3] : null);
    }

    private void fund(String chainId, String address, java.math.BigInteger amount, String token, String symbol, String decimals, String denom) {
        if ("tron".equals(chainId) || "nile".equals(chainId)) {
            TronNode tron = "tron".equals(chainId) ? ledger.tronMain : ledger.tronTest;
            if (token != null) {
                EvmChain.Token t = tron.addToken(token, symbol, Integer.parseInt(decimals));
                synchronized (tron) {
                    t.balances.merge(TronNode.hex(address), amount, java.math.BigInteger::add);
                    t.totalSupply = t.totalSupply.add(amount);
                }
            } else {
                tron.fund(address, amount.longValueExact());
            }
        } else if ("bitcoin".equals(chainId) || "testnet3".equals(chainId)) {
            ("bitcoin".equals(chainId) ? ledger.btcMain : ledger.btcTest).fund(address, amount.longValueExact());
        } else if ("fxcore".equals(chainId)) {
            ledger.fx.credit(address, denom == null ? ledger.fx.denom : denom, amount);
        } else if (token != null) {
            EvmChain chain = ledger.evm(Long.parseLong(chainId));
            chain.addToken(token, symbol, symbol, Integer.parseInt(decimals));
            chain.mint(token, address, amount);
        } else {
            ledger.fund(Long.parseLong(chainId), address, amount);
        }
    }

    public static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }
}
