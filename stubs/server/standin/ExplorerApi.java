// Stand-in for the validators/explorer API (ValidatorsClient, at the f(x) node's block URL):
// validators, a delegator's delegations, rewards and unbondings read from the CosmosChain state,
// the bridge fee table, and the state of cross-chain transactions by hash.
// Amounts (stakes, delegations, rewards, balances, unbondings) are in the smallest unit, as the screens format them with the coin's decimals.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

public class ExplorerApi {

    private final Ledger ledger;

    public ExplorerApi(Ledger ledger) {
        this.ledger = ledger;
    }

    static String coins(BigInteger amount) {
        return new BigDecimal(amount, 18).stripTrailingZeros().toPlainString();
    }

    MockResponse handle(HttpRouter.Call call) {
        CosmosChain fx = ledger.fx;
        JSONObject params = call.body.length > 0 && call.bodyText().trim().startsWith("{") ? JSON.parseObject(call.bodyText()) : new JSONObject();
        String delegator = params.getString("delegateAddress");
        String validator = params.getString("validatorAddress");
        synchronized (fx) {
            switch (call.path) {
                case "/explorer/dapp/findValidatorListByType": {
                    JSONArray list = new JSONArray();
                    for (CosmosChain.Validator v : fx.validators.values()) list.add(validator(fx, v, delegator));
                    return ok(list);
                }
                case "/explorer/dapp/findValidatorByAddress": {
                    JSONArray list = new JSONArray();
                    Map<String, CosmosChain.Delegation> mine = fx.delegations.get(delegator);
                    if (mine != null) {
                        for (String v : mine.keySet()) {
                            CosmosChain.Delegation d = fx.delegation(delegator, v);
                            if (d.amount.signum() > 0 || d.reward.signum() > 0) list.add(validator(fx, fx.validators.get(v), delegator));
                        }
                    }
                    return ok(list);
                }
                case "/explorer/dapp/getValidatorInfo": {
                    CosmosChain.Validator v = fx.validators.get(validator);
                    if (v == null) return WalletApi.reply(404, "no such validator", null);
                    JSONObject o = validator(fx, v, delegator);
                    BigInteger total = BigInteger.ZERO;
                    for (CosmosChain.Validator each : fx.validators.values()) total = total.add(each.tokens);
                    o.put("votingPower", v.tokens.toString());
                    o.put("votingPowerPercent", new BigDecimal(v.tokens).multiply(BigDecimal.valueOf(100)).divide(new BigDecimal(total), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
                    o.put("selfDelegate", v.tokens.toString());
                    o.put("selfDelegatePercent", "100");
                    o.put("uptime", "100");
                    o.put("validatorSince", "1");
                    o.put("currentCommissionRate", v.commissionRate.toPlainString());
                    o.put("commissionMaxRate", "0.2");
                    o.put("maxDailyCommissionChange", "0.01");
                    o.put("lastCommissionChange", 0);
                    o.put("description", v.moniker);
                    o.put("webSite", "");
                    o.put("totalDelegate", v.tokens.toString());
                    return ok(o);
                }
                case "/explorer/dapp/getDelegateReward": {
                    CosmosChain.Delegation d = fx.delegation(delegator, validator);
                    JSONObject o = new JSONObject();
                    o.put("rewardAmount", coins(d.reward));
                    o.put("unit", fx.denom);
                    return ok(o);
                }
                case "/explorer/dapp/getDelegateBalance": {
                    // what the delegator has left to delegate
                    JSONObject o = new JSONObject();
                    o.put("balance", fx.balance(delegator, fx.denom).toString());
                    o.put("unit", fx.denom);
                    return ok(o);
                }
                case "/explorer/dapp/getUnDelegateAmount": {
                    JSONObject o = new JSONObject();
                    o.put("delegateAmount", fx.delegation(delegator, validator).amount.toString());
                    o.put("unit", fx.denom);
                    return ok(o);
                }
                case "/explorer/dapp/findUnbondingDelegateRecord": {
                    JSONArray list = new JSONArray();
                    JSONArray who = params.getJSONArray("delegateAddresses");
                    for (CosmosChain.Unbonding u : fx.unbondings) {
                        if (who != null && !who.contains(u.delegator)) continue;
                        JSONObject o = new JSONObject();
                        o.put("type", u.newValidator == null ? 1 : 2);
                        o.put("newValidatorAddress", u.newValidator);
                        CosmosChain.Validator nv = u.newValidator == null ? null : fx.validators.get(u.newValidator);
                        o.put("newValidatorName", nv == null ? null : nv.moniker);
                        o.put("txHash", u.txHash);
                        o.put("remainingDays", String.valueOf(Math.max(0, (u.completionTime - System.currentTimeMillis() / 1000 + 86399) / 86400)));
                        o.put("delegateAddress", u.delegator);
                        o.put("validatorAddress", u.validator);
                        CosmosChain.Validator v = fx.validators.get(u.validator);
                        o.put("validatorName", v == null ? "" : v.moniker);
                        o.put("amount", u.amount.toString());
                        o.put("unit", fx.denom);
                        o.put("creationHeight", u.creationHeight);
                        o.put("completionTime", java.time.Instant.ofEpochSecond(u.completionTime).toString());
                        list.add(o);
                    }
                    return ok(list);
                }
                case "/explorer/gravity/v2/fee/search": {
                    // The bridge fee: what relaying (about 100000 gas) costs on the far chain at its
                    // node's gas price, in the smallest unit of an 18-decimal token worth the chain's coin.
                    EvmChain far = null;
                    String coinId = call.query("chainId");
                    for (int type = 1; type <= 30 && far == null; type++) {
                        Object[] coin = Ledger.coinOf(type);
                        if (coin != null && coin[0].equals(coinId) && Boolean.FALSE.equals(coin[1])) far = ledger.evmForType(type);
                    }
                    BigInteger base = (far == null ? ledger.evm(Ledger.DEFAULT_CHAIN_ID) : far).gasPrice.multiply(BigInteger.valueOf(100_000));
                    JSONObject o = new JSONObject();
                    o.put("standard", base.toString());
                    o.put("fast", base.multiply(BigInteger.valueOf(5)).divide(BigInteger.valueOf(4)).toString());
                    o.put("rapid", base.multiply(BigInteger.valueOf(3)).divide(BigInteger.valueOf(2)).toString());
                    o.put("chainId", call.query("chainId"));
                    o.put("tokenContract", call.query("tokenContract"));
                    return ok(o);
                }
                case "/explorer/gravity/v1/deposite":
                case "/explorer/gravity/v1/withdraw":
                case "/explorer/gravity/v1/state":
                    return crossChain(call);
                default:
                    return WalletApi.reply(404, "no such API " + call.path, null);
            }
        }
    }

    /** A bridge transaction is done once the chain it was sent on has taken it. */
    private MockResponse crossChain(HttpRouter.Call call) {
        String hash = call.query("hash");
        boolean found = false;
        String clean = hash == null ? "" : hash.toLowerCase();
        if (ledger.fx.txByHash.containsKey(clean.replaceFirst("^0x", "").toUpperCase())) found = true;
        for (EvmChain chain : ledger.evmChains()) if (chain.txByHash.containsKey(clean.startsWith("0x") ? clean : "0x" + clean)) found = true;
        JSONObject o = new JSONObject();
        o.put("srcHash", hash);
        o.put("descHash", found ? hash : "");
        o.put("fromChainId", call.query("fromChainId"));
        o.put("toChainId", call.query("toChainId"));
        o.put("status", found ? 1 : 0);
        if ("/explorer/gravity/v1/withdraw".equals(call.path)) {
            JSONArray list = new JSONArray();
            list.add(o);
            return ok(list);
        }
        return ok(o);
    }

    private JSONObject validator(CosmosChain fx, CosmosChain.Validator v, String delegator) {
        JSONObject o = new JSONObject();
        o.put("validatorAddress", v.operatorAddress);
        o.put("validatorName", v.moniker);
        o.put("icon", "");
        o.put("status", v.jailed ? 2 : 1);
        o.put("unit", fx.denom);
        o.put("accumulatedCommission", "0");
        // the screens show it as the stake's yearly reward in percent
        o.put("rewards", new BigDecimal(fx.rewardPerBlock).multiply(BigDecimal.valueOf(365L * 86_400_000 / fx.blockMillis)).movePointLeft(16).stripTrailingZeros().toPlainString());
        if (delegator != null && !delegator.isEmpty()) {
            CosmosChain.Delegation d = fx.delegation(delegator, v.operatorAddress);
            o.put("delegateAmount", d.amount.toString());
            JSONArray rewards = new JSONArray();
            JSONObject r = new JSONObject();
            r.put("amount", d.reward.toString());
            r.put("unit", fx.denom);
            rewards.add(r);
            o.put("delegateRewards", rewards);
        } else {
            // no delegator asked about: nothing of theirs is delegated here
            o.put("delegateAmount", "0");
            o.put("delegateRewards", new JSONArray());
        }
        return o;
    }

    private static MockResponse ok(Object data) {
        return WalletApi.reply(200, "success", data);
    }
}
