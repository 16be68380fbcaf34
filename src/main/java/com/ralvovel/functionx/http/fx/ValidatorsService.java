/*
 * Wraps ValidatorsClient for the FX explorer, turning coins, addresses and hashes into request
 * bodies or query values. Every method gets a fresh client bound to the current FX block URL, so a
 * node change takes effect on the next request. Staking lookups return Calls or scheduler-composed
 * Observables, three of which poll every five seconds. The gravity lookups deposite, withdraw and
 * explorerState run synchronously and turn a non-success code or an exception into a model
 * carrying status 8225.
 */
package com.ralvovel.functionx.http.fx;

import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.HttpFactory;
import com.ralvovel.common.http.RequestParameters;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.model.DelegateBalanceModel;
import com.ralvovel.functionx.model.DelegateRewardModel;
import com.ralvovel.functionx.model.DepositeModel;
import com.ralvovel.functionx.model.ExplorerStateModel;
import com.ralvovel.functionx.model.FeeBen;
import com.ralvovel.functionx.model.UnDelegateAmountModel;
import com.ralvovel.functionx.model.ValidatorInfoModel;
import com.ralvovel.functionx.model.ValidatorListModel;
import com.ralvovel.functionx.model.ValidatorUnbondModel;
import com.ralvovel.functionx.model.WithdrawToEthModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.web3j.utils.Numeric;

import retrofit2.Call;
import retrofit2.Response;

public class ValidatorsService {


    private volatile static ValidatorsService transactionRecordService = null;

    public static ValidatorsService getInstance() {
        if (transactionRecordService == null) {
            synchronized (ValidatorsService.class) {
                transactionRecordService = new ValidatorsService();
            }
        }
        return transactionRecordService;
    }

    public ValidatorsClient getValidatorsClient() {
        String blockUrl = FunctionxNodeConfig.getInstance().getNodeConfig(Coin.FX_COIN).getBlockUrl();
        // Rewrites the port of one fixed host address from 80 to 30112; any other block URL passes
        // through unchanged, and a new Retrofit instance is built for each call.
        String replaceUrl = blockUrl.replace("203.0.113.10:80/", "203.0.113.10:30112/");
        return HttpFactory.getInstance().createRetrofit(replaceUrl)
                .create(ValidatorsClient.class);
    }

    /**
     * Sends the delegate address with the coin's id as chainId; the returned Call has not been
     * executed yet.
     */
    public Call<DataResponse<List<ValidatorListModel>>> findValidatorByAddres(Coin coin, String delegateAddress) {
        RequestParameters requestParams = new RequestParameters();
        requestParams.put("delegateAddress", delegateAddress);
        requestParams.put("chainId", coin.getId());
        return getValidatorsClient().findValidatorByAddres(requestParams);
    }

    public Observable<DataResponse<List<ValidatorListModel>>> findValidatorListByType(Coin coin) {
        RequestParameters requestParams = new RequestParameters();
        // Requests the list with an empty delegate address and type "0", both sent as strings.
        requestParams.put("delegateAddress", "");
        requestParams.put("type", "0");
        requestParams.put("chainId", coin.getId());
        return getValidatorsClient().findValidatorListByType(requestParams).compose(RxUtils.rxSchedulerHelper());
    }

    public Call<DataResponse<List<ValidatorUnbondModel>>> findUnbondingDelegateRecord(Coin coin, List<String> address) {
        RequestParameters requestParams = new RequestParameters();
        // Passed as an Object array so several delegate addresses go in one request.
        requestParams.put("delegateAddresses", address.toArray());
        requestParams.put("chainId", coin.getId());
        return getValidatorsClient().findUnbondingDelegateRecord(requestParams);
    }


    /**
     * Fetched once, with the result delivered through RxUtils' scheduler transformer.
     */
    public Observable<DataResponse<ValidatorInfoModel>> getValidatorInfo(Coin coin, String delegateAddress, String validatorAddress) {
        RequestParameters requestParams = new RequestParameters();
        requestParams.put("delegateAddress", delegateAddress);
        requestParams.put("validatorAddress", validatorAddress);
        requestParams.put("chainId", coin.getId());
        return getValidatorsClient().getValidatorInfo(requestParams).compose(RxUtils.rxSchedulerHelper());
    }


