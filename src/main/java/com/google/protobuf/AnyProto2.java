package com.google.protobuf;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;

public final class AnyProto2 {
    private AnyProto2() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static final Descriptors.Descriptor internal_static_google_protobuf_Any_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_google_protobuf_Any_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0019google/protobuf/any.proto\u0012\u000fgoogle.protobuf\u001a\u0014gogoproto/gogo.proto\",\n\u0003Any\u0012\u0010\n\btype_url\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\f:\u0004\u00f0\u00a1\u001f\0BS\n\u0013com.google.protobufB\bAnyProtoP\u0001Z\u0005types\u00a2\u0002\u0003GPB\u00aa\u0002\u001eGoogle.Protobuf.WellKnownTypes\u00c0\u00e3\u001e\0b\u0006proto3"};
        descriptor = FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new FileDescriptor[]{GoGoProtos2.getDescriptor()});
        internal_static_google_protobuf_Any_descriptor = (Descriptor) getDescriptor().getMessageTypes().get(0);
        String[] internal_static_google_protobuf_Any_fieldAccessorTable_FieldNames = {"TypeUrl", "Value"};
        internal_static_google_protobuf_Any_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_google_protobuf_Any_descriptor, internal_static_google_protobuf_Any_fieldAccessorTable_FieldNames);
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(GoGoProtos2.goprotoRegistration);
        registry.add(GoGoProtos2.typedecl);
        FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        GoGoProtos2.getDescriptor();
    }
}
