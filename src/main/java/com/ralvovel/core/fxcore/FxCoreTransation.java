/*
 * Turns a FunctionXTransationData into one Cosmos message in getMessage and wraps it as a
 * transaction body. That body is either simulated in getFee or signed and broadcast in
 * sendTransation. Both paths rebuild the body from the same data, so the Gas that getFee returns
 * is meant to be written back as gasLimit and gasPrice before sendTransation parses them as
 * decimal integers. Every query and send gets its client through getClient, which reads the
 * selected node on each call and reuses a cached client for that node and hrp.
 */
package com.ralvovel.core.fxcore;

import android.text.TextUtils;

import com.google.protobuf.Any1;
import com.google.protobuf.Message;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.model.Gas;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cosmos.base.abci.v1beta1.Abci;
import cosmos.base.v1beta1.CoinOuterClass;
import cosmos.tx.v1beta1.ServiceOuterClass;
import cosmos.tx.v1beta1.TxOuterClass;
import io.functionx.Client;
import io.functionx.acc.AccKey;
import io.functionx.config.Config;
import io.functionx.msg.Msgs;

/**
 * Transactions of an f(x) (Cosmos) chain over gRPC through io.functionx.Client: balances, the
 * fee from a simulation, the message of the transaction data (bank transfer, staking, rewards,
 * bridges) signed in direct mode and broadcast, and the transaction's result by hash. Clients
 * are shared per node address and hrp in clientMap.
 */
public class FxCoreTransation implements ITransation {
    /**
     * Shared by every instance and keyed by the url followed directly by the hrp, for example a
     * node url plus "fx"; getClient adds an entry the first time each pair is used.
     */
    public static Map<String, Client> clientMap = new HashMap<>();

    private final Coin coin;

    public FxCoreTransation(Coin coin) {
        this.coin = coin;
    }

    /**
     * The client of the node selected for the coin.
     */
    public Client getClient() {
        // The node is read on each call, so after the selected node changes, the next call gets or
        // creates the client for the new url.
        NodeModel nodeModel = FunctionxNodeConfig.getInstance().getNodeConfig(coin);
        return getClient(nodeModel.getUrl(), coin.getHrp());
    }

    public static synchronized Client getClient(String url, String hrp) {
        // The map is public and can be reassigned, so a null map is recreated here instead of
        // causing a failure.
        if (clientMap == null) {
            clientMap = new HashMap<>();
        }
        Client client = clientMap.get(url + hrp);
        if (client == null) {
            client = new Client(new Config.ConfigBuilder().withRpcUrl(url).withHrp(hrp).build());
            clientMap.put(url + hrp, client);
        }
        return client;
    }

    /**
     * address[0]'s balance of the denom address[1] (the coin's symbol when none is given), in the
     * smallest unit.
     */
    @Override
    public String getBalance(String... address) {
        // A missing or empty second argument falls back to the coin's own symbol; any further
        // arguments are ignored.
        String denom = address.length > 1 && !TextUtils.isEmpty(address[1]) ? address[1] : coin.getSymbol();
        CoinOuterClass.Coin balance = getClient().getQuerier().balance(address[0], denom);
        // An empty amount from the querier is reported as "0".
        return TextUtils.isEmpty(balance.getAmount()) ? "0" : balance.getAmount();
    }

    @Override
    public List<String> getArrayBalance(String... address) {
        List<String> balances = new ArrayList<>();
        for (String item : address) {
            balances.add(getBalance(item));
        }
        return balances;
    }

    /**
     * Every denom the address holds.
     */
    public List<CoinOuterClass.Coin> getAllBalance(String address) {
        return getClient().getQuerier().getAllBalance(address);
    }

    /**
     * The transaction (GetTxResponse) with the hash of the data (a FunctionXTransationData naming
     * its node) or with the hash given as a string.
     */
    @Override
    public Object getTxs(Object address) {
        if (address instanceof FunctionXTransationData) {
            FunctionXTransationData data = (FunctionXTransationData) address;
            // A data object with its own url is looked up on that node, using its hrp or else the
            // coin's, so a transaction can still be found after the selected node changes.
            Client client = TextUtils.isEmpty(data.getUrl()) ? getClient() : getClient(data.getUrl(), TextUtils.isEmpty(data.getHrp()) ? coin.getHrp() : data.getHrp());
            return client.queryTx(data.getHash());
        }
        // Any other argument is taken as the hash through String.valueOf, so a null argument
        // queries the text "null".
        return getClient().queryTx(String.valueOf(address));
    }

