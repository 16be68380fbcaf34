/*
 * Reads balances, transaction states and unspent outputs from the Bitcoin node's REST chain API,
 * and builds, signs and broadcasts payments for the wallet's ITransation interface. All calls
 * share one OkHttp client. The base URL is looked up again on each request, so switching nodes
 * takes effect on the next call. A payment goes from sendTransation to unspent() for the sender's
 * outputs, then to signTransaction, which returns hex that is posted to /tx. getFee counts the
 * same outputs to estimate the size.
 */
package com.ralvovel.core.bitcoin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvovel.account.BitcoinUtil;
import com.ralvovel.common.http.ServerSetting;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.bitcoin.model.BitcoinBlockTxModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.factory.TransationResult;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutPoint;
import org.bitcoinj.core.TransactionWitness;
import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.TransactionSignature;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;
import org.bitcoinj.script.ScriptPattern;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Bitcoin payments through the chain API of the selected Bitcoin node (an Esplora-style REST
 * API: /address/{a}, /address/{a}/utxo, /tx, /tx/{id}/status, /blocks/tip/height). Transactions
 * are built and signed here with bitcoinj (P2PKH and P2WPKH senders); amounts are satoshi.
 */
public class BitcoinjTransation implements ITransation {
    /**
     * Shared by every request of every instance, so connections are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static String baseUrl() {
        String url = ServerSetting.map(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.BITCOIN).getRpcUrl());
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static String get(String path) throws IOException {
        Request request = new Request.Builder().url(baseUrl() + path).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            // A missing body reads as "", so a failed call still has text for its error.
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                // Any non-2xx status becomes an IOException carrying the code and body. getBalance
                // rethrows it, getTxs turns it into "unconfirmed", and getFee and sendTransation
                // pass it on.
                throw new IOException(response.code() + " " + body);
            }
            return body;
        }
    }

    /**
     * Confirmed plus unconfirmed balance of the address, in satoshi.
     */
    @Override
    public String getBalance(String... address) {
        try {
            // Only the first address is queried, so the caller must pass at least one.
            JSONObject json = JSON.parseObject(get("/address/" + address[0]));
            long balance = 0;
            // Balance is funded minus spent, summed over confirmed and mempool stats. Example:
            // chain funded 150000 and spent 50000, mempool spent 20000, gives 100000 - 20000 =
            // 80000 satoshi. A missing stats object adds nothing.
            for (String stats : new String[]{"chain_stats", "mempool_stats"}) {
                JSONObject object = json.getJSONObject(stats);
                if (object != null) {
                    balance += object.getLongValue("funded_txo_sum") - object.getLongValue("spent_txo_sum");
                }
            }
            return String.valueOf(balance);
        } catch (IOException e) {
            // getBalance declares no checked exception, so network failures surface as unchecked
            // ones.
            throw new RuntimeException(e);
        }
    }

    /**
     * The balances of the addresses, in their order.
     */
    @Override
    public List<String> getArrayBalance(String... address) {
        List<String> balances = new ArrayList<>();
        for (String item : address) {
            // One request per address, made in order.
            balances.add(getBalance(item));
        }
        return balances;
    }

    /**
     * The state of the transaction with this id: its block height ("" while unconfirmed) and
     * confirmations.
     */
    @Override
    public Object getTxs(Object address) {
        BitcoinBlockTxModel model = new BitcoinBlockTxModel();
        // The argument is used as the transaction id in the status path.
        model.setHash(String.valueOf(address));
        try {
            JSONObject status = JSON.parseObject(get("/tx/" + address + "/status"));
            if (status.getBooleanValue("confirmed")) {
                long height = status.getLongValue("block_height");
                // Counting the block itself as one confirmation: tip 800010 and height 800000 give
                // 800010 - 800000 + 1 = 11.
                long tip = Long.parseLong(get("/blocks/tip/height").trim());
                model.setBlock_height(String.valueOf(height));
                model.setConfirmations(String.valueOf(tip - height + 1));
            } else {
                model.setBlock_height("");
                model.setConfirmations("0");
            }
        } catch (Exception e) {
            model.setBlock_height("");
            model.setConfirmations("0");
        }
        return model;
    }

