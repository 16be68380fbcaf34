package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * The newest app version the wallet server offers. Its callers only pass it on.
 */
public class AppVersionModel implements Serializable {
}
