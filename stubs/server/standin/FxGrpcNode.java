// Stand-in for the f(x) Cosmos gRPC node that io.functionx (Client, Querier) and core.fxcore call:
// auth accounts, bank balances, node info, gas price, token pairs, and the tx service, which checks
// and applies signed transactions (send, delegate, undelegate, redelegate, claim rewards, bridge
// and IBC transfers) to the CosmosChain state.
package standin;

import com.google.protobuf.Any1;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import cosmos.auth.v1beta1.Auth;
import cosmos.base.abci.v1beta1.Abci;
import cosmos.base.tendermint.v1beta1.Query;
import cosmos.base.v1beta1.CoinOuterClass;
import cosmos.tx.v1beta1.ServiceGrpc;
import cosmos.tx.v1beta1.ServiceOuterClass;
import cosmos.tx.v1beta1.TxOuterClass;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.math.BigInteger;
import java.time.Instant;
import java.util.List;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;
import org.web3j.utils.Numeric;

import tendermint.p2p.Types;

public class FxGrpcNode {

    /** Gas a message costs on this node, besides the fixed cost of a transaction. */
    static final long TX_GAS = 60_000;
    static final long MSG_GAS = 40_000;

    private final Server server;

    private FxGrpcNode(Server server) {
        this.server = server;
    }

