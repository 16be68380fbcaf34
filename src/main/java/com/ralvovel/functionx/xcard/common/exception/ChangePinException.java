/*
 * Separate NfcCardException type, passing status word and message on unchanged for callers.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class ChangePinException extends NfcCardException {
    public ChangePinException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
