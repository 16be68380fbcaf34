// Stand-in for the Bitcoin API (an Esplora-style REST API on the btc-*.example hosts) that the
// Bitcoin side of the core calls: address balance and UTXOs, fee estimates, tip height, and
// broadcasting a signed transaction, which bitcoinj parses and checks against the UTXOs it spends.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.mockwebserver.MockResponse;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutput;
import org.bitcoinj.core.Utils;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.params.TestNet3Params;
import org.bitcoinj.script.Script;

public class BitcoinNode {

    /** An unspent output. */
    public static class Utxo {
        public String txid;
        public int vout;
        public long value;
        public byte[] script;
        public String address;
        public long height;
    }

    /** A transaction the node took, with its resolved inputs. */
    public static class Tx {
        public String txid;
        public String hex;
        public long height;
        public long time;
        public long fee;
        public List<Utxo> inputs = new ArrayList<>();
        public List<Utxo> outputs = new ArrayList<>();
    }

    public final NetworkParameters params;
    public long height = 100;
    public final Map<String, Utxo> utxos = new LinkedHashMap<>();
    public final Map<String, Tx> txs = new LinkedHashMap<>();
    /** Told the addresses each broadcast transaction touched, as the wallet service hears of them. */
    public Consumer<List<String>> onApplied = addresses -> { };

    public BitcoinNode(NetworkParameters params) {
        this.params = params;
    }

    static BitcoinNode forHost(Ledger ledger, String host) {
        return host.contains("main") ? ledger.btcMain : ledger.btcTest;
    }

    public static BitcoinNode main() {
        return new BitcoinNode(MainNetParams.get());
    }

    public static BitcoinNode test() {
        return new BitcoinNode(TestNet3Params.get());
    }

    /** Pays satoshis to an address out of nothing, as a faucet's coinbase would. */
    public synchronized String fund(String address, long satoshis) {
        Transaction tx = new Transaction(params);
        tx.addInput(new TransactionInput(params, tx, new byte[]{0x01, (byte) (height & 0x7f)}));
        tx.addOutput(Coin.valueOf(satoshis), Address.fromString(params, address));
        Tx record = new Tx();
        record.txid = tx.getTxId().toString();
        record.hex = Utils.HEX.encode(tx.bitcoinSerialize());
        take(tx, record);
        return record.txid;
    }

    private void take(Transaction tx, Tx record) {
        // Every accepted transaction is mined at once in a block of its own, and the height rises
        // by one. Esplora instead holds a broadcast transaction in the mempool until a block takes
        // it.
        record.height = ++height;
        record.time = System.currentTimeMillis() / 1000;
        for (int i = 0; i < tx.getOutputs().size(); i++) {
            TransactionOutput out = tx.getOutput(i);
            Utxo u = new Utxo();
            u.txid = record.txid;
            u.vout = i;
            u.value = out.getValue().value;
            u.script = out.getScriptBytes();
            Address a = out.getScriptPubKey().getToAddress(params, true);
            u.address = a == null ? null : a.toString();
            u.height = record.height;
            utxos.put(u.txid + ":" + i, u);
            record.outputs.add(u);
        }
        txs.put(record.txid, record);
    }

    /** Checks every input against the output it spends (signatures included) and applies the transaction. */
    public synchronized String broadcast(String hex) {
        Transaction tx = new Transaction(params, Utils.HEX.decode(hex.trim()));
        String txid = tx.getTxId().toString();
        if (txs.containsKey(txid)) throw new IllegalArgumentException("Transaction already in block chain");
        long in = 0;
        List<Utxo> spent = new ArrayList<>();
        for (int i = 0; i < tx.getInputs().size(); i++) {
            TransactionInput input = tx.getInput(i);
            String key = input.getOutpoint().getHash() + ":" + input.getOutpoint().getIndex();
            Utxo u = utxos.get(key);
            if (u == null) throw new IllegalArgumentException("bad-txns-inputs-missingorspent");
            Script scriptPubKey = new Script(u.script);
            input.getScriptSig().correctlySpends(tx, i, input.getWitness(), Coin.valueOf(u.value), scriptPubKey, Script.ALL_VERIFY_FLAGS);
            in += u.value;
            spent.add(u);
        }
        long out = 0;
        for (TransactionOutput o : tx.getOutputs()) out += o.getValue().value;
        if (out > in) throw new IllegalArgumentException("bad-txns-in-belowout");
        for (Utxo u : spent) utxos.remove(u.txid + ":" + u.vout);
        Tx record = new Tx();
        record.txid = txid;
        record.hex = hex.trim();
        record.fee = in - out;
        record.inputs.addAll(spent);
        take(tx, record);
        List<String> touched = new ArrayList<>();
        for (Utxo u : record.inputs) touched.add(u.address);
        for (Utxo u : record.outputs) touched.add(u.address);
        onApplied.accept(touched);
        return txid;
    }

