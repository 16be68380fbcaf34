// Stand-in for the state behind all the servers the app calls: the EVM chains by chain id (and the
// node hosts that lead to them), the f(x) Cosmos accounts, and what the wallet API keeps per user.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.math.BigInteger;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public class Ledger {

    /** Chain id a node host answers for when no node config names the host. */
    public static final long DEFAULT_CHAIN_ID = 1;

    /** Bitcoin fee rate in satoshi per byte that the fee API hands out. */
    public long btcFeeRate = 20;

    private final Map<Long, EvmChain> evm = new LinkedHashMap<>();
    /**
     * The f(x) Cosmos chain the gRPC node and the explorer serve; it also takes fees in the px
     * chain's coin (an IBC denom), in which the card wallet pays them.
     */
    public final CosmosChain fx = new CosmosChain("fxcore", "fx", "FX", "ibc/169A52CA4862329131348484982CE75B3D6CC78AFB94C3107026C70CB66E7B2E");
    /** The Bitcoin networks behind btc-mainnet.example and btc-testnet.example. */
    public final BitcoinNode btcMain = BitcoinNode.main();
    public final BitcoinNode btcTest = BitcoinNode.test();
    /** The Tron networks behind tron-mainnet.example and tron-testnet.example. */
    public final TronNode tronMain = new TronNode();
    public final TronNode tronTest = new TronNode();
    private final Map<String, Long> hostChainIds = new LinkedHashMap<>();
    private final Map<Integer, Long> typeChainIds = new LinkedHashMap<>();
    private final List<String> contracts = new ArrayList<>();
    private final List<BiConsumer<EvmChain, EvmChain.Tx>> listeners = new CopyOnWriteArrayList<>();

    public Ledger() {
        readNodeConfig(new File("src/main/assets/node/nodeConfig.json"));
    }

    /** Learns which chain id each node host stands for from the app's node config. */
    public synchronized void readNodeConfig(File file) {
        if (!file.isFile()) return;
        try {
            walk(JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
        } catch (Exception e) {
            System.err.println("standin: cannot read " + file + ": " + e);
        }
    }

    private void walk(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) walk(e);
        } else if (element.isJsonObject()) {
            JsonObject o = element.getAsJsonObject();
            if (o.has("chainType") && o.has("chainId") && o.get("chainType").getAsString().matches("-?[0-9]+")
                    && o.get("chainId").getAsString().matches("[0-9]+")) {
                typeChainIds.putIfAbsent(o.get("chainType").getAsInt(), o.get("chainId").getAsLong());
            }
            if (o.has("name") && o.has("chainId") && o.get("chainId").getAsString().matches("[0-9]+")) {
                Integer chainType = chainTypeNamed(o.get("name").getAsString());
                if (chainType != null) typeChainIds.putIfAbsent(chainType, o.get("chainId").getAsLong());
            }
            if (o.has("rpcUrl") && o.has("chainId") && !o.get("rpcUrl").isJsonNull()) {
                try {
                    String host = URI.create(o.get("rpcUrl").getAsString()).getHost();
                    String id = o.get("chainId").getAsString();
                    if (host != null && id.matches("(0x)?[0-9a-fA-F]+")) {
                        hostChainIds.putIfAbsent(host, id.startsWith("0x") ? Long.parseLong(id.substring(2), 16) : Long.parseLong(id));
                    }
                } catch (IllegalArgumentException ignored) {
                    // not an EVM node entry
                }
            }
            for (Map.Entry<String, JsonElement> e : o.entrySet()) walk(e.getValue());
        }
    }

    /** The app's chain type number (ServiceChainType) of the network a node config entry names. */
    static Integer chainTypeNamed(String name) {
        try {
            Class<?> type = Class.forName("com.ralvovel.core.coin.ServiceChainType");
            for (Object constant : type.getEnumConstants()) {
                if (name.equals(type.getMethod("getmName").invoke(constant))) return (Integer) type.getMethod("getChainType").invoke(constant);
            }
        } catch (ReflectiveOperationException e) {
            // the app's chain types are not on the class path: only explicit mappings apply
        }
        return null;
    }

    /** The app's coin id (e.g. "tron", "bitcoin", "fxcore") and whether it is a main network, for a chain type. */
    static Object[] coinOf(int chainType) {
        try {
            Class<?> type = Class.forName("com.ralvovel.core.coin.ServiceChainType");
            Object constant = type.getMethod("getChainType", int.class).invoke(null, chainType);
            if (constant == null) return null;
            Object coin = type.getMethod("getCoin").invoke(constant);
            return new Object[]{coin.getClass().getMethod("getId").invoke(coin), type.getMethod("isMain").invoke(constant)};
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The symbol of the coin of the app's chain type (ETH, BNB, ...), or null. */
    static String coinSymbol(int chainType) {
        try {
            Class<?> type = Class.forName("com.ralvovel.core.coin.ServiceChainType");
            Object constant = type.getMethod("getChainType", int.class).invoke(null, chainType);
            if (constant == null) return null;
            Object coin = type.getMethod("getCoin").invoke(constant);
            return (String) coin.getClass().getMethod("getSymbol").invoke(coin);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public TronNode tronForType(int chainType) {
        Object[] coin = coinOf(chainType);
        return coin == null || !"tron".equals(coin[0]) ? null : (Boolean) coin[1] ? tronMain : tronTest;
    }

    public BitcoinNode bitcoinForType(int chainType) {
        Object[] coin = coinOf(chainType);
        return coin == null || !"bitcoin".equals(coin[0]) ? null : (Boolean) coin[1] ? btcMain : btcTest;
    }

    public CosmosChain cosmosForType(int chainType) {
        Object[] coin = coinOf(chainType);
        return coin != null && "fxcore".equals(coin[0]) ? fx : null;
    }

    public synchronized void mapHost(String host, long chainId) {
        hostChainIds.put(host, chainId);
    }

    public synchronized void mapChainType(int chainType, long chainId) {
        typeChainIds.put(chainType, chainId);
    }

    /** The EVM chain the app's chain type stands for, or null when it is no EVM chain known here. */
    public synchronized EvmChain evmForType(int chainType) {
        Long chainId = typeChainIds.get(chainType);
        return chainId == null ? null : evm(chainId);
    }

    public synchronized Integer chainTypeOf(EvmChain chain) {
        for (Map.Entry<Integer, Long> e : typeChainIds.entrySet()) if (e.getValue() == chain.chainId) return e.getKey();
        return null;
    }

    public synchronized EvmChain evm(long chainId) {
        return evm.computeIfAbsent(chainId, EvmChain::new);
    }

    public synchronized EvmChain evmForHost(String host) {
        return evm(hostChainIds.getOrDefault(host, DEFAULT_CHAIN_ID));
    }

    public synchronized List<EvmChain> evmChains() {
        return new ArrayList<>(evm.values());
    }

    public synchronized void addContract(String address) {
        contracts.add(address.toLowerCase());
    }

    public synchronized boolean isContract(String address) {
        return contracts.contains(address.toLowerCase());
    }

    /** Gives an account coins, as a test network's faucet does. */
    public void fund(long chainId, String address, BigInteger wei) {
        evm(chainId).credit(address, wei);
    }

    /** Coins the f(x) bridge sent to another chain, kept for the explorer. */
    public final List<String[]> bridged = new CopyOnWriteArrayList<>();

    void bridged(String target, String dest, String denom, BigInteger amount) {
        bridged.add(new String[]{target, dest, denom, amount.toString()});
        Bridge.relay(this, target, dest, denom, amount);
    }

    public void onSent(BiConsumer<EvmChain, EvmChain.Tx> listener) {
        listeners.add(listener);
    }

    void sent(EvmChain chain, EvmChain.Tx tx) {
        for (BiConsumer<EvmChain, EvmChain.Tx> l : listeners) l.accept(chain, tx);
    }
}
