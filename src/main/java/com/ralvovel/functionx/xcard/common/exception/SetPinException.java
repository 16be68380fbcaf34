/*
 * NfcCardException subtype, catchable apart from others; status word and message unchanged.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class SetPinException extends NfcCardException {
    public SetPinException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
