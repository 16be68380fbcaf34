// Stand-in for the Tron node's HTTP API (the /wallet/... calls of a full node, on the
// tron-*.example hosts) that the Tron side of the core calls: accounts and resources, transfers,
// TRC20 calls, freezing, and broadcasting signed transactions, whose signature over the txID is
// checked before they are applied.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.mockwebserver.MockResponse;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Sha256Hash;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

/**
 * Imitates a Tron full node's HTTP API in memory, under this object's lock. Accounts, TRC20
 * balances and transactions live in maps. The create calls build protobuf raw data and keep the
 * transaction in pending. A broadcast whose first signature recovers the owner's address applies
 * it at once and moves it to txs.
 */
public class TronNode {

    public static class Account {
        public final String address;
        public long balance;
        public long frozenBandwidth;
        public long frozenEnergy;
        /** TRX frozen for another account's resources, and resources another account froze TRX for. */
        public long delegatedBandwidth, delegatedEnergy, acquiredBandwidth, acquiredEnergy;
        public long freeNetUsed;
        public long energyUsed;
        public final long createTime = System.currentTimeMillis();

        Account(String address) {
            this.address = address;
        }
    }

    /** A transaction the node made (pending) or took. */
    public static class Tx {
        public String txId;
        public JSONObject json;
        public byte[] raw;
        public String type;
        public String owner;
        public String to;
        public long amount;
        public String contract;
        public String data;
        public long feeLimit;
        public String resource;
        public boolean success;
        public long fee;
        public long energy;
        public long netUsage;
        public long block;
        public long time;
        public JSONArray signatures = new JSONArray();
    }

    static final long FREE_NET = 600;
    static final long ENERGY_PRICE = 420;
    static final long NET_PRICE = 1000;
    /**
     * Every smart-contract call is charged this fixed energy, unlike a real node, which meters
     * energy by executing the contract.
     */
    static final long TRC20_ENERGY = 14_650;

    public long block = 1000;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** TRC20 contracts by hex address. */
    public final Map<String, EvmChain.Token> tokens = new LinkedHashMap<>();
    public final Map<String, Tx> pending = new LinkedHashMap<>();
    public final Map<String, Tx> txs = new LinkedHashMap<>();
    /** Told the (base58) addresses each transaction it took touched, as the wallet service hears of them. */
    public Consumer<List<String>> onApplied = addresses -> { };

    static TronNode forHost(Ledger ledger, String host) {
        return host.contains("main") ? ledger.tronMain : ledger.tronTest;
    }

    /** 41-prefixed hex of a base58 or hex address. */
    public static String hex(String address) {
        if (address == null) return null;
        if (address.startsWith("T")) return Numeric.toHexStringNoPrefix(Base58.decodeChecked(address)).toLowerCase();
        String h = Numeric.cleanHexPrefix(address).toLowerCase();
        return h.length() == 40 ? "41" + h : h;
    }

    public static String base58(String hex) {
        byte[] bytes = Numeric.hexStringToByteArray(hex(hex));
        return Base58.encodeChecked(bytes[0] & 0xff, Arrays.copyOfRange(bytes, 1, bytes.length));
    }

    public synchronized Account account(String address) {
        return accounts.computeIfAbsent(hex(address), Account::new);
    }

    public synchronized void fund(String address, long sun) {
        account(address).balance += sun;
    }

    public synchronized EvmChain.Token addToken(String address, String symbol, int decimals) {
        return tokens.computeIfAbsent(hex(address), a -> new EvmChain.Token(a, symbol, symbol, decimals));
    }

