/*
 * Signals a failed key-pair generation, passing SW1SW2 and message to NfcCardException.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class GenerateKeypairException extends NfcCardException {
    public GenerateKeypairException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