    public Observable<DataResponse<DelegateRewardModel>> getDelegateReward(Coin coin, String delegateAddress, String validatorAddress) {
        RequestParameters requestParams = new RequestParameters();
        requestParams.put("delegateAddress", delegateAddress);
        requestParams.put("validatorAddress", validatorAddress);
        requestParams.put("chainId", coin.getId());
        // repeatWhen re-subscribes five seconds after each completed request, so the reward is
        // refetched until the subscriber disposes; an error ends the stream instead of repeating.
        return getValidatorsClient().getDelegateReward(requestParams).
                repeatWhen(objectObservable -> objectObservable.delay(5, TimeUnit.SECONDS))
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 委托余额
     */
    public Observable<DataResponse<DelegateBalanceModel>> getDelegateBalance(Coin coin, String delegateAddress) {
        RequestParameters requestParams = new RequestParameters();
        requestParams.put("delegateAddress", delegateAddress);
        requestParams.put("chainId", coin.getId());
        // Same five-second polling as getDelegateReward.
        return getValidatorsClient().getDelegateBalance(requestParams).repeatWhen(objectObservable -> objectObservable.delay(5, TimeUnit.SECONDS))
                .compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<DataResponse<UnDelegateAmountModel>> getUnDelegateAmount(Coin coin, String delegateAddress, String validatorAddress) {
        RequestParameters requestParams = new RequestParameters();
        requestParams.put("delegateAddress", delegateAddress);
        requestParams.put("validatorAddress", validatorAddress);
        requestParams.put("chainId", coin.getId());
        // Polls every five seconds like getDelegateReward.
        return getValidatorsClient().getUnDelegateAmount(requestParams).repeatWhen(objectObservable -> objectObservable.delay(5, TimeUnit.SECONDS))
                .compose(RxUtils.rxSchedulerHelper());
    }

    public Call<DataResponse<FeeBen>> searchTxFees(String coin, String tokenContract){
        // The coin string is sent as the chainId query value.
        return getValidatorsClient().searchTxFees(coin,tokenContract);
    }

    /**
     * 存款币上链
     * @param coin
     * @return
     */
    public DepositeModel deposite(Coin coin,String Hash) {
        try {
            // execute() blocks the calling thread, so callers must run this off the Android main
            // thread.
            Response<DataResponse<DepositeModel>> response = getValidatorsClient().deposite(Hash).execute();
            DataResponse<DepositeModel> body = response.body();
            // A null body throws here and lands in the catch block, giving the same status 8225
            // model as a non-success code.
            if (body.code == DataResponse.SUCCESS_CODE){
                return body.data;
            }else {
                DepositeModel depositeModel = new DepositeModel();
                depositeModel.setStatus(8225);
                return depositeModel;
            }
        } catch (Exception e) {
            // Exceptions from execute, such as I/O or JSON conversion errors, are printed and
            // replaced by the status 8225 model.
            e.printStackTrace();
            DepositeModel depositeModel = new DepositeModel();
            depositeModel.setStatus(8225);
            return depositeModel;

        }
    }

    /**
     * 提币
     * @param Hash
     * @return
     */
    public WithdrawToEthModel withdraw(String Hash) {
        try {
            String hash = "";
            // Adds the hex prefix when it is absent: "abc123" becomes "0xabc123", while "0xabc123"
            // is sent as is.
            if (!Numeric.containsHexPrefix(Hash)){
                hash = "0x"+Hash;
            }else {
                hash = Hash;
            }
            Response<DataResponse<List<WithdrawToEthModel>>> response = getValidatorsClient().withdraw(hash).execute();
            DataResponse<List<WithdrawToEthModel>> body = response.body();
            if (body.code == DataResponse.SUCCESS_CODE){
                // Only the first record is returned; an empty or null list throws and falls to the
                // catch block's status 8225 model.
                return body.data.get(0);
            }else {
                WithdrawToEthModel model = new WithdrawToEthModel();
                model.setStatus(8225);
                return model;
            }

        } catch (Exception e) {
            e.printStackTrace();
            WithdrawToEthModel model = new WithdrawToEthModel();
            model.setStatus(8225);
            return model;

        }
    }

    public ExplorerStateModel explorerState(String hashTx,String fromChainId,String toChainId) {
        try {
            // The hash and both chain ids go as query parameters, and the request runs
            // synchronously on the calling thread.
            Response<DataResponse<ExplorerStateModel>> response = getValidatorsClient().explorerState(hashTx,fromChainId,toChainId).execute();
            DataResponse<ExplorerStateModel> body = response.body();
            // On success the payload is returned even if it is null; every other path falls
            // through to the status 8225 model below.
            if (body.code == DataResponse.SUCCESS_CODE){
                return body.data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ExplorerStateModel model = new ExplorerStateModel();
        model.setStatus(8225);
        return model;
    }

}