    static FxGrpcNode start(Ledger ledger, int port) throws IOException {
        CosmosChain chain = ledger.fx;
        OkHttpServerBuilder builder = OkHttpServerBuilder.forPort(port, InsecureServerCredentials.create());
        builder.addService(new cosmos.auth.v1beta1.QueryGrpc.QueryImplBase() {
            @Override
            public void account(cosmos.auth.v1beta1.QueryOuterClass.QueryAccountRequest request,
                                StreamObserver<cosmos.auth.v1beta1.QueryOuterClass.QueryAccountResponse> out) {
                CosmosChain.Account account;
                synchronized (chain) {
                    account = chain.accounts.get(request.getAddress());
                }
                if (account == null) {
                    out.onError(Status.NOT_FOUND.withDescription("account " + request.getAddress() + " not found").asRuntimeException());
                    return;
                }
                Auth.BaseAccount.Builder base = Auth.BaseAccount.newBuilder().setAddress(account.address)
                        .setAccountNumber(account.number).setSequence(account.sequence);
                if (account.pubKey != null) {
                    base.setPubKey(Any1.pack(cosmos.crypto.secp256k1.Keys.PubKey.newBuilder().setKey(ByteString.copyFrom(account.pubKey)).build(), ""));
                }
                out.onNext(cosmos.auth.v1beta1.QueryOuterClass.QueryAccountResponse.newBuilder().setAccount(Any1.pack(base.build(), "")).build());
                out.onCompleted();
            }
        });
        builder.addService(new cosmos.bank.v1beta1.QueryGrpc.QueryImplBase() {
            @Override
            public void balance(cosmos.bank.v1beta1.QueryOuterClass.QueryBalanceRequest request,
                                StreamObserver<cosmos.bank.v1beta1.QueryOuterClass.QueryBalanceResponse> out) {
                out.onNext(cosmos.bank.v1beta1.QueryOuterClass.QueryBalanceResponse.newBuilder()
                        .setBalance(coin(request.getDenom(), chain.balance(request.getAddress(), request.getDenom()))).build());
                out.onCompleted();
            }

            @Override
            public void allBalances(cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesRequest request,
                                    StreamObserver<cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesResponse> out) {
                // Every positive balance comes back in one reply, and the request's pagination is
                // ignored here, whereas a Cosmos node pages this list by the request's page
                // settings.
                cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesResponse.Builder reply = cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesResponse.newBuilder();
                synchronized (chain) {
                    CosmosChain.Account account = chain.accounts.get(request.getAddress());
                    if (account != null) account.balances.forEach((denom, amount) -> {
                        if (amount.signum() > 0) reply.addBalances(coin(denom, amount));
                    });
                }
                out.onNext(reply.build());
                out.onCompleted();
            }
        });
        builder.addService(new cosmos.base.tendermint.v1beta1.ServiceGrpc.ServiceImplBase() {
            @Override
            public void getNodeInfo(Query.GetNodeInfoRequest request, StreamObserver<Query.GetNodeInfoResponse> out) {
                // Node info here is fixed apart from the network, which is the chain id; the node
                // id, listen address and version details that a Cosmos node reports are left
                // empty.
                out.onNext(Query.GetNodeInfoResponse.newBuilder()
                        .setDefaultNodeInfo(Types.DefaultNodeInfo.newBuilder().setNetwork(chain.chainId).setMoniker("standin").build())
                        .setApplicationVersion(Query.VersionInfo.newBuilder().setName("fxcore").setAppName("fxcored").build())
                        .build());
                out.onCompleted();
            }
        });
        builder.addService(new fx.other.QueryGrpc.QueryImplBase() {
            @Override
            public void gasPrice(fx.other.QueryOuterClass.GasPriceRequest request, StreamObserver<fx.other.QueryOuterClass.GasPriceResponse> out) {
                out.onNext(fx.other.QueryOuterClass.GasPriceResponse.newBuilder().addGasPrices(coin(chain.denom, chain.minGasPrice)).build());
                out.onCompleted();
            }
        });
        builder.addService(new ethermint.intrarelayer.v1.QueryGrpc.QueryImplBase() {
            @Override
            public void tokenPairs(ethermint.intrarelayer.v1.QueryOuterClass.QueryTokenPairsRequest request,
                                   StreamObserver<ethermint.intrarelayer.v1.QueryOuterClass.QueryTokenPairsResponse> out) {
                // paged as a Cosmos node pages: from the request's key (else its offset), limit 100 when none is given,
                // and the next page's key while pairs remain
                ethermint.intrarelayer.v1.QueryOuterClass.QueryTokenPairsResponse.Builder reply = ethermint.intrarelayer.v1.QueryOuterClass.QueryTokenPairsResponse.newBuilder();
                cosmos.base.query.v1beta1.Pagination.PageRequest page = request.getPagination();
                List<String[]> pairs;
                synchronized (chain) {
                    pairs = List.copyOf(chain.tokenPairs);
                }
                long from = page.getKey().isEmpty() ? page.getOffset() : Long.parseLong(page.getKey().toStringUtf8());
                long to = Math.min(pairs.size(), from + (page.getLimit() == 0 ? 100 : Math.min(page.getLimit(), pairs.size())));
                for (long i = from; i < to; i++) {
                    reply.addTokenPairs(ethermint.intrarelayer.v1.Intrarelayer.TokenPair.newBuilder()
                            .setErc20Address(pairs.get((int) i)[0]).setDenom(pairs.get((int) i)[1]).setEnabled(true).build());
                }
                if (to < pairs.size()) {
                    reply.setPagination(cosmos.base.query.v1beta1.Pagination.PageResponse.newBuilder().setNextKey(ByteString.copyFromUtf8(String.valueOf(to))));
                }
                out.onNext(reply.build());
                out.onCompleted();
            }
        });
        builder.addService(new TxService(chain, ledger));
        return new FxGrpcNode(builder.build().start());
    }

    static CoinOuterClass.Coin coin(String denom, BigInteger amount) {
        return CoinOuterClass.Coin.newBuilder().setDenom(denom).setAmount(amount.toString()).build();
    }

    /** The tx service: simulate, broadcast (check, then apply) and look up by hash. */
    static class TxService extends ServiceGrpc.ServiceImplBase {
        private final CosmosChain chain;
        private final Ledger ledger;

        TxService(CosmosChain chain, Ledger ledger) {
            this.chain = chain;
            this.ledger = ledger;
        }

        @Override
        public void simulate(ServiceOuterClass.SimulateRequest request, StreamObserver<ServiceOuterClass.SimulateResponse> out) {
            try {
                // Gas here is a fixed cost per transaction plus one per message, and nothing is
                // checked or run, so a simulation never fails on balance, sequence or signature; a
                // Cosmos node runs the messages in a discarded state and reports the gas they
                // actually used.
                TxOuterClass.TxBody body = request.hasTx() ? request.getTx().getBody()
                        : TxOuterClass.TxBody.parseFrom(TxOuterClass.TxRaw.parseFrom(request.getTxBytes()).getBodyBytes());
                long gas = gas(body);
                out.onNext(ServiceOuterClass.SimulateResponse.newBuilder()
                        .setGasInfo(Abci.GasInfo.newBuilder().setGasUsed(gas).setGasWanted(gas).build())
                        .setResult(Abci.Result.newBuilder().setLog("[]").build()).build());
                out.onCompleted();
            } catch (InvalidProtocolBufferException e) {
                out.onError(Status.INVALID_ARGUMENT.withDescription(e.getMessage()).asRuntimeException());
            }
        }

