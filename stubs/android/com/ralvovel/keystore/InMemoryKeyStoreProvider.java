// Stand-in for the device's "AndroidKeyStore" JCA provider, which Robolectric lacks: a plain
// provider of the same name that generates real keys (RSA and EC key pairs, AES and HMAC secret
// keys) from a KeyGenParameterSpec and keeps them in memory under the spec's alias, for this
// process only. No hardware, no user-authentication gating.
package com.ralvovel.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class InMemoryKeyStoreProvider extends Provider {

    public static final String NAME = "AndroidKeyStore";

    /** alias -> SecretKey or KeyPair; shared by every KeyStore instance of this provider. */
    private static final Map<String, Object> ENTRIES = new ConcurrentHashMap<>();
    private static final Map<String, Date> DATES = new ConcurrentHashMap<>();

    public InMemoryKeyStoreProvider() {
        super(NAME, "1.0", "in-memory stand-in for the Android keystore");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyPairGenerator.RSA", PairGenerator.Rsa.class.getName());
        put("KeyPairGenerator.EC", PairGenerator.Ec.class.getName());
        put("KeyGenerator.AES", SecretGenerator.Aes.class.getName());
        // Only these generators are served here; the device's provider also makes keys such as
        // HmacSHA512, which throw NoSuchAlgorithmException with this stub.
        put("KeyGenerator.HmacSHA256", SecretGenerator.HmacSha256.class.getName());
    }

    /** Registers the provider once (the app's start calls this). */
    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new InMemoryKeyStoreProvider());
        }
        // The device's own providers also take the keystore's AES keys in "AES/CBC/PKCS7Padding"
        // (BiometricCipherHelper); the JVM's do not, Bouncy Castle does.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
        }
    }

    /** Forgets every key (as a fresh install would). */
    public static void forgetAllKeys() {
        ENTRIES.clear();
        DATES.clear();
    }

    private static void store(String alias, Object entry) {
        ENTRIES.put(alias, entry);
        DATES.put(alias, new Date());
    }

    /** Certificate that only carries the public key of a generated pair. */
    static final class PublicKeyCertificate extends Certificate {
        /**
         * Unlike the device keystore's certificates, this is no X509Certificate, so casts to it
         * fail, and both verify overloads accept any key without checking a signature.
         */
        private final PublicKey publicKey;

        PublicKeyCertificate(PublicKey publicKey) {
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public byte[] getEncoded() {
            return publicKey.getEncoded();
        }

        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "PublicKeyCertificate[" + publicKey.getAlgorithm() + "]";
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // These are ordinary JCA keys, whose getEncoded() gives the key material; the device
            // keystore's private and secret keys give null there.
            Object entry = ENTRIES.get(alias);
            if (entry instanceof SecretKey) {
                return (SecretKey) entry;
            }
            if (entry instanceof KeyPair) {
                return ((KeyPair) entry).getPrivate();
            }
            return null;
        }

        /**
         * Entries are returned without a password, as on the device.
         */
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            Object entry = ENTRIES.get(alias);
            if (entry instanceof SecretKey) {
                return new KeyStore.SecretKeyEntry((SecretKey) entry);
            }
            if (entry instanceof KeyPair) {
                return new KeyStore.PrivateKeyEntry(((KeyPair) entry).getPrivate(), engineGetCertificateChain(alias));
            }
            return null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Object entry = ENTRIES.get(alias);
            return entry instanceof KeyPair ? new PublicKeyCertificate(((KeyPair) entry).getPublic()) : null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return DATES.get(alias);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            if (key instanceof SecretKey) {
                store(alias, key);
            } else if (key instanceof PrivateKey && chain != null && chain.length > 0) {
                store(alias, new KeyPair(chain[0].getPublicKey(), (PrivateKey) key));
            } else {
                throw new UnsupportedOperationException("unsupported key entry");
            }
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded key entries are not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("certificate entries are not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
            DATES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(new java.util.ArrayList<>(ENTRIES.keySet()));
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Object> entry : ENTRIES.entrySet()) {
                if (entry.getValue() instanceof KeyPair
                        && ((KeyPair) entry.getValue()).getPublic().equals(cert.getPublicKey())) {
                    return entry.getKey();
                }
            }
            return null;
        }

        /**
         * Does nothing here; the device keystore throws UnsupportedOperationException when asked
         * to store to a stream.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        /**
         * Ignores both arguments, whereas the device keystore rejects a non-null stream with
         * IllegalArgumentException.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    public abstract static class PairGenerator extends KeyPairGeneratorSpi {
        private final String algorithm;
        private KeyGenParameterSpec spec;
        private SecureRandom random;

        PairGenerator(String algorithm) {
            this.algorithm = algorithm;
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new InvalidParameterException("a KeyGenParameterSpec with an alias is required");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is required");
            }
            this.spec = (KeyGenParameterSpec) params;
            this.random = random;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) {
                throw new IllegalStateException("not initialized");
            }
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm);
                int size = spec.getKeySize();
                if ("RSA".equals(algorithm)) {
                    // RSA always uses exponent 65537 here; a public exponent set through the
                    // spec's algorithm parameters, which the device honours, is ignored.
                    generator.initialize(new RSAKeyGenParameterSpec(size > 0 ? size : 2048, RSAKeyGenParameterSpec.F4), secureRandom());
                } else {
                    // The curve follows the size alone: 384 gives secp384r1 and any other size,
                    // 521 included, gives secp256r1, whereas the device makes a P-521 key for 521
                    // and honours a curve set in the spec.
                    generator.initialize(new ECGenParameterSpec(size == 384 ? "secp384r1" : "secp256r1"), secureRandom());
                }
                KeyPair pair = generator.generateKeyPair();
                store(spec.getKeystoreAlias(), pair);
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException("key pair generation failed", e);
            }
        }

        private SecureRandom secureRandom() {
            return random != null ? random : new SecureRandom();
        }

        public static final class Rsa extends PairGenerator {
            public Rsa() {
                super("RSA");
            }
        }

        public static final class Ec extends PairGenerator {
            public Ec() {
                super("EC");
            }
        }
    }

    public abstract static class SecretGenerator extends KeyGeneratorSpi {
        private final String algorithm;
        private KeyGenParameterSpec spec;
        private SecureRandom random;

        SecretGenerator(String algorithm) {
            this.algorithm = algorithm;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new InvalidParameterException("a KeyGenParameterSpec with an alias is required");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is required");
            }
            this.spec = (KeyGenParameterSpec) params;
            this.random = random;
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new InvalidParameterException("a KeyGenParameterSpec with an alias is required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("not initialized");
            }
            try {
                // The spec's purposes, block modes, paddings and digests are not bound to the key,
                // so any cipher mode accepts it, whereas the device rejects uses that the spec did
                // not authorise.
                KeyGenerator generator = KeyGenerator.getInstance(algorithm);
                int size = spec.getKeySize();
                generator.init(size > 0 ? size : 256, random != null ? random : new SecureRandom());
                SecretKey key = generator.generateKey();
                store(spec.getKeystoreAlias(), key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException("key generation failed", e);
            }
        }

        public static final class Aes extends SecretGenerator {
            public Aes() {
                super("AES");
            }
        }

        public static final class HmacSha256 extends SecretGenerator {
            public HmacSha256() {
                super("HmacSHA256");
            }
        }
    }
}
