/*
 * Builds, prices, signs and broadcasts Tron transactions, and reads balances and transaction
 * states, all through the shared TronService instance. sendTransation runs a fixed chain. First
 * getTransactionType has the node return unsigned JSON for the chosen transfer kind, which
 * TronService.toTransaction turns into a protobuf. Then sign appends signatures over the SHA-256
 * of its raw data, and broadcast maps the node's answer to a TransationResult. getFee reuses
 * getTransactionType to measure the unsigned size and adds node queries for energy and account
 * existence. A transaction signed elsewhere skips sign and goes straight to broadcast through
 * sendTransationForXPassCard.
 */
package com.ralvovel.core.tron;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.TransactionTron;
import com.ralvovel.core.model.TronFee;

import org.bitcoinj.core.Sha256Hash;
import org.tron.protos.Protocol;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Tron transactions: the node builds the unsigned transaction (TRX transfer, TRC10 transfer,
 * contract call, freeze), it is signed here (secp256k1 over the SHA-256 of its raw data, 65
 * bytes r s v with v 0/1) and broadcast.
 */
public class TronTransation implements ITransation {
    /**
     * Status of a transaction that is not in a block yet.
     */
    public static final int STATUS_PENDING = 8225;

    private final TronService service = TronService.getInstance();

    /**
     * Builds a request body from alternating key/value arguments, so each even position must hold
     * a String key; an odd count throws ArrayIndexOutOfBoundsException on the last key's missing
     * value.
     */
    private static JSONObject of(Object... keyValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            json.put((String) keyValues[i], keyValues[i + 1]);
        }
        return json;
    }

    /**
     * address[0]'s TRX balance (sun), or its balance of the TRC20 token address[1].
     */
    @Override
    public String getBalance(String... address) {
        try {
            // A second, non-empty address selects the TRC20 path, with address[1] as the token
            // contract and address[0] as the holder; a missing or empty second one falls back to
            // the TRX balance.
            if (address.length > 1 && !TextUtils.isEmpty(address[1])) {
                return service.getTrc20Balance(address[1], address[0]);
            }
            return String.valueOf(service.getBanlance(address[0]).getBalance());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<String> getArrayBalance(String... address) {
        List<String> balances = new ArrayList<>();
        // Each address is queried alone, so this list holds TRX balances, never TRC20 ones, in
        // input order.
        for (String item : address) {
            balances.add(getBalance(item));
        }
        return balances;
    }

    /**
     * The state of the transaction with this id (a TransactionTron).
     */
    @Override
    public Object getTxs(Object address) {
        TransactionTron transactionTron = new TransactionTron();
        transactionTron.setHash(String.valueOf(address));
        // Pending is the starting state and survives both a failed request and an answer without
        // blockNumber, so the caller can poll again later.
        transactionTron.setStatus(STATUS_PENDING);
        try {
            JSONObject info = service.getTransactionInfoById(String.valueOf(address));
            if (info.containsKey("blockNumber")) {
                JSONObject receipt = info.getJSONObject("receipt");
                String result = receipt == null ? null : receipt.getString("result");
                // For example, a receipt result of REVERT gives status 0, and an info with neither
                // a receipt nor a top-level result gives 1.
                boolean failed = "FAILED".equals(info.getString("result")) || (result != null && !"SUCCESS".equals(result));
                transactionTron.setStatus(failed ? 0 : 1);
                transactionTron.setFee(String.valueOf(info.getLongValue("fee")));
                transactionTron.setBlockNumber(info.getLongValue("blockNumber"));
            }
        } catch (IOException e) {
            transactionTron.setStatus(STATUS_PENDING);
        }
        return transactionTron;
    }

    /**
     * The unsigned transaction of the data, built by the node.
     */
    public Protocol.Transaction getTransactionType(TronTransationData data) throws IOException {
        JSONObject json;
        // An empty or null amount becomes 0; otherwise the decimal sun string is parsed as a
        // BigInteger before being narrowed to long.
        long amount = TextUtils.isEmpty(data.getAmount()) ? 0 : new BigInteger(data.getAmount()).longValue();
        switch (data.getTronTranserType()) {
            case TRANSFER:
                json = service.post("createtransaction", of("owner_address", data.getFrom(), "to_address", data.getTo(), "amount", amount));
                break;
            case TRANSFER_TRC10:
                json = service.post("transferasset", of("owner_address", data.getFrom(), "to_address", data.getTo(),
                        "asset_name", data.getContractAddress(), "amount", amount));
                break;
            case TRANSFER_CONTRACT: {
                // Without contractAddress the call goes to the to address, so to may carry the
                // contract itself.
                String contract = TextUtils.isEmpty(data.getContractAddress()) ? data.getTo() : data.getContractAddress();
                long feeLimit = TextUtils.isEmpty(data.getFeeLimit()) ? 10000000L : new BigInteger(data.getFeeLimit()).longValue();
                JSONObject answer = service.post("triggersmartcontract", of("owner_address", data.getFrom(), "contract_address", contract,
                        "data", Numeric.cleanHexPrefix(data.getData()), "fee_limit", feeLimit, "call_value", 0));
                json = answer.getJSONObject("transaction");
                // triggersmartcontract nests the transaction inside its answer; when it is absent
                // the node refused the call, and the whole answer goes into the exception text.
                if (json == null) {
                    throw new IOException("contract call refused: " + answer.toJSONString());
                }
                break;
            }
            case TRANSFER_FREEZE: {
                JSONObject freeze = of("owner_address", data.getFrom(), "frozen_balance", amount,
                        "resource", data.getResourceCode() == null ? "BANDWIDTH" : data.getResourceCode().name());
                // Resources for another account: the freeze contract (FreezeBalanceContract) takes its receiver_address.
                boolean forOther = !TextUtils.isEmpty(data.getTo()) && !data.getTo().equals(data.getFrom());
                // Freezing for another account uses freezebalance with a receiver and a
                // frozen_duration of 3. A freeze for oneself uses freezebalancev2 without them,
                // which covers both an empty to and a to equal to from.
                if (forOther) {
                    freeze.put("frozen_duration", 3);
                    freeze.put("receiver_address", data.getTo());
                }
                json = service.post(forOther ? "freezebalance" : "freezebalancev2", freeze);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown transfer type " + data.getTronTranserType());
        }
        return TronService.toTransaction(json);
    }

    /**
     * The transaction with one signature of the private key per contract.
     */
    public static Protocol.Transaction sign(Protocol.Transaction transaction, String privateKey) {
        // Only raw data is hashed, so appending signatures leaves this hash, and so the id from
        // getTxId, unchanged.
        byte[] hash = Sha256Hash.hash(transaction.getRawData().toByteArray());
        // The key is hex with or without 0x; passing false makes web3j sign the hash as given
        // instead of hashing it again.
        Sign.SignatureData signature = Sign.signMessage(hash, ECKeyPair.create(new BigInteger(Numeric.cleanHexPrefix(privateKey), 16)), false);
        byte[] bytes = new byte[65];
        System.arraycopy(signature.getR(), 0, bytes, 0, 32);
        System.arraycopy(signature.getS(), 0, bytes, 32, 32);
        // web3j reports v as 27 or 28, while the 65-byte form here needs 0 or 1.
        bytes[64] = (byte) (signature.getV()[0] - 27);
        Protocol.Transaction.Builder builder = transaction.toBuilder();
        // The same signature is appended once per contract in the raw data, so zero contracts add
        // none. Existing signatures are kept, so signing twice doubles them.
        for (int i = 0; i < transaction.getRawData().getContractCount(); i++) {
            builder.addSignature(ByteString.copyFrom(bytes));
        }
        return builder.build();
    }

    /**
     * The transaction id: the SHA-256 of its raw data, hex.
     */
    public static String getTxId(Protocol.Transaction transaction) {
        return Numeric.toHexStringNoPrefix(Sha256Hash.hash(transaction.getRawData().toByteArray()));
    }

    private TransationResult broadcast(Protocol.Transaction transaction) throws IOException {
        JSONObject answer = service.broadcast(transaction);
        TransationResult result = new TransationResult();
        // On success the node's txid is used, and the locally computed id fills in when that txid
        // is empty.
        if (answer.getBooleanValue("result")) {
            result.setCode(0);
            result.setHash(TextUtils.isEmpty(answer.getString("txid")) ? getTxId(transaction) : answer.getString("txid"));
        } else {
            result.setCode(-1);
            String message = answer.getString("message");
            try {
                // The message is tried as hex-encoded UTF-8 and kept as it came if decoding
                // throws.
                message = new String(Numeric.hexStringToByteArray(message), StandardCharsets.UTF_8);
            } catch (Exception ignored) {
                // the message was not hex
            }
            result.setMsg(message);
        }
        return result;
    }

    @Override
    public TransationResult sendTransation(TransationData tsData) throws Exception {
        // Only TronTransationData is accepted; any other TransationData fails with
        // ClassCastException before any request. The steps must run in this order, because signing
        // needs the node's raw data and broadcast needs the signatures.
        TronTransationData data = (TronTransationData) tsData;
        return broadcast(sign(getTransactionType(data), data.getPrivateKey()));
    }

    /**
     * Broadcasts a transaction signed elsewhere (by the card).
     */
    public TransationResult sendTransationForXPassCard(Protocol.Transaction transaction) throws IOException {
        return broadcast(transaction);
    }

    /**
     * The resources of the transaction: bandwidth (its size with one signature), energy of a
     * contract call as the node estimates it, the energy price, and the fee of creating the
     * receiver's account when it does not exist yet (sun).
     */
    @Override
    public Object getFee(TransationData tsData) throws Exception {
        TronTransationData data = (TronTransationData) tsData;
        Protocol.Transaction transaction = getTransactionType(data);
        TronFee tronFee = new TronFee();
        // Raw-data length plus 65 signature bytes plus 64; for example, 200 bytes of raw data
        // gives 329.
        tronFee.setBandwidth(transaction.getRawData().toByteArray().length + 65 + 64);
        if (data.getTronTranserType() == TronTranserType.TRANSFER_CONTRACT) {
            String contract = TextUtils.isEmpty(data.getContractAddress()) ? data.getTo() : data.getContractAddress();
            // triggerconstantcontract runs the same call without broadcasting it; a missing
            // energy_used reads as 0.
            JSONObject estimate = service.post("triggerconstantcontract", of("owner_address", data.getFrom(),
                    "contract_address", contract, "data", Numeric.cleanHexPrefix(data.getData())));
            tronFee.setEnergy(estimate.getLongValue("energy_used"));
        }
        tronFee.setGasPrice(energyPrice());
        // Only TRX transfers check the receiver. A getaccount answer without address counts as a
        // missing account, which marks newAccount and sets the creation fee.
        if (data.getTronTranserType() == TronTranserType.TRANSFER && !TextUtils.isEmpty(data.getTo())) {
            boolean exists = service.post("getaccount", of("address", data.getTo())).containsKey("address");
            tronFee.setNewAccount(!exists);
            if (!exists) {
                tronFee.setFee(1100000);
            }
        }
        return tronFee;
    }

    /**
     * Scans the chain parameters for getEnergyFee and returns its value, or 420 when the list or
     * that key is absent; the node is asked again on every getFee call.
     */
    private long energyPrice() throws IOException {
        JSONObject parameters = service.post("getchainparameters", new JSONObject());
        JSONArray list = parameters.getJSONArray("chainParameter");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if ("getEnergyFee".equals(list.getJSONObject(i).getString("key"))) {
                    return list.getJSONObject(i).getLongValue("value");
                }
            }
        }
        return 420;
    }
}
