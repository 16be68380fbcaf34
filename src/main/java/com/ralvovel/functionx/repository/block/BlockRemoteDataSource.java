/*
 * Forwards transaction record queries to the XwalletService singleton and adds a fixed page size
 * to every request. Each method returns the service's Observable unchanged, so subscribing and
 * scheduling are left to the caller. BlockQueryRepository uses searchRecordListV2 for its remote
 * loads.
 */
package com.ralvovel.functionx.repository.block;

import com.ralvovel.common.http.DataResponse;
import com.ralvovel.functionx.http.fx.XwalletService;
import com.ralvovel.functionx.model.SearchRecordListV2;
import com.ralvovel.functionx.model.TxRecordModel;

import io.reactivex.Observable;

import java.util.List;

public class BlockRemoteDataSource {
    /**
     * Page size passed as the string "10" to each of the three service calls.
     */
    private String pageSize = "10";

    public Observable<DataResponse<List<TxRecordModel>>> txRecord(List<String> addressList,
                                                                  String unit,
                                                                  String chainId,
                                                                  String contractAddress,
                                                                  String lastId) {
        return XwalletService.getInstance().txRecord(addressList, unit, chainId, contractAddress, lastId, pageSize);
    }

    public Observable<DataResponse<List<SearchRecordListV2>>> searchRecordList(List<String> addressList,
                                                                             String unit,
                                                                             String chainId,
                                                                             String contractAddress,
                                                                             String lastId) {
        return XwalletService.getInstance().searchRecordList(addressList, unit, chainId, contractAddress, lastId, pageSize);
    }

    public Observable<DataResponse<List<SearchRecordListV2>>> searchRecordListV2(List<String> addressList,
                                                                             String chainType,
                                                                             String pageId) {
        return XwalletService.getInstance().searchRecordListV2(addressList, chainType, pageId, pageSize);
    }
}
