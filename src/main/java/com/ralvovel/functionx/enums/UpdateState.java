/*
 * Lists update outcomes, each bound to a lowercase string code.
 */
package com.ralvovel.functionx.enums;

public enum UpdateState {
    UPDATED("updated") ,
    SUCCESS("success") ,
    FAILED("failed"),
    QUERY("query"),
    MERGE_FAILED("merge_failed");

    private String state;

    UpdateState(String state) {
        this.state = state;
    }
}
