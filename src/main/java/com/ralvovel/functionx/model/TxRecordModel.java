package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * One row of the wallet server's older transaction record list; its callers only pass the list on.
 */
public class TxRecordModel implements Serializable {
}
