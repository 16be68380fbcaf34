// Stand-in for the EVM JSON-RPC nodes the app reaches through web3j (EthereumService and the
// contract wrappers): answers from the EvmChain state (staking contracts included) and applies
// signed raw transactions (NFT transfers move the NFT index's tokens).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;

import org.web3j.abi.TypeEncoder;
import org.web3j.abi.datatypes.Utf8String;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.rlp.RlpDecoder;
import org.web3j.rlp.RlpEncoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.transaction.type.Transaction1559;
import org.web3j.utils.Numeric;

public class EvmNode {

    static final String TRANSFER = "0xa9059cbb";
    static final String APPROVE = "0x095ea7b3";
    static final String TRANSFER_FROM = "0x23b872dd";
    /** ERC677 transferAndCall(address,uint256,bytes): the transfer, then the receiver's onTokenTransfer. */
    static final String TRANSFER_AND_CALL = "0x4000aea0";
    static final String SAFE_TRANSFER_FROM = selector("safeTransferFrom(address,address,uint256,uint256,bytes)");
    static final String BALANCE_OF = "0x70a08231";
    static final String ALLOWANCE = "0xdd62ed3e";
    static final String DECIMALS = "0x313ce567";
    static final String SYMBOL = "0x95d89b41";
    static final String NAME = "0x06fdde03";
    static final String TOTAL_SUPPLY = "0x18160ddd";
    /** The staking contract's calls the app makes (FuncitonxStakingContract, StakeRepository). */
    static final String STAKE = selector("stake(uint256)");
    static final String WITHDRAW = selector("withdraw(uint256)");
    static final String GET_REWARD = selector("getReward()");
    static final String REWARD_PART = selector("rewardPart(address)");
    /** The code a contract kept here answers eth_getCode with. */
    static final String CONTRACT_CODE = "0x6080604052";
    static final String TRANSFER_EVENT = Numeric.toHexString(Hash.sha3("Transfer(address,address,uint256)".getBytes()));

    static String selector(String signature) {
        return Numeric.toHexString(Hash.sha3(signature.getBytes())).substring(0, 10);
    }

    /** An answer with a JSON-RPC error. */
    static class RpcError extends RuntimeException {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Ledger ledger;
    /** Carries out calls sent to the swap proxy. */
    SwapApi swapApi;
    /** Holds the NFTs that transfers to their contracts move. */
    NftIndex nftIndex;

    public EvmNode(Ledger ledger) {
        this.ledger = ledger;
    }

    /** Handles one JSON-RPC body (single or batch) sent to the node named by host. */
    public String handle(String host, String body) {
        JsonElement request = JsonParser.parseString(body);
        EvmChain chain = ledger.evmForHost(host);
        if (request.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement one : request.getAsJsonArray()) out.add(call(chain, one.getAsJsonObject()));
            return out.toString();
        }
        return call(chain, request.getAsJsonObject()).toString();
    }

