package it.priteza.lotto.cryptographyservice;

/**
 * Thrown by Cryptography when a text cannot be encrypted.
 */
public class CordovaCryptoException extends Exception {
    public CordovaCryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
