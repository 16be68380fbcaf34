// Stand-in for java-tron's generated org.tron.protos.contract.Common (not served here): only the
// resource codes the app names, with their protocol numbers.
package org.tron.protos.contract;

public final class Common {
    private Common() {
    }

    public enum ResourceCode {
        BANDWIDTH(0),
        ENERGY(1),
        TRON_POWER(2);

        private final int number;

        ResourceCode(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
