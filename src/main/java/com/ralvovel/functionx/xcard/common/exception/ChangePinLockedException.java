/*
 * Catchable NfcCardException subtype; constructor forwards status word and message as given.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class ChangePinLockedException extends NfcCardException {
    public ChangePinLockedException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
