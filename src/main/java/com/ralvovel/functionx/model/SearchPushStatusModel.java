package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A push setting as the wallet server keeps it. Its callers only pass it on.
 */
public class SearchPushStatusModel implements Serializable {
}
