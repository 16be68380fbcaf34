package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * The wallet server's fee prices of a chain; its callers only hold it.
 */
public class SearchTxPriceBean implements Serializable {
}
