// The second copy of the gogoproto options (gogoproto/gogo.proto) that generated files of this
// project name: the same extensions and file descriptor as GoGoProtos1.
package com.google.protobuf;

public final class GoGoProtos2 {
    private GoGoProtos2() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        GoGoProtos1.registerAllExtensions(registry);
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final GeneratedMessage.GeneratedExtension<DescriptorProtos.FileOptions, Boolean> goprotoRegistration = GoGoProtos1.goprotoRegistration;
    public static final GeneratedMessage.GeneratedExtension<DescriptorProtos.MessageOptions, Boolean> typedecl = GoGoProtos1.typedecl;

    public static Descriptors.FileDescriptor getDescriptor() {
        return GoGoProtos1.getDescriptor();
    }
}