    MockResponse handle(HttpRouter.Call call) {
        JSONObject p = call.body.length > 0 ? JSON.parseObject(call.bodyText()) : new JSONObject();
        if (p == null) p = new JSONObject();
        boolean visible = p.getBooleanValue("visible");
        synchronized (this) {
            // The solidity paths are served by the same code, so a transaction shows as confirmed
            // as soon as it is applied, unlike a real node's solidity API, which waits until the
            // block is solidified.
            switch (call.path.replaceFirst("^/walletsolidity/", "/wallet/")) {
                case "/wallet/getaccount": {
                    Account a = accounts.get(hex(p.getString("address")));
                    if (a == null) return json(new JSONObject());
                    JSONObject o = new JSONObject(new LinkedHashMap<>());
                    o.put("address", visible ? base58(a.address) : a.address);
                    o.put("balance", a.balance);
                    o.put("create_time", a.createTime);
                    if (a.frozenBandwidth > 0) {
                        JSONArray frozen = new JSONArray();
                        JSONObject f = new JSONObject();
                        f.put("frozen_balance", a.frozenBandwidth);
                        // Freezes here always expire three days after the account was created,
                        // whatever the freeze time.
                        f.put("expire_time", a.createTime + 3L * 86400_000);
                        frozen.add(f);
                        o.put("frozen", frozen);
                    }
                    if (a.delegatedBandwidth > 0) o.put("delegated_frozen_balance_for_bandwidth", a.delegatedBandwidth);
                    if (a.acquiredBandwidth > 0) o.put("acquired_delegated_frozen_balance_for_bandwidth", a.acquiredBandwidth);
                    JSONObject resource = new JSONObject();
                    if (a.delegatedEnergy > 0) resource.put("delegated_frozen_balance_for_energy", a.delegatedEnergy);
                    if (a.acquiredEnergy > 0) resource.put("acquired_delegated_frozen_balance_for_energy", a.acquiredEnergy);
                    if (a.frozenEnergy > 0) {
                        JSONObject f = new JSONObject();
                        f.put("frozen_balance", a.frozenEnergy);
                        f.put("expire_time", a.createTime + 3L * 86400_000);
                        resource.put("frozen_balance_for_energy", f);
                    }
                    o.put("account_resource", resource);
                    JSONArray trc20 = new JSONArray();
                    for (EvmChain.Token t : tokens.values()) {
                        if (t.balanceOf(a.address).signum() > 0) {
                            JSONObject b = new JSONObject();
                            b.put(base58(t.address), t.balanceOf(a.address).toString());
                            trc20.add(b);
                        }
                    }
                    o.put("trc20", trc20);
                    return json(o);
                }
                case "/wallet/getaccountresource": {
                    Account a = account(p.getString("address"));
                    JSONObject o = new JSONObject(new LinkedHashMap<>());
                    o.put("freeNetUsed", a.freeNetUsed);
                    o.put("freeNetLimit", FREE_NET);
                    o.put("NetUsed", 0);
                    // Limits here are fixed ratios of the frozen TRX and the totals are constants,
                    // whereas a real node shares network totals by staked weight; used bandwidth
                    // and energy here never recover over time.
                    o.put("NetLimit", (a.frozenBandwidth + a.acquiredBandwidth) / 1_000_000);
                    o.put("TotalNetLimit", 43_200_000_000L);
                    o.put("TotalNetWeight", 84_000_000_000L);
                    o.put("EnergyUsed", a.energyUsed);
                    o.put("EnergyLimit", (a.frozenEnergy + a.acquiredEnergy) / 1_000_000 * 30);
                    o.put("TotalEnergyLimit", 90_000_000_000L);
                    o.put("TotalEnergyWeight", 3_000_000_000L);
                    return json(o);
                }
                case "/wallet/getnowblock": {
                    // Only the number and timestamp are given, though a real block also carries
                    // the parent hash, witness and transactions.
                    JSONObject header = new JSONObject();
                    JSONObject raw = new JSONObject();
                    raw.put("number", block);
                    raw.put("timestamp", System.currentTimeMillis());
                    header.put("raw_data", raw);
                    JSONObject o = new JSONObject();
                    o.put("blockID", blockId(block));
                    o.put("block_header", header);
                    return json(o);
                }
                case "/wallet/getchainparameters": {
                    JSONArray list = new JSONArray();
                    list.add(param("getTransactionFee", NET_PRICE));
                    list.add(param("getEnergyFee", ENERGY_PRICE));
                    list.add(param("getCreateAccountFee", 100_000));
                    JSONObject o = new JSONObject();
                    o.put("chainParameter", list);
                    return json(o);
                }
                case "/wallet/createtransaction": {
                    Tx tx = new Tx();
                    tx.type = "TransferContract";
                    tx.owner = hex(p.getString("owner_address"));
                    tx.to = hex(p.getString("to_address"));
                    tx.amount = p.getLongValue("amount");
                    if (account(tx.owner).balance < tx.amount) return error("balance is not sufficient");
                    return json(create(tx, visible));
                }
                case "/wallet/freezebalance":
                case "/wallet/freezebalancev2":
                case "/wallet/unfreezebalance":
                case "/wallet/unfreezebalancev2": {
                    Tx tx = new Tx();
                    boolean freeze = call.path.contains("/freeze");
                    tx.type = freeze ? (call.path.endsWith("v2") ? "FreezeBalanceV2Contract" : "FreezeBalanceContract")
                            : (call.path.endsWith("v2") ? "UnfreezeBalanceV2Contract" : "UnfreezeBalanceContract");
                    tx.owner = hex(p.getString("owner_address"));
                    tx.amount = freeze ? p.getLongValue("frozen_balance") : p.getLongValue("unfreeze_balance");
                    tx.resource = p.getString("resource") == null ? "BANDWIDTH" : p.getString("resource");
                    // the freeze contract's receiver_address: the account that gets the resource
                    tx.to = p.getString("receiver_address") == null ? null : hex(p.getString("receiver_address"));
                    if (freeze && account(tx.owner).balance < tx.amount) return error("frozenBalance must be less than accountBalance");
                    return json(create(tx, visible));
                }
                case "/wallet/triggersmartcontract":
                case "/wallet/triggerconstantcontract":
                    return trigger(p, visible, call.path.endsWith("constantcontract"));
                case "/wallet/broadcasttransaction":
                    return broadcast(p);
                case "/wallet/broadcasthex":
                    return broadcastHex(p.getString("transaction"));
                case "/wallet/getcontract": {
                    EvmChain.Token token = tokens.get(hex(p.getString("value")));
                    JSONObject o = new JSONObject();
                    if (token != null) {
                        o.put("contract_address", visible ? base58(token.address) : token.address);
                        o.put("bytecode", Numeric.cleanHexPrefix(EvmNode.CONTRACT_CODE));
                        o.put("name", token.name);
                    }
                    return json(o);
                }
                // TRC10 assets are not modelled here: lookups give an empty object and transfers
                // always fail.
                case "/wallet/getassetissuebyid":
                    return json(new JSONObject());
                case "/wallet/transferasset":
                    return error("No asset!");
                case "/wallet/gettransactionbyid": {
                    Tx tx = txs.get(String.valueOf(p.getString("value")).toLowerCase());
                    if (tx == null) return json(new JSONObject());
                    JSONObject o = (JSONObject) tx.json.clone();
                    o.put("signature", tx.signatures);
                    JSONArray ret = new JSONArray();
                    JSONObject r = new JSONObject();
                    r.put("contractRet", tx.success ? "SUCCESS" : "REVERT");
                    ret.add(r);
                    o.put("ret", ret);
                    return json(o);
                }
                case "/wallet/gettransactioninfobyid": {
                    Tx tx = txs.get(String.valueOf(p.getString("value")).toLowerCase());
                    if (tx == null) return json(new JSONObject());
                    JSONObject o = new JSONObject(new LinkedHashMap<>());
                    o.put("id", tx.txId);
                    o.put("fee", tx.fee);
                    o.put("blockNumber", tx.block);
                    o.put("blockTimeStamp", tx.time);
                    JSONObject receipt = new JSONObject();
                    receipt.put("net_usage", tx.netUsage);
                    receipt.put("energy_usage_total", tx.energy);
                    if (tx.fee > 0) receipt.put("net_fee", tx.fee);
                    if ("TriggerSmartContract".equals(tx.type)) receipt.put("result", tx.success ? "SUCCESS" : "REVERT");
                    o.put("receipt", receipt);
                    if (!tx.success) o.put("result", "FAILED");
                    return json(o);
                }
                default:
                    return new MockResponse().setResponseCode(404).setBody("no such API " + call.path);
            }
        }
    }