    private JsonObject call(EvmChain chain, JsonObject request) {
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("id", request.has("id") ? request.get("id") : JsonNull.INSTANCE);
        JsonArray params = request.has("params") && request.get("params").isJsonArray()
                ? request.getAsJsonArray("params") : new JsonArray();
        try {
            synchronized (chain) {
                reply.add("result", result(chain, request.get("method").getAsString(), params));
            }
        } catch (RpcError e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            reply.add("error", error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", -32602);
            error.addProperty("message", "invalid argument: " + e.getMessage());
            reply.add("error", error);
        }
        return reply;
    }

    private JsonElement result(EvmChain chain, String method, JsonArray params) {
        switch (method) {
            case "eth_chainId":
                return hex(BigInteger.valueOf(chain.chainId));
            case "net_version":
                return new com.google.gson.JsonPrimitive(String.valueOf(chain.chainId));
            case "web3_clientVersion":
                return new com.google.gson.JsonPrimitive("standin/evm");
            case "eth_blockNumber":
                return hex(BigInteger.valueOf(chain.blockNumber));
            case "eth_gasPrice":
                return hex(chain.gasPrice);
            case "eth_maxPriorityFeePerGas":
                // This stub always returns a fixed 1 gwei tip, while a real node suggests one from
                // recent blocks.
                return hex(BigInteger.valueOf(1_000_000_000L));
            case "eth_getBalance":
                // Here the block tag in params is ignored and the current balance is always
                // returned, while a node reads the state at the requested block;
                // eth_getTransactionCount below does the same.
                return hex(chain.balanceOf(params.get(0).getAsString()));
            case "eth_getTransactionCount":
                return hex(chain.nonceOf(params.get(0).getAsString()));
            case "eth_getCode": {
                String address = params.get(0).getAsString();
                // Every known token, staking, pool or bridge address gets the same short fixed
                // code here. A real node returns the bytecode actually deployed there.
                return str(chain.token(address) != null || chain.staking(address) != null || ledger.isContract(address) || AavePool.isPoolContract(address.toLowerCase()) || Bridge.isBridge(address) ? CONTRACT_CODE : "0x");
            }
            case "eth_estimateGas":
                // The gas estimate is not worked out by running the call. It only checks value
                // against the balance and an ERC20 transfer amount against the token balance, then
                // applies the intrinsicGas formula. A real node simulates the call and reports the
                // gas it used.
                return hex(estimate(chain, params.get(0).getAsJsonObject()));
            case "eth_call":
                return str(ethCall(chain, params.get(0).getAsJsonObject()));
            case "eth_sendRawTransaction":
                return str(send(chain, params.get(0).getAsString()));
            case "eth_getTransactionReceipt": {
                EvmChain.Tx tx = chain.txByHash.get(params.get(0).getAsString().toLowerCase());
                return tx == null || !tx.mined() ? JsonNull.INSTANCE : receipt(chain, tx);
            }
            case "eth_getTransactionByHash": {
                EvmChain.Tx tx = chain.txByHash.get(params.get(0).getAsString().toLowerCase());
                // Here a transaction keeps its block number and hash even before minedAt has
                // passed. A real node gives null block fields for a pending transaction.
                return tx == null ? JsonNull.INSTANCE : transaction(tx);
            }
            case "eth_getBlockByNumber":
                return block(chain, blockNumber(chain, params.get(0).getAsString()), params.size() > 1 && params.get(1).getAsBoolean());
            // The requested block count and percentiles are ignored, and one block's figures are
            // built from the current gas price, with no reward array. A real node reports the
            // range and percentiles that were asked for.
            case "eth_feeHistory": {
                JsonObject history = new JsonObject();
                history.add("oldestBlock", hex(BigInteger.valueOf(chain.blockNumber)));
                JsonArray baseFees = new JsonArray();
                baseFees.add(hex(chain.gasPrice));
                baseFees.add(hex(chain.gasPrice));
                history.add("baseFeePerGas", baseFees);
                JsonArray ratio = new JsonArray();
                ratio.add(0.5);
                history.add("gasUsedRatio", ratio);
                return history;
            }
            case "eth_getLogs":
                // Logs are always empty here, even though receipts carry a Transfer log. A real
                // node returns the logs that match the filter.
                return new JsonArray();
            default:
                throw new RpcError(-32601, "the method " + method + " does not exist/is not available");
        }
    }

    static JsonElement hex(BigInteger value) {
        return new com.google.gson.JsonPrimitive(Numeric.toHexStringWithPrefix(value));
    }

    static JsonElement str(String value) {
        return new com.google.gson.JsonPrimitive(value);
    }

    private static long blockNumber(EvmChain chain, String tag) {
        if (tag.startsWith("0x")) return Numeric.toBigInt(tag).longValue();
        return "earliest".equals(tag) ? 0 : chain.blockNumber;
    }

    private static String field(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    /** Gas a transaction uses: 21000, its call data, and a contract call's execution. */
    static BigInteger intrinsicGas(EvmChain chain, String to, String data) {
        long gas = 21_000;
        byte[] bytes = data == null ? new byte[0] : Numeric.hexStringToByteArray(data);
        for (byte b : bytes) gas += b == 0 ? 4 : 16;
        if (to == null || to.isEmpty()) gas += 32_000 + 200L * bytes.length;
        else if (bytes.length > 0) gas += chain.token(to) != null ? 29_000 : 60_000;
        return BigInteger.valueOf(gas);
    }

    private BigInteger estimate(EvmChain chain, JsonObject call) {
        String from = field(call, "from");
        String value = field(call, "value");
        if (from != null && value != null && chain.balanceOf(from).compareTo(Numeric.toBigInt(value)) < 0) {
            throw new RpcError(-32000, "insufficient funds for transfer");
        }
        String data = field(call, "data") != null ? field(call, "data") : field(call, "input");
        String to = field(call, "to");
        EvmChain.Token token = chain.token(to);
        if (token != null && from != null && data != null && data.startsWith(TRANSFER)) {
            BigInteger amount = word(data, 1);
            if (token.balanceOf(from).compareTo(amount) < 0) {
                throw new RpcError(3, "execution reverted: ERC20: transfer amount exceeds balance");
            }
        }
        return intrinsicGas(chain, to, data);
    }

    /** The n-th 32-byte argument of call data (n from 0). */
    static BigInteger word(String data, int n) {
        String clean = Numeric.cleanHexPrefix(data);
        int start = 8 + 64 * n;
        return new BigInteger(clean.substring(start, start + 64), 16);
    }

    static String addressWord(String data, int n) {
        return "0x" + String.format("%064x", word(data, n)).substring(24);
    }

    private String ethCall(EvmChain chain, JsonObject call) {
        String to = field(call, "to");
        String data = field(call, "data") != null ? field(call, "data") : field(call, "input");
        String pool = AavePool.call(chain, to == null ? null : to.toLowerCase(), data);
        if (pool != null) return pool;
        EvmChain.Staking staking = chain.staking(to);
        if (staking != null && data != null && data.length() >= 10) return stakingCall(staking, data);
        EvmChain.Token token = chain.token(to);
        if (token == null || data == null || data.length() < 10) return "0x";
        String selector = data.substring(0, 10);
        switch (selector) {
            case BALANCE_OF:
                return uint(token.balanceOf(addressWord(data, 0)));
            case ALLOWANCE:
                return uint(token.allowances.getOrDefault(addressWord(data, 0) + addressWord(data, 1), BigInteger.ZERO));
            case DECIMALS:
                return uint(BigInteger.valueOf(token.decimals));
            case TOTAL_SUPPLY:
                return uint(token.totalSupply);
            case SYMBOL:
                return string(token.symbol);
            case NAME:
                return string(token.name);
            default:
                return "0x";
        }
    }

    /** A read of a staking contract: the stake of an account, its reward parts, the contract's figures. */
    private static String stakingCall(EvmChain.Staking staking, String data) {
        long now = EvmChain.Staking.now();
        String selector = data.substring(0, 10);
        if (selector.equals(BALANCE_OF)) return uint(staking.stakedOf(addressWord(data, 0)));
        if (selector.equals(REWARD_PART)) {
            BigInteger[] part = staking.rewardPart(addressWord(data, 0), now);
            return uint(part[0]) + uint(part[1]).substring(2);
        }
        if (selector.equals(selector("_endTime()"))) return uint(BigInteger.valueOf(staking.endTime));
        if (selector.equals(selector("_getRewardEndTime()"))) return uint(BigInteger.valueOf(staking.rewardEndTime));
        if (selector.equals(selector("_startTime()"))) return uint(BigInteger.valueOf(staking.startTime));
        if (selector.equals(selector("_lastUpdateTime()"))) return uint(BigInteger.valueOf(staking.lastUpdateTime));
        if (selector.equals(selector("_rewardPerTokenStored()"))) return uint(staking.rewardPerTokenStored);
        if (selector.equals(selector("_rewardRate()"))) return uint(staking.rewardRate);
        if (selector.equals(selector("_supply()"))) return uint(staking.supply);
        return "0x";
    }

    /** Stake, withdraw of a stake, or claim of the unlocked rewards; false when it reverts. */
    private static boolean stakingSend(EvmChain.Staking staking, EvmChain.Tx tx) {
        long now = EvmChain.Staking.now();
        String selector = tx.input.length() < 10 ? "" : tx.input.substring(0, 10);
        if (selector.equals(STAKE) && staking.stake(tx.from, word(tx.input, 0), now)) {
            return logged(tx, staking.stakeToken, staking.address, word(tx.input, 0));
        }
        if (selector.equals(WITHDRAW) && staking.withdraw(tx.from, word(tx.input, 0), now)) {
            return logged(tx, staking.stakeToken, tx.from, word(tx.input, 0));
        }
        BigInteger reward = selector.equals(GET_REWARD) ? staking.claim(tx.from, now) : null;
        return reward != null && logged(tx, staking.rewardToken, tx.from, reward);
    }

    /** Notes the token transfer a contract call made (for its receipt's Transfer log). */
    private static boolean logged(EvmChain.Tx tx, EvmChain.Token token, String to, BigInteger amount) {
        tx.token = token;
        tx.tokenTo = to;
        tx.tokenAmount = amount;
        return true;
    }

    static String uint(BigInteger value) {
        return "0x" + String.format("%064x", value);
    }

    static String string(String value) {
        // A dynamic return value: the offset, then the string's length and bytes.
        return "0x" + String.format("%064x", 32) + TypeEncoder.encode(new Utf8String(value));
    }

    /** Decodes the signed transaction with web3j, checks it against the state and applies it. */
    private String send(EvmChain chain, String raw) {
        RawTransaction decoded;
        String from;
        Long txChainId;
        try {
            byte[] bytes = Numeric.hexStringToByteArray(raw);
            if (bytes.length > 0 && bytes[0] == 2) {
                Object[] typed = decode1559(bytes);
                decoded = (RawTransaction) typed[0];
                from = (String) typed[1];
                txChainId = ((Transaction1559) decoded.getTransaction()).getChainId();
            } else {
                decoded = TransactionDecoder.decode(raw);
                if (!(decoded instanceof SignedRawTransaction)) throw new RpcError(-32000, "transaction is not signed");
                from = ((SignedRawTransaction) decoded).getFrom().toLowerCase();
                txChainId = ((SignedRawTransaction) decoded).getChainId();
            }
        } catch (RpcError e) {
            throw e;
        } catch (Exception e) {
            throw new RpcError(-32000, "invalid transaction: " + e.getMessage());
        }
        if (txChainId != null && txChainId != chain.chainId) {
            throw new RpcError(-32000, "invalid chain id " + txChainId + ", node is " + chain.chainId);
        }
        String hash = Numeric.toHexString(Hash.sha3(Numeric.hexStringToByteArray(raw))).toLowerCase();
        if (chain.txByHash.containsKey(hash)) throw new RpcError(-32000, "already known");
        BigInteger nonce = chain.nonceOf(from);
        if (decoded.getNonce().compareTo(nonce) < 0) throw new RpcError(-32000, "nonce too low");
        // Here a nonce above the sender's next one is rejected outright, while geth keeps such a
        // transaction queued until the missing nonces arrive.
        if (decoded.getNonce().compareTo(nonce) > 0) throw new RpcError(-32000, "nonce too high: next nonce is " + nonce);
        BigInteger price;
        if (decoded.getTransaction() instanceof Transaction1559) {
            Transaction1559 t = (Transaction1559) decoded.getTransaction();
            price = chain.gasPrice.add(t.getMaxPriorityFeePerGas()).min(t.getMaxFeePerGas());
        } else {
            price = decoded.getGasPrice();
        }
        if (price.compareTo(chain.gasPrice) < 0 && !(decoded.getTransaction() instanceof Transaction1559)) {
            throw new RpcError(-32000, "transaction underpriced");
        }
        String to = decoded.getTo() == null || decoded.getTo().isEmpty() || "0x".equals(decoded.getTo()) ? null : decoded.getTo().toLowerCase();
        // a node cannot read a recipient that is not 20 bytes into a transaction (geth: rlp's common.Address)
        int toLength = to == null ? 20 : Numeric.hexStringToByteArray(to).length;
        if (toLength != 20) {
            throw new RpcError(-32000, "rlp: input string too " + (toLength < 20 ? "short" : "long") + " for common.Address");
        }
        String data = decoded.getData() == null || decoded.getData().isEmpty() ? "0x" : Numeric.prependHexPrefix(decoded.getData());
        BigInteger value = decoded.getValue() == null ? BigInteger.ZERO : decoded.getValue();
        BigInteger gasUsed = intrinsicGas(chain, to, "0x".equals(data) ? null : data);
        if (decoded.getGasLimit().compareTo(gasUsed) < 0) throw new RpcError(-32000, "intrinsic gas too low");
        if (chain.balanceOf(from).compareTo(decoded.getGasLimit().multiply(price).add(value)) < 0) {
            throw new RpcError(-32000, "insufficient funds for gas * price + value");
        }
        EvmChain.Tx tx = new EvmChain.Tx();
        tx.hash = hash;
        tx.from = from;
        tx.to = to;
        tx.value = value;
        tx.nonce = decoded.getNonce();
        tx.gasLimit = decoded.getGasLimit();
        tx.gasPrice = price;
        tx.gasUsed = gasUsed;
        tx.input = data;
        tx.type = decoded.getTransaction() instanceof Transaction1559 ? 2 : 0;
        // The effects take hold at once, and each accepted transaction gets a block of its own.
        // Only the receipt waits for minedAt. A real node leaves state untouched until the
        // transaction is included in a block.
        tx.success = applyToken(chain, tx);
        chain.balances.put(from, chain.balanceOf(from).subtract(gasUsed.multiply(price)));
        if (tx.success && value.signum() > 0) {
            chain.balances.put(from, chain.balanceOf(from).subtract(value));
            if (to != null) chain.credit(to, value);
        }
        chain.nonces.put(from, nonce.add(BigInteger.ONE));
        tx.blockNumber = ++chain.blockNumber;
        tx.blockHash = chain.blockHash(tx.blockNumber);
        tx.timestamp = System.currentTimeMillis() / 1000;
        tx.minedAt = java.time.Instant.now().toEpochMilli() + 1000 * Long.getLong("standin.blockTime", 0);
        chain.txs.add(tx);
        chain.txByHash.put(hash, tx);
        ledger.sent(chain, tx);
        return hash;
    }

    /** An EIP-1559 (type 2) transaction and its sender; web3j 4.8.7's decoder cannot read these. */
    static Object[] decode1559(byte[] bytes) throws Exception {
        RlpList list = (RlpList) RlpDecoder.decode(Arrays.copyOfRange(bytes, 1, bytes.length)).getValues().get(0);
        List<RlpType> v = list.getValues();
        long chainId = ((RlpString) v.get(0)).asPositiveBigInteger().longValue();
        String to = ((RlpString) v.get(5)).asString();
        RawTransaction tx = RawTransaction.createTransaction(chainId, ((RlpString) v.get(1)).asPositiveBigInteger(),
                ((RlpString) v.get(4)).asPositiveBigInteger(), to, ((RlpString) v.get(6)).asPositiveBigInteger(),
                ((RlpString) v.get(7)).asString(), ((RlpString) v.get(2)).asPositiveBigInteger(), ((RlpString) v.get(3)).asPositiveBigInteger());
        ByteArrayOutputStream unsigned = new ByteArrayOutputStream();
        unsigned.write(2);
        unsigned.write(RlpEncoder.encode(new RlpList(v.subList(0, 9))));
        byte recovery = ((RlpString) v.get(9)).asPositiveBigInteger().byteValue();
        Sign.SignatureData signature = new Sign.SignatureData((byte) (recovery + 27),
                Numeric.toBytesPadded(((RlpString) v.get(10)).asPositiveBigInteger(), 32),
                Numeric.toBytesPadded(((RlpString) v.get(11)).asPositiveBigInteger(), 32));
        BigInteger key = Sign.signedMessageToKey(unsigned.toByteArray(), signature);
        return new Object[]{tx, "0x" + Keys.getAddress(key)};
    }

    /** Runs an ERC20 call of the transaction; false when it reverts. */
    private boolean applyToken(EvmChain chain, EvmChain.Tx tx) {
        if (SwapApi.PROXY.equals(tx.to) && swapApi != null && tx.input.startsWith(SwapApi.SWAP_SELECTOR)) return swapApi.execute(chain, tx);
        if (AavePool.isPoolContract(tx.to)) return AavePool.execute(chain, tx);
        if (Bridge.isBridge(tx.to)) return Bridge.sendToFx(ledger, chain, tx);
        if (chain.staking(tx.to) != null) return stakingSend(chain.staking(tx.to), tx);
        EvmChain.Token token = chain.token(tx.to);
        if (token == null && nftIndex != null && (tx.input.startsWith(TRANSFER_FROM) || tx.input.startsWith(SAFE_TRANSFER_FROM))) return nftTransfer(chain, tx);
        if (token == null || tx.input.length() < 10) return true;
        String selector = tx.input.substring(0, 10);
        switch (selector) {
            case TRANSFER:
            case TRANSFER_AND_CALL:
                return move(token, tx, tx.from, addressWord(tx.input, 0), word(tx.input, 1));
            case APPROVE:
                token.allowances.put(tx.from + addressWord(tx.input, 0), word(tx.input, 1));
                return true;
            case TRANSFER_FROM: {
                String owner = addressWord(tx.input, 0);
                BigInteger amount = word(tx.input, 2);
                BigInteger allowed = token.allowances.getOrDefault(owner + tx.from, BigInteger.ZERO);
                if (allowed.compareTo(amount) < 0) return false;
                if (!move(token, tx, owner, addressWord(tx.input, 1), amount)) return false;
                token.allowances.put(owner + tx.from, allowed.subtract(amount));
                return true;
            }
            default:
                return true;
        }
    }

    /** An ERC721 transferFrom or ERC1155 safeTransferFrom (from, to, id, ...) of an NFT of the index, sent by its holder; false when it reverts. */
    private boolean nftTransfer(EvmChain chain, EvmChain.Tx tx) {
        String from = addressWord(tx.input, 0);
        if (!from.equals(tx.from)) return false;
        for (String name : NftIndex.names(chain.chainId)) {
            if (nftIndex.transfer(name, tx.to, word(tx.input, 2).toString(), from, addressWord(tx.input, 1))) return true;
        }
        return false;
    }

    private static boolean move(EvmChain.Token token, EvmChain.Tx tx, String from, String to, BigInteger amount) {
        if (token.balanceOf(from).compareTo(amount) < 0) return false;
        token.balances.put(from, token.balanceOf(from).subtract(amount));
        token.balances.merge(to, amount, BigInteger::add);
        tx.token = token;
        tx.tokenTo = to;
        tx.tokenAmount = amount;
        return true;
    }

    private static JsonObject transaction(EvmChain.Tx tx) {
        JsonObject o = new JsonObject();
        o.addProperty("hash", tx.hash);
        o.addProperty("from", tx.from);
        o.addProperty("to", tx.to);
        o.add("value", hex(tx.value));
        o.add("nonce", hex(tx.nonce));
        o.add("gas", hex(tx.gasLimit));
        o.add("gasPrice", hex(tx.gasPrice));
        o.addProperty("input", tx.input);
        o.add("blockNumber", hex(BigInteger.valueOf(tx.blockNumber)));
        o.addProperty("blockHash", tx.blockHash);
        o.addProperty("transactionIndex", "0x0");
        o.add("type", hex(BigInteger.valueOf(tx.type)));
        return o;
    }

    private static JsonObject receipt(EvmChain chain, EvmChain.Tx tx) {
        JsonObject o = new JsonObject();
        o.addProperty("transactionHash", tx.hash);
        o.addProperty("transactionIndex", "0x0");
        o.addProperty("blockHash", tx.blockHash);
        o.add("blockNumber", hex(BigInteger.valueOf(tx.blockNumber)));
        o.addProperty("from", tx.from);
        o.addProperty("to", tx.to);
        o.add("gasUsed", hex(tx.gasUsed));
        // Cumulative gas always equals this transaction's gas, and every index is 0, because each
        // block here holds one transaction. The bloom stays empty even when a log is present.
        o.add("cumulativeGasUsed", hex(tx.gasUsed));
        o.add("effectiveGasPrice", hex(tx.gasPrice));
        o.add("contractAddress", JsonNull.INSTANCE);
        o.addProperty("status", tx.success ? "0x1" : "0x0");
        o.add("type", hex(BigInteger.valueOf(tx.type)));
        o.addProperty("logsBloom", "0x" + "0".repeat(512));
        JsonArray logs = new JsonArray();
        if (tx.token != null) {
            JsonObject log = new JsonObject();
            log.addProperty("address", tx.token.address);
            JsonArray topics = new JsonArray();
            topics.add(TRANSFER_EVENT);
            topics.add(uint(Numeric.toBigInt(tx.from)));
            topics.add(uint(Numeric.toBigInt(tx.tokenTo)));
            log.add("topics", topics);
            log.addProperty("data", uint(tx.tokenAmount));
            log.add("blockNumber", hex(BigInteger.valueOf(tx.blockNumber)));
            log.addProperty("blockHash", tx.blockHash);
            log.addProperty("transactionHash", tx.hash);
            log.addProperty("transactionIndex", "0x0");
            log.addProperty("logIndex", "0x0");
            log.addProperty("removed", false);
            logs.add(log);
        }
        o.add("logs", logs);
        return o;
    }

    private static JsonObject block(EvmChain chain, long number, boolean full) {
        JsonObject o = new JsonObject();
        o.add("number", hex(BigInteger.valueOf(number)));
        o.addProperty("hash", chain.blockHash(number));
        o.addProperty("parentHash", chain.blockHash(Math.max(0, number - 1)));
        // Here a block's timestamp is the time of the query, so it changes on every call, while a
        // real block's timestamp is fixed.
        o.add("timestamp", hex(BigInteger.valueOf(System.currentTimeMillis() / 1000)));
        o.add("gasLimit", hex(BigInteger.valueOf(30_000_000L)));
        // Gas used is always zero here, whatever transactions the block holds.
        o.add("gasUsed", hex(BigInteger.ZERO));
        o.add("baseFeePerGas", hex(chain.gasPrice));
        o.addProperty("miner", "0x" + "0".repeat(40));
        o.addProperty("nonce", "0x0000000000000000");
        o.add("difficulty", hex(BigInteger.ZERO));
        o.add("totalDifficulty", hex(BigInteger.ZERO));
        o.add("size", hex(BigInteger.valueOf(1000)));
        o.addProperty("extraData", "0x");
        o.addProperty("logsBloom", "0x" + "0".repeat(512));
        o.addProperty("sha3Uncles", chain.blockHash(0));
        // The state, transaction and receipt roots are all the block hash, derived from chain id
        // and number, not roots of real tries.
        o.addProperty("stateRoot", chain.blockHash(number));
        o.addProperty("transactionsRoot", chain.blockHash(number));
        o.addProperty("receiptsRoot", chain.blockHash(number));
        o.add("uncles", new JsonArray());
        JsonArray txs = new JsonArray();
        for (EvmChain.Tx tx : chain.txs) {
            if (tx.blockNumber == number) {
                if (full) txs.add(transaction(tx));
                else txs.add(tx.hash);
            }
        }
        o.add("transactions", txs);
        return o;
    }
}
