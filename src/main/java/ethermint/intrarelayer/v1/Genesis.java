package ethermint.intrarelayer.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DurationProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GoGoProtos1;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Genesis {

    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_ethermint_intrarelayer_v1_GenesisState_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ethermint_intrarelayer_v1_GenesisState_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_ethermint_intrarelayer_v1_Params_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ethermint_intrarelayer_v1_Params_fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n/fxchain/ethermint/intrarelayer/v1/genesis.proto\u0012\u0019e" +
                        "thermint.intrarelayer.v1\u001a\u0014gogoproto/gogo.proto\u001a\u001egoogle" +
                        "/protobuf/duration.proto\u001a4fxchain/ethermint/intrarelayer/v1/intrar" +
                        "elayer.proto\"\u0088\u0001\n\fGenesisState\u00127\n\u0006params\u0018\u0001 \u0001(" +
                        "\u000b2!.ethermint.intrarelayer.v1.ParamsB\u0004\u00c8\u00de\u001f\u0000\u0012?\n\u000btoken" +
                        "_pairs\u0018\u0002 \u0003(\u000b2$.ethermint.intrarelayer.v1.TokenPairB\u0004\u00c8\u00de\u001f" +
                        "\u0000\"v\n\u0006Params\u0012\u001b\n\u0013enable_intrarelayer\u0018\u0001 \u0001(\b\u0012*\n\u000fenabl" +
                        "e_evm_hook\u0018\u0002 \u0001(\bB\u0011\u00e2\u00de\u001f\rEnableEVMHook\u0012#\n\u001bibc_transfer_timeout" +
                        "_height\u0018\u0003 \u0001(\u0004B3Z1github.com/functionx/fx-core/x/intr" +
                        "arelayer/typesb\u0006proto3"};
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[]{GoGoProtos1.getDescriptor(), DurationProto.getDescriptor(), Intrarelayer.getDescriptor()});
        internal_static_ethermint_intrarelayer_v1_GenesisState_descriptor = getDescriptor().getMessageTypes().get(0);
        String[] genesisStateFieldNames = {"Params", "TokenPairs"};
        internal_static_ethermint_intrarelayer_v1_GenesisState_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_ethermint_intrarelayer_v1_GenesisState_descriptor, genesisStateFieldNames);
        internal_static_ethermint_intrarelayer_v1_Params_descriptor = getDescriptor().getMessageTypes().get(1);
        String[] paramsFieldNames = {"EnableIntrarelayer", "EnableEvmHook", "IbcTransferTimeoutHeight"};
        internal_static_ethermint_intrarelayer_v1_Params_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_ethermint_intrarelayer_v1_Params_descriptor, paramsFieldNames);
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(GoGoProtos1.customname);
        registry.add(GoGoProtos1.nullable);
        com.google.protobuf.Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        GoGoProtos1.getDescriptor();
        DurationProto.getDescriptor();
        Intrarelayer.getDescriptor();
    }

    private Genesis() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface GenesisStateOrBuilder extends com.google.protobuf.MessageOrBuilder {

        boolean hasParams();

        Params getParams();

        ParamsOrBuilder getParamsOrBuilder();

        List<Intrarelayer.TokenPair> getTokenPairsList();

        Intrarelayer.TokenPair getTokenPairs(int index);

        int getTokenPairsCount();

        List<? extends Intrarelayer.TokenPairOrBuilder> getTokenPairsOrBuilderList();

        Intrarelayer.TokenPairOrBuilder getTokenPairsOrBuilder(int index);
    }

    public interface ParamsOrBuilder extends com.google.protobuf.MessageOrBuilder {

        boolean getEnableIntrarelayer();

        boolean getEnableEvmHook();

        long getIbcTransferTimeoutHeight();
    }

    public static final class GenesisState extends GeneratedMessageV3 implements GenesisStateOrBuilder {
        public static final int PARAMS_FIELD_NUMBER = 1;
        public static final int TOKEN_PAIRS_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final GenesisState DEFAULT_INSTANCE = new GenesisState();
        private static final Parser<GenesisState> PARSER = new AbstractParser<GenesisState>() {
            public GenesisState parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GenesisState(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized;
        private Params params_;
        private List<Intrarelayer.TokenPair> tokenPairs_;

        private GenesisState(GeneratedMessageV3.Builder<?> builder) {
            super(builder);

            this.memoizedIsInitialized = -1;
        }

        private GenesisState() {
            this.memoizedIsInitialized = -1;
            this.tokenPairs_ = Collections.emptyList();
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new GenesisState();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private GenesisState(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 10:
                                Params.Builder subBuilder = null;
                                if (this.params_ != null) subBuilder = this.params_.toBuilder();
                                this.params_ = input.readMessage(Params.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.params_);
                                    this.params_ = subBuilder.buildPartial();
                                }
                                continue;
                            case 18:
                                if ((mutable_bitField0_ & 0x1) == 0) {
                                    this.tokenPairs_ = new ArrayList<Intrarelayer.TokenPair>();
                                    mutable_bitField0_ |= 0x1;
                                }
                                this.tokenPairs_.add(input.readMessage(Intrarelayer.TokenPair.parser(), extensionRegistry));
                                continue;
                            default:
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    if ((mutable_bitField0_ & 0x1) != 0)
                        this.tokenPairs_ = Collections.unmodifiableList(this.tokenPairs_);
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            if ((mutable_bitField0_ & 0x1) != 0) this.tokenPairs_ = Collections.unmodifiableList(this.tokenPairs_);
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_ethermint_intrarelayer_v1_GenesisState_descriptor;
        }

        public static GenesisState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GenesisState> parser() {
            return PARSER;
        }

        public static GenesisState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GenesisState) PARSER.parseFrom(data);
        }

        public static GenesisState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GenesisState) PARSER.parseFrom(data, extensionRegistry);
        }

        public static GenesisState parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GenesisState) PARSER.parseFrom(data);
        }

        public static GenesisState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GenesisState) PARSER.parseFrom(data, extensionRegistry);
        }

        public static GenesisState parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GenesisState) PARSER.parseFrom(data);
        }

        public static GenesisState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GenesisState) PARSER.parseFrom(data, extensionRegistry);
        }

        public static GenesisState parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GenesisState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GenesisState parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GenesisState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GenesisState parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GenesisState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GenesisState prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_ethermint_intrarelayer_v1_GenesisState_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(GenesisState.class, Builder.class);
        }

        public boolean hasParams() {
            return (this.params_ != null);
        }

        public Params getParams() {
            return (this.params_ == null) ? Params.getDefaultInstance() : this.params_;
        }

        public ParamsOrBuilder getParamsOrBuilder() {
            return getParams();
        }

        public List<Intrarelayer.TokenPair> getTokenPairsList() {
            return this.tokenPairs_;
        }

        public List<? extends Intrarelayer.TokenPairOrBuilder> getTokenPairsOrBuilderList() {
            return this.tokenPairs_;
        }

        public int getTokenPairsCount() {
            return this.tokenPairs_.size();
        }

        public Intrarelayer.TokenPair getTokenPairs(int index) {
            return this.tokenPairs_.get(index);
        }

        public Intrarelayer.TokenPairOrBuilder getTokenPairsOrBuilder(int index) {
            return this.tokenPairs_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.params_ != null) output.writeMessage(1, getParams());
            for (int i = 0; i < this.tokenPairs_.size(); i++) output.writeMessage(2, this.tokenPairs_.get(i));
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (this.params_ != null)
                size += CodedOutputStream.computeMessageSize(1, getParams());
            for (int i = 0; i < this.tokenPairs_.size(); i++)
                size += CodedOutputStream.computeMessageSize(2, this.tokenPairs_.get(i));
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof GenesisState)) return super.equals(obj);
            GenesisState other = (GenesisState) obj;
            if (hasParams() != other.hasParams()) return false;
            if (hasParams() &&
                    !getParams().equals(other.getParams())) return false;
            if (!getTokenPairsList().equals(other.getTokenPairsList()))
                return false;
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) return this.memoizedHashCode;
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (hasParams()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + getParams().hashCode();
            }
            if (getTokenPairsCount() > 0) {
                hash = 37 * hash + 2;
                hash = 53 * hash + getTokenPairsList().hashCode();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public GenesisState getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<GenesisState> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements Genesis.GenesisStateOrBuilder {
            private int bitField0_;
            private Params params_;
            private SingleFieldBuilderV3<Params, Params.Builder, ParamsOrBuilder> paramsBuilder_;
            private List<Intrarelayer.TokenPair> tokenPairs_;
            private RepeatedFieldBuilderV3<Intrarelayer.TokenPair, Intrarelayer.TokenPair.Builder, Intrarelayer.TokenPairOrBuilder> tokenPairsBuilder_;

            private Builder() {
                this.tokenPairs_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.tokenPairs_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_ethermint_intrarelayer_v1_GenesisState_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_ethermint_intrarelayer_v1_GenesisState_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(GenesisState.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GenesisState.alwaysUseFieldBuilders) getTokenPairsFieldBuilder();
            }

            public Builder clear() {
                super.clear();
                if (this.paramsBuilder_ == null) {
                    this.params_ = null;
                } else {
                    this.params_ = null;
                    this.paramsBuilder_ = null;
                }
                if (this.tokenPairsBuilder_ == null) {
                    this.tokenPairs_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                } else {
                    this.tokenPairsBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_ethermint_intrarelayer_v1_GenesisState_descriptor;
            }

            public GenesisState getDefaultInstanceForType() {
                return GenesisState.getDefaultInstance();
            }

            public GenesisState build() {
                GenesisState result = buildPartial();
                if (!result.isInitialized()) throw newUninitializedMessageException(result);
                return result;
            }

            public GenesisState buildPartial() {
                GenesisState result = new GenesisState(this);
                int bitField0_ = this.bitField0_;
                if (this.paramsBuilder_ == null) {
                    result.params_ = this.params_;
                } else {
                    result.params_ = this.paramsBuilder_.build();
                }
                if (this.tokenPairsBuilder_ == null) {
                    if ((this.bitField0_ & 0x1) != 0) {
                        this.tokenPairs_ = Collections.unmodifiableList(this.tokenPairs_);
                        this.bitField0_ &= 0xFFFFFFFE;
                    }
                    result.tokenPairs_ = this.tokenPairs_;
                } else {
                    result.tokenPairs_ = this.tokenPairsBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof GenesisState) return mergeFrom((GenesisState) other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(GenesisState other) {
                if (other == GenesisState.getDefaultInstance()) return this;
                if (other.hasParams()) mergeParams(other.getParams());
                if (this.tokenPairsBuilder_ == null) {
                    if (!other.tokenPairs_.isEmpty()) {
                        if (this.tokenPairs_.isEmpty()) {
                            this.tokenPairs_ = other.tokenPairs_;
                            this.bitField0_ &= 0xFFFFFFFE;
                        } else {
                            ensureTokenPairsIsMutable();
                            this.tokenPairs_.addAll(other.tokenPairs_);
                        }
                        onChanged();
                    }
                } else if (!other.tokenPairs_.isEmpty()) {
                    if (this.tokenPairsBuilder_.isEmpty()) {
                        this.tokenPairsBuilder_.dispose();
                        this.tokenPairsBuilder_ = null;
                        this.tokenPairs_ = other.tokenPairs_;
                        this.bitField0_ &= 0xFFFFFFFE;
                        this
                                .tokenPairsBuilder_ = GenesisState.alwaysUseFieldBuilders ? getTokenPairsFieldBuilder() : null;
                    } else {
                        this.tokenPairsBuilder_.addAllMessages(other.tokenPairs_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GenesisState parsedMessage = null;
                try {
                    parsedMessage = (GenesisState) GenesisState.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GenesisState) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean hasParams() {
                return (this.paramsBuilder_ != null || this.params_ != null);
            }

            public Params getParams() {
                if (this.paramsBuilder_ == null)
                    return (this.params_ == null) ? Params.getDefaultInstance() : this.params_;
                return this.paramsBuilder_.getMessage();
            }

            public Builder setParams(Params value) {
                if (this.paramsBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    this.params_ = value;
                    onChanged();
                } else {
                    this.paramsBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setParams(Params.Builder builderForValue) {
                if (this.paramsBuilder_ == null) {
                    this.params_ = builderForValue.build();
                    onChanged();
                } else {
                    this.paramsBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeParams(Params value) {
                if (this.paramsBuilder_ == null) {
                    if (this.params_ != null) {
                        this
                                .params_ = Params.newBuilder(this.params_).mergeFrom(value).buildPartial();
                    } else {
                        this.params_ = value;
                    }
                    onChanged();
                } else {
                    this.paramsBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearParams() {
                if (this.paramsBuilder_ == null) {
                    this.params_ = null;
                    onChanged();
                } else {
                    this.params_ = null;
                    this.paramsBuilder_ = null;
                }
                return this;
            }

            public Params.Builder getParamsBuilder() {
                onChanged();
                return getParamsFieldBuilder().getBuilder();
            }

            public ParamsOrBuilder getParamsOrBuilder() {
                if (this.paramsBuilder_ != null) return this.paramsBuilder_.getMessageOrBuilder();
                return (this.params_ == null) ? Params.getDefaultInstance() : this.params_;
            }

            private SingleFieldBuilderV3<Params, Params.Builder, ParamsOrBuilder> getParamsFieldBuilder() {
                if (this.paramsBuilder_ == null) {
                    this.paramsBuilder_ = new SingleFieldBuilderV3<Params, Params.Builder, ParamsOrBuilder>(getParams(), getParentForChildren(), isClean());
                    this.params_ = null;
                }
                return this.paramsBuilder_;
            }

            private void ensureTokenPairsIsMutable() {
                if ((this.bitField0_ & 0x1) == 0) {
                    this.tokenPairs_ = new ArrayList<Intrarelayer.TokenPair>(this.tokenPairs_);
                    this.bitField0_ |= 0x1;
                }
            }

            public List<Intrarelayer.TokenPair> getTokenPairsList() {
                if (this.tokenPairsBuilder_ == null) return Collections.unmodifiableList(this.tokenPairs_);
                return this.tokenPairsBuilder_.getMessageList();
            }

            public int getTokenPairsCount() {
                if (this.tokenPairsBuilder_ == null) return this.tokenPairs_.size();
                return this.tokenPairsBuilder_.getCount();
            }

            public Intrarelayer.TokenPair getTokenPairs(int index) {
                if (this.tokenPairsBuilder_ == null) return this.tokenPairs_.get(index);
                return this.tokenPairsBuilder_.getMessage(index);
            }

            public Builder setTokenPairs(int index, Intrarelayer.TokenPair value) {
                if (this.tokenPairsBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureTokenPairsIsMutable();
                    this.tokenPairs_.set(index, value);
                    onChanged();
                } else {
                    this.tokenPairsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setTokenPairs(int index, Intrarelayer.TokenPair.Builder builderForValue) {
                if (this.tokenPairsBuilder_ == null) {
                    ensureTokenPairsIsMutable();
                    this.tokenPairs_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.tokenPairsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addTokenPairs(Intrarelayer.TokenPair value) {
                if (this.tokenPairsBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureTokenPairsIsMutable();
                    this.tokenPairs_.add(value);
                    onChanged();
                } else {
                    this.tokenPairsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addTokenPairs(int index, Intrarelayer.TokenPair value) {
                if (this.tokenPairsBuilder_ == null) {
                    if (value == null) throw new NullPointerException();
                    ensureTokenPairsIsMutable();
                    this.tokenPairs_.add(index, value);
                    onChanged();
                } else {
                    this.tokenPairsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addTokenPairs(Intrarelayer.TokenPair.Builder builderForValue) {
                if (this.tokenPairsBuilder_ == null) {
                    ensureTokenPairsIsMutable();
                    this.tokenPairs_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.tokenPairsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addTokenPairs(int index, Intrarelayer.TokenPair.Builder builderForValue) {
                if (this.tokenPairsBuilder_ == null) {
                    ensureTokenPairsIsMutable();
                    this.tokenPairs_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.tokenPairsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllTokenPairs(Iterable<? extends Intrarelayer.TokenPair> values) {
                if (this.tokenPairsBuilder_ == null) {
                    ensureTokenPairsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.tokenPairs_);
                    onChanged();
                } else {
                    this.tokenPairsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearTokenPairs() {
                if (this.tokenPairsBuilder_ == null) {
                    this.tokenPairs_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                    onChanged();
                } else {
                    this.tokenPairsBuilder_.clear();
                }
                return this;
            }

            public Builder removeTokenPairs(int index) {
                if (this.tokenPairsBuilder_ == null) {
                    ensureTokenPairsIsMutable();
                    this.tokenPairs_.remove(index);
                    onChanged();
                } else {
                    this.tokenPairsBuilder_.remove(index);
                }
                return this;
            }

            public Intrarelayer.TokenPair.Builder getTokenPairsBuilder(int index) {
                return getTokenPairsFieldBuilder().getBuilder(index);
            }

            public Intrarelayer.TokenPairOrBuilder getTokenPairsOrBuilder(int index) {
                if (this.tokenPairsBuilder_ == null) return this.tokenPairs_.get(index);
                return this.tokenPairsBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends Intrarelayer.TokenPairOrBuilder> getTokenPairsOrBuilderList() {
                if (this.tokenPairsBuilder_ != null) return this.tokenPairsBuilder_.getMessageOrBuilderList();
                return Collections.unmodifiableList(this.tokenPairs_);
            }

            public Intrarelayer.TokenPair.Builder addTokenPairsBuilder() {
                return getTokenPairsFieldBuilder().addBuilder(
                        Intrarelayer.TokenPair.getDefaultInstance());
            }

            public Intrarelayer.TokenPair.Builder addTokenPairsBuilder(int index) {
                return getTokenPairsFieldBuilder().addBuilder(index,
                        Intrarelayer.TokenPair.getDefaultInstance());
            }

            public List<Intrarelayer.TokenPair.Builder> getTokenPairsBuilderList() {
                return getTokenPairsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Intrarelayer.TokenPair, Intrarelayer.TokenPair.Builder, Intrarelayer.TokenPairOrBuilder> getTokenPairsFieldBuilder() {
                if (this.tokenPairsBuilder_ == null) {
                    this.tokenPairsBuilder_ = new RepeatedFieldBuilderV3<Intrarelayer.TokenPair, Intrarelayer.TokenPair.Builder, Intrarelayer.TokenPairOrBuilder>(this.tokenPairs_, ((this.bitField0_ & 0x1) != 0), getParentForChildren(),
                            isClean());
                    this.tokenPairs_ = null;
                }
                return this.tokenPairsBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class Params extends GeneratedMessageV3 implements ParamsOrBuilder {
        public static final int ENABLE_INTRARELAYER_FIELD_NUMBER = 1;
        public static final int ENABLE_EVM_HOOK_FIELD_NUMBER = 2;
        public static final int IBC_TRANSFER_TIMEOUT_HEIGHT_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final Params DEFAULT_INSTANCE = new Params();
        private static final Parser<Params> PARSER = new AbstractParser<Params>() {
            public Genesis.Params parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Genesis.Params(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized;
        private boolean enableIntrarelayer_;
        private boolean enableEvmHook_;
        private long ibcTransferTimeoutHeight_;

        private Params(GeneratedMessageV3.Builder<?> builder) {
            super(builder);

            this.memoizedIsInitialized = -1;
        }

        private Params() {
            this.memoizedIsInitialized = -1;
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new Params();
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private Params(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) throw new NullPointerException();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            case 8:
                                this.enableIntrarelayer_ = input.readBool();
                                continue;
                            case 16:
                                this.enableEvmHook_ = input.readBool();
                                continue;
                            case 24:
                                this.ibcTransferTimeoutHeight_ = input.readUInt64();
                                continue;
                            default:
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_ethermint_intrarelayer_v1_Params_descriptor;
        }

        public static Params getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Params> parser() {
            return PARSER;
        }

        public static Params parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Params) PARSER.parseFrom(data);
        }

        public static Params parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Params) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Params parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Params) PARSER.parseFrom(data);
        }

        public static Params parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Params) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Params parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Params) PARSER.parseFrom(data);
        }

        public static Params parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Params) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Params parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Params parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Params parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Params parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Params parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Params parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Params prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_ethermint_intrarelayer_v1_Params_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(Params.class, Builder.class);
        }

        public boolean getEnableIntrarelayer() {
            return this.enableIntrarelayer_;
        }

        public boolean getEnableEvmHook() {
            return this.enableEvmHook_;
        }

        public long getIbcTransferTimeoutHeight() {
            return this.ibcTransferTimeoutHeight_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.enableIntrarelayer_) output.writeBool(1, this.enableIntrarelayer_);
            if (this.enableEvmHook_) output.writeBool(2, this.enableEvmHook_);
            if (this.ibcTransferTimeoutHeight_ != 0L)
                output.writeUInt64(3, this.ibcTransferTimeoutHeight_);
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (this.enableIntrarelayer_)
                size += CodedOutputStream.computeBoolSize(1, this.enableIntrarelayer_);
            if (this.enableEvmHook_)
                size += CodedOutputStream.computeBoolSize(2, this.enableEvmHook_);
            if (this.ibcTransferTimeoutHeight_ != 0L)
                size += CodedOutputStream.computeUInt64Size(3, this.ibcTransferTimeoutHeight_);
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Params)) return super.equals(obj);
            Params other = (Params) obj;
            if (getEnableIntrarelayer() != other.getEnableIntrarelayer())
                return false;
            if (getEnableEvmHook() != other.getEnableEvmHook()) return false;
            if (getIbcTransferTimeoutHeight() != other.getIbcTransferTimeoutHeight())
                return false;
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) return this.memoizedHashCode;
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.hashBoolean(getEnableIntrarelayer());
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashBoolean(getEnableEvmHook());
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashLong(getIbcTransferTimeoutHeight());
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public Params getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<Params> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements Genesis.ParamsOrBuilder {
            private boolean enableIntrarelayer_;
            private boolean enableEvmHook_;
            private long ibcTransferTimeoutHeight_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);

                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_ethermint_intrarelayer_v1_Params_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_ethermint_intrarelayer_v1_Params_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(Genesis.Params.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (Genesis.Params.alwaysUseFieldBuilders);
            }

            public Builder clear() {
                super.clear();
                this.enableIntrarelayer_ = false;
                this.enableEvmHook_ = false;
                this.ibcTransferTimeoutHeight_ = 0L;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_ethermint_intrarelayer_v1_Params_descriptor;
            }

            public Genesis.Params getDefaultInstanceForType() {
                return Genesis.Params.getDefaultInstance();
            }

            public Genesis.Params build() {
                Genesis.Params result = buildPartial();
                if (!result.isInitialized()) throw newUninitializedMessageException(result);
                return result;
            }

            public Genesis.Params buildPartial() {
                Genesis.Params result = new Genesis.Params(this);
                result.enableIntrarelayer_ = this.enableIntrarelayer_;
                result.enableEvmHook_ = this.enableEvmHook_;
                result.ibcTransferTimeoutHeight_ = this.ibcTransferTimeoutHeight_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Genesis.Params) return mergeFrom((Genesis.Params) other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Genesis.Params other) {
                if (other == Genesis.Params.getDefaultInstance()) return this;
                if (other.getEnableIntrarelayer()) setEnableIntrarelayer(other.getEnableIntrarelayer());
                if (other.getEnableEvmHook()) setEnableEvmHook(other.getEnableEvmHook());
                if (other.getIbcTransferTimeoutHeight() != 0L)
                    setIbcTransferTimeoutHeight(other.getIbcTransferTimeoutHeight());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Genesis.Params parsedMessage = null;
                try {
                    parsedMessage = (Genesis.Params) Genesis.Params.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Genesis.Params) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean getEnableIntrarelayer() {
                return this.enableIntrarelayer_;
            }

            public Builder setEnableIntrarelayer(boolean value) {
                this.enableIntrarelayer_ = value;
                onChanged();
                return this;
            }

            public Builder clearEnableIntrarelayer() {
                this.enableIntrarelayer_ = false;
                onChanged();
                return this;
            }

            public boolean getEnableEvmHook() {
                return this.enableEvmHook_;
            }

            public Builder setEnableEvmHook(boolean value) {
                this.enableEvmHook_ = value;
                onChanged();
                return this;
            }

            public Builder clearEnableEvmHook() {
                this.enableEvmHook_ = false;
                onChanged();
                return this;
            }

            public long getIbcTransferTimeoutHeight() {
                return this.ibcTransferTimeoutHeight_;
            }

            public Builder setIbcTransferTimeoutHeight(long value) {
                this.ibcTransferTimeoutHeight_ = value;
                onChanged();
                return this;
            }

            public Builder clearIbcTransferTimeoutHeight() {
                this.ibcTransferTimeoutHeight_ = 0L;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
