/*
 * Read-only queries against a node, each a blocking gRPC call through one of five stubs that share
 * the caller's channel. Client uses account, chainId and getGasPrice while building transactions;
 * the bank and token pair queries stand alone. No state is kept between calls beyond the stubs.
 */
package io.functionx;

import com.google.protobuf.ByteString;

import cosmos.auth.v1beta1.Auth;
import cosmos.auth.v1beta1.QueryGrpc;
import cosmos.auth.v1beta1.QueryOuterClass;
import cosmos.base.query.v1beta1.Pagination;
import cosmos.base.tendermint.v1beta1.Query;
import cosmos.base.tendermint.v1beta1.ServiceGrpc;
import cosmos.base.v1beta1.CoinOuterClass;

import ethermint.intrarelayer.v1.Intrarelayer;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import tendermint.p2p.Types;

public class Querier {

    private final QueryGrpc.QueryBlockingStub AUTH_QUERY_BLOCKING_STUB;
    private final ServiceGrpc.ServiceBlockingStub SERVICE_BLOCKING_STUB;
    private final cosmos.bank.v1beta1.QueryGrpc.QueryBlockingStub BANK_QUERY_BLOCKING_STUB;
    private final fx.other.QueryGrpc.QueryBlockingStub FX_BLOCKING_STUB;
    private final ethermint.intrarelayer.v1.QueryGrpc.QueryBlockingStub EVM_BLOCKING_STUB;

    public Querier(ManagedChannel channel) {
        AUTH_QUERY_BLOCKING_STUB = QueryGrpc.newBlockingStub(channel);
        SERVICE_BLOCKING_STUB = ServiceGrpc.newBlockingStub(channel);
        BANK_QUERY_BLOCKING_STUB = cosmos.bank.v1beta1.QueryGrpc.newBlockingStub(channel);
        FX_BLOCKING_STUB = fx.other.QueryGrpc.newBlockingStub(channel);
        EVM_BLOCKING_STUB = ethermint.intrarelayer.v1.QueryGrpc.newBlockingStub(channel);
    }

    /**
     * Unpacking throws a checked protobuf exception when the stored account is not a BaseAccount;
     * SneakyThrows lets it escape unchecked.
     */
    @SneakyThrows
    public Auth.BaseAccount account(String address) {
        QueryOuterClass.QueryAccountResponse rpcResponse = AUTH_QUERY_BLOCKING_STUB.account(
                QueryOuterClass.QueryAccountRequest.newBuilder()
                        .setAddress(address)
                        .build()
        );
        return rpcResponse.getAccount().unpack(Auth.BaseAccount.class);
    }

    /**
     * The chain id is the network field of the node's own info, fetched fresh on every call.
     */
    public String chainId() {
        Query.GetNodeInfoResponse rpcNodeInfoResult = SERVICE_BLOCKING_STUB.getNodeInfo(
                Query.GetNodeInfoRequest.newBuilder().build()
        );
        Types.DefaultNodeInfo defaultNodeInfo = rpcNodeInfoResult.getDefaultNodeInfo();
        return defaultNodeInfo.getNetwork();
    }

    /**
     * Returns one coin for one denom; getAllBalance returns every denom the address holds.
     */
    public CoinOuterClass.Coin balance(String address, String denom) {
        return BANK_QUERY_BLOCKING_STUB.balance(
                cosmos.bank.v1beta1.QueryOuterClass.QueryBalanceRequest.newBuilder()
                        .setAddress(address)
                        .setDenom(denom)
                        .build()
        ).getBalance();
    }

    public List<CoinOuterClass.Coin> getAllBalance(String address) {
        cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesResponse queryAllBalancesResponse = BANK_QUERY_BLOCKING_STUB.allBalances(
                cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesRequest.newBuilder()
                        .setAddress(address)
                        .build()
        );
        List<CoinOuterClass.Coin> balancesList = queryAllBalancesResponse.getBalancesList();
        return balancesList;
    }

    /**
     * Each entry pairs a denom with its price per gas unit as a decimal string; getFee picks one
     * by denom.
     */
    public List<CoinOuterClass.Coin> getGasPrice() {
        fx.other.QueryOuterClass.GasPriceResponse gasPriceResponse = FX_BLOCKING_STUB.gasPrice(
                fx.other.QueryOuterClass.GasPriceRequest.newBuilder().build()
        );
        List<CoinOuterClass.Coin> gasPricesList = gasPriceResponse.getGasPricesList();
        return gasPricesList;
    }

    /**
     * All registered pairs: the node answers a page at a time, each page asked from the previous one's next key.
     */
    public List<Intrarelayer.TokenPair> getTokenPairsList() {
        List<Intrarelayer.TokenPair> tokenPairsList = new ArrayList<>();
        // An empty key asks for the first page.
        ByteString nextKey = ByteString.EMPTY;
        do {
            ethermint.intrarelayer.v1.QueryOuterClass.QueryTokenPairsResponse tokenPairs = EVM_BLOCKING_STUB.tokenPairs(
                    ethermint.intrarelayer.v1.QueryOuterClass.QueryTokenPairsRequest.newBuilder()
                            .setPagination(Pagination.PageRequest.newBuilder().setKey(nextKey).build())
                            .build()
            );
            tokenPairsList.addAll(tokenPairs.getTokenPairsList());
            // A response without pagination yields the default, empty next key, which ends the
            // loop after a single page.
            nextKey = tokenPairs.getPagination().getNextKey();
        } while (!nextKey.isEmpty());
        return tokenPairsList;
    }
}
