/*
 * NfcCardException subtype callers can catch separately; constructor forwards status word and
 * message.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class GenerateSignatureIndexException extends NfcCardException {
    public GenerateSignatureIndexException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
