package tendermint.types;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.DurationProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GoGoProtos1;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Params {

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_tendermint_types_ConsensusParams_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_tendermint_types_ConsensusParams_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_tendermint_types_BlockParams_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_tendermint_types_BlockParams_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_tendermint_types_EvidenceParams_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_tendermint_types_EvidenceParams_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_tendermint_types_ValidatorParams_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_tendermint_types_ValidatorParams_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_tendermint_types_VersionParams_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_tendermint_types_VersionParams_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_tendermint_types_HashedParams_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_tendermint_types_HashedParams_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u001dtendermint/types/params.proto\u0012\u0010tendermint.types\u001a\u0014gogoproto/gogo.proto\u001a\u001egoogle/protobuf/duration.proto\"\u00f3\u0001\n\u000fConsensusParams\u00122\n\u0005block\u0018\u0001 \u0001(\u000b2\u001d.tendermint.types.BlockParamsB\u0004\u00c8\u00de\u001f\u0000\u00128\n\bevidence\u0018\u0002 \u0001(\u000b2 .tendermint.types.EvidenceParamsB\u0004\u00c8\u00de\u001f\u0000\u0012:\n\tvalidator\u0018\u0003 \u0001(\u000b2!.tendermint.types.ValidatorParamsB\u0004\u00c8\u00de\u001f\u0000\u00126\n\u0007version\u0018\u0004 \u0001(\u000b2\u001f.tendermint.types.VersionParamsB\u0004\u00c8\u00de\u001f\u0000\"G\n\u000bBlockParams\u0012\u0011\n\tmax_bytes\u0018\u0001 \u0001(\u0003\u0012\u000f\n\u0007max_gas\u0018\u0002 \u0001(\u0003\u0012\u0014\n\ftime_iota_ms\u0018\u0003 \u0001(\u0003\"~\n\u000eEvidenceParams\u0012\u001a\n\u0012max_age_num_blocks\u0018\u0001 \u0001(\u0003\u0012=\n\u0010max_age_duration\u0018\u0002 \u0001(\u000b2\u0019.google.protobuf.DurationB\b\u00c8\u00de\u001f\u0000\u0098\u00df\u001f\u0001\u0012\u0011\n\tmax_bytes\u0018\u0003 \u0001(\u0003\"2\n\u000fValidatorParams\u0012\u0015\n\rpub_key_types\u0018\u0001 \u0003(\t:\b\u00b8\u00a0\u001f\u0001\u00e8\u00a0\u001f\u0001\".\n\rVersionParams\u0012\u0013\n\u000bapp_version\u0018\u0001 \u0001(\u0004:\b\u00b8\u00a0\u001f\u0001\u00e8\u00a0\u001f\u0001\">\n\fHashedParams\u0012\u0017\n\u000fblock_max_bytes\u0018\u0001 \u0001(\u0003\u0012\u0015\n\rblock_max_gas\u0018\u0002 \u0001(\u0003B=Z7github.com/tendermint/tendermint/proto/tendermint/types\u00a8\u00e2\u001e\u0001b\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{GoGoProtos1.getDescriptor(), DurationProto.getDescriptor()});
        internal_static_tendermint_types_ConsensusParams_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_tendermint_types_ConsensusParams_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_tendermint_types_ConsensusParams_descriptor, new String[]{"Block", "Evidence", "Validator", "Version"});
        internal_static_tendermint_types_BlockParams_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_tendermint_types_BlockParams_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_tendermint_types_BlockParams_descriptor, new String[]{"MaxBytes", "MaxGas", "TimeIotaMs"});
        internal_static_tendermint_types_EvidenceParams_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_tendermint_types_EvidenceParams_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_tendermint_types_EvidenceParams_descriptor, new String[]{"MaxAgeNumBlocks", "MaxAgeDuration", "MaxBytes"});
        internal_static_tendermint_types_ValidatorParams_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_tendermint_types_ValidatorParams_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_tendermint_types_ValidatorParams_descriptor, new String[]{"PubKeyTypes"});
        internal_static_tendermint_types_VersionParams_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_tendermint_types_VersionParams_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_tendermint_types_VersionParams_descriptor, new String[]{"AppVersion"});
        internal_static_tendermint_types_HashedParams_descriptor = getDescriptor().getMessageTypes().get(5);
        internal_static_tendermint_types_HashedParams_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_tendermint_types_HashedParams_descriptor, new String[]{"BlockMaxBytes", "BlockMaxGas"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(GoGoProtos1.equal);
        registry.add(GoGoProtos1.equalAll);
        registry.add(GoGoProtos1.nullable);
        registry.add(GoGoProtos1.populate);
        registry.add(GoGoProtos1.stdduration);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        GoGoProtos1.getDescriptor();
        DurationProto.getDescriptor();
    }

    private Params() {

    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }


    public interface HashedParamsOrBuilder extends MessageOrBuilder {

        long getBlockMaxBytes();


        long getBlockMaxGas();
    }


    public static final class HashedParams extends GeneratedMessageV3 implements HashedParamsOrBuilder {

        private static final long serialVersionUID = 0L;

        public static final int BLOCK_MAX_BYTES_FIELD_NUMBER = 1;
        public static final int BLOCK_MAX_GAS_FIELD_NUMBER = 2;
        private static final HashedParams DEFAULT_INSTANCE = new HashedParams();
        private static final Parser<HashedParams> PARSER = new AbstractParser<HashedParams>() {
            @Override
            public HashedParams parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new HashedParams(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private long blockMaxBytes_;
        private long blockMaxGas_;

        private HashedParams(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private HashedParams() {

        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new HashedParams();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private HashedParams(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 8:
                            blockMaxBytes_ = input.readInt64();
                            continue;
                        case 16:
                            blockMaxGas_ = input.readInt64();
                            continue;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            continue;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_tendermint_types_HashedParams_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_tendermint_types_HashedParams_fieldAccessorTable.ensureFieldAccessorsInitialized(HashedParams.class, HashedParams.Builder.class);
        }

        @Override
        public long getBlockMaxBytes() {
            return blockMaxBytes_;
        }

        @Override
        public long getBlockMaxGas() {
            return blockMaxGas_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (blockMaxBytes_ != 0L) {
                output.writeInt64(1, blockMaxBytes_);
            }
            if (blockMaxGas_ != 0L) {
                output.writeInt64(2, blockMaxGas_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (blockMaxBytes_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, blockMaxBytes_);
            }
            if (blockMaxGas_ != 0L) {
                size += CodedOutputStream.computeInt64Size(2, blockMaxGas_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof HashedParams)) {
                return super.equals(obj);
            }
            HashedParams other = (HashedParams) obj;

            if (getBlockMaxBytes() != other.getBlockMaxBytes()) {
                return false;
            }
            if (getBlockMaxGas() != other.getBlockMaxGas()) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.hashLong(getBlockMaxBytes());
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashLong(getBlockMaxGas());
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static HashedParams parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HashedParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HashedParams parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HashedParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HashedParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HashedParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HashedParams parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static HashedParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static HashedParams parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static HashedParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static HashedParams parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static HashedParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public HashedParams.Builder newBuilderForType() {
            return newBuilder();
        }

        public static HashedParams.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static HashedParams.Builder newBuilder(HashedParams prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public HashedParams.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new HashedParams.Builder() : new HashedParams.Builder().mergeFrom(this);
        }

        @Override
        protected HashedParams.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            HashedParams.Builder builder = new HashedParams.Builder(parent);
            return builder;
        }

        public static HashedParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HashedParams> parser() {
            return PARSER;
        }

        @Override
        public Parser<HashedParams> getParserForType() {
            return PARSER;
        }

        @Override
        public HashedParams getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<HashedParams.Builder> implements HashedParamsOrBuilder {

            private long blockMaxBytes_;
            private long blockMaxGas_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_tendermint_types_HashedParams_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_tendermint_types_HashedParams_fieldAccessorTable.ensureFieldAccessorsInitialized(HashedParams.class, HashedParams.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = HashedParams.alwaysUseFieldBuilders;
            }

            @Override
            public HashedParams.Builder clear() {
                super.clear();
                blockMaxBytes_ = 0L;
                blockMaxGas_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_tendermint_types_HashedParams_descriptor;
            }

            @Override
            public HashedParams getDefaultInstanceForType() {
                return HashedParams.getDefaultInstance();
            }

            @Override
            public HashedParams build() {
                HashedParams result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public HashedParams buildPartial() {
                HashedParams result = new HashedParams(this);
                result.blockMaxBytes_ = blockMaxBytes_;
                result.blockMaxGas_ = blockMaxGas_;
                onBuilt();
                return result;
            }

            @Override
            public HashedParams.Builder clone() {
                return super.clone();
            }

            @Override
            public HashedParams.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            @Override
            public HashedParams.Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public HashedParams.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public HashedParams.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public HashedParams.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public HashedParams.Builder mergeFrom(final Message other) {
                if (other instanceof HashedParams) {
                    return mergeFrom((HashedParams) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public HashedParams.Builder mergeFrom(HashedParams other) {
                if (other == HashedParams.getDefaultInstance()) {
                    return this;
                }
                if (other.getBlockMaxBytes() != 0L) {
                    setBlockMaxBytes(other.getBlockMaxBytes());
                }
                if (other.getBlockMaxGas() != 0L) {
                    setBlockMaxGas(other.getBlockMaxGas());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public HashedParams.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                HashedParams parsedMessage = null;
                try {
                    parsedMessage = (HashedParams) HashedParams.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (HashedParams) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public long getBlockMaxBytes() {
                return blockMaxBytes_;
            }

            public HashedParams.Builder setBlockMaxBytes(long value) {
                blockMaxBytes_ = value;
                onChanged();
                return this;
            }

            public HashedParams.Builder clearBlockMaxBytes() {
                blockMaxBytes_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public long getBlockMaxGas() {
                return blockMaxGas_;
            }

            public HashedParams.Builder setBlockMaxGas(long value) {
                blockMaxGas_ = value;
                onChanged();
                return this;
            }

            public HashedParams.Builder clearBlockMaxGas() {
                blockMaxGas_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final HashedParams.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final HashedParams.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }


    public interface VersionParamsOrBuilder extends MessageOrBuilder {

        long getAppVersion();
    }


    public static final class VersionParams extends GeneratedMessageV3 implements VersionParamsOrBuilder {

        private static final long serialVersionUID = 0L;

        public static final int APP_VERSION_FIELD_NUMBER = 1;
        private static final VersionParams DEFAULT_INSTANCE = new VersionParams();
        private static final Parser<VersionParams> PARSER = new AbstractParser<VersionParams>() {
            @Override
            public VersionParams parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VersionParams(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private long appVersion_;

        private VersionParams(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private VersionParams() {

        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new VersionParams();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private VersionParams(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 8:
                            appVersion_ = input.readUInt64();
                            continue;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            continue;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_tendermint_types_VersionParams_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_tendermint_types_VersionParams_fieldAccessorTable.ensureFieldAccessorsInitialized(VersionParams.class, VersionParams.Builder.class);
        }

        @Override
        public long getAppVersion() {
            return appVersion_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (appVersion_ != 0L) {
                output.writeUInt64(1, appVersion_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (appVersion_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(1, appVersion_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof VersionParams)) {
                return super.equals(obj);
            }
            VersionParams other = (VersionParams) obj;

            if (getAppVersion() != other.getAppVersion()) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.hashLong(getAppVersion());
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static VersionParams parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VersionParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VersionParams parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VersionParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VersionParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VersionParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VersionParams parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static VersionParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static VersionParams parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static VersionParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static VersionParams parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static VersionParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public VersionParams.Builder newBuilderForType() {
            return newBuilder();
        }

        public static VersionParams.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static VersionParams.Builder newBuilder(VersionParams prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public VersionParams.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new VersionParams.Builder() : new VersionParams.Builder().mergeFrom(this);
        }

        @Override
        protected VersionParams.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            VersionParams.Builder builder = new VersionParams.Builder(parent);
            return builder;
        }

        public static VersionParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<VersionParams> parser() {
            return PARSER;
        }

        @Override
        public Parser<VersionParams> getParserForType() {
            return PARSER;
        }

        @Override
        public VersionParams getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<VersionParams.Builder> implements VersionParamsOrBuilder {

            private long appVersion_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_tendermint_types_VersionParams_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_tendermint_types_VersionParams_fieldAccessorTable.ensureFieldAccessorsInitialized(VersionParams.class, VersionParams.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = VersionParams.alwaysUseFieldBuilders;
            }

            @Override
            public VersionParams.Builder clear() {
                super.clear();
                appVersion_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_tendermint_types_VersionParams_descriptor;
            }

            @Override
            public VersionParams getDefaultInstanceForType() {
                return VersionParams.getDefaultInstance();
            }

            @Override
            public VersionParams build() {
                VersionParams result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public VersionParams buildPartial() {
                VersionParams result = new VersionParams(this);
                result.appVersion_ = appVersion_;
                onBuilt();
                return result;
            }

            @Override
            public VersionParams.Builder clone() {
                return super.clone();
            }

            @Override
            public VersionParams.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            @Override
            public VersionParams.Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public VersionParams.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public VersionParams.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public VersionParams.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public VersionParams.Builder mergeFrom(final Message other) {
                if (other instanceof VersionParams) {
                    return mergeFrom((VersionParams) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public VersionParams.Builder mergeFrom(VersionParams other) {
                if (other == VersionParams.getDefaultInstance()) {
                    return this;
                }
                if (other.getAppVersion() != 0L) {
                    setAppVersion(other.getAppVersion());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public VersionParams.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                VersionParams parsedMessage = null;
                try {
                    parsedMessage = (VersionParams) VersionParams.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VersionParams) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public long getAppVersion() {
                return appVersion_;
            }

            public VersionParams.Builder setAppVersion(long value) {
                appVersion_ = value;
                onChanged();
                return this;
            }

            public VersionParams.Builder clearAppVersion() {
                appVersion_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final VersionParams.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final VersionParams.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }


    public interface ValidatorParamsOrBuilder extends MessageOrBuilder {

        List<String> getPubKeyTypesList();


        int getPubKeyTypesCount();


        String getPubKeyTypes(int index);


        ByteString getPubKeyTypesBytes(int index);
    }


    public static final class ValidatorParams extends GeneratedMessageV3 implements ValidatorParamsOrBuilder {

        private static final long serialVersionUID = 0L;

        public static final int PUB_KEY_TYPES_FIELD_NUMBER = 1;
        private static final ValidatorParams DEFAULT_INSTANCE = new ValidatorParams();
        private static final Parser<ValidatorParams> PARSER = new AbstractParser<ValidatorParams>() {
            @Override
            public ValidatorParams parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ValidatorParams(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private LazyStringList pubKeyTypes_;

        private ValidatorParams(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ValidatorParams() {
            pubKeyTypes_ = LazyStringArrayList.EMPTY;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ValidatorParams();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private ValidatorParams(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 10:
                            String s = input.readStringRequireUtf8();
                            if ((mutable_bitField0_ & 1) == 0) {
                                pubKeyTypes_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            pubKeyTypes_.add(s);
                            continue;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            continue;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) != 0) {
                    pubKeyTypes_ = pubKeyTypes_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_tendermint_types_ValidatorParams_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_tendermint_types_ValidatorParams_fieldAccessorTable.ensureFieldAccessorsInitialized(ValidatorParams.class, ValidatorParams.Builder.class);
        }

        @Override
        public ProtocolStringList getPubKeyTypesList() {
            return pubKeyTypes_;
        }

        @Override
        public int getPubKeyTypesCount() {
            return pubKeyTypes_.size();
        }

        @Override
        public String getPubKeyTypes(int index) {
            return pubKeyTypes_.get(index);
        }

        @Override
        public ByteString getPubKeyTypesBytes(int index) {
            return pubKeyTypes_.getByteString(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < pubKeyTypes_.size(); i++) {
                GeneratedMessageV3.writeString(output, 1, pubKeyTypes_.getRaw(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < pubKeyTypes_.size(); i++) {
                    dataSize += computeStringSizeNoTag(pubKeyTypes_.getRaw(i));
                }
                size += dataSize;
                size += 1 * getPubKeyTypesList().size();
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ValidatorParams)) {
                return super.equals(obj);
            }
            ValidatorParams other = (ValidatorParams) obj;

            if (!getPubKeyTypesList().equals(other.getPubKeyTypesList())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (getPubKeyTypesCount() > 0) {
                hash = 37 * hash + 1;
                hash = 53 * hash + getPubKeyTypesList().hashCode();
            }
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ValidatorParams parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ValidatorParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ValidatorParams parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ValidatorParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ValidatorParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ValidatorParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ValidatorParams parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ValidatorParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ValidatorParams parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ValidatorParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ValidatorParams parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ValidatorParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public ValidatorParams.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ValidatorParams.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ValidatorParams.Builder newBuilder(ValidatorParams prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public ValidatorParams.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new ValidatorParams.Builder() : new ValidatorParams.Builder().mergeFrom(this);
        }

        @Override
        protected ValidatorParams.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            ValidatorParams.Builder builder = new ValidatorParams.Builder(parent);
            return builder;
        }

        public static ValidatorParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ValidatorParams> parser() {
            return PARSER;
        }

        @Override
        public Parser<ValidatorParams> getParserForType() {
            return PARSER;
        }

        @Override
        public ValidatorParams getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<ValidatorParams.Builder> implements ValidatorParamsOrBuilder {

            private int bitField0_;
            private LazyStringList pubKeyTypes_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_tendermint_types_ValidatorParams_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_tendermint_types_ValidatorParams_fieldAccessorTable.ensureFieldAccessorsInitialized(ValidatorParams.class, ValidatorParams.Builder.class);
            }

            private Builder() {
                pubKeyTypes_ = LazyStringArrayList.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                pubKeyTypes_ = LazyStringArrayList.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = ValidatorParams.alwaysUseFieldBuilders;
            }

            @Override
            public ValidatorParams.Builder clear() {
                super.clear();
                pubKeyTypes_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~1);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_tendermint_types_ValidatorParams_descriptor;
            }

            @Override
            public ValidatorParams getDefaultInstanceForType() {
                return ValidatorParams.getDefaultInstance();
            }

            @Override
            public ValidatorParams build() {
                ValidatorParams result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ValidatorParams buildPartial() {
                ValidatorParams result = new ValidatorParams(this);
                int bitField0_ = this.bitField0_;
                if ((this.bitField0_ & 1) != 0) {
                    pubKeyTypes_ = pubKeyTypes_.getUnmodifiableView();
                    this.bitField0_ = (this.bitField0_ & ~1);
                }
                result.pubKeyTypes_ = pubKeyTypes_;
                onBuilt();
                return result;
            }

            @Override
            public ValidatorParams.Builder clone() {
                return super.clone();
            }

            @Override
            public ValidatorParams.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            @Override
            public ValidatorParams.Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public ValidatorParams.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public ValidatorParams.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public ValidatorParams.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public ValidatorParams.Builder mergeFrom(final Message other) {
                if (other instanceof ValidatorParams) {
                    return mergeFrom((ValidatorParams) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ValidatorParams.Builder mergeFrom(ValidatorParams other) {
                if (other == ValidatorParams.getDefaultInstance()) {
                    return this;
                }
                if (!other.pubKeyTypes_.isEmpty()) {
                    if (pubKeyTypes_.isEmpty()) {
                        pubKeyTypes_ = other.pubKeyTypes_;
                        bitField0_ = (bitField0_ & ~1);
                    } else {
                        ensurePubKeyTypesIsMutable();
                        pubKeyTypes_.addAll(other.pubKeyTypes_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public ValidatorParams.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ValidatorParams parsedMessage = null;
                try {
                    parsedMessage = (ValidatorParams) ValidatorParams.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ValidatorParams) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensurePubKeyTypesIsMutable() {
                if ((bitField0_ & 1) == 0) {
                    pubKeyTypes_ = new LazyStringArrayList(pubKeyTypes_);
                    bitField0_ |= 1;
                }
            }

            @Override
            public ProtocolStringList getPubKeyTypesList() {
                return pubKeyTypes_.getUnmodifiableView();
            }

            @Override
            public int getPubKeyTypesCount() {
                return pubKeyTypes_.size();
            }

            @Override
            public String getPubKeyTypes(int index) {
                return pubKeyTypes_.get(index);
            }

            @Override
            public ByteString getPubKeyTypesBytes(int index) {
                return pubKeyTypes_.getByteString(index);
            }

            public ValidatorParams.Builder setPubKeyTypes(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePubKeyTypesIsMutable();
                pubKeyTypes_.set(index, value);
                onChanged();
                return this;
            }

            public ValidatorParams.Builder addPubKeyTypes(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePubKeyTypesIsMutable();
                pubKeyTypes_.add(value);
                onChanged();
                return this;
            }

            public ValidatorParams.Builder addAllPubKeyTypes(Iterable<String> values) {
                ensurePubKeyTypesIsMutable();
                AbstractMessageLite.Builder.addAll(values, pubKeyTypes_);
                onChanged();
                return this;
            }

            public ValidatorParams.Builder clearPubKeyTypes() {
                pubKeyTypes_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~1);
                onChanged();
                return this;
            }

            public ValidatorParams.Builder addPubKeyTypesBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                ensurePubKeyTypesIsMutable();
                pubKeyTypes_.add(value);
                onChanged();
                return this;
            }

            @Override
            public final ValidatorParams.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final ValidatorParams.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }


    public interface EvidenceParamsOrBuilder extends MessageOrBuilder {

        long getMaxAgeNumBlocks();


        boolean hasMaxAgeDuration();


        Duration getMaxAgeDuration();


        DurationOrBuilder getMaxAgeDurationOrBuilder();


        long getMaxBytes();
    }


    public static final class EvidenceParams extends GeneratedMessageV3 implements EvidenceParamsOrBuilder {

        private static final long serialVersionUID = 0L;

        public static final int MAX_AGE_NUM_BLOCKS_FIELD_NUMBER = 1;
        public static final int MAX_AGE_DURATION_FIELD_NUMBER = 2;
        public static final int MAX_BYTES_FIELD_NUMBER = 3;
        private static final EvidenceParams DEFAULT_INSTANCE = new EvidenceParams();
        private static final Parser<EvidenceParams> PARSER = new AbstractParser<EvidenceParams>() {
            @Override
            public EvidenceParams parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new EvidenceParams(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private long maxAgeNumBlocks_;
        private Duration maxAgeDuration_;
        private long maxBytes_;

        private EvidenceParams(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private EvidenceParams() {

        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new EvidenceParams();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private EvidenceParams(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 8:
                            maxAgeNumBlocks_ = input.readInt64();
                            continue;
                        case 18:
                            Duration.Builder subBuilder = null;
                            if (maxAgeDuration_ != null) {
                                subBuilder = maxAgeDuration_.toBuilder();
                            }
                            maxAgeDuration_ = input.readMessage(Duration.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(maxAgeDuration_);
                                maxAgeDuration_ = subBuilder.buildPartial();
                            }
                            continue;
                        case 24:
                            maxBytes_ = input.readInt64();
                            continue;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            continue;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_tendermint_types_EvidenceParams_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_tendermint_types_EvidenceParams_fieldAccessorTable.ensureFieldAccessorsInitialized(EvidenceParams.class, EvidenceParams.Builder.class);
        }

        @Override
        public long getMaxAgeNumBlocks() {
            return maxAgeNumBlocks_;
        }

        @Override
        public boolean hasMaxAgeDuration() {
            return maxAgeDuration_ != null;
        }

        @Override
        public Duration getMaxAgeDuration() {
            return maxAgeDuration_ == null ? Duration.getDefaultInstance() : maxAgeDuration_;
        }

        @Override
        public DurationOrBuilder getMaxAgeDurationOrBuilder() {
            return getMaxAgeDuration();
        }

        @Override
        public long getMaxBytes() {
            return maxBytes_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (maxAgeNumBlocks_ != 0L) {
                output.writeInt64(1, maxAgeNumBlocks_);
            }
            if (maxAgeDuration_ != null) {
                output.writeMessage(2, getMaxAgeDuration());
            }
            if (maxBytes_ != 0L) {
                output.writeInt64(3, maxBytes_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (maxAgeNumBlocks_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, maxAgeNumBlocks_);
            }
            if (maxAgeDuration_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getMaxAgeDuration());
            }
            if (maxBytes_ != 0L) {
                size += CodedOutputStream.computeInt64Size(3, maxBytes_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EvidenceParams)) {
                return super.equals(obj);
            }
            EvidenceParams other = (EvidenceParams) obj;

            if (getMaxAgeNumBlocks() != other.getMaxAgeNumBlocks()) {
                return false;
            }
            if (hasMaxAgeDuration() != other.hasMaxAgeDuration()) {
                return false;
            }
            if (hasMaxAgeDuration()) {
                if (!getMaxAgeDuration().equals(other.getMaxAgeDuration())) {
                    return false;
                }
            }
            if (getMaxBytes() != other.getMaxBytes()) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.hashLong(getMaxAgeNumBlocks());
            if (hasMaxAgeDuration()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + getMaxAgeDuration().hashCode();
            }
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashLong(getMaxBytes());
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static EvidenceParams parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EvidenceParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EvidenceParams parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EvidenceParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EvidenceParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EvidenceParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EvidenceParams parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static EvidenceParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static EvidenceParams parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static EvidenceParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static EvidenceParams parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static EvidenceParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public EvidenceParams.Builder newBuilderForType() {
            return newBuilder();
        }

        public static EvidenceParams.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static EvidenceParams.Builder newBuilder(EvidenceParams prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public EvidenceParams.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new EvidenceParams.Builder() : new EvidenceParams.Builder().mergeFrom(this);
        }

        @Override
        protected EvidenceParams.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            EvidenceParams.Builder builder = new EvidenceParams.Builder(parent);
            return builder;
        }

        public static EvidenceParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EvidenceParams> parser() {
            return PARSER;
        }

        @Override
        public Parser<EvidenceParams> getParserForType() {
            return PARSER;
        }

        @Override
        public EvidenceParams getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<EvidenceParams.Builder> implements EvidenceParamsOrBuilder {

            private long maxAgeNumBlocks_;
            private Duration maxAgeDuration_;
            private SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> maxAgeDurationBuilder_;
            private long maxBytes_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_tendermint_types_EvidenceParams_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_tendermint_types_EvidenceParams_fieldAccessorTable.ensureFieldAccessorsInitialized(EvidenceParams.class, EvidenceParams.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = EvidenceParams.alwaysUseFieldBuilders;
            }

            @Override
            public EvidenceParams.Builder clear() {
                super.clear();
                maxAgeNumBlocks_ = 0L;
                if (maxAgeDurationBuilder_ == null) {
                    maxAgeDuration_ = null;
                } else {
                    maxAgeDuration_ = null;
                    maxAgeDurationBuilder_ = null;
                }
                maxBytes_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_tendermint_types_EvidenceParams_descriptor;
            }

            @Override
            public EvidenceParams getDefaultInstanceForType() {
                return EvidenceParams.getDefaultInstance();
            }

            @Override
            public EvidenceParams build() {
                EvidenceParams result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public EvidenceParams buildPartial() {
                EvidenceParams result = new EvidenceParams(this);
                result.maxAgeNumBlocks_ = maxAgeNumBlocks_;
                if (maxAgeDurationBuilder_ == null) {
                    result.maxAgeDuration_ = maxAgeDuration_;
                } else {
                    result.maxAgeDuration_ = maxAgeDurationBuilder_.build();
                }
                result.maxBytes_ = maxBytes_;
                onBuilt();
                return result;
            }

            @Override
            public EvidenceParams.Builder clone() {
                return super.clone();
            }

            @Override
            public EvidenceParams.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            @Override
            public EvidenceParams.Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public EvidenceParams.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public EvidenceParams.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public EvidenceParams.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public EvidenceParams.Builder mergeFrom(final Message other) {
                if (other instanceof EvidenceParams) {
                    return mergeFrom((EvidenceParams) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public EvidenceParams.Builder mergeFrom(EvidenceParams other) {
                if (other == EvidenceParams.getDefaultInstance()) {
                    return this;
                }
                if (other.getMaxAgeNumBlocks() != 0L) {
                    setMaxAgeNumBlocks(other.getMaxAgeNumBlocks());
                }
                if (other.hasMaxAgeDuration()) {
                    mergeMaxAgeDuration(other.getMaxAgeDuration());
                }
                if (other.getMaxBytes() != 0L) {
                    setMaxBytes(other.getMaxBytes());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public EvidenceParams.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                EvidenceParams parsedMessage = null;
                try {
                    parsedMessage = (EvidenceParams) EvidenceParams.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (EvidenceParams) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public long getMaxAgeNumBlocks() {
                return maxAgeNumBlocks_;
            }

            public EvidenceParams.Builder setMaxAgeNumBlocks(long value) {
                maxAgeNumBlocks_ = value;
                onChanged();
                return this;
            }

            public EvidenceParams.Builder clearMaxAgeNumBlocks() {
                maxAgeNumBlocks_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasMaxAgeDuration() {
                return maxAgeDurationBuilder_ != null || maxAgeDuration_ != null;
            }

            @Override
            public Duration getMaxAgeDuration() {
                if (maxAgeDurationBuilder_ == null) {
                    return maxAgeDuration_ == null ? Duration.getDefaultInstance() : maxAgeDuration_;
                } else {
                    return maxAgeDurationBuilder_.getMessage();
                }
            }

            public EvidenceParams.Builder setMaxAgeDuration(Duration value) {
                if (maxAgeDurationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    maxAgeDuration_ = value;
                    onChanged();
                } else {
                    maxAgeDurationBuilder_.setMessage(value);
                }
                return this;
            }

            public EvidenceParams.Builder setMaxAgeDuration(Duration.Builder builderForValue) {
                if (maxAgeDurationBuilder_ == null) {
                    maxAgeDuration_ = builderForValue.build();
                    onChanged();
                } else {
                    maxAgeDurationBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public EvidenceParams.Builder mergeMaxAgeDuration(Duration value) {
                if (maxAgeDurationBuilder_ == null) {
                    if (maxAgeDuration_ != null) {
                        maxAgeDuration_ = Duration.newBuilder(maxAgeDuration_).mergeFrom(value).buildPartial();
                    } else {
                        maxAgeDuration_ = value;
                    }
                    onChanged();
                } else {
                    maxAgeDurationBuilder_.mergeFrom(value);
                }
                return this;
            }

            public EvidenceParams.Builder clearMaxAgeDuration() {
                if (maxAgeDurationBuilder_ == null) {
                    maxAgeDuration_ = null;
                    onChanged();
                } else {
                    maxAgeDuration_ = null;
                    maxAgeDurationBuilder_ = null;
                }
                return this;
            }

            public Duration.Builder getMaxAgeDurationBuilder() {
                onChanged();
                return getMaxAgeDurationFieldBuilder().getBuilder();
            }

            @Override
            public DurationOrBuilder getMaxAgeDurationOrBuilder() {
                if (maxAgeDurationBuilder_ != null) {
                    return maxAgeDurationBuilder_.getMessageOrBuilder();
                } else {
                    return maxAgeDuration_ == null ? Duration.getDefaultInstance() : maxAgeDuration_;
                }
            }

            private SingleFieldBuilderV3<Duration, Duration.Builder, DurationOrBuilder> getMaxAgeDurationFieldBuilder() {
                if (maxAgeDurationBuilder_ == null) {
                    maxAgeDurationBuilder_ = new SingleFieldBuilderV3<>(getMaxAgeDuration(), getParentForChildren(), isClean());
                    maxAgeDuration_ = null;
                }
                return maxAgeDurationBuilder_;
            }

            @Override
            public long getMaxBytes() {
                return maxBytes_;
            }

            public EvidenceParams.Builder setMaxBytes(long value) {
                maxBytes_ = value;
                onChanged();
                return this;
            }

            public EvidenceParams.Builder clearMaxBytes() {
                maxBytes_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final EvidenceParams.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final EvidenceParams.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }


    public interface BlockParamsOrBuilder extends MessageOrBuilder {

        long getMaxBytes();


        long getMaxGas();


        long getTimeIotaMs();
    }


    public static final class BlockParams extends GeneratedMessageV3 implements BlockParamsOrBuilder {

        private static final long serialVersionUID = 0L;

        public static final int MAX_BYTES_FIELD_NUMBER = 1;
        public static final int MAX_GAS_FIELD_NUMBER = 2;
        public static final int TIME_IOTA_MS_FIELD_NUMBER = 3;
        private static final BlockParams DEFAULT_INSTANCE = new BlockParams();
        private static final Parser<BlockParams> PARSER = new AbstractParser<BlockParams>() {
            @Override
            public BlockParams parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new BlockParams(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private long maxBytes_;
        private long maxGas_;
        private long timeIotaMs_;

        private BlockParams(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private BlockParams() {

        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new BlockParams();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private BlockParams(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 8:
                            maxBytes_ = input.readInt64();
                            continue;
                        case 16:
                            maxGas_ = input.readInt64();
                            continue;
                        case 24:
                            timeIotaMs_ = input.readInt64();
                            continue;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            continue;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_tendermint_types_BlockParams_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_tendermint_types_BlockParams_fieldAccessorTable.ensureFieldAccessorsInitialized(BlockParams.class, BlockParams.Builder.class);
        }

        @Override
        public long getMaxBytes() {
            return maxBytes_;
        }

        @Override
        public long getMaxGas() {
            return maxGas_;
        }

        @Override
        public long getTimeIotaMs() {
            return timeIotaMs_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (maxBytes_ != 0L) {
                output.writeInt64(1, maxBytes_);
            }
            if (maxGas_ != 0L) {
                output.writeInt64(2, maxGas_);
            }
            if (timeIotaMs_ != 0L) {
                output.writeInt64(3, timeIotaMs_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (maxBytes_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, maxBytes_);
            }
            if (maxGas_ != 0L) {
                size += CodedOutputStream.computeInt64Size(2, maxGas_);
            }
            if (timeIotaMs_ != 0L) {
                size += CodedOutputStream.computeInt64Size(3, timeIotaMs_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BlockParams)) {
                return super.equals(obj);
            }
            BlockParams other = (BlockParams) obj;

            if (getMaxBytes() != other.getMaxBytes()) {
                return false;
            }
            if (getMaxGas() != other.getMaxGas()) {
                return false;
            }
            if (getTimeIotaMs() != other.getTimeIotaMs()) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.hashLong(getMaxBytes());
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashLong(getMaxGas());
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashLong(getTimeIotaMs());
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static BlockParams parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BlockParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockParams parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BlockParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BlockParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlockParams parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BlockParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BlockParams parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BlockParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BlockParams parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BlockParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public BlockParams.Builder newBuilderForType() {
            return newBuilder();
        }

        public static BlockParams.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static BlockParams.Builder newBuilder(BlockParams prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public BlockParams.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new BlockParams.Builder() : new BlockParams.Builder().mergeFrom(this);
        }

        @Override
        protected BlockParams.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            BlockParams.Builder builder = new BlockParams.Builder(parent);
            return builder;
        }

        public static BlockParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BlockParams> parser() {
            return PARSER;
        }

        @Override
        public Parser<BlockParams> getParserForType() {
            return PARSER;
        }

        @Override
        public BlockParams getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<BlockParams.Builder> implements BlockParamsOrBuilder {

            private long maxBytes_;
            private long maxGas_;
            private long timeIotaMs_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_tendermint_types_BlockParams_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_tendermint_types_BlockParams_fieldAccessorTable.ensureFieldAccessorsInitialized(BlockParams.class, BlockParams.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = BlockParams.alwaysUseFieldBuilders;
            }

            @Override
            public BlockParams.Builder clear() {
                super.clear();
                maxBytes_ = 0L;
                maxGas_ = 0L;
                timeIotaMs_ = 0L;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_tendermint_types_BlockParams_descriptor;
            }

            @Override
            public BlockParams getDefaultInstanceForType() {
                return BlockParams.getDefaultInstance();
            }

            @Override
            public BlockParams build() {
                BlockParams result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public BlockParams buildPartial() {
                BlockParams result = new BlockParams(this);
                result.maxBytes_ = maxBytes_;
                result.maxGas_ = maxGas_;
                result.timeIotaMs_ = timeIotaMs_;
                onBuilt();
                return result;
            }

            @Override
            public BlockParams.Builder clone() {
                return super.clone();
            }

            @Override
            public BlockParams.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            @Override
            public BlockParams.Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public BlockParams.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public BlockParams.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public BlockParams.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public BlockParams.Builder mergeFrom(final Message other) {
                if (other instanceof BlockParams) {
                    return mergeFrom((BlockParams) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public BlockParams.Builder mergeFrom(BlockParams other) {
                if (other == BlockParams.getDefaultInstance()) {
                    return this;
                }
                if (other.getMaxBytes() != 0L) {
                    setMaxBytes(other.getMaxBytes());
                }
                if (other.getMaxGas() != 0L) {
                    setMaxGas(other.getMaxGas());
                }
                if (other.getTimeIotaMs() != 0L) {
                    setTimeIotaMs(other.getTimeIotaMs());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public BlockParams.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                BlockParams parsedMessage = null;
                try {
                    parsedMessage = (BlockParams) BlockParams.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BlockParams) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public long getMaxBytes() {
                return maxBytes_;
            }

            public BlockParams.Builder setMaxBytes(long value) {
                maxBytes_ = value;
                onChanged();
                return this;
            }

            public BlockParams.Builder clearMaxBytes() {
                maxBytes_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public long getMaxGas() {
                return maxGas_;
            }

            public BlockParams.Builder setMaxGas(long value) {
                maxGas_ = value;
                onChanged();
                return this;
            }

            public BlockParams.Builder clearMaxGas() {
                maxGas_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public long getTimeIotaMs() {
                return timeIotaMs_;
            }

            public BlockParams.Builder setTimeIotaMs(long value) {
                timeIotaMs_ = value;
                onChanged();
                return this;
            }

            public BlockParams.Builder clearTimeIotaMs() {
                timeIotaMs_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final BlockParams.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final BlockParams.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }


    public interface ConsensusParamsOrBuilder extends MessageOrBuilder {

        boolean hasBlock();


        BlockParams getBlock();


        BlockParamsOrBuilder getBlockOrBuilder();


        boolean hasEvidence();


        EvidenceParams getEvidence();


        EvidenceParamsOrBuilder getEvidenceOrBuilder();


        boolean hasValidator();


        ValidatorParams getValidator();


        ValidatorParamsOrBuilder getValidatorOrBuilder();


        boolean hasVersion();


        VersionParams getVersion();


        VersionParamsOrBuilder getVersionOrBuilder();
    }


    public static final class ConsensusParams extends GeneratedMessageV3 implements ConsensusParamsOrBuilder {

        private static final long serialVersionUID = 0L;

        public static final int BLOCK_FIELD_NUMBER = 1;
        public static final int EVIDENCE_FIELD_NUMBER = 2;
        public static final int VALIDATOR_FIELD_NUMBER = 3;
        public static final int VERSION_FIELD_NUMBER = 4;
        private static final ConsensusParams DEFAULT_INSTANCE = new ConsensusParams();
        private static final Parser<ConsensusParams> PARSER = new AbstractParser<ConsensusParams>() {
            @Override
            public ConsensusParams parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ConsensusParams(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private BlockParams block_;
        private EvidenceParams evidence_;
        private ValidatorParams validator_;
        private VersionParams version_;

        private ConsensusParams(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ConsensusParams() {

        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ConsensusParams();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private ConsensusParams(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 10:
                            BlockParams.Builder subBuilder = null;
                            if (block_ != null) {
                                subBuilder = block_.toBuilder();
                            }
                            block_ = input.readMessage(BlockParams.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(block_);
                                block_ = subBuilder.buildPartial();
                            }
                            continue;
                        case 18:
                            EvidenceParams.Builder subBuilder2 = null;
                            if (evidence_ != null) {
                                subBuilder2 = evidence_.toBuilder();
                            }
                            evidence_ = input.readMessage(EvidenceParams.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(evidence_);
                                evidence_ = subBuilder2.buildPartial();
                            }
                            continue;
                        case 26:
                            ValidatorParams.Builder subBuilder3 = null;
                            if (validator_ != null) {
                                subBuilder3 = validator_.toBuilder();
                            }
                            validator_ = input.readMessage(ValidatorParams.parser(), extensionRegistry);
                            if (subBuilder3 != null) {
                                subBuilder3.mergeFrom(validator_);
                                validator_ = subBuilder3.buildPartial();
                            }
                            continue;
                        case 34:
                            VersionParams.Builder subBuilder4 = null;
                            if (version_ != null) {
                                subBuilder4 = version_.toBuilder();
                            }
                            version_ = input.readMessage(VersionParams.parser(), extensionRegistry);
                            if (subBuilder4 != null) {
                                subBuilder4.mergeFrom(version_);
                                version_ = subBuilder4.buildPartial();
                            }
                            continue;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            continue;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_tendermint_types_ConsensusParams_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_tendermint_types_ConsensusParams_fieldAccessorTable.ensureFieldAccessorsInitialized(ConsensusParams.class, ConsensusParams.Builder.class);
        }

        @Override
        public boolean hasBlock() {
            return block_ != null;
        }

        @Override
        public BlockParams getBlock() {
            return block_ == null ? BlockParams.getDefaultInstance() : block_;
        }

        @Override
        public BlockParamsOrBuilder getBlockOrBuilder() {
            return getBlock();
        }

        @Override
        public boolean hasEvidence() {
            return evidence_ != null;
        }

        @Override
        public EvidenceParams getEvidence() {
            return evidence_ == null ? EvidenceParams.getDefaultInstance() : evidence_;
        }

        @Override
        public EvidenceParamsOrBuilder getEvidenceOrBuilder() {
            return getEvidence();
        }

        @Override
        public boolean hasValidator() {
            return validator_ != null;
        }

        @Override
        public ValidatorParams getValidator() {
            return validator_ == null ? ValidatorParams.getDefaultInstance() : validator_;
        }

        @Override
        public ValidatorParamsOrBuilder getValidatorOrBuilder() {
            return getValidator();
        }

        @Override
        public boolean hasVersion() {
            return version_ != null;
        }

        @Override
        public VersionParams getVersion() {
            return version_ == null ? VersionParams.getDefaultInstance() : version_;
        }

        @Override
        public VersionParamsOrBuilder getVersionOrBuilder() {
            return getVersion();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (block_ != null) {
                output.writeMessage(1, getBlock());
            }
            if (evidence_ != null) {
                output.writeMessage(2, getEvidence());
            }
            if (validator_ != null) {
                output.writeMessage(3, getValidator());
            }
            if (version_ != null) {
                output.writeMessage(4, getVersion());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (block_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getBlock());
            }
            if (evidence_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getEvidence());
            }
            if (validator_ != null) {
                size += CodedOutputStream.computeMessageSize(3, getValidator());
            }
            if (version_ != null) {
                size += CodedOutputStream.computeMessageSize(4, getVersion());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ConsensusParams)) {
                return super.equals(obj);
            }
            ConsensusParams other = (ConsensusParams) obj;

            if (hasBlock() != other.hasBlock()) {
                return false;
            }
            if (hasBlock()) {
                if (!getBlock().equals(other.getBlock())) {
                    return false;
                }
            }
            if (hasEvidence() != other.hasEvidence()) {
                return false;
            }
            if (hasEvidence()) {
                if (!getEvidence().equals(other.getEvidence())) {
                    return false;
                }
            }
            if (hasValidator() != other.hasValidator()) {
                return false;
            }
            if (hasValidator()) {
                if (!getValidator().equals(other.getValidator())) {
                    return false;
                }
            }
            if (hasVersion() != other.hasVersion()) {
                return false;
            }
            if (hasVersion()) {
                if (!getVersion().equals(other.getVersion())) {
                    return false;
                }
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (hasBlock()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + getBlock().hashCode();
            }
            if (hasEvidence()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + getEvidence().hashCode();
            }
            if (hasValidator()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + getValidator().hashCode();
            }
            if (hasVersion()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + getVersion().hashCode();
            }
            hash = 29 * hash + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static ConsensusParams parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConsensusParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConsensusParams parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConsensusParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConsensusParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConsensusParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConsensusParams parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ConsensusParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConsensusParams parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ConsensusParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConsensusParams parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ConsensusParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public ConsensusParams.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ConsensusParams.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ConsensusParams.Builder newBuilder(ConsensusParams prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public ConsensusParams.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new ConsensusParams.Builder() : new ConsensusParams.Builder().mergeFrom(this);
        }

        @Override
        protected ConsensusParams.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            ConsensusParams.Builder builder = new ConsensusParams.Builder(parent);
            return builder;
        }

        public static ConsensusParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ConsensusParams> parser() {
            return PARSER;
        }

        @Override
        public Parser<ConsensusParams> getParserForType() {
            return PARSER;
        }

        @Override
        public ConsensusParams getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<ConsensusParams.Builder> implements ConsensusParamsOrBuilder {

            private BlockParams block_;
            private SingleFieldBuilderV3<BlockParams, BlockParams.Builder, BlockParamsOrBuilder> blockBuilder_;
            private EvidenceParams evidence_;
            private SingleFieldBuilderV3<EvidenceParams, EvidenceParams.Builder, EvidenceParamsOrBuilder> evidenceBuilder_;
            private ValidatorParams validator_;
            private SingleFieldBuilderV3<ValidatorParams, ValidatorParams.Builder, ValidatorParamsOrBuilder> validatorBuilder_;
            private VersionParams version_;
            private SingleFieldBuilderV3<VersionParams, VersionParams.Builder, VersionParamsOrBuilder> versionBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_tendermint_types_ConsensusParams_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_tendermint_types_ConsensusParams_fieldAccessorTable.ensureFieldAccessorsInitialized(ConsensusParams.class, ConsensusParams.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = ConsensusParams.alwaysUseFieldBuilders;
            }

            @Override
            public ConsensusParams.Builder clear() {
                super.clear();
                if (blockBuilder_ == null) {
                    block_ = null;
                } else {
                    block_ = null;
                    blockBuilder_ = null;
                }
                if (evidenceBuilder_ == null) {
                    evidence_ = null;
                } else {
                    evidence_ = null;
                    evidenceBuilder_ = null;
                }
                if (validatorBuilder_ == null) {
                    validator_ = null;
                } else {
                    validator_ = null;
                    validatorBuilder_ = null;
                }
                if (versionBuilder_ == null) {
                    version_ = null;
                } else {
                    version_ = null;
                    versionBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_tendermint_types_ConsensusParams_descriptor;
            }

            @Override
            public ConsensusParams getDefaultInstanceForType() {
                return ConsensusParams.getDefaultInstance();
            }

            @Override
            public ConsensusParams build() {
                ConsensusParams result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ConsensusParams buildPartial() {
                ConsensusParams result = new ConsensusParams(this);
                if (blockBuilder_ == null) {
                    result.block_ = block_;
                } else {
                    result.block_ = blockBuilder_.build();
                }
                if (evidenceBuilder_ == null) {
                    result.evidence_ = evidence_;
                } else {
                    result.evidence_ = evidenceBuilder_.build();
                }
                if (validatorBuilder_ == null) {
                    result.validator_ = validator_;
                } else {
                    result.validator_ = validatorBuilder_.build();
                }
                if (versionBuilder_ == null) {
                    result.version_ = version_;
                } else {
                    result.version_ = versionBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public ConsensusParams.Builder clone() {
                return super.clone();
            }

            @Override
            public ConsensusParams.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            @Override
            public ConsensusParams.Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public ConsensusParams.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public ConsensusParams.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public ConsensusParams.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public ConsensusParams.Builder mergeFrom(final Message other) {
                if (other instanceof ConsensusParams) {
                    return mergeFrom((ConsensusParams) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ConsensusParams.Builder mergeFrom(ConsensusParams other) {
                if (other == ConsensusParams.getDefaultInstance()) {
                    return this;
                }
                if (other.hasBlock()) {
                    mergeBlock(other.getBlock());
                }
                if (other.hasEvidence()) {
                    mergeEvidence(other.getEvidence());
                }
                if (other.hasValidator()) {
                    mergeValidator(other.getValidator());
                }
                if (other.hasVersion()) {
                    mergeVersion(other.getVersion());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public ConsensusParams.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ConsensusParams parsedMessage = null;
                try {
                    parsedMessage = (ConsensusParams) ConsensusParams.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ConsensusParams) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasBlock() {
                return blockBuilder_ != null || block_ != null;
            }

            @Override
            public BlockParams getBlock() {
                if (blockBuilder_ == null) {
                    return block_ == null ? BlockParams.getDefaultInstance() : block_;
                } else {
                    return blockBuilder_.getMessage();
                }
            }

            public ConsensusParams.Builder setBlock(BlockParams value) {
                if (blockBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    block_ = value;
                    onChanged();
                } else {
                    blockBuilder_.setMessage(value);
                }
                return this;
            }

            public ConsensusParams.Builder setBlock(BlockParams.Builder builderForValue) {
                if (blockBuilder_ == null) {
                    block_ = builderForValue.build();
                    onChanged();
                } else {
                    blockBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public ConsensusParams.Builder mergeBlock(BlockParams value) {
                if (blockBuilder_ == null) {
                    if (block_ != null) {
                        block_ = BlockParams.newBuilder(block_).mergeFrom(value).buildPartial();
                    } else {
                        block_ = value;
                    }
                    onChanged();
                } else {
                    blockBuilder_.mergeFrom(value);
                }
                return this;
            }

            public ConsensusParams.Builder clearBlock() {
                if (blockBuilder_ == null) {
                    block_ = null;
                    onChanged();
                } else {
                    block_ = null;
                    blockBuilder_ = null;
                }
                return this;
            }

            public BlockParams.Builder getBlockBuilder() {
                onChanged();
                return getBlockFieldBuilder().getBuilder();
            }

            @Override
            public BlockParamsOrBuilder getBlockOrBuilder() {
                if (blockBuilder_ != null) {
                    return blockBuilder_.getMessageOrBuilder();
                } else {
                    return block_ == null ? BlockParams.getDefaultInstance() : block_;
                }
            }

            private SingleFieldBuilderV3<BlockParams, BlockParams.Builder, BlockParamsOrBuilder> getBlockFieldBuilder() {
                if (blockBuilder_ == null) {
                    blockBuilder_ = new SingleFieldBuilderV3<>(getBlock(), getParentForChildren(), isClean());
                    block_ = null;
                }
                return blockBuilder_;
            }

            @Override
            public boolean hasEvidence() {
                return evidenceBuilder_ != null || evidence_ != null;
            }

            @Override
            public EvidenceParams getEvidence() {
                if (evidenceBuilder_ == null) {
                    return evidence_ == null ? EvidenceParams.getDefaultInstance() : evidence_;
                } else {
                    return evidenceBuilder_.getMessage();
                }
            }

            public ConsensusParams.Builder setEvidence(EvidenceParams value) {
                if (evidenceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    evidence_ = value;
                    onChanged();
                } else {
                    evidenceBuilder_.setMessage(value);
                }
                return this;
            }

            public ConsensusParams.Builder setEvidence(EvidenceParams.Builder builderForValue) {
                if (evidenceBuilder_ == null) {
                    evidence_ = builderForValue.build();
                    onChanged();
                } else {
                    evidenceBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public ConsensusParams.Builder mergeEvidence(EvidenceParams value) {
                if (evidenceBuilder_ == null) {
                    if (evidence_ != null) {
                        evidence_ = EvidenceParams.newBuilder(evidence_).mergeFrom(value).buildPartial();
                    } else {
                        evidence_ = value;
                    }
                    onChanged();
                } else {
                    evidenceBuilder_.mergeFrom(value);
                }
                return this;
            }

            public ConsensusParams.Builder clearEvidence() {
                if (evidenceBuilder_ == null) {
                    evidence_ = null;
                    onChanged();
                } else {
                    evidence_ = null;
                    evidenceBuilder_ = null;
                }
                return this;
            }

            public EvidenceParams.Builder getEvidenceBuilder() {
                onChanged();
                return getEvidenceFieldBuilder().getBuilder();
            }

            @Override
            public EvidenceParamsOrBuilder getEvidenceOrBuilder() {
                if (evidenceBuilder_ != null) {
                    return evidenceBuilder_.getMessageOrBuilder();
                } else {
                    return evidence_ == null ? EvidenceParams.getDefaultInstance() : evidence_;
                }
            }

            private SingleFieldBuilderV3<EvidenceParams, EvidenceParams.Builder, EvidenceParamsOrBuilder> getEvidenceFieldBuilder() {
                if (evidenceBuilder_ == null) {
                    evidenceBuilder_ = new SingleFieldBuilderV3<>(getEvidence(), getParentForChildren(), isClean());
                    evidence_ = null;
                }
                return evidenceBuilder_;
            }

            @Override
            public boolean hasValidator() {
                return validatorBuilder_ != null || validator_ != null;
            }

            @Override
            public ValidatorParams getValidator() {
                if (validatorBuilder_ == null) {
                    return validator_ == null ? ValidatorParams.getDefaultInstance() : validator_;
                } else {
                    return validatorBuilder_.getMessage();
                }
            }

            public ConsensusParams.Builder setValidator(ValidatorParams value) {
                if (validatorBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    validator_ = value;
                    onChanged();
                } else {
                    validatorBuilder_.setMessage(value);
                }
                return this;
            }

            public ConsensusParams.Builder setValidator(ValidatorParams.Builder builderForValue) {
                if (validatorBuilder_ == null) {
                    validator_ = builderForValue.build();
                    onChanged();
                } else {
                    validatorBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public ConsensusParams.Builder mergeValidator(ValidatorParams value) {
                if (validatorBuilder_ == null) {
                    if (validator_ != null) {
                        validator_ = ValidatorParams.newBuilder(validator_).mergeFrom(value).buildPartial();
                    } else {
                        validator_ = value;
                    }
                    onChanged();
                } else {
                    validatorBuilder_.mergeFrom(value);
                }
                return this;
            }

            public ConsensusParams.Builder clearValidator() {
                if (validatorBuilder_ == null) {
                    validator_ = null;
                    onChanged();
                } else {
                    validator_ = null;
                    validatorBuilder_ = null;
                }
                return this;
            }

            public ValidatorParams.Builder getValidatorBuilder() {
                onChanged();
                return getValidatorFieldBuilder().getBuilder();
            }

            @Override
            public ValidatorParamsOrBuilder getValidatorOrBuilder() {
                if (validatorBuilder_ != null) {
                    return validatorBuilder_.getMessageOrBuilder();
                } else {
                    return validator_ == null ? ValidatorParams.getDefaultInstance() : validator_;
                }
            }

            private SingleFieldBuilderV3<ValidatorParams, ValidatorParams.Builder, ValidatorParamsOrBuilder> getValidatorFieldBuilder() {
                if (validatorBuilder_ == null) {
                    validatorBuilder_ = new SingleFieldBuilderV3<>(getValidator(), getParentForChildren(), isClean());
                    validator_ = null;
                }
                return validatorBuilder_;
            }

            @Override
            public boolean hasVersion() {
                return versionBuilder_ != null || version_ != null;
            }

            @Override
            public VersionParams getVersion() {
                if (versionBuilder_ == null) {
                    return version_ == null ? VersionParams.getDefaultInstance() : version_;
                } else {
                    return versionBuilder_.getMessage();
                }
            }

            public ConsensusParams.Builder setVersion(VersionParams value) {
                if (versionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    version_ = value;
                    onChanged();
                } else {
                    versionBuilder_.setMessage(value);
                }
                return this;
            }

            public ConsensusParams.Builder setVersion(VersionParams.Builder builderForValue) {
                if (versionBuilder_ == null) {
                    version_ = builderForValue.build();
                    onChanged();
                } else {
                    versionBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public ConsensusParams.Builder mergeVersion(VersionParams value) {
                if (versionBuilder_ == null) {
                    if (version_ != null) {
                        version_ = VersionParams.newBuilder(version_).mergeFrom(value).buildPartial();
                    } else {
                        version_ = value;
                    }
                    onChanged();
                } else {
                    versionBuilder_.mergeFrom(value);
                }
                return this;
            }

            public ConsensusParams.Builder clearVersion() {
                if (versionBuilder_ == null) {
                    version_ = null;
                    onChanged();
                } else {
                    version_ = null;
                    versionBuilder_ = null;
                }
                return this;
            }

            public VersionParams.Builder getVersionBuilder() {
                onChanged();
                return getVersionFieldBuilder().getBuilder();
            }

            @Override
            public VersionParamsOrBuilder getVersionOrBuilder() {
                if (versionBuilder_ != null) {
                    return versionBuilder_.getMessageOrBuilder();
                } else {
                    return version_ == null ? VersionParams.getDefaultInstance() : version_;
                }
            }

            private SingleFieldBuilderV3<VersionParams, VersionParams.Builder, VersionParamsOrBuilder> getVersionFieldBuilder() {
                if (versionBuilder_ == null) {
                    versionBuilder_ = new SingleFieldBuilderV3<>(getVersion(), getParentForChildren(), isClean());
                    version_ = null;
                }
                return versionBuilder_;
            }

            @Override
            public final ConsensusParams.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final ConsensusParams.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
