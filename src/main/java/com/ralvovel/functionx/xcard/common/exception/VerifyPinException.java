/*
 * NfcCardException subtype callers can catch alone; status word, message forwarded.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class VerifyPinException extends NfcCardException {
    public VerifyPinException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