        @Override
        public void broadcastTx(ServiceOuterClass.BroadcastTxRequest request, StreamObserver<ServiceOuterClass.BroadcastTxResponse> out) {
            // The request's broadcast mode is ignored: the transaction is checked and applied at
            // once, and the reply carries its height and final code, whereas a Cosmos node in sync
            // mode answers after its check alone, with no height.
            CosmosChain.Tx tx = apply(request.getTxBytes().toByteArray());
            out.onNext(ServiceOuterClass.BroadcastTxResponse.newBuilder().setTxResponse(response(tx)).build());
            out.onCompleted();
        }

        @Override
        public void getTx(ServiceOuterClass.GetTxRequest request, StreamObserver<ServiceOuterClass.GetTxResponse> out) {
            CosmosChain.Tx tx;
            synchronized (chain) {
                tx = chain.txByHash.get(request.getHash().toUpperCase().replaceFirst("^0X", ""));
            }
            if (tx == null) {
                out.onError(Status.NOT_FOUND.withDescription("tx not found: " + request.getHash()).asRuntimeException());
                return;
            }
            ServiceOuterClass.GetTxResponse.Builder reply = ServiceOuterClass.GetTxResponse.newBuilder().setTxResponse(response(tx));
            try {
                TxOuterClass.TxRaw raw = TxOuterClass.TxRaw.parseFrom(tx.raw);
                reply.setTx(TxOuterClass.Tx.newBuilder().setBody(TxOuterClass.TxBody.parseFrom(raw.getBodyBytes()))
                        .setAuthInfo(TxOuterClass.AuthInfo.parseFrom(raw.getAuthInfoBytes())).addAllSignatures(raw.getSignaturesList()));
            } catch (InvalidProtocolBufferException ignored) {
                // a transaction that did not parse is answered without its body
            }
            out.onNext(reply.build());
            out.onCompleted();
        }

        static long gas(TxOuterClass.TxBody body) {
            return TX_GAS + MSG_GAS * body.getMessagesCount();
        }

        private Abci.TxResponse response(CosmosChain.Tx tx) {
            // Any failure code gets the codespace sdk here, and no message logs or events are
            // filled in, unlike a Cosmos node, which sets them from execution.
            Abci.TxResponse.Builder r = Abci.TxResponse.newBuilder().setTxhash(tx.hash).setHeight(tx.height).setCode(tx.code)
                    .setRawLog(tx.log).setGasWanted(tx.gasWanted).setGasUsed(tx.gasUsed)
                    .setTimestamp(Instant.ofEpochSecond(tx.time).toString());
            if (tx.code != 0) r.setCodespace("sdk");
            return r.build();
        }

