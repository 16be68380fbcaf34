/*
 * Encrypts with the public key, and decrypts or signs with the private key, of one RSA pair that
 * the two static factories build from encoded keys. Both directions cut their input in doBlocks.
 * encrypt feeds plaintext in chunks of the modulus size minus 11, the PKCS#1 v1.5 overhead, and
 * decrypt feeds ciphertext in chunks of exactly the modulus size, so each ciphertext block maps
 * back to one plaintext chunk. sign and verify hash the whole data with SHA-256 and are not split.
 */
package com.ralvovel.common.http.encryption;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with PKCS#1 v1.5 padding. Data longer than one block is handled block by block: each
 * block of at most (key bytes - 11) plaintext gives one key-sized ciphertext block.
 */
public class RSAEncryption {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    private final RSAPublicKey publicKey;
    private final RSAPrivateKey privateKey;

    public RSAEncryption(RSAPublicKey publicKey, RSAPrivateKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    /**
     * An X.509 (SubjectPublicKeyInfo) encoded public key.
     */
    public static RSAPublicKey generatePublicKey(byte[] encoded) throws Exception {
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    /**
     * A PKCS#8 encoded private key.
     */
    public static RSAPrivateKey generatePrivateKey(byte[] encoded) throws Exception {
        return (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
    }

    public byte[] encrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // Example for a 2048-bit key: 256 - 11 = 245, so 500 bytes of plaintext go in as 245, 245
        // and 10 bytes and give 3 × 256 = 768 bytes.
        return doBlocks(cipher, data, publicKey.getModulus().bitLength() / 8 - 11);
    }

    public byte[] decrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // The ciphertext must be a whole number of key-sized blocks; a short trailing block makes
        // doFinal throw.
        return doBlocks(cipher, data, privateKey.getModulus().bitLength() / 8);
    }

    public byte[] sign(byte[] data) throws Exception {
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign((PrivateKey) privateKey);
        signature.update(data);
        return signature.sign();
    }

    public boolean verify(byte[] data, byte[] sign) throws Exception {
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initVerify(publicKey);
        signature.update(data);
        return signature.verify(sign);
    }

    private static byte[] doBlocks(Cipher cipher, byte[] data, int blockSize) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A Cipher resets after doFinal, so one initialised cipher handles every block; empty data
        // runs no iteration and gives an empty array.
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }
}
