/*
 * Distinct catchable NfcCardException type; passes status word and message straight through.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class VerifyPinWrongException extends NfcCardException {
    public VerifyPinWrongException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
