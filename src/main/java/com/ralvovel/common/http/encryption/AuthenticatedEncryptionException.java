package com.ralvovel.common.http.encryption;

/**
 * Encryption or decryption with authentication failed (wrong key, altered data, bad input).
 */
public class AuthenticatedEncryptionException extends Exception {

    public AuthenticatedEncryptionException(String message) {
        super(message);
    }

    public AuthenticatedEncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
