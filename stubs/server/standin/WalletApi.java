// Stand-in for the wallet's own API (XwalletClient / XwalletKtClient, paths /commonXwalletApi/...):
// key exchange, signature parameters, address verification and nicknames, user search, fees from
// the chain nodes, asset info from the chain state, records of the transactions sent, listener
// addresses, push settings, tags, hidden coins, token list, NFTs, versions and config.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

/**
 * Answers the wallet app's JSON API from memory: handle strips the path prefix, opens the request
 * with WalletCrypto, passes /v1/rate/ paths to RateApi, checks the user's sign except on UNSIGNED
 * paths, then dispatches by path. Sign-in needs three calls in order: createSignatureParam hands
 * out a one-time number, addressVerify checks the address key's signature and returns the known
 * user or a ticket, and createNickName turns that ticket into a User indexed by id, address and
 * lowercase nickname. Balances, fees, transaction records and the token list are read from the
 * Ledger's chain objects. Replies built here carry code, msg and data.
 */
public class WalletApi {

    /** A wallet user: made by createNickName, found again by its address. */
    public static class User {
        public final String userId = UUID.randomUUID().toString().replace("-", "");
        public String nickName;
        public String address;
        public String addressPubKey;
        public final String secret = randomKey();
        public final Map<Integer, Integer> pushStatus = new ConcurrentHashMap<>();
        public final Map<String, String> tags = new ConcurrentHashMap<>();
        public final Map<String, JSONObject> hidden = new ConcurrentHashMap<>();
        /** chain type -> address entries (address, path, pathType, id) the app synced. */
        public final JSONObject addressInfoMap = new JSONObject(new LinkedHashMap<>());
    }

    /** Paths the app sends without the user's sign (HttpUrlFilter's lists for the SignInterceptor). */
    static final Set<String> UNSIGNED = new java.util.HashSet<>(java.util.Arrays.asList(
            "/v1/auth/createSignatureParam", "/v1/user/addressVerify", "/v1/user/createNickName",
            "/v1/encrypt/generate", "/v1/common/appVersion/check"));

    final Ledger ledger;
    final WalletCrypto crypto = new WalletCrypto();
    final RateApi rateApi;
    public final Map<String, User> usersById = new ConcurrentHashMap<>();
    public final Map<String, User> usersByAddress = new ConcurrentHashMap<>();
    public final Map<String, User> usersByNick = new ConcurrentHashMap<>();
    private final Map<String, String> signNums = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> tickets = new ConcurrentHashMap<>();
    /** device token (or number) -> chain type -> addresses the device listens to. */
    public final Map<String, Map<String, Set<String>>> listeners = new ConcurrentHashMap<>();
    /** The NFT index whose tokens the NFT paths list (set by the router). */
    NftIndex nftIndex;
    /** The NFTs the NFT pages listed, by the id the app asks their files with. */
    private final Map<String, NftIndex.Nft> listedNfts = new ConcurrentHashMap<>();
    /** With -Dstandin.captcha=PATH that path is answered 22001 until a request carries recaptchaResponse. */
    private volatile boolean captchaAnswered;

    public WalletApi(Ledger ledger) {
        this.ledger = ledger;
        this.rateApi = new RateApi(ledger);
    }

