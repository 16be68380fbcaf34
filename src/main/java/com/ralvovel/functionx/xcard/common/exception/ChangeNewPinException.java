/*
 * NfcCardException subtype that callers can catch alone; status word and message pass through.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class ChangeNewPinException extends NfcCardException {
    public ChangeNewPinException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
