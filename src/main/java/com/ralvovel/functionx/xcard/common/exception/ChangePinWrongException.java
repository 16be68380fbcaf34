/*
 * NfcCardException subtype callers can match alone; forwards status word, message.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class ChangePinWrongException extends NfcCardException {
    public ChangePinWrongException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
