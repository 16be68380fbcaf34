package com.ralvovel.functionx.model;

/**
 * One entry of a legacy (version 1) eth_signTypedData request: [{"type", "name", "value"}, ...].
 */
public class ProviderTypedData {
    public final String type;
    public final String name;
    public final Object value;

    public ProviderTypedData(String type, String name, Object value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }
}
