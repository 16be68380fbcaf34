/*
 * Distinct NfcCardException type; constructor hands status word and message to base.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class SelectApplicationException extends NfcCardException {
    public SelectApplicationException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
