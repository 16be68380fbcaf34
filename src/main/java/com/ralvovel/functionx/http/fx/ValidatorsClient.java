/*
 * Retrofit declarations for the FX explorer's validator, delegation and cross-chain endpoints,
 * created by ValidatorsService against the current block URL. Staking queries POST a
 * RequestParameters body, some returning a Call and some an Observable; the gravity endpoints are
 * GETs with query parameters.
 */
package com.ralvovel.functionx.http.fx;

import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.RequestParameters;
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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ValidatorsClient {
    /**
     * With no leading slash, Retrofit appends these paths to the base URL's own path, unlike the
     * gravity paths below, which start from the host root.
     */
    @POST("explorer/dapp/findValidatorByAddress")
    Call<DataResponse<List<ValidatorListModel>>> findValidatorByAddres(@Body RequestParameters parameters);

    @POST("explorer/dapp/findValidatorListByType")
    Observable<DataResponse<List<ValidatorListModel>>> findValidatorListByType(@Body RequestParameters parameters);

    /**
     * Returns a Call, left for the caller to enqueue or execute.
     */
    @POST("explorer/dapp/findUnbondingDelegateRecord")
    Call<DataResponse<List<ValidatorUnbondModel>>> findUnbondingDelegateRecord(@Body RequestParameters parameters);

    /**
     * Fetched once through the service's scheduler transformer, not polled.
     */
    @POST("explorer/dapp/getValidatorInfo")
    Observable<DataResponse<ValidatorInfoModel>> getValidatorInfo(@Body RequestParameters parameters);

    /**
     * Reward, balance and undelegated amount are Observables so ValidatorsService can re-subscribe
     * every five seconds to poll them.
     */
    @POST("explorer/dapp/getDelegateReward")
    Observable<DataResponse<DelegateRewardModel>> getDelegateReward(@Body RequestParameters parameters);

    @POST("explorer/dapp/getDelegateBalance")
    Observable<DataResponse<DelegateBalanceModel>> getDelegateBalance(@Body RequestParameters parameters);

    @POST("explorer/dapp/getUnDelegateAmount")
    Observable<DataResponse<UnDelegateAmountModel>> getUnDelegateAmount(@Body RequestParameters parameters);

    /**
     * 查询手续费
     */
    @GET("/explorer/gravity/v2/fee/search")
    Call<DataResponse<FeeBen>> searchTxFees(@Query("chainId") String chainId, @Query("tokenContract") String tokenContract);
    /**
     * 存款币上链
     */
    @GET("/explorer/gravity/v1/deposite")
    Call<DataResponse<DepositeModel>> deposite(@Query("hash") String Hash);
    /**
     * 提币
     */
    @GET("/explorer/gravity/v1/withdraw")
    Call<DataResponse<List<WithdrawToEthModel>>> withdraw(@Query("hash") String Hash);
    /**
     * 跨链状态查询
     */
    @GET("/explorer/gravity/v1/state")
    Call<DataResponse<ExplorerStateModel>> explorerState(@Query("hash") String Hash, @Query("fromChainId") String fromChainId,@Query("toChainId") String toChainId);

}
