package cosmos.auth.v1beta1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any1;
import com.google.protobuf.AnyOrBuilder1;
import com.google.protobuf.AnyProto1;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GoGoProtos1;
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
    private static final Descriptors.Descriptor internal_static_cosmos_auth_v1beta1_GenesisState_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_cosmos_auth_v1beta1_GenesisState_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private Genesis() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n!cosmos/auth/v1beta1/genesis.proto\u0012\u0013cosmos.auth.v1beta1\u001a\u0019google/protobuf/any.proto\u001a\u0014gogoproto/gogo.proto\u001a\u001ecosmos/auth/v1beta1/auth.proto\"i\n\fGenesisState\u00121\n\u0006params\u0018\u0001 \u0001(\u000b2\u001b.cosmos.auth.v1beta1.ParamsB\u0004\u00c8\u00de\u001f\0\u0012&\n\baccounts\u0018\u0002 \u0003(\u000b2\u0014.google.protobuf.AnyB+Z)github.com/cosmos/cosmos-sdk/x/auth/typesb\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{AnyProto1.getDescriptor(), GoGoProtos1.getDescriptor(), Auth.getDescriptor()});
        internal_static_cosmos_auth_v1beta1_GenesisState_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_cosmos_auth_v1beta1_GenesisState_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_cosmos_auth_v1beta1_GenesisState_descriptor, new String[]{"Params", "Accounts"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(GoGoProtos1.nullable);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        AnyProto1.getDescriptor();
        GoGoProtos1.getDescriptor();
        Auth.getDescriptor();
    }

    public interface GenesisStateOrBuilder extends MessageOrBuilder {
        boolean hasParams();

        Auth.Params getParams();

        Auth.ParamsOrBuilder getParamsOrBuilder();

        List<Any1> getAccountsList();

        Any1 getAccounts(int index);

        int getAccountsCount();

        List<? extends AnyOrBuilder1> getAccountsOrBuilderList();

        AnyOrBuilder1 getAccountsOrBuilder(int index);
    }

    public static final class GenesisState extends GeneratedMessageV3 implements GenesisStateOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int PARAMS_FIELD_NUMBER = 1;
        private Auth.Params params_;
        public static final int ACCOUNTS_FIELD_NUMBER = 2;
        private List<Any1> accounts_;
        private byte memoizedIsInitialized;
        private static final GenesisState DEFAULT_INSTANCE = new GenesisState();
        private static final Parser<GenesisState> PARSER = new AbstractParser<GenesisState>() {
            public GenesisState parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GenesisState(input, extensionRegistry);
            }
        };

        private GenesisState(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private GenesisState() {
            this.memoizedIsInitialized = -1;
            this.accounts_ = Collections.emptyList();
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new GenesisState();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private GenesisState(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                boolean done;
                try {
                    done = false;

                    while(!done) {
                        label65: {
                            int tag = input.readTag();
                            switch(tag) {
                            case 0:
                                done = true;
                                break label65;
                            case 10:
                                Auth.Params.Builder subBuilder = null;
                                if (this.params_ != null) {
                                    subBuilder = this.params_.toBuilder();
                                }

                                this.params_ = (Auth.Params)input.readMessage(Auth.Params.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.params_);
                                    this.params_ = subBuilder.buildPartial();
                                }
                                break;
                            case 18:
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.accounts_ = new ArrayList();
                                    mutable_bitField0_ |= 1;
                                }

                                this.accounts_.add(input.readMessage(Any1.parser(), extensionRegistry));
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.accounts_ = Collections.unmodifiableList(this.accounts_);
                    }

                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Genesis.internal_static_cosmos_auth_v1beta1_GenesisState_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Genesis.internal_static_cosmos_auth_v1beta1_GenesisState_fieldAccessorTable.ensureFieldAccessorsInitialized(GenesisState.class, Builder.class);
        }

        public boolean hasParams() {
            return this.params_ != null;
        }

        public Auth.Params getParams() {
            return this.params_ == null ? Auth.Params.getDefaultInstance() : this.params_;
        }

        public Auth.ParamsOrBuilder getParamsOrBuilder() {
            return this.getParams();
        }

        public List<Any1> getAccountsList() {
            return this.accounts_;
        }

        public List<? extends AnyOrBuilder1> getAccountsOrBuilderList() {
            return this.accounts_;
        }

        public int getAccountsCount() {
            return this.accounts_.size();
        }

        public Any1 getAccounts(int index) {
            return (Any1)this.accounts_.get(index);
        }

        public AnyOrBuilder1 getAccountsOrBuilder(int index) {
            return (AnyOrBuilder1)this.accounts_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.params_ != null) {
                output.writeMessage(1, this.getParams());
            }

            for(int i = 0; i < this.accounts_.size(); ++i) {
                output.writeMessage(2, this.accounts_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.params_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getParams());
                }

                for(int i = 0; i < this.accounts_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.accounts_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GenesisState)) {
                return super.equals(obj);
            } else {
                GenesisState other = (GenesisState)obj;
                if (this.hasParams() != other.hasParams()) {
                    return false;
                } else if (this.hasParams() && !this.getParams().equals(other.getParams())) {
                    return false;
                } else if (!this.getAccountsList().equals(other.getAccountsList())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasParams()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getParams().hashCode();
                }

                if (this.getAccountsCount() > 0) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getAccountsList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static GenesisState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GenesisState)PARSER.parseFrom(data);
        }

        public static GenesisState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GenesisState)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GenesisState parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GenesisState)PARSER.parseFrom(data);
        }

        public static GenesisState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GenesisState)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GenesisState parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GenesisState)PARSER.parseFrom(data);
        }

        public static GenesisState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GenesisState)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GenesisState parseFrom(InputStream input) throws IOException {
            return (GenesisState)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GenesisState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GenesisState)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GenesisState parseDelimitedFrom(InputStream input) throws IOException {
            return (GenesisState)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GenesisState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GenesisState)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GenesisState parseFrom(CodedInputStream input) throws IOException {
            return (GenesisState)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GenesisState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GenesisState)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GenesisState prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static GenesisState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GenesisState> parser() {
            return PARSER;
        }

        public Parser<GenesisState> getParserForType() {
            return PARSER;
        }

        public GenesisState getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements GenesisStateOrBuilder {
            private int bitField0_;
            private Auth.Params params_;
            private SingleFieldBuilderV3<Auth.Params, Auth.Params.Builder, Auth.ParamsOrBuilder> paramsBuilder_;
            private List<Any1> accounts_;
            private RepeatedFieldBuilderV3<Any1, Any1.Builder, AnyOrBuilder1> accountsBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Genesis.internal_static_cosmos_auth_v1beta1_GenesisState_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Genesis.internal_static_cosmos_auth_v1beta1_GenesisState_fieldAccessorTable.ensureFieldAccessorsInitialized(GenesisState.class, Builder.class);
            }

            private Builder() {
                this.accounts_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.accounts_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GenesisState.alwaysUseFieldBuilders) {
                    this.getAccountsFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                if (this.paramsBuilder_ == null) {
                    this.params_ = null;
                } else {
                    this.params_ = null;
                    this.paramsBuilder_ = null;
                }

                if (this.accountsBuilder_ == null) {
                    this.accounts_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.accountsBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Genesis.internal_static_cosmos_auth_v1beta1_GenesisState_descriptor;
            }

            public GenesisState getDefaultInstanceForType() {
                return GenesisState.getDefaultInstance();
            }

            public GenesisState build() {
                GenesisState result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GenesisState buildPartial() {
                GenesisState result = new GenesisState(this);
                int from_bitField0_ = this.bitField0_;
                if (this.paramsBuilder_ == null) {
                    result.params_ = this.params_;
                } else {
                    result.params_ = (Auth.Params)this.paramsBuilder_.build();
                }

                if (this.accountsBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.accounts_ = Collections.unmodifiableList(this.accounts_);
                        this.bitField0_ &= -2;
                    }

                    result.accounts_ = this.accounts_;
                } else {
                    result.accounts_ = this.accountsBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof GenesisState) {
                    return this.mergeFrom((GenesisState)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GenesisState other) {
                if (other == GenesisState.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasParams()) {
                        this.mergeParams(other.getParams());
                    }

                    if (this.accountsBuilder_ == null) {
                        if (!other.accounts_.isEmpty()) {
                            if (this.accounts_.isEmpty()) {
                                this.accounts_ = other.accounts_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureAccountsIsMutable();
                                this.accounts_.addAll(other.accounts_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.accounts_.isEmpty()) {
                        if (this.accountsBuilder_.isEmpty()) {
                            this.accountsBuilder_.dispose();
                            this.accountsBuilder_ = null;
                            this.accounts_ = other.accounts_;
                            this.bitField0_ &= -2;
                            this.accountsBuilder_ = GenesisState.alwaysUseFieldBuilders ? this.getAccountsFieldBuilder() : null;
                        } else {
                            this.accountsBuilder_.addAllMessages(other.accounts_);
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GenesisState parsedMessage = null;

                try {
                    parsedMessage = (GenesisState)GenesisState.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GenesisState)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasParams() {
                return this.paramsBuilder_ != null || this.params_ != null;
            }

            public Auth.Params getParams() {
                if (this.paramsBuilder_ == null) {
                    return this.params_ == null ? Auth.Params.getDefaultInstance() : this.params_;
                } else {
                    return (Auth.Params)this.paramsBuilder_.getMessage();
                }
            }

            public Builder setParams(Auth.Params value) {
                if (this.paramsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.params_ = value;
                    this.onChanged();
                } else {
                    this.paramsBuilder_.setMessage(value);
                }

                return this;
            }

            public Builder setParams(Auth.Params.Builder builderForValue) {
                if (this.paramsBuilder_ == null) {
                    this.params_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.paramsBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            public Builder mergeParams(Auth.Params value) {
                if (this.paramsBuilder_ == null) {
                    if (this.params_ != null) {
                        this.params_ = Auth.Params.newBuilder(this.params_).mergeFrom(value).buildPartial();
                    } else {
                        this.params_ = value;
                    }

                    this.onChanged();
                } else {
                    this.paramsBuilder_.mergeFrom(value);
                }

                return this;
            }

            public Builder clearParams() {
                if (this.paramsBuilder_ == null) {
                    this.params_ = null;
                    this.onChanged();
                } else {
                    this.params_ = null;
                    this.paramsBuilder_ = null;
                }

                return this;
            }

            public Auth.Params.Builder getParamsBuilder() {
                this.onChanged();
                return (Auth.Params.Builder)this.getParamsFieldBuilder().getBuilder();
            }

            public Auth.ParamsOrBuilder getParamsOrBuilder() {
                return this.paramsBuilder_ != null ? (Auth.ParamsOrBuilder)this.paramsBuilder_.getMessageOrBuilder() : (this.params_ == null ? Auth.Params.getDefaultInstance() : this.params_);
            }

            private SingleFieldBuilderV3<Auth.Params, Auth.Params.Builder, Auth.ParamsOrBuilder> getParamsFieldBuilder() {
                if (this.paramsBuilder_ == null) {
                    this.paramsBuilder_ = new SingleFieldBuilderV3<>(this.getParams(), this.getParentForChildren(), this.isClean());
                    this.params_ = null;
                }

                return this.paramsBuilder_;
            }

            private void ensureAccountsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.accounts_ = new ArrayList(this.accounts_);
                    this.bitField0_ |= 1;
                }

            }

            public List<Any1> getAccountsList() {
                return this.accountsBuilder_ == null ? Collections.unmodifiableList(this.accounts_) : this.accountsBuilder_.getMessageList();
            }

            public int getAccountsCount() {
                return this.accountsBuilder_ == null ? this.accounts_.size() : this.accountsBuilder_.getCount();
            }

            public Any1 getAccounts(int index) {
                return this.accountsBuilder_ == null ? (Any1)this.accounts_.get(index) : (Any1)this.accountsBuilder_.getMessage(index);
            }

            public Builder setAccounts(int index, Any1 value) {
                if (this.accountsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureAccountsIsMutable();
                    this.accounts_.set(index, value);
                    this.onChanged();
                } else {
                    this.accountsBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setAccounts(int index, Any1.Builder builderForValue) {
                if (this.accountsBuilder_ == null) {
                    this.ensureAccountsIsMutable();
                    this.accounts_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.accountsBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAccounts(Any1 value) {
                if (this.accountsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureAccountsIsMutable();
                    this.accounts_.add(value);
                    this.onChanged();
                } else {
                    this.accountsBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addAccounts(int index, Any1 value) {
                if (this.accountsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureAccountsIsMutable();
                    this.accounts_.add(index, value);
                    this.onChanged();
                } else {
                    this.accountsBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addAccounts(Any1.Builder builderForValue) {
                if (this.accountsBuilder_ == null) {
                    this.ensureAccountsIsMutable();
                    this.accounts_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.accountsBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addAccounts(int index, Any1.Builder builderForValue) {
                if (this.accountsBuilder_ == null) {
                    this.ensureAccountsIsMutable();
                    this.accounts_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.accountsBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllAccounts(Iterable<? extends Any1> values) {
                if (this.accountsBuilder_ == null) {
                    this.ensureAccountsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.accounts_);
                    this.onChanged();
                } else {
                    this.accountsBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearAccounts() {
                if (this.accountsBuilder_ == null) {
                    this.accounts_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.accountsBuilder_.clear();
                }

                return this;
            }

            public Builder removeAccounts(int index) {
                if (this.accountsBuilder_ == null) {
                    this.ensureAccountsIsMutable();
                    this.accounts_.remove(index);
                    this.onChanged();
                } else {
                    this.accountsBuilder_.remove(index);
                }

                return this;
            }

            public Any1.Builder getAccountsBuilder(int index) {
                return (Any1.Builder)this.getAccountsFieldBuilder().getBuilder(index);
            }

            public AnyOrBuilder1 getAccountsOrBuilder(int index) {
                return this.accountsBuilder_ == null ? (AnyOrBuilder1)this.accounts_.get(index) : (AnyOrBuilder1)this.accountsBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends AnyOrBuilder1> getAccountsOrBuilderList() {
                return this.accountsBuilder_ != null ? this.accountsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.accounts_);
            }

            public Any1.Builder addAccountsBuilder() {
                return (Any1.Builder)this.getAccountsFieldBuilder().addBuilder(Any1.getDefaultInstance());
            }

            public Any1.Builder addAccountsBuilder(int index) {
                return (Any1.Builder)this.getAccountsFieldBuilder().addBuilder(index, Any1.getDefaultInstance());
            }

            public List<Any1.Builder> getAccountsBuilderList() {
                return this.getAccountsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Any1, Any1.Builder, AnyOrBuilder1> getAccountsFieldBuilder() {
                if (this.accountsBuilder_ == null) {
                    this.accountsBuilder_ = new RepeatedFieldBuilderV3<>(this.accounts_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.accounts_ = null;
                }

                return this.accountsBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
