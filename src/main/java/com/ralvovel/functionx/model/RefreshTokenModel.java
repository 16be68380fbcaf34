package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A renewed login token of the wallet server. Its callers only pass it on.
 */
public class RefreshTokenModel implements Serializable {
}