    /**
     * The amount must be non-null; only MSG_TRANSFER's bridge fee and MSG_SUBMIT_PROPOSAL's
     * initial deposit are checked before they reach here.
     */
    private static CoinOuterClass.Coin coin(AmountModel amountModel) {
        return CoinOuterClass.Coin.newBuilder().setDenom(amountModel.getDenom()).setAmount(amountModel.getAmount()).build();
    }

    /**
     * The message of the transaction: fxData's message when it has one, else a bank transfer of
     * amount from fromAddress to toAddress.
     */
    public Message getMessage(FunctionXTransationData data) {
        FxData fxData = data.getFxData();
        // A type other than TRANSFER can only come from a non-null fxData, so the later cases read
        // fxData without a null check.
        MsgType msgType = fxData == null || fxData.getMsgType() == null ? MsgType.TRANSFER : fxData.getMsgType();
        switch (msgType) {
            case TRANSFER: {
                // fxData's own amount takes precedence over data.getAmount().
                AmountModel amount = fxData != null && fxData.getAmount() != null ? fxData.getAmount() : data.getAmount();
                return cosmos.bank.v1beta1.Tx.MsgSend.newBuilder()
                        .setFromAddress(data.getFromAddress())
                        .setToAddress(data.getToAddress())
                        .addAmount(coin(amount)).build();
            }
            case MSG_DELEGATE:
                return cosmos.staking.v1beta1.Tx.MsgDelegate.newBuilder()
                        .setDelegatorAddress(delegator(data))
                        .setValidatorAddress(fxData.getValidatorAddress())
                        .setAmount(coin(fxData.getAmount())).build();
            case MSG_UNDELEGATE:
                return cosmos.staking.v1beta1.Tx.MsgUndelegate.newBuilder()
                        .setDelegatorAddress(delegator(data))
                        .setValidatorAddress(fxData.getValidatorAddress())
                        .setAmount(coin(fxData.getAmount())).build();
            case MSG_BEGIN_REDELEAGTE:
                return cosmos.staking.v1beta1.Tx.MsgBeginRedelegate.newBuilder()
                        .setDelegatorAddress(delegator(data))
                        .setValidatorSrcAddress(fxData.getValidatorSrcAddress())
                        .setValidatorDstAddress(fxData.getValidatorDstAddress())
                        .setAmount(coin(fxData.getAmount())).build();
            case MSG_WITHDRAW_DELEGATION_REWARD:
                return cosmos.distribution.v1beta1.Tx.MsgWithdrawDelegatorReward.newBuilder()
                        .setDelegatorAddress(delegator(data))
                        .setValidatorAddress(fxData.getValidatorAddress()).build();
            // The Ethereum receiver falls back to toAddress when fxData has none; the sender
            // follows the order set in sender().
            case MSG_SNED_TO_ETH:
                return fx.gravity.v1.Tx.MsgSendToEth.newBuilder()
                        .setSender(sender(data))
                        .setEthDest(TextUtils.isEmpty(fxData.getEthereumReceiver()) ? data.getToAddress() : fxData.getEthereumReceiver())
                        .setAmount(coin(fxData.getAmount()))
                        .setBridgeFee(coin(fxData.getBridgeFee())).build();
            case MSG_SEND_TO_EXTERNAL:
                // dest falls back to toAddress in the same way; chainName is copied unchanged.
                return fx.gravity.crosschain.v1.Tx.MsgSendToExternal.newBuilder()
                        .setSender(sender(data))
                        .setDest(TextUtils.isEmpty(fxData.getDest()) ? data.getToAddress() : fxData.getDest())
                        .setAmount(coin(fxData.getAmount()))
                        .setBridgeFee(coin(fxData.getBridgeFee()))
                        .setChainName(fxData.getChainName()).build();
            case MSG_TRANSFER: {
                // An IBC transfer from fromAddress to toAddress on the transfer port and fxData's
                // source channel; it expires only by timestamp, measured on the device clock.
                fx.ibc.applications.transfer.v1.Tx.MsgTransfer.Builder builder = fx.ibc.applications.transfer.v1.Tx.MsgTransfer.newBuilder()
                        .setSourcePort("transfer")
                        .setSourceChannel(fxData.getSourceChannel())
                        .setToken(coin(fxData.getAmount()))
                        .setSender(data.getFromAddress())
                        .setReceiver(data.getToAddress())
                        // ten minutes from now, in nanoseconds
                        .setTimeoutTimestamp((System.currentTimeMillis() + 10 * 60 * 1000L) * 1000000L);
                if (!TextUtils.isEmpty(fxData.getRouter())) {
                    builder.setRouter(fxData.getRouter());
                }
                if (fxData.getBridgeFee() != null) {
                    builder.setFee(coin(fxData.getBridgeFee()));
                }
                return builder.build();
            }
            case MSG_SUBMIT_PROPOSAL: {
                // The title and description become a TextProposal, packed as the proposal content
                // with Msgs.TYPE_URL_PREFIX.
                cosmos.gov.v1beta1.Tx.MsgSubmitProposal.Builder builder = cosmos.gov.v1beta1.Tx.MsgSubmitProposal.newBuilder()
                        .setContent(Any1.pack(cosmos.gov.v1beta1.Gov.TextProposal.newBuilder()
                                .setTitle(fxData.getTitle()).setDescription(fxData.getDescription()).build(), Msgs.TYPE_URL_PREFIX))
                        .setProposer(data.getFromAddress());
                if (fxData.getInitial_deposit() != null) {
                    builder.addInitialDeposit(coin(fxData.getInitial_deposit()));
                }
                return builder.build();
            }
            case MSG_DEPOSIT:
                // proposal_id must be a decimal string that fits in a long; otherwise
                // Long.parseLong throws NumberFormatException.
                return cosmos.gov.v1beta1.Tx.MsgDeposit.newBuilder()
                        .setProposalId(Long.parseLong(fxData.getProposal_id()))
                        .setDepositor(data.getFromAddress())
                        .addAmount(coin(fxData.getAmount())).build();
            case MSG_VOTE:
                return cosmos.gov.v1beta1.Tx.MsgVote.newBuilder()
                        .setProposalId(Long.parseLong(fxData.getProposal_id()))
                        .setVoter(data.getFromAddress())
                        .setOption(voteOption(fxData.getOption())).build();
            // Reached by any MsgType without a case above, so a new type needs its own case here.
            default:
                throw new IllegalArgumentException("message not supported: " + msgType);
        }
    }

