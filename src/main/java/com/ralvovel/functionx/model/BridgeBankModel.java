package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * The bridge contracts the dapp pages are given. Its callers only hold it.
 */
public class BridgeBankModel implements Serializable {
}
