/*
 * Empty Serializable class passed to sendTransation and getFee in ITransation.
 */
package com.ralvovel.core.factory;

import java.io.Serializable;

public class TransationData implements Serializable {

    private static final long serialVersionUID = -150885533769809613L;

}
