/*
 * Gathers staking-delegation data for a coin from the validators service. Four methods pass calls
 * straight through to the shared ValidatorsService instance and return its observables unchanged.
 * getMyDelegators instead walks the locally stored coin list, finds the coin that matches by
 * display symbol and id, and runs a blocking validator lookup for each of its addresses. It builds
 * one summary per address that has delegations and delivers the list on the Android main thread.
 */
package com.ralvovel.functionx.repository;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.http.fx.ValidatorsService;
import com.ralvovel.functionx.model.AccountValidatorModel;
import com.ralvovel.functionx.model.DelegateBalanceModel;
import com.ralvovel.functionx.model.DelegateRewardModel;
import com.ralvovel.functionx.model.UnDelegateAmountModel;
import com.ralvovel.functionx.model.ValidatorInfoModel;
import com.ralvovel.functionx.model.ValidatorListModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class DelegatorRepositry {

    /**
     * The four single-line methods add no threading or caching of their own, so scheduling and
     * error handling are whatever ValidatorsService.getInstance() builds into the returned
     * observable.
     */
    public Observable<DataResponse<ValidatorInfoModel>> getValidatorInfo(Coin coin, String delegatorAddress, String validatorAddress) {
        return ValidatorsService.getInstance().getValidatorInfo(coin, delegatorAddress, validatorAddress);
    }

    public Observable<DataResponse<DelegateRewardModel>> getDelegateReward(Coin coin, String delegatorAddress, String validatorAddress) {
        return ValidatorsService.getInstance().getDelegateReward(coin, delegatorAddress, validatorAddress);
    }

    public Observable<DataResponse<DelegateBalanceModel>> getDelegateBalance(Coin coin, String delegatorAddress) {
        return ValidatorsService.getInstance().getDelegateBalance(coin, delegatorAddress);
    }

    public Observable<DataResponse<UnDelegateAmountModel>> getUnDelegateAmount(Coin coin, String delegatorAddress, String validatorAddress) {
        return ValidatorsService.getInstance().getUnDelegateAmount(coin, delegatorAddress, validatorAddress);
    }


    /**
     * Emits one AccountValidatorModel per address that has at least one validator entry; addresses
     * with an empty result are left out, and the list is empty when no stored coin matches.
     */
    public Observable<List<AccountValidatorModel>> getMyDelegators(Coin coin){
        return Observable.fromCallable(()->{
            List<AccountValidatorModel> delegationsModels=new ArrayList<>();
            // The comparison below needs both the display symbol and the id to match, so two coins
            // with the same symbol but different ids are told apart.
            List<CoinModel> coinModels = WalletDaoManager.getCoinListForIndex();
            try {
                for (CoinModel coinModel : coinModels) {
                    if (coinModel.getShowSymbol().equals(coin.getSymbol()) && coinModel.getCoinVaules().equals(coin.getId())) {
                        List<AddressModel> addressModels = coinModel.getAccountAddressList();

                        for (AddressModel addressModel : addressModels) {
                            // execute() is a blocking Retrofit call; it is made off the UI thread
                            // only because the callable runs under subscribeOn(Schedulers.io())
                            // below.
                            Response<DataResponse<List<ValidatorListModel>>> dataResponseResponse = ValidatorsService.getInstance().findValidatorByAddres(coin, addressModel.getAddress()).execute();
                            if (dataResponseResponse.isSuccessful() && dataResponseResponse.code()==200){
                                AccountValidatorModel accountValidatorModel=new AccountValidatorModel();
                                List<ValidatorListModel> validatorListModels = dataResponseResponse.body().data;
                                accountValidatorModel.setCoinModel(coinModel);
                                accountValidatorModel.setAddressModel(addressModel);
                                accountValidatorModel.setData(validatorListModels);
                                if (validatorListModels.size()>0){
                                    BigDecimal bigDecimal=BigDecimal.ZERO;
                                    for (int i = 0; i < validatorListModels.size(); i++) {
                                        ValidatorListModel validatorListModel = validatorListModels.get(i);
                                        // Sums each entry's delegate amount as a decimal string,
                                        // so "1.5" and "2" give a total of "3.5" with no
                                        // floating-point rounding.
                                        bigDecimal=bigDecimal.add(new BigDecimal(validatorListModel.getDelegateAmount()));
                                        validatorListModel.setAddressModel(addressModel);
                                        validatorListModel.setCoinModel(coinModel);
                                        // Only the last entry of each address's list is flagged as
                                        // the end, which lets a grouped list mark where one
                                        // address's validators stop.
                                        if (i==validatorListModels.size()-1){
                                            validatorListModel.setEnd(true);
                                        }
                                    }
                                    accountValidatorModel.setTotalDigital(bigDecimal.toPlainString());
                                    delegationsModels.add(accountValidatorModel);
                                }

                            }
                        }
                        // only the first matching coin is used
                        break;
                    }
                }

            }catch (Exception e){
                // Any exception ends the scan early, but the summaries already added are still
                // returned rather than an error being signalled.
                e.printStackTrace();
            }
            return delegationsModels;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }


}
