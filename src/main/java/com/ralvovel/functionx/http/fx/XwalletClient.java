/*
 * Declares a remote wallet service as a Retrofit interface, with each method mapping one POST path
 * to a typed result wrapped in DataResponse. Callers pass a RequestParameters object, which
 * Retrofit serializes as the request body through the converter on the Retrofit instance that
 * builds it. Methods that return Call run through execute or enqueue. Observable methods need an
 * RxJava 2 call adapter registered on that instance, and they send their request only when
 * subscribed. The interface keeps no state, so each call is independent.
 */
package com.ralvovel.functionx.http.fx;

import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.ModuleBaseUrl;
import com.ralvovel.common.http.RequestParameters;
import com.ralvovel.functionx.model.AddressVerifyModel;
import com.ralvovel.functionx.model.AppVersionModel;
import com.ralvovel.functionx.model.ClientSwitchModel;
import com.ralvovel.functionx.model.CoinAssetModel;
import com.ralvovel.functionx.model.CoinResourcesBean;
import com.ralvovel.functionx.model.ConfigModel;
import com.ralvovel.functionx.model.ContractAddressVerifyModel;
import com.ralvovel.functionx.model.CreateSignatureModel;
import com.ralvovel.functionx.model.DexUsdtModel;
import com.ralvovel.functionx.model.DiscoverModel;
import com.ralvovel.functionx.model.GeneratePriModel;
import com.ralvovel.functionx.model.InterceptAppModel;
import com.ralvovel.functionx.model.LegalUnitModel;
import com.ralvovel.functionx.model.NftOutModel;
import com.ralvovel.functionx.model.RefreshTokenModel;
import com.ralvovel.functionx.model.SearchPushStatusModel;
import com.ralvovel.functionx.model.SearchRecordListV2;
import com.ralvovel.functionx.model.SearchTxPriceBean;
import com.ralvovel.functionx.model.TxRecordModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path below starts with a slash, so Retrofit resolves it against the host root of this base
 * URL and drops any path segment the base might carry.
 */
@ModuleBaseUrl(Url = "https://api-testnet.wallet.example/")
public interface XwalletClient {
    /**
     * A Call can be executed only once, so a retry needs clone() or a fresh call to this method.
     */
    @POST("/commonXwalletApi/api/v1/asset/info")
    Call<DataResponse<CoinAssetModel>> assetInfo(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/user/config")
    Observable<DataResponse<ConfigModel>> config(@Body RequestParameters parameters);

    /**
     * Retrofit passes the full generic return type to the converter, which is how the elements
     * deserialize as TxRecordModel rather than as untyped maps.
     */
    @POST("/commonXwalletApi/api/v1/currency/searchTxRecordList")
    Observable<DataResponse<List<TxRecordModel>>> txRecord(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/currency/searchTxFees")
    Call<DataResponse<SearchTxPriceBean>> searchTxFees(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/currency/searchRecordList_V2")
    Observable<DataResponse<List<SearchRecordListV2>>> searchRecordList(@Body RequestParameters parameters);

    /**
     * With Object as the data type, the converter chooses a generic representation, so callers
     * should read only the wrapper and not rely on the payload's shape.
     */
    @POST("/commonXwalletApi/api/v1/currency/addListenerAddress")
    Observable<DataResponse<Object>> addListenerAddress(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/currency/searchCurrencyList")
    Observable<DataResponse<CoinResourcesBean>> getCurrencyList(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/user/searchUserAddress")
    Observable<DataResponse<RecentAddress>> searchUser(@Body RequestParameters parameters);


    @POST("/commonXwalletApi/api/v1/asset/address/sync")
    Observable<DataResponse<Object>> assetAddressSync(@Body RequestParameters parameters);

    /**
     * The created value comes back as a plain String in the data field rather than as a model.
     */
    @POST("/commonXwalletApi/api/v1/address/createAddress")
    Observable<DataResponse<String>> addAddress(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/user/addressVerify")
    Observable<DataResponse<AddressVerifyModel>> addressVerify(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/userSet/updatePushSetStatus")
    Observable<DataResponse<Object>> getUpdatePushSetStatus(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/userSet/searchPushSetStatus")
    Observable<DataResponse<List<SearchPushStatusModel>>> searchPushSetStatus(@Body RequestParameters parameters);

    /**
     * Unlike the other paths, this one ends with a slash, and Retrofit sends it exactly as
     * written.
     */
    @POST("/commonXwalletApi/api/v1/common/searchClientSwitch/")
    Observable<DataResponse<ClientSwitchModel>> searchClientSwitch(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/user/createNickName")
    Observable<DataResponse<AddressVerifyModel>> createNickName(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/common/appVersion/check")
    Observable<DataResponse<AppVersionModel>> checkAppVersion(@Body RequestParameters parameters);

    /**
     * This method and nftDetailInfo both use v2 paths and share NftOutModel as their response
     * type.
     */
    @POST("/commonXwalletApi/api/v2/nft/page")
    Call<DataResponse<NftOutModel>> nftInfo2(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/address/deleteAddress")
    Observable<DataResponse<String>> delectAddress(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/address/deleteCurrency")
    Observable<DataResponse<String>> delectUnit(@Body RequestParameters parameters);


    /**
     * An Observable from Retrofit is cold, so each new subscription sends another POST with the
     * same parameters.
     */
    @POST("/commonXwalletApi/api/v1/encrypt/generate")
    Observable<DataResponse<GeneratePriModel>> generate(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/auth/createSignatureParam")
    Observable<DataResponse<CreateSignatureModel>> createSignatureParam(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/common/appVersion/intercept")
    Observable<DataResponse<InterceptAppModel>> appVersionIntercept(@Body RequestParameters parameters);

    /**
     * This method returns a Call like nftInfo2, so both NFT lookups can run with execute on a
     * worker thread or with enqueue.
     */
    @POST("/commonXwalletApi/api/v2/nft/file")
    Call<DataResponse<NftOutModel>> nftDetailInfo(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/rate/legalUnit/all")
    Observable<DataResponse<LegalUnitModel>> legalUnitAll(@Body RequestParameters parameters);
    /**
     * Nothing is sent until this Observable is subscribed, so a discarded result never reaches the
     * server.
     */
    @POST("/commonXwalletApi/api/v1/user/logOut")
    Observable<DataResponse<Object>> logOut(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/address/contractAddressVerify")
    Observable<DataResponse<ContractAddressVerifyModel>> contractAddressVerify(@Body RequestParameters parameters);
    /**
     * This method has the same untyped Object payload as addListenerAddress.
     */
    @POST("/commonXwalletApi/api/v1/asset/address/tag/saveOrUpdate")
    Observable<DataResponse<Object>> saveOrUpdate(@Body RequestParameters parameters);

    @POST("/commonXwalletApi/api/v1/currency/searchCurrencyThirdPartyList")
    Observable<DataResponse<List<DiscoverModel>>> searchCurrencyThirdPartyList(@Body RequestParameters parameters);

    /**
     * The data field here is a single DexUsdtModel, unlike the list-shaped lookups above.
     */
    @POST("/commonXwalletApi/api/v1/dex/asset")
    Call<DataResponse<DexUsdtModel>> dexAssetInfo(@Body RequestParameters parameters);

    /**
     * Because it returns a Call, execute can run it on a worker thread and read the response
     * directly, without subscribing.
     */
    @POST("/commonXwalletApi/api/v1/user/refreshLoginToken")
    Call<DataResponse<RefreshTokenModel>> refreshLoginToken(@Body RequestParameters parameters);

}