    /**
     * The vote option of "yes", "abstain", "no", "no_with_veto" (any case, with or without the
     * VOTE_OPTION_ prefix) or of its number.
     */
    static cosmos.gov.v1beta1.Gov.VoteOption voteOption(String option) {
        // Empty or null gives VOTE_OPTION_UNSPECIFIED rather than an error.
        if (TextUtils.isEmpty(option)) {
            return cosmos.gov.v1beta1.Gov.VoteOption.VOTE_OPTION_UNSPECIFIED;
        }
        if (TextUtils.isDigitsOnly(option)) {
            // Digits go straight to forNumber, which returns null for a number that has no option,
            // such as "9"; a digit string too long for an int makes parseInt throw.
            return cosmos.gov.v1beta1.Gov.VoteOption.forNumber(Integer.parseInt(option));
        }
        String name = option.toUpperCase(java.util.Locale.ROOT);
        // Names are upper-cased and given the prefix when needed, so "no_with_veto" becomes
        // VOTE_OPTION_NO_WITH_VETO; an unknown name makes valueOf throw IllegalArgumentException.
        return cosmos.gov.v1beta1.Gov.VoteOption.valueOf(name.startsWith("VOTE_OPTION_") ? name : "VOTE_OPTION_" + name);
    }

    private static String delegator(FunctionXTransationData data) {
        FxData fxData = data.getFxData();
        // A delegator address given in fxData takes precedence; otherwise fromAddress is used.
        return TextUtils.isEmpty(fxData.getDelegatorAddress()) ? data.getFromAddress() : fxData.getDelegatorAddress();
    }

