/*
 * Packs one protobuf message via Any1.pack with TYPE_URL_PREFIX into a fresh TxBody builder.
 */
package io.functionx.msg;

import com.google.protobuf.Any1;
import com.google.protobuf.Message;

import cosmos.tx.v1beta1.TxOuterClass;

public class Msgs {

    public static final String TYPE_URL_PREFIX = "";

    public Msgs() {
    }

    /**
     * Returned unbuilt so callers can still set other body fields.
     */
    public static TxOuterClass.TxBody.Builder singleBuild(final Message msg) {
        return TxOuterClass.TxBody.newBuilder().addMessages(Any1.pack(msg, TYPE_URL_PREFIX));
    }
}
