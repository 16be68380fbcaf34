// Stand-in for java-tron's org.tron.common.crypto.ECKey (not served here): only the recoverable
// signature form the app builds (r, s, recovery id), as Tron stores it: r(32) s(32) v(1), v = 0/1.
package org.tron.common.crypto;

import java.math.BigInteger;

public class ECKey {

    public static class ECDSASignature {
        public final BigInteger r;
        public final BigInteger s;
        public byte v;

        public ECDSASignature(BigInteger r, BigInteger s) {
            this.r = r;
            this.s = s;
        }

        public static ECDSASignature fromComponents(byte[] r, byte[] s, byte v) {
            ECDSASignature signature = new ECDSASignature(new BigInteger(1, r), new BigInteger(1, s));
            signature.v = v;
            return signature;
        }

        public byte[] toByteArray() {
            byte fixedV = this.v >= 27 ? (byte) (this.v - 27) : this.v;
            byte[] result = new byte[65];
            System.arraycopy(org.bitcoinj.core.Utils.bigIntegerToBytes(r, 32), 0, result, 0, 32);
            System.arraycopy(org.bitcoinj.core.Utils.bigIntegerToBytes(s, 32), 0, result, 32, 32);
            result[64] = fixedV;
            return result;
        }
    }
}
