/*
 * A singleton client for a Tron node's HTTP wallet API. Every call goes through post, which
 * resolves the node URL from the current node config on each request, adds the visible flag, sends
 * the JSON and turns HTTP failures or an "Error" key into IOException. Account and resource reads
 * copy JSON keys into protobuf builders, with missing keys read as 0. Contract reads ABI-encode a
 * web3j Function, call triggerconstantcontract and decode the first result. Transactions move
 * between the node and callers as the hex of their protobuf bytes, parsed back by toTransaction.
 */
package com.ralvovel.core.tron;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;
import com.ralvovel.common.http.ServerSetting;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.tron.contract.TronContract;

import org.tron.common.utils.AddressHelper;
import org.tron.protos.Protocol;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.abi.datatypes.generated.Uint8;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The Tron node's HTTP API (/wallet/...) of the selected Tron node: accounts and resources,
 * TRC10/TRC20 reads, unsigned transactions built by the node, broadcast and results.
 * Addresses are base58 (visible).
 */
@SuppressWarnings("rawtypes")
public class TronService {
    /**
     * Volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * object to other threads.
     */
    private static volatile TronService instance;
    /**
     * One client is shared by every call, so OkHttp can reuse its connection pool across requests.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * The first null check skips the lock once the instance exists. The second, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static TronService getInstance() {
        if (instance == null) {
            synchronized (TronService.class) {
                if (instance == null) {
                    instance = new TronService();
                }
            }
        }
        return instance;
    }

    private String baseUrl() {
        // The URL is looked up on every request, so a change of the selected Tron node applies to
        // the next call without rebuilding the singleton.
        String url = ServerSetting.map(FunctionxNodeConfig.getInstance().getNodeConfig(Coin.TRON).getRpcUrl());
        // Drops one trailing slash so joining "/wallet/" does not give a double slash; "host/"
        // becomes "host", while "host//" keeps one.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * POSTs the JSON to /wallet/{method}; the node's JSON answer (an "Error" in it is thrown).
     */
    public JSONObject post(String method, JSONObject body) throws IOException {
        // Writes into the caller's object, so a body passed in is changed after the call.
        body.put("visible", true);
        Request request = new Request.Builder().url(baseUrl() + "/wallet/" + method)
                .post(RequestBody.create(body.toJSONString(), MediaType.parse("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            // A response with no body is treated as empty text rather than failing.
            String text = response.body() == null ? "" : response.body().string();
            // A non-2xx status throws with the code and body text, before any JSON parse is tried.
            if (!response.isSuccessful()) {
                throw new IOException(response.code() + " " + text);
            }
            // An empty body becomes an empty object, so getters such as getLongValue return 0 and
            // nothing throws.
            JSONObject json = TextUtils.isEmpty(text) ? new JSONObject() : JSON.parseObject(text);
            if (json.containsKey("Error")) {
                throw new IOException(json.getString("Error"));
            }
            return json;
        }
    }

    /**
     * Reads the arguments as key, value pairs. An odd count throws ArrayIndexOutOfBoundsException,
     * a key that is not a String throws ClassCastException, and a repeated key keeps its last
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
     * The account (balance in sun, frozen balances, resources); an unknown account is empty.
     */
    public Protocol.Account getBanlance(String address) throws IOException {
        // Keys missing from the node's answer read as 0 through getLongValue. That is how an
        // unknown account builds with a zero balance.
        JSONObject json = post("getaccount", of("address", address));
        Protocol.Account.Builder builder = Protocol.Account.newBuilder().setBalance(json.getLongValue("balance"))
                .setDelegatedFrozenBalanceForBandwidth(json.getLongValue("delegated_frozen_balance_for_bandwidth"));
        // The frozen array may be absent; each entry found adds one Frozen with its balance and
        // expiry.
        JSONArray frozen = json.getJSONArray("frozen");
        if (frozen != null) {
            for (int i = 0; i < frozen.size(); i++) {
                builder.addFrozen(Protocol.Account.Frozen.newBuilder()
                        .setFrozenBalance(frozen.getJSONObject(i).getLongValue("frozen_balance"))
                        .setExpireTime(frozen.getJSONObject(i).getLongValue("expire_time")));
            }
        }
        JSONObject resource = json.getJSONObject("account_resource");
        // Without account_resource no AccountResource is set, and the built account holds the
        // protobuf default.
        if (resource != null) {
            Protocol.Account.AccountResource.Builder resourceBuilder = Protocol.Account.AccountResource.newBuilder()
                    .setEnergyUsage(resource.getLongValue("energy_usage"))
                    .setDelegatedFrozenBalanceForEnergy(resource.getLongValue("delegated_frozen_balance_for_energy"));
            JSONObject forEnergy = resource.getJSONObject("frozen_balance_for_energy");
            if (forEnergy != null) {
                resourceBuilder.setFrozenBalanceForEnergy(Protocol.Account.Frozen.newBuilder()
                        .setFrozenBalance(forEnergy.getLongValue("frozen_balance"))
                        .setExpireTime(forEnergy.getLongValue("expire_time")));
            }
            builder.setAccountResource(resourceBuilder);
        }
        return builder.build();
    }

    public Protocol.AccountResourceMessage getAccountResourceMessage(String address) throws IOException {
        // The key names copy the node's mixed case exactly, for example "NetUsed" and
        // "freeNetUsed". A misspelt key reads silently as 0.
        JSONObject json = post("getaccountresource", of("address", address));
        return Protocol.AccountResourceMessage.newBuilder()
                .setFreeNetUsed(json.getLongValue("freeNetUsed"))
                .setFreeNetLimit(json.getLongValue("freeNetLimit"))
                .setNetUsed(json.getLongValue("NetUsed"))
                .setNetLimit(json.getLongValue("NetLimit"))
                .setTotalNetLimit(json.getLongValue("TotalNetLimit"))
                .setTotalNetWeight(json.getLongValue("TotalNetWeight"))
                .setEnergyUsed(json.getLongValue("EnergyUsed"))
                .setEnergyLimit(json.getLongValue("EnergyLimit"))
                .setTotalEnergyLimit(json.getLongValue("TotalEnergyLimit"))
                .setTotalEnergyWeight(json.getLongValue("TotalEnergyWeight"))
                .build();
    }

    public Protocol.AssetIssueContract getTrc10Info(String id) throws IOException {
        // A missing name or abbr becomes an empty ByteString instead of a null, which the protobuf
        // setter would reject. A missing precision reads as 0.
        JSONObject json = post("getassetissuebyid", of("value", id));
        return Protocol.AssetIssueContract.newBuilder()
                .setId(id)
                .setName(ByteString.copyFrom(json.getString("name") == null ? "" : json.getString("name"), StandardCharsets.UTF_8))
                .setAbbr(ByteString.copyFrom(json.getString("abbr") == null ? "" : json.getString("abbr"), StandardCharsets.UTF_8))
                .setPrecision(json.getIntValue("precision"))
                .build();
    }

    /**
     * A constant (view) call of the contract from owner; the decoded outputs.
     */
    public List<Type> triggerConstant(String owner, String contract, Function function) throws IOException {
        // The encoded call is the 4-byte selector and the arguments, sent without the 0x prefix.
        String data = Numeric.cleanHexPrefix(FunctionEncoder.encode(function));
        JSONObject json = post("triggerconstantcontract", of("owner_address", owner, "contract_address", contract, "data", data));
        JSONArray result = json.getJSONArray("constant_result");
        // No result, or an empty one, throws with the function's name, so callers never decode
        // nothing.
        if (result == null || result.isEmpty()) {
            throw new IOException("no result of " + function.getName());
        }
        // Only the first entry of constant_result is decoded, against the function's declared
        // outputs.
        return FunctionReturnDecoder.decode(result.getString(0), function.getOutputParameters());
    }

    /**
     * Builds a Function with exactly one output. It returns that output's plain value, or null
     * when decoding gives no values.
     */
    private Object single(String owner, String contract, String name, List<Type> inputs, TypeReference<?> output) throws IOException {
        List<Type> result = triggerConstant(owner, contract, new Function(name, inputs, Collections.singletonList(output)));
        return result.isEmpty() ? null : result.get(0).getValue();
    }

    public String getTrc20Balance(String contract, String address) throws IOException {
        // The holder address is both the caller and, converted by TronContract.toEvmAddress, the
        // balanceOf argument. A null result becomes "0", and otherwise the BigInteger prints as a
        // decimal string.
        Object value = single(address, contract, "balanceOf", Collections.singletonList(new Address(TronContract.toEvmAddress(address))), new TypeReference<Uint256>() {
        });
        return value == null ? "0" : value.toString();
    }

    public String getTrc20Name(String contract, String address) throws IOException {
        return (String) single(address, contract, "name", Collections.emptyList(), new TypeReference<Utf8String>() {
        });
    }

    public String getTrc20Symbol(String contract, String address) throws IOException {
        return (String) single(address, contract, "symbol", Collections.emptyList(), new TypeReference<Utf8String>() {
        });
    }

    public int getTrc20Decimals(String contract, String address) throws IOException {
        Object value = single(address, contract, "decimals", Collections.emptyList(), new TypeReference<Uint8>() {
        });
        // The Uint8 value is a BigInteger, narrowed with intValue. A null result gives 0.
        return value == null ? 0 : ((BigInteger) value).intValue();
    }

    /**
     * What spender may still take of owner's tokens of contract (sun of the token).
     */
    public String allowance(String spender, String owner, String contract) throws IOException {
        // The ABI arguments go owner first, then spender, which is the reverse of this method's
        // parameter order. The call is made from owner.
        Object value = single(owner, contract, "allowance", Arrays.asList(new Address(TronContract.toEvmAddress(owner)), new Address(TronContract.toEvmAddress(spender))), new TypeReference<Uint256>() {
        });
        return value == null ? "0" : value.toString();
    }

    /**
     * Whether the contract exists on the chain.
     */
    public boolean checkAssetStatus(String contract) throws IOException {
        JSONObject json = post("getcontract", of("value", contract));
        // An unknown contract comes back as an empty object, so neither key is there and the
        // result is false.
        return json.containsKey("bytecode") || json.containsKey("contract_address");
    }

    /**
     * The transaction of a node answer (its raw_data_hex and signatures).
     */
    public static Protocol.Transaction toTransaction(JSONObject json) throws IOException {
        String rawHex = json.getString("raw_data_hex");
        // A missing raw_data_hex throws with the whole answer, which also covers the empty object
        // a failed lookup returns.
        if (TextUtils.isEmpty(rawHex)) {
            throw new IOException("no transaction: " + json.toJSONString());
        }
        Protocol.Transaction.Builder builder = Protocol.Transaction.newBuilder()
                .setRawData(Protocol.Transaction.raw.parseFrom(Numeric.hexStringToByteArray(rawHex)));
        JSONArray signatures = json.getJSONArray("signature");
        // Unsigned transactions have no signature array, so none are added.
        if (signatures != null) {
            for (int i = 0; i < signatures.size(); i++) {
                builder.addSignature(ByteString.copyFrom(Numeric.hexStringToByteArray(signatures.getString(i))));
            }
        }
        // The node's results ("ret": contractRet by name), which SendAddressActivity polls for.
        JSONArray ret = json.getJSONArray("ret");
        if (ret != null) {
            for (int i = 0; i < ret.size(); i++) {
                // A result without fee gets 0.
                Protocol.Transaction.Result.Builder result = Protocol.Transaction.Result.newBuilder().setFee(ret.getJSONObject(i).getLongValue("fee"));
                // The node's contractRet name is matched against the enum by name. A missing or
                // unknown name leaves the default, and UNRECOGNIZED is skipped because protobuf
                // refuses to set it.
                for (Protocol.Transaction.Result.contractResult contractRet : Protocol.Transaction.Result.contractResult.values()) {
                    if (contractRet.name().equals(ret.getJSONObject(i).getString("contractRet")) && contractRet != Protocol.Transaction.Result.contractResult.UNRECOGNIZED) {
                        result.setContractRet(contractRet);
                    }
                }
                builder.addRet(result);
            }
        }
        return builder.build();
    }

    public Protocol.Transaction getTransactionById(String hash) throws IOException {
        // cleanHexPrefix lets a hash be passed with or without 0x.
        return toTransaction(post("gettransactionbyid", of("value", Numeric.cleanHexPrefix(hash))));
    }

    /**
     * The node's information on a transaction once it is in a block (empty before).
     */
    public JSONObject getTransactionInfoById(String hash) throws IOException {
        // Same prefix handling as getTransactionById. The answer is returned raw so the caller
        // reads whichever keys it needs.
        return post("gettransactioninfobyid", of("value", Numeric.cleanHexPrefix(hash)));
    }

    /**
     * Broadcasts a signed transaction: the node's answer (result, txid, message).
     */
    public JSONObject broadcast(Protocol.Transaction transaction) throws IOException {
        // The whole transaction, signatures included, is sent as bare hex. A rejected broadcast
        // without an "Error" key comes back as an answer, not an exception, so the caller must
        // check its result.
        return post("broadcasthex", of("transaction", Numeric.toHexStringNoPrefix(transaction.toByteArray())));
    }
}
