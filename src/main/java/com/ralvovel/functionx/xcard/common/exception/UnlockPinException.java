/*
 * Separate NfcCardException subtype; forwards the status word and message as given.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class UnlockPinException extends NfcCardException {
    public UnlockPinException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