    /**
     * Returns the API's output objects unchanged and does no filtering. Each one listed becomes an
     * input.
     */
    private static List<JSONObject> unspent(String address) throws IOException {
        JSONArray array = JSON.parseArray(get("/address/" + address + "/utxo"));
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /**
     * The size in virtual bytes of the payment when it spends all the sender's outputs: the fee
     * per byte times this is the fee.
     */
    @Override
    public Object getFee(TransationData tsData) throws Exception {
        BitcoinTransationData data = (BitcoinTransationData) tsData;
        // Counts at least one input, so an address with no outputs still gets a non-zero size.
        int inputs = Math.max(1, unspent(data.getFromAddress()).size());
        // Only a native P2WPKH sender gets segwit sizes; P2SH and P2PKH senders are sized as
        // legacy.
        boolean segwit = Address.fromString(FunctionxNodeConfig.getInstance().getNetworkParameters(), data.getFromAddress()).getOutputScriptType() == Script.ScriptType.P2WPKH;
        // Always assumes two outputs (payment and change). Example with 3 inputs: segwit 11 + 204
        // + 62 = 277 vbytes, legacy 10 + 444 + 68 = 522 bytes.
        long size = segwit ? 11 + 68L * inputs + 31L * 2 : 10 + 148L * inputs + 34L * 2;
        return size;
    }

    /**
     * Pays amount to toAddress with fee (both satoshi) from the sender's unspent outputs, the
     * rest back to the sender, signs with the private key and broadcasts: code 0 and the txid, or
     * -1 and the API's message.
     */
    @Override
    public TransationResult sendTransation(TransationData tsData) throws Exception {
        BitcoinTransationData data = (BitcoinTransationData) tsData;
        TransationResult result = new TransationResult();
        try {
            // Every unspent output of the sender is spent, not just enough to cover amount plus
            // fee.
            String hex = signTransaction(data, unspent(data.getFromAddress()));
            // The raw hex is posted as plain text; on success the response body is the txid.
            Request request = new Request.Builder().url(baseUrl() + "/tx")
                    .post(RequestBody.create(hex, MediaType.parse("text/plain"))).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    result.setCode(0);
                    result.setHash(body.trim());
                } else {
                    result.setCode(-1);
                    result.setMsg(body);
                }
            }
        } catch (IllegalArgumentException e) {
            result.setCode(-1);
            result.setMsg(e.getMessage());
        }
        return result;
    }

    /**
     * The signed payment as hex, spending the given outputs (Esplora form: txid, vout, value).
     */
    public static String signTransaction(BitcoinTransationData data, List<JSONObject> utxos) {
        NetworkParameters params = FunctionxNodeConfig.getInstance().getNetworkParameters();
        // The key must belong to fromAddress, or the signatures will not match the outputs'
        // scripts.
        ECKey key = ECKey.fromPrivate(new BigInteger(data.getPrivateKey(), 16));
        Address from = Address.fromString(params, data.getFromAddress());
        Address to = Address.fromString(params, data.getToAddress());
        long amount = Long.parseLong(data.getAmount());
        // A null or empty fee means zero.
        long fee = TextUtils.isEmpty(data.getFee()) ? 0 : Long.parseLong(data.getFee());
        long total = 0;
        for (JSONObject utxo : utxos) {
            total += utxo.getLongValue("value");
        }
        // Example: outputs of 30000 + 20000 = 50000, amount 45000 and fee 6000 need 51000, so this
        // throws.
        if (amount <= 0 || total < amount + fee) {
            throw new IllegalArgumentException("insufficient balance: " + total + " < " + (amount + fee));
        }
        Transaction tx = new Transaction(params);
        tx.addOutput(org.bitcoinj.core.Coin.valueOf(amount), to);
        // Change below 546 satoshi gets no output and goes to the miner as extra fee. Example:
        // total 50000, amount 45000, fee 4600 leaves 400, so the real fee is 5000.
        long change = total - amount - fee;
        if (change >= 546) {
            tx.addOutput(org.bitcoinj.core.Coin.valueOf(change), from);
        }
        // The sender's script type decides how each input is filled and signed, since every output
        // is taken to belong to fromAddress.
        Script scriptPubKey = ScriptBuilder.createOutputScript(from);
        for (JSONObject utxo : utxos) {
            // The outpoint is built from the API's txid hex and output index.
            TransactionOutPoint outPoint = new TransactionOutPoint(params, utxo.getLongValue("vout"), Sha256Hash.wrap(utxo.getString("txid")));
            if (ScriptPattern.isP2SH(scriptPubKey)) {
                // the 49H addresses: P2WPKH wrapped in P2SH, the redeem script in scriptSig, signed below in the witness
                tx.addInput(new TransactionInput(params, tx, new ScriptBuilder().data(BitcoinUtil.segWitRedeemScript(key).getProgram()).build().getProgram(),
                        outPoint, org.bitcoinj.core.Coin.valueOf(utxo.getLongValue("value"))));
            } else {
                // P2PKH and native P2WPKH inputs start with an empty scriptSig. It is filled below
                // for P2PKH and stays empty for P2WPKH, whose proof goes in the witness.
                tx.addInput(new TransactionInput(params, tx, new byte[0], outPoint, org.bitcoinj.core.Coin.valueOf(utxo.getLongValue("value"))));
            }
        }
        // Signing comes only after all inputs and outputs are added, because each signature
        // commits to them. Input i matches utxos.get(i) because inputs were added in list order.
        for (int i = 0; i < utxos.size(); i++) {
            if (ScriptPattern.isP2PKH(scriptPubKey)) {
                // Legacy signature over the sender's script; the scriptSig becomes signature plus
                // public key.
                tx.getInput(i).setScriptSig(ScriptBuilder.createInputScript(tx.calculateSignature(i, key, scriptPubKey, Transaction.SigHash.ALL, false), key));
                continue;
            }
            // Native and wrapped segwit inputs both sign the BIP143 digest, using the key's P2PKH
            // script as script code. The input's own value is part of the digest, so a wrong value
            // gives an invalid signature.
            TransactionSignature signature = tx.calculateWitnessSignature(i, key, ScriptBuilder.createP2PKHOutputScript(key),
                    org.bitcoinj.core.Coin.valueOf(utxos.get(i).getLongValue("value")), Transaction.SigHash.ALL, false);
            tx.getInput(i).setWitness(TransactionWitness.redeemP2WPKH(signature, key));
        }
        // bitcoinSerialize includes witness data when any input has it.
        return Utils.HEX.encode(tx.bitcoinSerialize());
    }
}
