/*
 * Builds request bodies for the exchange-rate endpoints and returns Retrofit Calls that the caller
 * still has to enqueue or execute. Each method fills a RequestParameters map, taking the default
 * target symbol from RateSymbolUtils where needed, and asks HttpFactory for a FunctionxRateClient.
 * getInstance lazily creates the shared instance.
 */
package com.ralvovel.functionx.http.fx;

import android.text.TextUtils;

import com.ralvovel.account.model.ExchangeRataModel;
import com.ralvovel.account.model.RankModel;
import com.ralvovel.account.model.RateModel;
import com.ralvovel.common.http.DataResponse;
import com.ralvovel.common.http.HttpFactory;
import com.ralvovel.common.http.RequestParameters;
import com.ralvovel.functionx.utils.RateSymbolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

public class FunctionxRateService {

    private static FunctionxRateService functionxService;

    public static FunctionxRateService getInstance() {
        if (functionxService == null) {
            functionxService = new FunctionxRateService();
        }
        return functionxService;
    }


    public FunctionxRateClient getFunctionxService() {

        // Asked from HttpFactory on each call rather than cached here.
        return HttpFactory.getInstance().getRetrofitService(FunctionxRateClient.class);
    }


    public Call<DataResponse<HashMap<String, RateModel>>> getExchangeRateDateBySymbolId(List<String> fromUnit) {
        RequestParameters parameters = new RequestParameters();
        // Joins ids with commas and upper-cases with Locale.ROOT so the result doesn't depend on
        // device locale: ["fx", "eth"] gives "FX,ETH"; an empty list sends an empty string.
        String fromSymbolId = TextUtils.join(",", fromUnit).toUpperCase(Locale.ROOT);
        parameters.put("fromSymbolId", fromSymbolId);
        parameters.put("toSymbolId", RateSymbolUtils.getInstance().getToSymbolId());
        parameters.put("unitType", 0);
        return getFunctionxService().getExchangeRateDateBySymbolId(parameters);

    }

    public Call<DataResponse<Map<String, RankModel>>> getExchangeUnitDetailsBySymbol(List<String> fromUnitId) {
        RequestParameters parameters = new RequestParameters();
        // Unlike the rate-date lookup, the joined ids keep their original case.
        String fromSymbolId = TextUtils.join(",", fromUnitId);
        parameters.put("fromSymbolId", fromSymbolId);
        return getFunctionxService().getExchangeUnitDetailsBySymbol(parameters);
    }

    public Call<DataResponse<List<ExchangeRataModel>>> getExchangeRate(String fromSymbolId) {
        // Defaults to the RateSymbolUtils target symbol and unit type 0, the same values
        // getExchangeRateDateBySymbolId sends.
        return this.getExchangeRate(fromSymbolId, RateSymbolUtils.getInstance().getToSymbolId(), 0);
    }

    public Call<DataResponse<List<ExchangeRataModel>>> getExchangeRate(String fromSymbolId, String toSymbolId, int unitType) {
        RequestParameters parameters = new RequestParameters();
        parameters.put("fromSymbolId", fromSymbolId);
        parameters.put("toSymbolId", toSymbolId);
        parameters.put("unitType", unitType);
        return getFunctionxService().getExchangeRate(parameters);

    }

}
