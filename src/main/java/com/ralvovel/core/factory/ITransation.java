/*
 * Operations that TransationFactory's per-chain classes provide: balance lookups, history queries,
 * and sending or pricing a TransationData.
 */
package com.ralvovel.core.factory;

import java.util.List;

public interface ITransation {

    String getBalance(String... address);

    List<String> getArrayBalance(String... address);

    Object getTxs(Object address);


    TransationResult sendTransation(TransationData tsData) throws Exception;

    Object getFee(TransationData tsData) throws Exception;

}