        /** Checks the signed transaction and applies its messages; a failed check is kept with its code. */
        CosmosChain.Tx apply(byte[] bytes) {
            CosmosChain.Tx tx = new CosmosChain.Tx();
            tx.raw = bytes;
            tx.hash = Numeric.toHexStringNoPrefix(Sha256Hash.hash(bytes)).toUpperCase();
            tx.time = System.currentTimeMillis() / 1000;
            tx.log = "[]";
            synchronized (chain) {
                tx.height = chain.tick();
                try {
                    TxOuterClass.TxRaw raw = TxOuterClass.TxRaw.parseFrom(bytes);
                    TxOuterClass.TxBody body = TxOuterClass.TxBody.parseFrom(raw.getBodyBytes());
                    TxOuterClass.AuthInfo auth = TxOuterClass.AuthInfo.parseFrom(raw.getAuthInfoBytes());
                    if (auth.getSignerInfosCount() != 1 || raw.getSignaturesCount() != 1) return fail(tx, 4, "one signer expected");
                    TxOuterClass.SignerInfo signer = auth.getSignerInfos(0);
                    byte[] pubKey = signer.getPublicKey().unpack(cosmos.crypto.secp256k1.Keys.PubKey.class).getKey().toByteArray();
                    String from = chain.addressOf(Utils.sha256hash160(pubKey));
                    tx.from = from;
                    CosmosChain.Account account = chain.accounts.get(from);
                    if (account == null) return fail(tx, 9, "account " + from + " does not exist");
                    if (signer.getSequence() != account.sequence) {
                        return fail(tx, 32, "account sequence mismatch, expected " + account.sequence + ", got " + signer.getSequence());
                    }
                    byte[] signDoc = TxOuterClass.SignDoc.newBuilder().setBodyBytes(raw.getBodyBytes()).setAuthInfoBytes(raw.getAuthInfoBytes())
                            .setChainId(chain.chainId).setAccountNumber(account.number).build().toByteArray();
                    byte[] sig = raw.getSignatures(0).toByteArray();
                    ECKey.ECDSASignature signature = new ECKey.ECDSASignature(new BigInteger(1, java.util.Arrays.copyOfRange(sig, 0, 32)),
                            new BigInteger(1, java.util.Arrays.copyOfRange(sig, 32, 64)));
                    if (!ECKey.fromPublicOnly(pubKey).verify(Sha256Hash.of(signDoc), signature)) return fail(tx, 4, "signature verification failed");
                    long gasLimit = auth.getFee().getGasLimit();
                    // Gas used is the same fixed count that simulate returns, not metered from
                    // execution as on a Cosmos node, so any limit of at least that count never
                    // runs out of gas.
                    long gasUsed = gas(body);
                    tx.gasWanted = gasLimit;
                    if (gasLimit < gasUsed) return fail(tx, 11, "out of gas: limit " + gasLimit + ", used " + gasUsed);
                    String feeDenom = chain.denom;
                    for (CoinOuterClass.Coin c : auth.getFee().getAmountList()) if (chain.feeDenoms.contains(c.getDenom())) feeDenom = c.getDenom();
                    BigInteger fee = BigInteger.ZERO;
                    for (CoinOuterClass.Coin c : auth.getFee().getAmountList()) if (c.getDenom().equalsIgnoreCase(feeDenom)) fee = fee.add(new BigInteger(c.getAmount()));
                    if (fee.compareTo(chain.minGasPrice.multiply(BigInteger.valueOf(gasLimit))) < 0) return fail(tx, 13, "insufficient fee: got " + fee + feeDenom);
                    if (!chain.debit(from, feeDenom, fee)) return fail(tx, 5, "insufficient funds to pay the fee");
                    tx.fee = fee;
                    account.pubKey = pubKey;
                    account.sequence++;
                    tx.gasUsed = gasUsed;
                    String failure = run(from, body.getMessagesList(), tx);
                    if (failure != null) {
                        tx.code = 5;
                        tx.log = failure;
                    }
                } catch (Exception e) {
                    return fail(tx, 2, "tx parse error: " + e.getMessage());
                }
                chain.nextBlock();
                chain.txs.add(tx);
                chain.txByHash.put(tx.hash, tx);
            }
            if (tx.code == 0) {
                for (String[] event : tx.events) {
                    if (event[0].startsWith("send_to_")) ledger.bridged(event[0].substring(8), event[2], event[3], new BigInteger(event[4]));
                }
            }
            List<String> touched = new java.util.ArrayList<>();
            touched.add(tx.from);
            for (String[] event : tx.events) if ("transfer".equals(event[0])) touched.add(event[2]);
            chain.onApplied.accept(touched);
            return tx;
        }

        private CosmosChain.Tx fail(CosmosChain.Tx tx, int code, String log) {
            tx.code = code;
            tx.log = log;
            return tx;
        }

