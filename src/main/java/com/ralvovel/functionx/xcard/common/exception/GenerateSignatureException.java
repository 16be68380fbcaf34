/*
 * Distinct NfcCardException subtype; its status word and message reach the base unchanged.
 */
package com.ralvovel.functionx.xcard.common.exception;

public class GenerateSignatureException extends NfcCardException {
    public GenerateSignatureException(int SW1SW2, String message) {
        super(SW1SW2, message);
    }
}