    private static JSONObject param(String key, long value) {
        JSONObject o = new JSONObject();
        o.put("key", key);
        o.put("value", value);
        return o;
    }

    private String blockId(long number) {
        return String.format("%016x", number) + Numeric.toHexStringNoPrefix(Sha256Hash.hash(("tron" + number).getBytes())).substring(16);
    }

    private MockResponse trigger(JSONObject p, boolean visible, boolean constant) {
        String owner = hex(p.getString("owner_address"));
        EvmChain.Token token = tokens.get(hex(p.getString("contract_address")));
        String selector = p.getString("function_selector");
        String parameter = p.getString("parameter") == null ? "" : p.getString("parameter");
        String data = p.getString("data") != null ? Numeric.cleanHexPrefix(p.getString("data"))
                : Numeric.toHexStringNoPrefix(Hash.sha3(selector.replace(" ", "").getBytes())).substring(0, 8) + parameter;
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        JSONObject result = new JSONObject();
        // Only registered TRC20 tokens can be called, and any other address is refused, though a
        // real node runs any deployed contract.
        if (token == null) {
            result.put("result", false);
            result.put("message", "contract validate error : No contract or not a smart contract");
            o.put("result", result);
            return json(o);
        }
        result.put("result", true);
        o.put("result", result);
        if (constant) {
            String call = "0x" + data;
            String answer;
            // Constant calls answer only five token getters from stored state, with an empty
            // result for any other function, where a real node executes the bytecode.
            switch (call.substring(0, 10)) {
                case EvmNode.BALANCE_OF:
                    answer = String.format("%064x", token.balanceOf(tronWord(data, 0)));
                    break;
                case EvmNode.ALLOWANCE:
                    answer = String.format("%064x", token.allowances.getOrDefault(tronWord(data, 0) + tronWord(data, 1), BigInteger.ZERO));
                    break;
                case EvmNode.DECIMALS:
                    answer = String.format("%064x", token.decimals);
                    break;
                case EvmNode.SYMBOL:
                case EvmNode.NAME:
                    answer = Numeric.cleanHexPrefix(EvmNode.string(call.startsWith(EvmNode.SYMBOL) ? token.symbol : token.name));
                    break;
                default:
                    answer = "";
            }
            JSONArray constantResult = new JSONArray();
            constantResult.add(answer);
            o.put("constant_result", constantResult);
            o.put("energy_used", call.startsWith(EvmNode.TRANSFER) ? TRC20_ENERGY : 500);
            return json(o);
        }
        Tx tx = new Tx();
        tx.type = "TriggerSmartContract";
        tx.owner = owner;
        tx.contract = token.address;
        tx.data = data;
        tx.amount = p.getLongValue("call_value");
        tx.feeLimit = p.getLongValue("fee_limit");
        o.put("transaction", create(tx, visible));
        return json(o);
    }

