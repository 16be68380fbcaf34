package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * The receiver's public key of a message group. Its callers only hold it.
 */
public class PublicKey implements Serializable {
}
