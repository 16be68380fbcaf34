/*
 * Reads Ethereum state for deposit flows: transaction receipts, the lending pool address, and
 * ERC-20 or ether balances, all through the Ethereum service instance. The receipt and balance
 * methods poll. After each completion repeatWhen resubscribes two seconds later, so a subscriber
 * keeps getting fresh values until it disposes. The lending pool address is fetched once and then
 * kept in the shared static AaveContract.LendingPool.
 */
package com.ralvovel.functionx.repository;

import android.text.TextUtils;

import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.EthereumService;
import com.ralvovel.core.ethereum.contract.AaveContract;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.web3j.protocol.core.methods.response.TransactionReceipt;

public class DepositRepository {



    public Observable<TransactionReceipt> getTransactionReceipt(String hash) {
        // Errors are turned into completion, not onError, so a failed lookup is simply retried on
        // the next two-second cycle.
        return Observable.<TransactionReceipt>create(e -> {
            try {
                TransactionReceipt transactionReceipt = EthereumService.getInstance(Coin.ETHEREUM).getTransactionReceipt(hash);

                e.onNext(transactionReceipt);
                e.onComplete();
            }catch (Exception exception){
                exception.printStackTrace();
                e.onComplete();
            }
        }).repeatWhen(objectObservable -> objectObservable.delay(2, TimeUnit.SECONDS))
                .compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<Object> getLendingPool(String address) {
        return Observable.fromCallable(() -> {

            // An empty cached value counts as not yet fetched. After the first successful lookup,
            // every later call returns the cached address and ignores the address argument.
            if (TextUtils.isEmpty(AaveContract.LendingPool)) {
                String lendingPool = EthereumService.getInstance(Coin.ETHEREUM).getLendingPoolAddress(address);

                AaveContract.LendingPool = lendingPool;

                return lendingPool;
            } else {
                return AaveContract.LendingPool;
            }
        }).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Never signals an error. A failure whose message matches the empty-contract-return text is
     * read as a zero balance "0", and any other failure gives "", so callers must treat "" as
     * unknown.
     */
    public Observable<Object> getErc20Balance(String contract, String address) {
        return Observable.fromCallable(() -> {
            try {
               return EthereumService.getInstance(Coin.ETHEREUM).getErc20Balance(contract, address);
            }catch (Exception e){
                e.printStackTrace();
                if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().equals("Empty value (0x) returned from contract")){
                    return  "0" ;
                }
                return "";
            }
        }).repeatWhen(objectObservable -> objectObservable.delay(2, TimeUnit.SECONDS))
                .compose(RxUtils.rxSchedulerHelper());

    }


    public Observable<Object> getEthBalance(String address) {

        return Observable.fromCallable(()->{
            try {
                // The balance is emitted as the string form of the value the service returns, with
                // no unit conversion done here.
                return EthereumService.getInstance(Coin.ETHEREUM).getEthBalance(address).toString();
            }catch (Exception e){
                e.printStackTrace();
                if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().equals("Empty value (0x) returned from contract")){
                    return  "0" ;
                }
                return "";
            }

        }).repeatWhen(objectObservable -> objectObservable.delay(2, TimeUnit.SECONDS))
                .compose(RxUtils.rxSchedulerHelper());
    }


}