    static String randomKey() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return Base64.getEncoder().encodeToString(key);
    }

    MockResponse handle(HttpRouter.Call call) {
        String path = call.path.replaceFirst("^/commonXwalletApi/api/", "/");
        JSONObject params;
        try {
            params = crypto.open(call);
        } catch (Exception e) {
            return reply(40001, "request cannot be read: " + e.getMessage(), null);
        }
        if (path.startsWith("/v1/rate/")) return rateApi.handle(path, params);
        String failure = UNSIGNED.contains(path) ? null : crypto.checkSign(params, usersById);
        if (failure != null) return reply(40002, failure, null);
        if (path.equals(System.getProperty("standin.captcha")) && !captchaAnswered) {
            if (params.getString("recaptchaResponse") == null) return reply(22001, "complete the captcha", null);
            captchaAnswered = true;
        }
        switch (path) {
            case "/v1/encrypt/generate": {
                JSONObject data;
                try {
                    data = crypto.generate(params);
                } catch (Exception e) {
                    data = null;
                }
                return data == null ? reply(40009, "key exchange is not signed", null) : ok(data);
            }
            case "/v1/auth/createSignatureParam": {
                String num = UUID.randomUUID().toString();
                String info = "Sign to verify your address: " + params.getString("type") + " " + num;
                signNums.put(num, info);
                JSONObject data = new JSONObject();
                data.put("singNum", num);
                data.put("singAuthInfo", info);
                return ok(data);
            }
            case "/v1/user/addressVerify":
                return addressVerify(params);
            case "/v1/user/createNickName":
                return createNickName(params);
            case "/v1/user/searchUserAddress": {
                User user = usersByNick.get(String.valueOf(params.getString("nickName")).toLowerCase());
                if (user == null) return ok(null);
                JSONObject data = new JSONObject();
                data.put("name", user.nickName);
                data.put("address", user.address);
                return ok(data);
            }
            case "/v1/user/logOut":
            case "/v1/user/refreshLoginToken": {
                JSONObject data = new JSONObject();
                data.put("token", UUID.randomUUID().toString());
                return ok("/v1/user/logOut".equals(path) ? null : data);
            }
            case "/v1/currency/searchTxFees":
                return ok(fees(params.getIntValue("chainType")));
            case "/v1/asset/info":
                return ok(assetInfo(params.getJSONObject("chainToAddressMap")));
            case "/v1/currency/searchTxRecordList":
            case "/v1/currency/searchRecordList_V2":
                return ok(records(params));
            case "/v1/currency/addListenerAddress":
                for (Object o : params.getJSONArray("listenerAddressInfoList")) {
                    JSONObject item = (JSONObject) o;
                    listen(device(params), item.getString("chainId"), item.getJSONArray("addressSet"));
                }
                return ok(null);
            case "/v1/asset/address/sync":
                return addressSync(params);
            case "/v1/address/createAddress": {
                if ("OVERWRITE".equals(params.getString("actionType"))) listeners.remove(device(params));
                for (Object o : params.getJSONArray("currencyAddressList")) {
                    JSONObject item = (JSONObject) o;
                    listen(device(params), item.getString("chainType"), item.getJSONArray("addressList"));
                }
                return ok("OK");
            }
            case "/v1/address/deleteAddress":
            case "/v1/address/deleteCurrency":
                listeners.remove(device(params));
                return ok("OK");
            case "/v1/currency/searchCurrencyList":
                return ok(currencyList(params.getString("batchNum")));
            case "/v1/userSet/updatePushSetStatus": {
                User user = user(params);
                for (Object o : params.getJSONArray("pushSetStatusList")) {
                    JSONObject item = (JSONObject) o;
                    if (user != null) user.pushStatus.put(item.getIntValue("type"), item.getIntValue("status"));
                }
                return ok(null);
            }
            case "/v1/userSet/searchPushSetStatus": {
                User user = user(params);
                JSONArray list = new JSONArray();
                for (int type = 0; type <= 2; type++) {
                    JSONObject item = new JSONObject();
                    item.put("type", type);
                    item.put("status", user == null ? 1 : user.pushStatus.getOrDefault(type, 1));
                    list.add(item);
                }
                return ok(list);
            }
            case "/v1/common/searchClientSwitch/":
                return ok(config("conditionJson"));
            case "/v1/user/config":
                return ok(config("clientSwitch"));
            case "/v1/common/appVersion/check": {
                JSONObject data = new JSONObject();
                data.put("appVersion", params.getString("appVersion"));
                data.put("forceUpdate", false);
                data.put("update", false);
                return ok(data);
            }
            case "/v1/common/appVersion/intercept": {
                JSONObject data = new JSONObject();
                data.put("context", "");
                data.put("status", false);
                return ok(data);
            }
            case "/v2/nft/page":
            case "/v2/nft/file":
                return ok(nfts(params));
            case "/v1/address/contractAddressVerify":
                return contractVerify(params);
            case "/v1/asset/address/tag/saveOrUpdate": {
                User user = user(params);
                if (user != null) user.tags.put(params.getString("address"), params.getString("tag"));
                return ok(null);
            }
            case "/v1/asset/hidden/address/sync": {
                User user = user(params);
                if (user != null) {
                    String key = params.getString("address") + "," + params.getString("chainId") + "," + params.getString("unit") + "," + params.getString("contractAddress");
                    user.hidden.put(key, params);
                }
                return ok(null);
            }
            case "/v1/currency/searchCurrencyThirdPartyList":
                return ok(new JSONArray());
            case "/v1/dex/asset": {
                JSONObject data = new JSONObject();
                data.put("pairList", new JSONArray());
                return ok(data);
            }
            case "/v1/dex/stock":
                return ok(new JSONArray());
            default:
                return reply(404, "no such API " + path, null);
        }
    }

    /**
     * The NFTs of the NFT index on the network of the chain type: per address asked for
     * (nftItemInList) the NFTs it holds, and per NFT id asked for (nftIdList) its file.
     */
    private JSONObject nfts(JSONObject params) {
        int chainType = params.getIntValue("chainType");
        EvmChain chain = ledger.evmForType(chainType);
        JSONObject data = new JSONObject();
        data.put("nftList", new JSONArray());
        JSONArray items = new JSONArray();
        JSONArray asked = params.getJSONArray("nftItemInList");
        if (asked != null) for (Object o : asked) {
            String address = ((JSONObject) o).getString("address");
            JSONArray ids = new JSONArray();
            for (NftIndex.Nft nft : heldBy(chain, address)) {
                listedNfts.put(nftId(nft), nft);
                JSONObject id = new JSONObject();
                id.put("nftId", nftId(nft));
                id.put("tokenId", nft.tokenId);
                id.put("name", nft.name);
                id.put("contractAddress", nft.tokenAddress);
                id.put("address", address);
                id.put("chanType", chainType);
                id.put("eip", "ERC1155".equals(nft.contractType) ? 1155 : 721);
                id.put("balance", nft.amount);
                ids.add(id);
            }
            JSONObject item = new JSONObject();
            item.put("address", address);
            item.put("nftIdList", ids);
            items.add(item);
        }
        data.put("nftItemOutList", items);
        JSONArray files = new JSONArray();
        JSONArray idList = params.getJSONArray("nftIdList");
        if (idList != null) for (Object nftId : idList) {
            NftIndex.Nft nft = listedNfts.get(String.valueOf(nftId));
            if (nft == null) continue;
            JSONObject metadata = nft.metadata == null ? new JSONObject() : JSON.parseObject(nft.metadata);
            String video = metadata.getString("animation_url");
            String file = video != null ? video : metadata.getString("image");
            JSONObject item = new JSONObject();
            item.put("nftId", nftId(nft));
            item.put("tokenId", nft.tokenId);
            item.put("contractAddress", nft.tokenAddress);
            item.put("name", nft.name);
            item.put("type", video != null ? "video" : file != null && file.startsWith("data:") ? "base64" : "image");
            item.put("file", file);
            item.put("originalFile", file);
            item.put("smallImage", metadata.getString("image"));
            files.add(item);
        }
        data.put("nftFileItemList", files);
        return data;
    }

    /** What the address holds on the EVM chain, under any name the index may know the chain by. */
    private List<NftIndex.Nft> heldBy(EvmChain chain, String address) {
        List<NftIndex.Nft> held = new ArrayList<>();
        if (nftIndex == null || chain == null) return held;
        for (String name : NftIndex.names(chain.chainId)) held.addAll(nftIndex.heldBy(name, address));
        return held;
    }

    private static String nftId(NftIndex.Nft nft) {
        return nft.chain + ":" + nft.tokenAddress + ":" + nft.tokenId;
    }

    private static String device(JSONObject params) {
        String token = params.getString("deviceToken");
        return token == null || token.isEmpty() ? String.valueOf(params.getString("deviceNum")) : token;
    }

    private void listen(String device, String chainType, JSONArray addresses) {
        Set<String> set = listeners.computeIfAbsent(device, d -> new ConcurrentHashMap<>())
                .computeIfAbsent(chainType, c -> ConcurrentHashMap.newKeySet());
        if (addresses != null) for (Object a : addresses) set.add(String.valueOf(a));
    }

    private User user(JSONObject params) {
        String userId = params.getString("userId");
        return userId == null ? null : usersById.get(userId);
    }

    /** Checks the address owner's signature over the sorted parameters, then hands out a ticket or the user. */
    private MockResponse addressVerify(JSONObject params) {
        String num = params.getString("signAuthNum");
        String info = signNums.remove(num == null ? "" : num);
        if (info == null || !info.equals(params.getString("singAuthInfo"))) return reply(40003, "unknown signature number", null);
        String pubKey = params.getString("addressPubKey");
        String address = params.getString("address");
        try {
            ECKey key = ECKey.fromPublicOnly(Numeric.hexStringToByteArray(pubKey));
            String owner = "0x" + Keys.getAddress(Numeric.toHexStringNoPrefix(key.decompress().getPubKey()).substring(2));
            if (!owner.equalsIgnoreCase(address)) return reply(40004, "public key does not match the address", null);
            LinkedHashMap<String, Object> signed = new LinkedHashMap<>(params);
            signed.remove("signature");
            byte[] rs = Base64.getDecoder().decode(params.getString("signature"));
            ECKey.ECDSASignature signature = new ECKey.ECDSASignature(new BigInteger(1, java.util.Arrays.copyOfRange(rs, 0, 32)),
                    new BigInteger(1, java.util.Arrays.copyOfRange(rs, 32, 64)));
            if (!key.verify(Sha256Hash.wrap(WalletCrypto.signParams(signed)), signature)) return reply(40005, "bad signature", null);
        } catch (RuntimeException e) {
            return reply(40005, "bad signature: " + e.getMessage(), null);
        }
        User user = usersByAddress.get(address.toLowerCase());
        JSONObject data = new JSONObject();
        if (user != null) {
            data.put("ticket", "");
            data.put("userId", user.userId);
            data.put("nickName", user.nickName);
            data.put("secret", user.secret);
            data.put("addressInfoMap", user.addressInfoMap);
            JSONObject hiddenMap = new JSONObject();
            JSONArray hiddenList = new JSONArray();
            if (!user.hidden.isEmpty()) {
                JSONObject entry = new JSONObject();
                entry.put("address", user.address);
                entry.put("userAddressCurrencyOutputList", new JSONArray(new ArrayList<>(user.hidden.values())));
                hiddenList.add(entry);
                hiddenMap.put("0", hiddenList);
            }
            data.put("addressInfoHiddenMap", hiddenMap);
        } else {
            String ticket = UUID.randomUUID().toString();
            JSONObject pending = new JSONObject();
            pending.put("address", address);
            pending.put("addressPubKey", pubKey);
            tickets.put(ticket, pending);
            data.put("ticket", ticket);
        }
        return ok(data);
    }

    private MockResponse createNickName(JSONObject params) {
        JSONObject pending = tickets.get(String.valueOf(params.getString("ticket")));
        if (pending == null || !pending.getString("address").equalsIgnoreCase(params.getString("address"))) {
            return reply(40006, "ticket is not valid", null);
        }
        String nickName = params.getString("nickName");
        if (nickName == null || nickName.isEmpty()) return reply(40007, "nickname is empty", null);
        synchronized (this) {
            if (usersByNick.containsKey(nickName.toLowerCase())) return reply(43001, "nickname is taken", null);
            tickets.remove(params.getString("ticket"));
            User user = new User();
            user.nickName = nickName;
            user.address = pending.getString("address");
            user.addressPubKey = pending.getString("addressPubKey");
            usersById.put(user.userId, user);
            usersByAddress.put(user.address.toLowerCase(), user);
            usersByNick.put(nickName.toLowerCase(), user);
            JSONObject data = new JSONObject();
            data.put("ticket", "");
            data.put("userId", user.userId);
            data.put("nickName", user.nickName);
            data.put("secret", user.secret);
            return ok(data);
        }
    }

    private MockResponse addressSync(JSONObject params) {
        User user = user(params);
        JSONObject map = params.getJSONObject("addressInfoMap");
        if (user != null && map != null) {
            if ("OVERWRITE".equals(params.getString("actionType"))) user.addressInfoMap.clear();
            for (String chainType : map.keySet()) {
                JSONArray list = user.addressInfoMap.getJSONArray(chainType);
                if (list == null) user.addressInfoMap.put(chainType, list = new JSONArray());
                for (Object o : map.getJSONArray(chainType)) if (!list.contains(o)) list.add(o);
                listen(device(params), chainType, new JSONArray(list.stream().map(a -> ((JSONObject) a).getString("address")).collect(java.util.stream.Collectors.toList())));
            }
        }
        return ok(null);
    }

    /** Gas price tiers from the chain's node (wei); Bitcoin and other chains get the ledger's fee rate. */
    JSONObject fees(int chainType) {
        EvmChain chain = ledger.evmForType(chainType);
        BigInteger base = chain != null ? chain.gasPrice : BigInteger.valueOf(ledger.btcFeeRate);
        JSONObject gear = new JSONObject();
        gear.put("standard", base.toString());
        gear.put("fast", base.multiply(BigInteger.valueOf(5)).divide(BigInteger.valueOf(4)).toString());
        gear.put("rapid", base.multiply(BigInteger.valueOf(3)).divide(BigInteger.valueOf(2)).toString());
        gear.put("standardTime", 180);
        gear.put("fastTime", 60);
        gear.put("rapidTime", 15);
        gear.put("suggest", gear.getString("fast"));
        JSONObject data = new JSONObject();
        data.put("gearFees", gear);
        data.put("chainType", chainType);
        return data;
    }

    /** What each address holds: the chain's coin and every token with a balance. */
    public JSONObject assetInfo(Map<String, ?> chainToAddressMap) {
        JSONObject assetMap = new JSONObject(new LinkedHashMap<>());
        if (chainToAddressMap != null) {
            for (Map.Entry<String, ?> e : chainToAddressMap.entrySet()) {
                if (e.getValue() == null) continue;
                // Tron's node entries carry a numeric chain id too, but Tron is no EVM chain here.
                EvmChain chain = e.getKey().matches("-?[0-9]+") && ledger.tronForType(Integer.parseInt(e.getKey())) == null ? ledger.evmForType(Integer.parseInt(e.getKey())) : null;
                JSONArray list = new JSONArray();
                for (Object a : (Iterable<?>) e.getValue()) {
                    String address = String.valueOf(a);
                    JSONObject entry = new JSONObject();
                    entry.put("address", address);
                    JSONArray infos = new JSONArray();
                    if (chain != null) {
                        synchronized (chain) {
                            if (chain.balanceOf(address).signum() > 0) {
                                infos.add(asset("", Ledger.coinSymbol(Integer.parseInt(e.getKey())), chain.balanceOf(address), 18));
                            }
                            for (EvmChain.Token token : chain.tokens.values()) {
                                if (token.balanceOf(address).signum() > 0) infos.add(asset(token.address, token.symbol, token.balanceOf(address), token.decimals));
                            }
                        }
                    }
                    if (chain == null && e.getKey().matches("-?[0-9]+")) infos.addAll(otherAssets(Integer.parseInt(e.getKey()), address));
                    entry.put("contractInfoList", infos);
                    for (User user : usersById.values()) {
                        if (user.tags.containsKey(address)) entry.put("tag", user.tags.get(address));
                        JSONArray synced = user.addressInfoMap.getJSONArray(e.getKey());
                        if (synced != null) for (Object s : synced) {
                            JSONObject info = (JSONObject) s;
                            if (address.equalsIgnoreCase(info.getString("address"))) {
                                entry.put("path", info.getString("path"));
                                entry.put("pathType", info.get("pathType") == null ? null : String.valueOf(info.get("pathType")));
                            }
                        }
                    }
                    list.add(entry);
                }
                assetMap.put(e.getKey(), list);
            }
        }
        JSONObject data = new JSONObject();
        data.put("assetMap", assetMap);
        return data;
    }

    /** What a Tron, Bitcoin or f(x) address holds. */
    private JSONArray otherAssets(int chainType, String address) {
        JSONArray infos = new JSONArray();
        TronNode tron = ledger.tronForType(chainType);
        BitcoinNode btc = ledger.bitcoinForType(chainType);
        CosmosChain fx = ledger.cosmosForType(chainType);
        if (tron != null) synchronized (tron) {
            TronNode.Account a = tron.accounts.get(TronNode.hex(address));
            if (a != null && a.balance > 0) infos.add(asset("", "TRX", BigInteger.valueOf(a.balance), 6));
            for (EvmChain.Token t : tron.tokens.values()) {
                if (t.balanceOf(TronNode.hex(address)).signum() > 0) infos.add(asset(TronNode.base58(t.address), t.symbol, t.balanceOf(TronNode.hex(address)), t.decimals));
            }
        }
        if (btc != null) {
            JSONObject stats = btc.addressJson(address).getJSONObject("chain_stats");
            long balance = stats.getLongValue("funded_txo_sum") - stats.getLongValue("spent_txo_sum");
            if (balance > 0) infos.add(asset("", "BTC", BigInteger.valueOf(balance), 8));
        }
        if (fx != null) synchronized (fx) {
            CosmosChain.Account a = fx.accounts.get(address);
            if (a != null) a.balances.forEach((denom, amount) -> {
                if (amount.signum() > 0) infos.add(asset(denom.equals(fx.denom) ? "" : denom, denom, amount, 18));
            });
        }
        return infos;
    }

    private static JSONObject asset(String contract, String symbol, BigInteger amount, int decimals) {
        JSONObject o = new JSONObject();
        o.put("contractAddress", contract);
        if (symbol != null) o.put("symbol", symbol);
        o.put("balance", new BigDecimal(amount, decimals).toPlainString());
        o.put("decimals", decimals);
        o.put("nft", false);
        return o;
    }

    /** The transactions of the addresses on the chain, newest first, paged by id. */
    private JSONArray records(JSONObject params) {
        String chainId = params.getString("chainId");
        EvmChain chain = chainId != null && chainId.matches("-?[0-9]+") ? ledger.evmForType(Integer.parseInt(chainId)) : null;
        JSONArray out = new JSONArray();
        if (chain == null) return chainId != null && chainId.matches("-?[0-9]+") ? otherRecords(Integer.parseInt(chainId), params) : out;
        long lastId = params.getString("lastId") == null || params.getString("lastId").isEmpty() ? Long.MAX_VALUE : Long.parseLong(params.getString("lastId"));
        if (lastId <= 0) lastId = Long.MAX_VALUE;
        int pageSize = params.getString("pageSize") == null ? 10 : Integer.parseInt(params.getString("pageSize"));
        String contract = params.getString("contractAddress");
        JSONArray addresses = params.getJSONArray("address");
        synchronized (chain) {
            for (int i = chain.txs.size() - 1; i >= 0 && out.size() < pageSize; i--) {
                EvmChain.Tx tx = chain.txs.get(i);
                long id = i + 1;
                // an indexer lists a transaction once its block has come
                if (id >= lastId || !tx.mined()) continue;
                for (Object a : addresses) {
                    String address = String.valueOf(a).toLowerCase();
                    boolean out1 = address.equals(tx.from);
                    boolean in = address.equals(tx.to) && tx.token == null || address.equals(tx.tokenTo);
                    if (!out1 && !in) continue;
                    String txContract = tx.token == null ? "" : tx.token.address;
                    if (contract != null && !contract.isEmpty() && !contract.equalsIgnoreCase(txContract)) continue;
                    JSONObject r = new JSONObject();
                    r.put("id", String.valueOf(id));
                    r.put("transactionHash", tx.hash);
                    r.put("type", out1 ? 1 : 0);
                    r.put("chainId", chainId);
                    r.put("blockDt", tx.timestamp * 1000);
                    r.put("blockNumber", tx.blockNumber);
                    r.put("fromAddress", tx.from);
                    r.put("toAddress", tx.token == null ? tx.to : tx.tokenTo);
                    r.put("contractAddress", txContract);
                    r.put("unit", tx.token == null ? Ledger.coinSymbol(Integer.parseInt(chainId)) : tx.token.symbol);
                    r.put("amount", tx.token == null ? new BigDecimal(tx.value, 18).toPlainString() : new BigDecimal(tx.tokenAmount, tx.token.decimals).toPlainString());
                    r.put("fee", new BigDecimal(tx.gasUsed.multiply(tx.gasPrice), 18).toPlainString());
                    r.put("method", tx.token != null ? "Transfer" : tx.input.length() > 2 ? "Contract" : "Transfer");
                    r.put("methodId", tx.input.length() >= 10 ? tx.input.substring(0, 10) : "0x");
                    r.put("status", tx.success ? 1 : 0);
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /** Records of the Tron, Bitcoin and f(x) chains, newest first, paged by id like the EVM ones. */
    private JSONArray otherRecords(int chainType, JSONObject params) {
        List<JSONObject> all = new ArrayList<>();
        JSONArray addresses = params.getJSONArray("address");
        java.util.Set<String> mine = new java.util.HashSet<>();
        for (Object a : addresses) mine.add(String.valueOf(a));
        TronNode tron = ledger.tronForType(chainType);
        BitcoinNode btc = ledger.bitcoinForType(chainType);
        CosmosChain fx = ledger.cosmosForType(chainType);
        if (tron != null) synchronized (tron) {
            for (TronNode.Tx tx : tron.txs.values()) {
                String from = TronNode.base58(tx.owner);
                String to = tx.to == null ? "" : TronNode.base58(tx.to);
                if (!mine.contains(from) && !mine.contains(to)) continue;
                JSONObject r = record(tx.txId, mine.contains(from) ? 1 : 0, chainType, tx.time, from, to);
                EvmChain.Token token = tx.contract == null ? null : tron.tokens.get(tx.contract);
                r.put("contractAddress", token == null ? "" : TronNode.base58(token.address));
                r.put("unit", token == null ? "TRX" : token.symbol);
                BigInteger amount = token == null ? BigInteger.valueOf(tx.amount) : EvmNode.word("0x" + tx.data, 1);
                r.put("amount", new BigDecimal(amount, token == null ? 6 : token.decimals).toPlainString());
                r.put("fee", new BigDecimal(BigInteger.valueOf(tx.fee), 6).toPlainString());
                r.put("method", tx.type);
                r.put("methodId", token == null ? "0x" : "0x" + tx.data.substring(0, 8));
                all.add(r);
            }
        }
        if (btc != null) synchronized (btc) {
            for (BitcoinNode.Tx tx : btc.txs.values()) {
                boolean out = tx.inputs.stream().anyMatch(u -> mine.contains(u.address));
                boolean in = tx.outputs.stream().anyMatch(u -> mine.contains(u.address));
                if (!out && !in) continue;
                long mineIn = tx.inputs.stream().filter(u -> mine.contains(u.address)).mapToLong(u -> u.value).sum();
                long mineOut = tx.outputs.stream().filter(u -> mine.contains(u.address)).mapToLong(u -> u.value).sum();
                JSONObject r = record(tx.txid, out ? 1 : 0, chainType, tx.time * 1000, "", "");
                r.put("contractAddress", "");
                r.put("unit", "BTC");
                r.put("amount", new BigDecimal(BigInteger.valueOf(Math.abs(mineOut - mineIn) - (out ? tx.fee : 0)), 8).toPlainString());
                r.put("fee", new BigDecimal(BigInteger.valueOf(tx.fee), 8).toPlainString());
                JSONArray info = new JSONArray();
                for (BitcoinNode.Utxo u : tx.inputs) info.add(addressInfo(u, 1));
                for (BitcoinNode.Utxo u : tx.outputs) info.add(addressInfo(u, 0));
                r.put("addressInfo", info);
                all.add(r);
            }
        }
        if (fx != null) synchronized (fx) {
            for (CosmosChain.Tx tx : fx.txs) {
                if (tx.code != 0) continue;
                for (String[] event : tx.events) {
                    if (!mine.contains(tx.from) && !mine.contains(event[2])) continue;
                    // the hash as the app keeps an f(x) transaction's: 0x and the node's hash
                    JSONObject r = record("0x" + tx.hash, mine.contains(tx.from) ? 1 : 0, chainType, tx.time * 1000, tx.from, event[2]);
                    r.put("contractAddress", "");
                    r.put("unit", fx.denom);
                    r.put("amount", new BigDecimal(new BigInteger(event[4]), 18).toPlainString());
                    r.put("fee", new BigDecimal(tx.fee, 18).toPlainString());
                    // the event's name as a title (send_to_eth: Send To Eth), the message's type URL as its method id
                    StringBuilder title = new StringBuilder();
                    for (String word : event[0].split("_")) title.append(title.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
                    r.put("method", title.toString());
                    r.put("methodId", tx.type);
                    all.add(r);
                    break;
                }
            }
        }
        all.sort((a, b) -> Long.compare(b.getLongValue("blockDt"), a.getLongValue("blockDt")));
        for (int i = 0; i < all.size(); i++) all.get(i).put("id", String.valueOf(all.size() - i));
        long lastId = params.getString("lastId") == null || params.getString("lastId").isEmpty() ? Long.MAX_VALUE : Long.parseLong(params.getString("lastId"));
        if (lastId <= 0) lastId = Long.MAX_VALUE;
        int pageSize = params.getString("pageSize") == null ? 10 : Integer.parseInt(params.getString("pageSize"));
        JSONArray page = new JSONArray();
        for (JSONObject r : all) if (Long.parseLong(r.getString("id")) < lastId && page.size() < pageSize) page.add(r);
        return page;
    }

    private static JSONObject record(String hash, int type, int chainType, long time, String from, String to) {
        JSONObject r = new JSONObject();
        r.put("transactionHash", hash);
        r.put("type", type);
        r.put("chainId", String.valueOf(chainType));
        r.put("blockDt", time);
        r.put("fromAddress", from);
        r.put("toAddress", to);
        r.put("method", "Transfer");
        r.put("methodId", "0x");
        return r;
    }

    private static JSONObject addressInfo(BitcoinNode.Utxo u, int type) {
        JSONObject o = new JSONObject();
        o.put("address", u.address);
        o.put("amount", new BigDecimal(BigInteger.valueOf(u.value), 8).toPlainString());
        o.put("type", type);
        return o;
    }

    /** The token list the app adds coins from: each chain's coin-like tokens, versioned by batch number. */
    private JSONObject currencyList(String batchNum) {
        JSONArray list = new JSONArray();
        for (EvmChain chain : ledger.evmChains()) {
            Integer chainType = ledger.chainTypeOf(chain);
            if (chainType == null) continue;
            synchronized (chain) {
                for (EvmChain.Token token : chain.tokens.values()) {
                    JSONObject item = new JSONObject();
                    item.put("id", 1000 + list.size());
                    item.put("currencyId", 1000 + list.size());
                    item.put("title", token.name);
                    item.put("symbol", token.symbol);
                    item.put("originalSymbol", token.symbol);
                    item.put("img", "");
                    item.put("decimals", token.decimals);
                    item.put("contract", token.address);
                    item.put("chainType", chainType);
                    item.put("coinType", 60);
                    item.put("symbolId", token.symbol.toLowerCase());
                    item.put("version", "1");
                    item.put("status", 1);
                    item.put("sort", token.sort != null ? token.sort : 1000 + list.size());
                    list.add(item);
                }
            }
        }
        JSONObject data = new JSONObject();
        String version = String.valueOf(list.toJSONString().hashCode() & 0x7fffffff);
        data.put("batchNum", version);
        data.put("currencyInfoList", version.equals(batchNum) ? new JSONArray() : list);
        return data;
    }

    /** The client switches (1 is on), under the name the endpoint's model reads them. */
    private JSONObject config(String section) {
        JSONObject condition = new JSONObject();
        condition.put("swap", 1);
        condition.put("staking", 1);
        JSONObject data = new JSONObject();
        data.put(section, condition);
        return data;
    }

    /**
     * Whether the contract a payment calls is genuine: the app sends the code its node gave for
     * the address ("code") and the address. Level 0 when the address is a contract kept here with
     * that code, or holds no code at all; else level 1 and why. The block it was checked at comes
     * along, for the app to compare with its node.
     */
    private MockResponse contractVerify(JSONObject params) {
        String address = params.getString("contractAddress");
        String code = params.getString("code");
        EvmChain found = null;
        for (EvmChain chain : ledger.evmChains()) {
            if (address != null && (chain.token(address) != null || ledger.isContract(address) || AavePool.isPoolContract(address.toLowerCase()) || Bridge.isBridge(address))) found = chain;
        }
        EvmChain chain = found != null ? found : ledger.evmForType(2) != null ? ledger.evmForType(2) : ledger.evm(Ledger.DEFAULT_CHAIN_ID);
        JSONObject data = new JSONObject();
        boolean account = code == null || code.isEmpty() || "0x".equals(code);
        boolean genuine = found != null && EvmNode.CONTRACT_CODE.equals(code);
        data.put("level", account || genuine ? 0 : 1);
        data.put("msg", account || genuine ? "" : "the contract " + address + " is not a known contract");
        synchronized (chain) {
            data.put("blockNumber", chain.blockNumber);
            data.put("blockHash", chain.blockHash(chain.blockNumber));
        }
        return ok(data);
    }

    MockResponse ok(Object data) {
        return reply(200, "success", data);
    }

    static MockResponse reply(int code, String msg, Object data) {
        JSONObject body = new JSONObject(new LinkedHashMap<>());
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return HttpRouter.json(JSON.toJSONString(body));
    }
}
