/*
 * Separate catchable NfcCardException type; status word and message are passed through.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class GetKeyInfoException extends NfcCardException {
    public GetKeyInfoException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