        /** Applies the messages in order; all or none. Null when they all went through. */
        private String run(String from, List<Any1> messages, CosmosChain.Tx tx) throws InvalidProtocolBufferException {
            // Only balances are snapshotted and put back when a message fails; delegations,
            // validator tokens, rewards and unbondings changed by earlier messages of the same
            // transaction stay, while a Cosmos node discards every state change made by a failed
            // transaction's messages.
            java.util.Map<String, CosmosChain.Account> before = new java.util.LinkedHashMap<>();
            for (CosmosChain.Account a : chain.accounts.values()) {
                CosmosChain.Account copy = new CosmosChain.Account(a.address, a.number);
                copy.balances.putAll(a.balances);
                before.put(a.address, copy);
            }
            for (Any1 any : messages) {
                String type = any.getTypeUrl().substring(any.getTypeUrl().lastIndexOf('/') + 1);
                if (tx.type == null) tx.type = "/" + type;
                String failure = message(from, type, any.getValue(), tx);
                if (failure != null) {
                    for (CosmosChain.Account a : chain.accounts.values()) {
                        a.balances.clear();
                        if (before.containsKey(a.address)) a.balances.putAll(before.get(a.address).balances);
                    }
                    return failure;
                }
            }
            return null;
        }

        private String message(String from, String type, ByteString value, CosmosChain.Tx tx) throws InvalidProtocolBufferException {
            switch (type) {
                case "cosmos.bank.v1beta1.MsgSend": {
                    cosmos.bank.v1beta1.Tx.MsgSend m = cosmos.bank.v1beta1.Tx.MsgSend.parseFrom(value);
                    if (!m.getFromAddress().equals(from)) return "signer is not " + m.getFromAddress();
                    for (CoinOuterClass.Coin c : m.getAmountList()) {
                        if (!chain.debit(from, c.getDenom(), new BigInteger(c.getAmount()))) return "insufficient funds: " + c.getAmount() + c.getDenom();
                        chain.credit(m.getToAddress(), c.getDenom(), new BigInteger(c.getAmount()));
                    }
                    tx.events.add(new String[]{"transfer", from, m.getToAddress(), m.getAmount(0).getDenom(), m.getAmount(0).getAmount()});
                    return null;
                }
                case "cosmos.staking.v1beta1.MsgDelegate": {
                    cosmos.staking.v1beta1.Tx.MsgDelegate m = cosmos.staking.v1beta1.Tx.MsgDelegate.parseFrom(value);
                    CosmosChain.Validator v = chain.validators.get(m.getValidatorAddress());
                    if (v == null) return "validator does not exist";
                    BigInteger amount = new BigInteger(m.getAmount().getAmount());
                    // The message's coin denom is not checked here, and the chain's own denom is
                    // debited; a Cosmos node rejects a delegation in any denom other than the bond
                    // denom.
                    if (!chain.debit(from, chain.denom, amount)) return "insufficient funds";
                    CosmosChain.Delegation d = chain.delegation(from, v.operatorAddress);
                    d.amount = d.amount.add(amount);
                    v.tokens = v.tokens.add(amount);
                    tx.events.add(new String[]{"delegate", from, v.operatorAddress, chain.denom, amount.toString()});
                    return null;
                }
                case "cosmos.staking.v1beta1.MsgUndelegate": {
                    cosmos.staking.v1beta1.Tx.MsgUndelegate m = cosmos.staking.v1beta1.Tx.MsgUndelegate.parseFrom(value);
                    String failure = undelegate(from, m.getValidatorAddress(), new BigInteger(m.getAmount().getAmount()), null, tx);
                    if (failure == null) tx.events.add(new String[]{"unbond", from, m.getValidatorAddress(), chain.denom, m.getAmount().getAmount()});
                    return failure;
                }
                case "cosmos.staking.v1beta1.MsgBeginRedelegate": {
                    cosmos.staking.v1beta1.Tx.MsgBeginRedelegate m = cosmos.staking.v1beta1.Tx.MsgBeginRedelegate.parseFrom(value);
                    CosmosChain.Validator dst = chain.validators.get(m.getValidatorDstAddress());
                    if (dst == null) return "destination validator does not exist";
                    BigInteger amount = new BigInteger(m.getAmount().getAmount());
                    String failure = undelegate(from, m.getValidatorSrcAddress(), amount, dst.operatorAddress, tx);
                    if (failure != null) return failure;
                    CosmosChain.Delegation d = chain.delegation(from, dst.operatorAddress);
                    d.amount = d.amount.add(amount);
                    dst.tokens = dst.tokens.add(amount);
                    tx.events.add(new String[]{"redelegate", from, dst.operatorAddress, chain.denom, amount.toString()});
                    return null;
                }
                case "cosmos.distribution.v1beta1.MsgWithdrawDelegatorReward": {
                    cosmos.distribution.v1beta1.Tx.MsgWithdrawDelegatorReward m = cosmos.distribution.v1beta1.Tx.MsgWithdrawDelegatorReward.parseFrom(value);
                    if (!chain.validators.containsKey(m.getValidatorAddress())) return "validator does not exist";
                    CosmosChain.Delegation d = chain.delegation(from, m.getValidatorAddress());
                    if (d.amount.signum() == 0 && d.reward.signum() == 0) return "no delegation for (address, validator) tuple";
                    chain.credit(from, chain.denom, d.reward);
                    tx.events.add(new String[]{"withdraw_rewards", from, m.getValidatorAddress(), chain.denom, d.reward.toString()});
                    d.reward = BigInteger.ZERO;
                    return null;
                }
                case "fx.gravity.v1.MsgSendToEth": {
                    fx.gravity.v1.Tx.MsgSendToEth m = fx.gravity.v1.Tx.MsgSendToEth.parseFrom(value);
                    return bridge(from, m.getAmount(), m.getBridgeFee(), "eth", m.getEthDest(), tx);
                }
                case "fx.gravity.crosschain.v1.MsgSendToExternal": {
                    fx.gravity.crosschain.v1.Tx.MsgSendToExternal m = fx.gravity.crosschain.v1.Tx.MsgSendToExternal.parseFrom(value);
                    return bridge(from, m.getAmount(), m.getBridgeFee(), m.getChainName(), m.getDest(), tx);
                }
                case "fx.ibc.applications.transfer.v1.MsgTransfer": {
                    fx.ibc.applications.transfer.v1.Tx.MsgTransfer m = fx.ibc.applications.transfer.v1.Tx.MsgTransfer.parseFrom(value);
                    return bridge(from, m.getToken(), m.getFee(), m.getSourceChannel(), m.getReceiver(), tx);
                }
                default:
                    return "unknown message type " + type;
            }
        }