    /** The account in the n-th argument of TRC20 call data, 41-prefixed. */
    private static String tronWord(String data, int n) {
        return "41" + EvmNode.addressWord("0x" + data, n).substring(2);
    }

    /** Builds the transaction's raw data (protobuf, as a node would) and keeps it pending. */
    private JSONObject create(Tx tx, boolean visible) {
        try {
            long now = System.currentTimeMillis();
            byte[] refBlockBytes = Numeric.hexStringToByteArray(String.format("%04x", block & 0xffff));
            byte[] refBlockHash = Arrays.copyOfRange(Numeric.hexStringToByteArray(blockId(block)), 8, 16);
            ByteArrayOutputStream param = new ByteArrayOutputStream();
            CodedOutputStream pc = CodedOutputStream.newInstance(param);
            int contractType;
            JSONObject value = new JSONObject(new LinkedHashMap<>());
            value.put("owner_address", visible ? base58(tx.owner) : tx.owner);
            pc.writeBytes(1, bytes(tx.owner));
            switch (tx.type) {
                case "TransferContract":
                    contractType = 1;
                    pc.writeBytes(2, bytes(tx.to));
                    pc.writeInt64(3, tx.amount);
                    value.put("to_address", visible ? base58(tx.to) : tx.to);
                    value.put("amount", tx.amount);
                    break;
                case "TriggerSmartContract":
                    contractType = 31;
                    pc.writeBytes(2, bytes(tx.contract));
                    if (tx.amount > 0) pc.writeInt64(3, tx.amount);
                    pc.writeBytes(4, ByteString.copyFrom(Numeric.hexStringToByteArray(tx.data)));
                    value.put("contract_address", visible ? base58(tx.contract) : tx.contract);
                    value.put("data", tx.data);
                    if (tx.amount > 0) value.put("call_value", tx.amount);
                    break;
                case "FreezeBalanceContract":
                case "UnfreezeBalanceContract":
                    contractType = tx.type.startsWith("Freeze") ? 11 : 12;
                    if (contractType == 11) {
                        pc.writeInt64(2, tx.amount);
                        pc.writeInt64(3, 3);
                        value.put("frozen_balance", tx.amount);
                        value.put("frozen_duration", 3);
                    }
                    if ("ENERGY".equals(tx.resource)) pc.writeEnum(10, 1);
                    value.put("resource", tx.resource);
                    if (tx.to != null) {
                        pc.writeBytes(15, bytes(tx.to));
                        value.put("receiver_address", visible ? base58(tx.to) : tx.to);
                    }
                    break;
                default:
                    contractType = tx.type.startsWith("Freeze") ? 54 : 55;
                    pc.writeInt64(2, tx.amount);
                    if ("ENERGY".equals(tx.resource)) pc.writeEnum(3, 1);
                    value.put(contractType == 54 ? "frozen_balance" : "unfreeze_balance", tx.amount);
                    value.put("resource", tx.resource);
            }
            pc.flush();
            String typeUrl = "type.googleapis.com/protocol." + tx.type;
            ByteArrayOutputStream any = new ByteArrayOutputStream();
            CodedOutputStream ac = CodedOutputStream.newInstance(any);
            ac.writeString(1, typeUrl);
            ac.writeBytes(2, ByteString.copyFrom(param.toByteArray()));
            ac.flush();
            ByteArrayOutputStream contract = new ByteArrayOutputStream();
            CodedOutputStream cc = CodedOutputStream.newInstance(contract);
            cc.writeEnum(1, contractType);
            cc.writeBytes(2, ByteString.copyFrom(any.toByteArray()));
            cc.flush();
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            CodedOutputStream rc = CodedOutputStream.newInstance(raw);
            rc.writeBytes(1, ByteString.copyFrom(refBlockBytes));
            rc.writeBytes(4, ByteString.copyFrom(refBlockHash));
            rc.writeInt64(8, now + 60_000);
            rc.writeBytes(11, ByteString.copyFrom(contract.toByteArray()));
            rc.writeInt64(14, now);
            if (tx.feeLimit > 0) rc.writeInt64(18, tx.feeLimit);
            rc.flush();
            tx.raw = raw.toByteArray();
            tx.txId = Numeric.toHexStringNoPrefix(Sha256Hash.hash(tx.raw));
            JSONObject parameter = new JSONObject(new LinkedHashMap<>());
            parameter.put("value", value);
            parameter.put("type_url", typeUrl);
            JSONObject c = new JSONObject(new LinkedHashMap<>());
            c.put("parameter", parameter);
            c.put("type", tx.type);
            JSONArray contracts = new JSONArray();
            contracts.add(c);
            JSONObject rawData = new JSONObject(new LinkedHashMap<>());
            rawData.put("contract", contracts);
            rawData.put("ref_block_bytes", Numeric.toHexStringNoPrefix(refBlockBytes));
            rawData.put("ref_block_hash", Numeric.toHexStringNoPrefix(refBlockHash));
            rawData.put("expiration", now + 60_000);
            if (tx.feeLimit > 0) rawData.put("fee_limit", tx.feeLimit);
            rawData.put("timestamp", now);
            JSONObject o = new JSONObject(new LinkedHashMap<>());
            o.put("visible", visible);
            o.put("txID", tx.txId);
            o.put("raw_data", rawData);
            o.put("raw_data_hex", Numeric.toHexStringNoPrefix(tx.raw));
            tx.json = o;
            pending.put(tx.txId, tx);
            return o;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ByteString bytes(String hexAddress) {
        return ByteString.copyFrom(Numeric.hexStringToByteArray(hex(hexAddress)));
    }

    /** A signed Transaction in protobuf (raw_data = 1, signature = 2), as hex. */
    private MockResponse broadcastHex(String hexTransaction) {
        try {
            com.google.protobuf.CodedInputStream in = com.google.protobuf.CodedInputStream.newInstance(Numeric.hexStringToByteArray(hexTransaction));
            byte[] raw = null;
            JSONArray signatures = new JSONArray();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (tag >>> 3 == 1) raw = in.readByteArray();
                else if (tag >>> 3 == 2) signatures.add(Numeric.toHexStringNoPrefix(in.readByteArray()));
                else in.skipField(tag);
            }
            if (raw == null) return broadcastError("OTHER_ERROR", "no raw data", "");
            JSONObject p = new JSONObject();
            p.put("txID", Numeric.toHexStringNoPrefix(Sha256Hash.hash(raw)));
            p.put("raw_data_hex", Numeric.toHexStringNoPrefix(raw));
            p.put("signature", signatures);
            return broadcast(p);
        } catch (java.io.IOException | RuntimeException e) {
            return broadcastError("OTHER_ERROR", "transaction cannot be read: " + e.getMessage(), "");
        }
    }

    private MockResponse broadcast(JSONObject p) {
        String txId = String.valueOf(p.getString("txID")).toLowerCase();
        Tx tx = pending.get(txId);
        // Only transactions this object built and has not yet applied can be broadcast, and
        // pending ones never expire here; a real node takes any well-formed signed transaction and
        // rejects expired ones.
        if (tx == null) return broadcastError("TRANSACTION_EXPIRATION_ERROR", "transaction is not known to this node or expired", txId);
        if (p.getString("raw_data_hex") != null && !Numeric.toHexStringNoPrefix(tx.raw).equalsIgnoreCase(p.getString("raw_data_hex"))) {
            return broadcastError("SIGERROR", "raw data does not match the transaction id", txId);
        }
        JSONArray signatures = p.getJSONArray("signature");
        tx.signatures = signatures;
        if (signatures == null || signatures.isEmpty()) return broadcastError("SIGERROR", "transaction is not signed", txId);
        try {
            // Only the first signature is checked, and only against the owner address, with no
            // multi-signature permissions as on a real node.
            byte[] sig = Numeric.hexStringToByteArray(signatures.getString(0));
            byte v = sig[64] < 27 ? (byte) (sig[64] + 27) : sig[64];
            BigInteger key = Sign.signedMessageHashToKey(Numeric.hexStringToByteArray(txId),
                    new Sign.SignatureData(v, Arrays.copyOfRange(sig, 0, 32), Arrays.copyOfRange(sig, 32, 64)));
            if (!("41" + Keys.getAddress(key)).equalsIgnoreCase(tx.owner)) return broadcastError("SIGERROR", "Validate signature error: signed by another account", txId);
        } catch (Exception e) {
            return broadcastError("SIGERROR", "Validate signature error: " + e.getMessage(), txId);
        }
        Account owner = account(tx.owner);
        long size = tx.raw.length + 65L * signatures.size() + 64;
        tx.netUsage = size;
        long netFee = 0;
        if (owner.freeNetUsed + size <= FREE_NET + (owner.frozenBandwidth + owner.acquiredBandwidth) / 1_000_000) owner.freeNetUsed += size;
        else netFee = size * NET_PRICE;
        tx.success = true;
        switch (tx.type) {
            case "TransferContract":
                // Sending to an account that does not exist yet creates it, for a fee.
                if (!accounts.containsKey(tx.to)) netFee += 1_100_000;
                if (owner.balance < tx.amount + netFee) return broadcastError("CONTRACT_VALIDATE_ERROR", "balance is not sufficient", txId);
                owner.balance -= tx.amount;
                account(tx.to).balance += tx.amount;
                break;
            case "TriggerSmartContract": {
                EvmChain.Token token = tokens.get(tx.contract);
                long energy = TRC20_ENERGY;
                long energyLimit = (owner.frozenEnergy + owner.acquiredEnergy) / 1_000_000 * 30;
                long burned = Math.max(0, owner.energyUsed + energy - energyLimit) * ENERGY_PRICE;
                if (burned > tx.feeLimit) return broadcastError("CONTRACT_VALIDATE_ERROR", "fee limit is not enough", txId);
                owner.energyUsed = Math.min(energyLimit, owner.energyUsed + energy);
                tx.energy = energy;
                netFee += burned;
                String call = "0x" + tx.data;
                if (call.startsWith(EvmNode.TRANSFER)) {
                    BigInteger amount = EvmNode.word(call, 1);
                    String to = tronWord(tx.data, 0);
                    tx.to = to;
                    if (token.balanceOf(owner.address).compareTo(amount) < 0) {
                        tx.success = false;
                    } else {
                        token.balances.put(owner.address, token.balanceOf(owner.address).subtract(amount));
                        token.balances.merge(to, amount, BigInteger::add);
                    }
                }
                break;
            }
            case "FreezeBalanceContract":
            case "FreezeBalanceV2Contract":
                if (owner.balance < tx.amount + netFee) return broadcastError("CONTRACT_VALIDATE_ERROR", "frozenBalance must be less than accountBalance", txId);
                owner.balance -= tx.amount;
                if (tx.to != null) {
                    // frozen for the receiver: the resource is its, the owner keeps the TRX as delegated
                    Account receiver = account(tx.to);
                    if ("ENERGY".equals(tx.resource)) {
                        owner.delegatedEnergy += tx.amount;
                        receiver.acquiredEnergy += tx.amount;
                    } else {
                        owner.delegatedBandwidth += tx.amount;
                        receiver.acquiredBandwidth += tx.amount;
                    }
                } else if ("ENERGY".equals(tx.resource)) owner.frozenEnergy += tx.amount;
                else owner.frozenBandwidth += tx.amount;
                break;
            default: {
                long frozen = "ENERGY".equals(tx.resource) ? owner.frozenEnergy : owner.frozenBandwidth;
                // Unfreezing here returns the TRX at once and never undoes a freeze made for a
                // receiver; a real node enforces a lock or waiting period before the TRX can be
                // withdrawn.
                long amount = tx.amount > 0 ? Math.min(tx.amount, frozen) : frozen;
                if (amount == 0) return broadcastError("CONTRACT_VALIDATE_ERROR", "no frozenBalance", txId);
                if ("ENERGY".equals(tx.resource)) owner.frozenEnergy -= amount;
                else owner.frozenBandwidth -= amount;
                owner.balance += amount;
            }
        }
        if (owner.balance < netFee) return broadcastError("CONTRACT_VALIDATE_ERROR", "account has insufficient balance for the fee", txId);
        owner.balance -= netFee;
        tx.fee = netFee;
        // Each applied transaction gets a new block of its own, unlike a real chain, where one
        // block holds many transactions and blocks come every few seconds.
        tx.block = ++block;
        tx.time = System.currentTimeMillis();
        pending.remove(txId);
        txs.put(txId, tx);
        onApplied.accept(Arrays.asList(base58(tx.owner), tx.to == null ? null : base58(tx.to)));
        JSONObject o = new JSONObject();
        o.put("result", true);
        o.put("txid", txId);
        return json(o);
    }

    private static MockResponse broadcastError(String code, String message, String txId) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("result", false);
        o.put("code", code);
        o.put("txid", txId);
        o.put("message", Numeric.toHexStringNoPrefix(message.getBytes()));
        return json(o);
    }

    private static MockResponse error(String message) {
        JSONObject o = new JSONObject();
        o.put("Error", "class org.tron.core.exception.ContractValidateException : " + message);
        return json(o);
    }

    private static MockResponse json(JSONObject o) {
        return HttpRouter.json(o.toJSONString());
    }
}
