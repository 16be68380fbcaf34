package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A node the dapp pages are given (the Ethereum node, the order node). Its callers only hold it.
 */
public class WebNodeInfoModel implements Serializable {
}
