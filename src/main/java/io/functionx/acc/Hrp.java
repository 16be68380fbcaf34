/*
 * Enum of four prefixes, each exposing its lowercase string through value().
 */
package io.functionx.acc;

public enum Hrp {
    VAL("val"),
    OPER("oper"),
    CONS("cons"),
    PUB("pub");

    private final String value;

    Hrp(final String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }
}
