package com.ralvovel.functionx.xcard.common.exception;

import androidx.annotation.NonNull;

/**
 * A card answered a command with a status word other than 9000. SW1SW2 holds that status word.
 */
public class NfcCardException extends Exception {

    private final int SW1SW2;

    public NfcCardException(int SW1SW2, String message) {
        super(message);
        this.SW1SW2 = SW1SW2;
    }

    /** Never null: every card error carries a message. */
    @NonNull
    @Override
    public String getMessage() {
        String message = super.getMessage();
        return message != null ? message : "";
    }

    public int getSW1SW2() {
        return SW1SW2;
    }
}
