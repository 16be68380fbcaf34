/*
 * Derives a display symbol by keeping the text before the first "-" and showing "ETH" for "ether"
 * in any case.
 */
package com.ralvovel.functionx.utils;

public class SymbolUntils {

    public static String getShowSymbol(String fxCoinSymbol){
        String finalSymobl;
        // "Ether-abc" gives "ETH" and "usdt-abc" gives "usdt"; a symbol with no "-" is used whole.
        String symobl = fxCoinSymbol.split("-")[0];
        if(symobl.toLowerCase().equals("ether")){
            finalSymobl = "ETH";
        }else {
            finalSymobl = symobl;
        }
        return finalSymobl;
    }
}