        private String undelegate(String from, String validator, BigInteger amount, String newValidator, CosmosChain.Tx tx) {
            CosmosChain.Validator v = chain.validators.get(validator);
            if (v == null) return "validator does not exist";
            CosmosChain.Delegation d = chain.delegation(from, validator);
            if (d.amount.compareTo(amount) < 0) return "invalid shares amount";
            d.amount = d.amount.subtract(amount);
            v.tokens = v.tokens.subtract(amount);
            // Leaving (or moving off) a validator pays out what it earned so far.
            chain.credit(from, chain.denom, d.reward);
            d.reward = BigInteger.ZERO;
            CosmosChain.Unbonding u = new CosmosChain.Unbonding();
            u.delegator = from;
            u.validator = validator;
            u.newValidator = newValidator;
            u.amount = amount;
            u.creationHeight = chain.height;
            u.completionTime = System.currentTimeMillis() / 1000 + chain.unbondingSeconds;
            u.txHash = tx.hash;
            chain.unbondings.add(u);
            return null;
        }

        /** Coins leave f(x) for another chain: the amount and the bridge fee are taken from the sender. */
        private String bridge(String from, CoinOuterClass.Coin amount, CoinOuterClass.Coin bridgeFee, String target, String dest, CosmosChain.Tx tx) {
            BigInteger total = new BigInteger(amount.getAmount());
            if (bridgeFee != null && !bridgeFee.getAmount().isEmpty() && bridgeFee.getDenom().equals(amount.getDenom())) {
                total = total.add(new BigInteger(bridgeFee.getAmount()));
            } else if (bridgeFee != null && !bridgeFee.getAmount().isEmpty() && !chain.debit(from, bridgeFee.getDenom(), new BigInteger(bridgeFee.getAmount()))) {
                return "insufficient funds for the bridge fee";
            }
            if (!chain.debit(from, amount.getDenom(), total)) return "insufficient funds";
            // Relayed to the target chain once the transaction is through (outside this chain's lock).
            tx.events.add(new String[]{"send_to_" + target, from, dest, amount.getDenom(), amount.getAmount()});
            return null;
        }
    }

    int port() {
        return server.getPort();
    }

    void stop() {
        server.shutdownNow();
    }
}
