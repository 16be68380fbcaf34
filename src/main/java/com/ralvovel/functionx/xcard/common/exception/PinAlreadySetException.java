/*
 * NfcCardException subtype for callers to catch alone; forwards status word, message.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class PinAlreadySetException extends NfcCardException {
    public PinAlreadySetException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