    private static String sender(FunctionXTransationData data) {
        FxData fxData = data.getFxData();
        // The order of precedence is fxSender, then sender, then fromAddress, with empty strings
        // counted as unset.
        if (!TextUtils.isEmpty(fxData.getFxSender())) {
            return fxData.getFxSender();
        }
        return TextUtils.isEmpty(fxData.getSender()) ? data.getFromAddress() : fxData.getSender();
    }

    /**
     * The body of the transaction: its one message.
     */
    public TxOuterClass.TxBody.Builder getTransationBuilder(FunctionXTransationData data) {
        return Msgs.singleBuild(getMessage(data));
    }

    private String feeDenom(FunctionXTransationData data) {
        // Both getFee and sendTransation use this denom, so the simulated price and the fee that
        // is paid are in the same denom.
        return TextUtils.isEmpty(data.getFeeSymbol()) ? coin.getSymbol() : data.getFeeSymbol();
    }

    /**
     * Signs and broadcasts the transaction (fee = gas limit x gas price in the fee denom):
     * code 0 and the hash when the node accepts it, else -1 and the node's log.
     */
    @Override
    public TransationResult sendTransation(TransationData tsData) throws Exception {
        FunctionXTransationData data = (FunctionXTransationData) tsData;
        Client client = getClient();
        // The signing key comes from the private key alone; fromAddress is not checked against it
        // here.
        AccKey accKey = AccKey.fromPriKey(data.getPrivateKey());
        // The limit is parsed twice, as a long for the gas field and as a BigInteger for the
        // amount, so it must fit in a long; for example, a limit of 200000 and a price of 12 pay
        // 2400000 in the fee denom.
        TxOuterClass.Fee fee = TxOuterClass.Fee.newBuilder()
                .setGasLimit(Long.parseLong(data.getGasLimit()))
                .addAmount(CoinOuterClass.Coin.newBuilder().setDenom(feeDenom(data))
                        .setAmount(new BigInteger(data.getGasLimit()).multiply(new BigInteger(data.getGasPrice())).toString()))
                .build();
        // Sync mode returns after the node has checked the transaction, so code 0 means it was
        // accepted for inclusion, not that it is committed; getTxs with the hash shows the final
        // result.
        Abci.TxResponse response = client.broadcast(getTransationBuilder(data), accKey, fee, ServiceOuterClass.BroadcastMode.BROADCAST_MODE_SYNC);
        TransationResult result = new TransationResult();
        if (response.getCode() == 0) {
            result.setCode(0);
            result.setHash(response.getTxhash());
        } else {
            result.setCode(-1);
            // On rejection, the node's raw log becomes the message and no hash is set.
            result.setMsg(response.getRawLog());
        }
        return result;
    }

    /**
     * The gas of the transaction from the node's simulation: the padded gas used as the limit and
     * the node's gas price of the fee denom.
     */
    @Override
    public Object getFee(TransationData tsData) throws Exception {
        FunctionXTransationData data = (FunctionXTransationData) tsData;
        Client client = getClient();
        AccKey accKey = AccKey.fromPriKey(data.getPrivateKey());
        // Runs before getAuthInfoBuilder and client.getFee, which both take the same key; keep
        // this order.
        client.prepareAccountInfo(accKey, null);
        TxOuterClass.Fee fee = client.getFee(feeDenom(data), getTransationBuilder(data), client.getAuthInfoBuilder(accKey), accKey);
        long gasLimit = fee.getGasLimit();
        // The price is recovered by integer division of the simulated fee's first coin by the
        // limit, which truncates; for example, 2400001 / 200000 = 12. A limit of 0 throws
        // ArithmeticException.
        String gasPrice = new BigInteger(fee.getAmount(0).getAmount()).divide(BigInteger.valueOf(gasLimit)).toString();
        // Both values are decimal strings ready for gasLimit and gasPrice, and sendTransation
        // multiplies them back together: 200000 x 12 = 2400000.
        return new Gas(String.valueOf(gasLimit), gasPrice);
    }
}
