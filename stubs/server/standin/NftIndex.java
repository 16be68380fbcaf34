// Stand-in for the NFT index API (deep-index.moralis.example): GET /api/v2/{address}/nft?chain=
// lists the NFTs the address holds on that chain, from the NFTs minted here. mint() makes one (for
// tests); POST /api/v2/{address}/nft?chain= with a JSON body of token_address, token_id, name,
// symbol, contract_type, token_uri and metadata does the same over HTTP. transfer() moves one (the
// EVM node's NFT transfers call it).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public class NftIndex {

    /** One token: on which chain, which contract and id, who holds it, and what it shows. */
    public static class Nft {
        public String chain;
        public String tokenAddress;
        public String tokenId;
        public String owner;
        public String amount = "1";
        public String contractType = "ERC721";
        public String name;
        public String symbol;
        public String tokenUri;
        /** The token's metadata as a JSON string (name, description, image, animation_url). */
        public String metadata;
    }

    private final List<Nft> nfts = new ArrayList<>();

    /** A new token of the contract, held by owner. */
    public synchronized Nft mint(String chain, String tokenAddress, String tokenId, String owner, String name, String symbol, String metadata) {
        Nft nft = new Nft();
        nft.chain = chain;
        nft.tokenAddress = tokenAddress.toLowerCase();
        nft.tokenId = tokenId;
        nft.owner = owner.toLowerCase();
        nft.name = name;
        nft.symbol = symbol;
        nft.metadata = metadata;
        nfts.add(nft);
        return nft;
    }

    /** Gives the token to another holder; false when from does not hold it. */
    public synchronized boolean transfer(String chain, String tokenAddress, String tokenId, String from, String to) {
        for (Nft nft : nfts) {
            if (nft.chain.equals(chain) && nft.tokenAddress.equalsIgnoreCase(tokenAddress) && nft.tokenId.equals(tokenId)
                    && nft.owner.equalsIgnoreCase(from)) {
                nft.owner = to.toLowerCase();
                return true;
            }
        }
        return false;
    }

    /** The names the index may know an EVM chain by: its id, in hex, or its name. */
    static List<String> names(long chainId) {
        Map<Long, String> named = Map.of(1L, "eth", 5L, "goerli", 11155111L, "sepolia", 56L, "bsc", 97L, "bsc testnet",
                137L, "polygon", 80001L, "mumbai", 43114L, "avalanche");
        List<String> names = new ArrayList<>(List.of(String.valueOf(chainId), "0x" + Long.toHexString(chainId)));
        if (named.containsKey(chainId)) names.add(named.get(chainId));
        return names;
    }

    public synchronized List<Nft> heldBy(String chain, String owner) {
        List<Nft> list = new ArrayList<>();
        for (Nft nft : nfts) if (nft.chain.equals(chain) && nft.owner.equalsIgnoreCase(owner)) list.add(nft);
        return list;
    }

    /** /api/v2/{address}/nft: the list (GET) or a token minted to the address (POST). */
    MockResponse handle(HttpRouter.Call call) {
        String[] parts = call.path.split("/");
        // "", "api", "v2", address, "nft"
        if (parts.length != 5) return new MockResponse().setResponseCode(404).setBody("no such NFT index path " + call.path);
        String address = parts[3];
        String chain = call.query("chain") == null ? "eth" : call.query("chain");
        if ("POST".equals(call.method)) {
            JSONObject body = JSON.parseObject(call.bodyText());
            Nft nft = mint(chain, body.getString("token_address"), body.getString("token_id"), address,
                    body.getString("name"), body.getString("symbol"), body.getString("metadata"));
            if (body.containsKey("contract_type")) nft.contractType = body.getString("contract_type");
            nft.tokenUri = body.getString("token_uri");
            return HttpRouter.json(toJson(nft).toJSONString());
        }
        JSONArray result = new JSONArray();
        for (Nft nft : heldBy(chain, address)) result.add(toJson(nft));
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("total", result.size());
        o.put("page", 0);
        o.put("page_size", 100);
        o.put("cursor", null);
        o.put("result", result);
        return HttpRouter.json(JSON.toJSONString(o, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue));
    }

    private static JSONObject toJson(Nft nft) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("token_address", nft.tokenAddress);
        o.put("token_id", nft.tokenId);
        o.put("amount", nft.amount);
        o.put("owner_of", nft.owner);
        o.put("contract_type", nft.contractType);
        o.put("name", nft.name);
        o.put("symbol", nft.symbol);
        o.put("token_uri", nft.tokenUri);
        o.put("metadata", nft.metadata);
        return o;
    }
}