    MockResponse handle(HttpRouter.Call call, long feeRate) {
        String path = call.path.replaceFirst("^/api/", "/");
        try {
            synchronized (this) {
                if ("POST".equals(call.method) && path.equals("/tx")) return text(broadcast(call.bodyText()));
                if (path.equals("/fee-estimates")) {
                    JSONObject o = new JSONObject(new LinkedHashMap<>());
                    // Estimates come from the single feeRate rather than from the network: the
                    // rate for n blocks is feeRate × 6 / (n + 5), floored at 1. With feeRate 10,
                    // one block gives 60/6 = 10, six blocks give 60/11 = 5, and 144 blocks give 0,
                    // which is raised to 1.
                    for (int blocks : new int[]{1, 2, 3, 6, 12, 24, 144}) o.put(String.valueOf(blocks), Math.max(1, feeRate * 6 / (blocks + 5)));
                    return HttpRouter.json(o.toJSONString());
                }
                if (path.equals("/blocks/tip/height")) return text(String.valueOf(height));
                String[] parts = path.split("/");
                if (parts.length >= 3 && parts[1].equals("address")) {
                    String address = parts[2];
                    if (parts.length == 3) return HttpRouter.json(addressJson(address).toJSONString());
                    if (parts[3].equals("utxo")) {
                        JSONArray list = new JSONArray();
                        for (Utxo u : utxos.values()) {
                            if (!address.equals(u.address)) continue;
                            JSONObject o = new JSONObject(new LinkedHashMap<>());
                            o.put("txid", u.txid);
                            o.put("vout", u.vout);
                            o.put("status", status(u.height));
                            o.put("value", u.value);
                            list.add(o);
                        }
                        return HttpRouter.json(list.toJSONString());
                    }
                    if (parts[3].equals("txs")) {
                        JSONArray list = new JSONArray();
                        List<Tx> all = new ArrayList<>(txs.values());
                        // Every matching transaction is listed, newest first, with no paging.
                        // Esplora returns a limited page and serves older transactions under
                        // /txs/chain.
                        for (int i = all.size() - 1; i >= 0; i--) {
                            if (touches(all.get(i), address)) list.add(txJson(all.get(i)));
                        }
                        return HttpRouter.json(list.toJSONString());
                    }
                }
                if (parts.length >= 3 && parts[1].equals("tx")) {
                    Tx tx = txs.get(parts[2]);
                    if (tx == null) return new MockResponse().setResponseCode(404).setBody("Transaction not found");
                    if (parts.length == 3) return HttpRouter.json(txJson(tx).toJSONString());
                    if (parts[3].equals("status")) return HttpRouter.json(status(tx.height).toJSONString());
                    if (parts[3].equals("hex")) return text(tx.hex);
                }
            }
            return new MockResponse().setResponseCode(404).setBody("no such path " + path);
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(400).setBody("sendrawtransaction RPC error: " + e.getMessage());
        }
    }

    private static boolean touches(Tx tx, String address) {
        for (Utxo u : tx.inputs) if (address.equals(u.address)) return true;
        for (Utxo u : tx.outputs) if (address.equals(u.address)) return true;
        return false;
    }

    private JSONObject status(long blockHeight) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        // The status is always confirmed, with a block hash made from the height and the current
        // time as the block time, not a real block's values.
        o.put("confirmed", true);
        o.put("block_height", blockHeight);
        o.put("block_hash", Utils.HEX.encode(org.bitcoinj.core.Sha256Hash.hash(("block" + blockHeight).getBytes())));
        o.put("block_time", System.currentTimeMillis() / 1000);
        return o;
    }

    public synchronized JSONObject addressJson(String address) {
        long funded = 0;
        long fundedCount = 0;
        long spent = 0;
        long spentCount = 0;
        long txCount = 0;
        for (Tx tx : txs.values()) {
            if (touches(tx, address)) txCount++;
            for (Utxo u : tx.outputs) if (address.equals(u.address)) {
                funded += u.value;
                fundedCount++;
            }
            for (Utxo u : tx.inputs) if (address.equals(u.address)) {
                spent += u.value;
                spentCount++;
            }
        }
        JSONObject chain = new JSONObject(new LinkedHashMap<>());
        chain.put("funded_txo_count", fundedCount);
        chain.put("funded_txo_sum", funded);
        chain.put("spent_txo_count", spentCount);
        chain.put("spent_txo_sum", spent);
        chain.put("tx_count", txCount);
        JSONObject mempool = new JSONObject(new LinkedHashMap<>());
        // The mempool figures are always zero, since each broadcast is applied at once.
        mempool.put("funded_txo_count", 0);
        mempool.put("funded_txo_sum", 0);
        mempool.put("spent_txo_count", 0);
        mempool.put("spent_txo_sum", 0);
        mempool.put("tx_count", 0);
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("address", address);
        o.put("chain_stats", chain);
        o.put("mempool_stats", mempool);
        return o;
    }

    /**
     * Only txid, vin, vout, fee and status are given; Esplora also sends fields such as version,
     * locktime, size and weight.
     */
    private JSONObject txJson(Tx tx) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("txid", tx.txid);
        JSONArray vin = new JSONArray();
        for (Utxo u : tx.inputs) {
            JSONObject i = new JSONObject(new LinkedHashMap<>());
            i.put("txid", u.txid);
            i.put("vout", u.vout);
            i.put("prevout", output(u));
            vin.add(i);
        }
        o.put("vin", vin);
        JSONArray vout = new JSONArray();
        for (Utxo u : tx.outputs) vout.add(output(u));
        o.put("vout", vout);
        o.put("fee", tx.fee);
        o.put("status", status(tx.height));
        return o;
    }

    private static JSONObject output(Utxo u) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("scriptpubkey", Utils.HEX.encode(u.script));
        o.put("scriptpubkey_address", u.address);
        o.put("value", u.value);
        return o;
    }

    private static MockResponse text(String body) {
        return new MockResponse().setHeader("Content-Type", "text/plain").setBody(body);
    }
}
