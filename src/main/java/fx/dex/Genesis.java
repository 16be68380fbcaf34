package fx.dex;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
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
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_fx_dex_GenesisState_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_fx_dex_GenesisState_descriptor;
    private static Descriptors.FileDescriptor descriptor;

    private Genesis() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface GenesisStateOrBuilder extends MessageOrBuilder {
        boolean hasParams();

        ParamsOuterClass.Params getParams();

        ParamsOuterClass.ParamsOrBuilder getParamsOrBuilder();

        boolean hasPositions();

        PositionOuterClass.Positions getPositions();

        PositionOuterClass.PositionsOrBuilder getPositionsOrBuilder();

        boolean hasPositionId();

        PositionOuterClass.PositionID getPositionId();

        PositionOuterClass.PositionIDOrBuilder getPositionIdOrBuilder();

        List<FundingOuterClass.PairFundingRates> getPairFundingRatesList();

        FundingOuterClass.PairFundingRates getPairFundingRates(int index);

        int getPairFundingRatesCount();

        List<? extends FundingOuterClass.PairFundingRatesOrBuilder> getPairFundingRatesOrBuilderList();

        FundingOuterClass.PairFundingRatesOrBuilder getPairFundingRatesOrBuilder(int index);

        boolean hasPremiumIndexConfig();

        FundingOuterClass.PremiumIndexConf getPremiumIndexConfig();

        FundingOuterClass.PremiumIndexConfOrBuilder getPremiumIndexConfigOrBuilder();

        List<Margin.MarginRate> getMarginRateTablesList();

        Margin.MarginRate getMarginRateTables(int index);

        int getMarginRateTablesCount();

        List<? extends Margin.MarginRateOrBuilder> getMarginRateTablesOrBuilderList();

        Margin.MarginRateOrBuilder getMarginRateTablesOrBuilder(int index);

        List<Margin.InitMarginRate> getInitMarginRateTablesList();

        Margin.InitMarginRate getInitMarginRateTables(int index);

        int getInitMarginRateTablesCount();

        List<? extends Margin.InitMarginRateOrBuilder> getInitMarginRateTablesOrBuilderList();

        Margin.InitMarginRateOrBuilder getInitMarginRateTablesOrBuilder(int index);

        boolean hasFundingInfo();

        FundingOuterClass.Funding getFundingInfo();

        FundingOuterClass.FundingOrBuilder getFundingInfoOrBuilder();

        List<Match.DealPrice> getDealPriceList();

        Match.DealPrice getDealPrice(int index);

        int getDealPriceCount();

        List<? extends Match.DealPriceOrBuilder> getDealPriceOrBuilderList();

        Match.DealPriceOrBuilder getDealPriceOrBuilder(int index);

        boolean hasFundingTime();

        FundingOuterClass.FundingTime getFundingTime();

        FundingOuterClass.FundingTimeOrBuilder getFundingTimeOrBuilder();
    }

    public static final class GenesisState extends GeneratedMessageV3 implements GenesisStateOrBuilder {
        public static final int DEAL_PRICE_FIELD_NUMBER = 9;
        public static final int FUNDING_INFO_FIELD_NUMBER = 8;
        public static final int FUNDING_TIME_FIELD_NUMBER = 10;
        public static final int INIT_MARGIN_RATE_TABLES_FIELD_NUMBER = 7;
        public static final int MARGIN_RATE_TABLES_FIELD_NUMBER = 6;
        public static final int PAIR_FUNDING_RATES_FIELD_NUMBER = 4;
        public static final int PARAMS_FIELD_NUMBER = 1;
        public static final int POSITIONS_FIELD_NUMBER = 2;
        public static final int POSITION_ID_FIELD_NUMBER = 3;
        public static final int PREMIUM_INDEX_CONFIG_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0;
        private static final GenesisState DEFAULT_INSTANCE = new GenesisState();
        private static final Parser<GenesisState> PARSER = new AbstractParser<GenesisState>() {
            public GenesisState parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GenesisState(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;
        private List<Match.DealPrice> dealPrice_;
        private FundingOuterClass.FundingTime fundingTime_;
        private FundingOuterClass.Funding fundingInfo_;
        private List<Margin.InitMarginRate> initMarginRateTables_;
        private List<Margin.MarginRate> marginRateTables_;
        private List<FundingOuterClass.PairFundingRates> pairFundingRates_;
        private ParamsOuterClass.Params params_;
        private PositionOuterClass.Positions positions_;
        private PositionOuterClass.PositionID positionId_;
        private FundingOuterClass.PremiumIndexConf premiumIndexConfig_;

        private GenesisState(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // Tag = (field number << 3) | wire type; 0 marks the end of input
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            ParamsOuterClass.Params.Builder subBuilder = null;
                            if (this.params_ != null) {
                                subBuilder = this.params_.toBuilder();
                            }
                            this.params_ = input.readMessage(ParamsOuterClass.Params.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.params_);
                                this.params_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 18: {
                            PositionOuterClass.Positions.Builder subBuilder = null;
                            if (this.positions_ != null) {
                                subBuilder = this.positions_.toBuilder();
                            }
                            this.positions_ = input.readMessage(PositionOuterClass.Positions.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.positions_);
                                this.positions_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 26: {
                            PositionOuterClass.PositionID.Builder subBuilder = null;
                            if (this.positionId_ != null) {
                                subBuilder = this.positionId_.toBuilder();
                            }
                            this.positionId_ = input.readMessage(PositionOuterClass.PositionID.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.positionId_);
                                this.positionId_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 34: {
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.pairFundingRates_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            this.pairFundingRates_.add(input.readMessage(FundingOuterClass.PairFundingRates.parser(), extensionRegistry));
                            break;
                        }
                        case 42: {
                            FundingOuterClass.PremiumIndexConf.Builder subBuilder = null;
                            if (this.premiumIndexConfig_ != null) {
                                subBuilder = this.premiumIndexConfig_.toBuilder();
                            }
                            this.premiumIndexConfig_ = input.readMessage(FundingOuterClass.PremiumIndexConf.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.premiumIndexConfig_);
                                this.premiumIndexConfig_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 50: {
                            if ((mutable_bitField0_ & 2) == 0) {
                                this.marginRateTables_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            this.marginRateTables_.add(input.readMessage(Margin.MarginRate.parser(), extensionRegistry));
                            break;
                        }
                        case 58: {
                            if ((mutable_bitField0_ & 4) == 0) {
                                this.initMarginRateTables_ = new ArrayList<>();
                                mutable_bitField0_ |= 4;
                            }
                            this.initMarginRateTables_.add(input.readMessage(Margin.InitMarginRate.parser(), extensionRegistry));
                            break;
                        }
                        case 66: {
                            FundingOuterClass.Funding.Builder subBuilder = null;
                            if (this.fundingInfo_ != null) {
                                subBuilder = this.fundingInfo_.toBuilder();
                            }
                            this.fundingInfo_ = input.readMessage(FundingOuterClass.Funding.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.fundingInfo_);
                                this.fundingInfo_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 74: {
                            if ((mutable_bitField0_ & 8) == 0) {
                                this.dealPrice_ = new ArrayList<>();
                                mutable_bitField0_ |= 8;
                            }
                            this.dealPrice_.add(input.readMessage(Match.DealPrice.parser(), extensionRegistry));
                            break;
                        }
                        case 82: {
                            FundingOuterClass.FundingTime.Builder subBuilder = null;
                            if (this.fundingTime_ != null) {
                                subBuilder = this.fundingTime_.toBuilder();
                            }
                            this.fundingTime_ = input.readMessage(FundingOuterClass.FundingTime.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.fundingTime_);
                                this.fundingTime_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) != 0) {
                    this.pairFundingRates_ = Collections.unmodifiableList(this.pairFundingRates_);
                }
                if ((mutable_bitField0_ & 2) != 0) {
                    this.marginRateTables_ = Collections.unmodifiableList(this.marginRateTables_);
                }
                if ((mutable_bitField0_ & 4) != 0) {
                    this.initMarginRateTables_ = Collections.unmodifiableList(this.initMarginRateTables_);
                }
                if ((mutable_bitField0_ & 8) != 0) {
                    this.dealPrice_ = Collections.unmodifiableList(this.dealPrice_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private GenesisState(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private GenesisState() {
            this.memoizedIsInitialized = -1;
            this.pairFundingRates_ = Collections.emptyList();
            this.marginRateTables_ = Collections.emptyList();
            this.initMarginRateTables_ = Collections.emptyList();
            this.dealPrice_ = Collections.emptyList();
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new GenesisState();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_fx_dex_GenesisState_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_fx_dex_GenesisState_fieldAccessorTable.ensureFieldAccessorsInitialized(GenesisState.class, Builder.class);
        }

        public boolean hasParams() {
            return this.params_ != null;
        }

        public ParamsOuterClass.Params getParams() {
            return this.params_ == null ? ParamsOuterClass.Params.getDefaultInstance() : this.params_;
        }

        public ParamsOuterClass.ParamsOrBuilder getParamsOrBuilder() {
            return getParams();
        }

        public boolean hasPositions() {
            return this.positions_ != null;
        }

        public PositionOuterClass.Positions getPositions() {
            return this.positions_ == null ? PositionOuterClass.Positions.getDefaultInstance() : this.positions_;
        }

        public PositionOuterClass.PositionsOrBuilder getPositionsOrBuilder() {
            return getPositions();
        }

        public boolean hasPositionId() {
            return this.positionId_ != null;
        }

        public PositionOuterClass.PositionID getPositionId() {
            return this.positionId_ == null ? PositionOuterClass.PositionID.getDefaultInstance() : this.positionId_;
        }

        public PositionOuterClass.PositionIDOrBuilder getPositionIdOrBuilder() {
            return getPositionId();
        }

        public List<FundingOuterClass.PairFundingRates> getPairFundingRatesList() {
            return this.pairFundingRates_;
        }

        public List<? extends FundingOuterClass.PairFundingRatesOrBuilder> getPairFundingRatesOrBuilderList() {
            return this.pairFundingRates_;
        }

        public int getPairFundingRatesCount() {
            return this.pairFundingRates_.size();
        }

        public FundingOuterClass.PairFundingRates getPairFundingRates(int index) {
            return this.pairFundingRates_.get(index);
        }

        public FundingOuterClass.PairFundingRatesOrBuilder getPairFundingRatesOrBuilder(int index) {
            return this.pairFundingRates_.get(index);
        }

        public boolean hasPremiumIndexConfig() {
            return this.premiumIndexConfig_ != null;
        }

        public FundingOuterClass.PremiumIndexConf getPremiumIndexConfig() {
            return this.premiumIndexConfig_ == null ? FundingOuterClass.PremiumIndexConf.getDefaultInstance() : this.premiumIndexConfig_;
        }

        public FundingOuterClass.PremiumIndexConfOrBuilder getPremiumIndexConfigOrBuilder() {
            return getPremiumIndexConfig();
        }

        public List<Margin.MarginRate> getMarginRateTablesList() {
            return this.marginRateTables_;
        }

        public List<? extends Margin.MarginRateOrBuilder> getMarginRateTablesOrBuilderList() {
            return this.marginRateTables_;
        }

        public int getMarginRateTablesCount() {
            return this.marginRateTables_.size();
        }

        public Margin.MarginRate getMarginRateTables(int index) {
            return this.marginRateTables_.get(index);
        }

        public Margin.MarginRateOrBuilder getMarginRateTablesOrBuilder(int index) {
            return this.marginRateTables_.get(index);
        }

        public List<Margin.InitMarginRate> getInitMarginRateTablesList() {
            return this.initMarginRateTables_;
        }

        public List<? extends Margin.InitMarginRateOrBuilder> getInitMarginRateTablesOrBuilderList() {
            return this.initMarginRateTables_;
        }

        public int getInitMarginRateTablesCount() {
            return this.initMarginRateTables_.size();
        }

        public Margin.InitMarginRate getInitMarginRateTables(int index) {
            return this.initMarginRateTables_.get(index);
        }

        public Margin.InitMarginRateOrBuilder getInitMarginRateTablesOrBuilder(int index) {
            return this.initMarginRateTables_.get(index);
        }

        public boolean hasFundingInfo() {
            return this.fundingInfo_ != null;
        }

        public FundingOuterClass.Funding getFundingInfo() {
            return this.fundingInfo_ == null ? FundingOuterClass.Funding.getDefaultInstance() : this.fundingInfo_;
        }

        public FundingOuterClass.FundingOrBuilder getFundingInfoOrBuilder() {
            return getFundingInfo();
        }

        public List<Match.DealPrice> getDealPriceList() {
            return this.dealPrice_;
        }

        public List<? extends Match.DealPriceOrBuilder> getDealPriceOrBuilderList() {
            return this.dealPrice_;
        }

        public int getDealPriceCount() {
            return this.dealPrice_.size();
        }

        public Match.DealPrice getDealPrice(int index) {
            return this.dealPrice_.get(index);
        }

        public Match.DealPriceOrBuilder getDealPriceOrBuilder(int index) {
            return this.dealPrice_.get(index);
        }

        public boolean hasFundingTime() {
            return this.fundingTime_ != null;
        }

        public FundingOuterClass.FundingTime getFundingTime() {
            return this.fundingTime_ == null ? FundingOuterClass.FundingTime.getDefaultInstance() : this.fundingTime_;
        }

        public FundingOuterClass.FundingTimeOrBuilder getFundingTimeOrBuilder() {
            return getFundingTime();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.params_ != null) {
                output.writeMessage(1, getParams());
            }
            if (this.positions_ != null) {
                output.writeMessage(2, getPositions());
            }
            if (this.positionId_ != null) {
                output.writeMessage(3, getPositionId());
            }
            for (int i = 0; i < this.pairFundingRates_.size(); i++) {
                output.writeMessage(4, this.pairFundingRates_.get(i));
            }
            if (this.premiumIndexConfig_ != null) {
                output.writeMessage(5, getPremiumIndexConfig());
            }
            for (int i2 = 0; i2 < this.marginRateTables_.size(); i2++) {
                output.writeMessage(6, this.marginRateTables_.get(i2));
            }
            for (int i3 = 0; i3 < this.initMarginRateTables_.size(); i3++) {
                output.writeMessage(7, this.initMarginRateTables_.get(i3));
            }
            if (this.fundingInfo_ != null) {
                output.writeMessage(8, getFundingInfo());
            }
            for (int i4 = 0; i4 < this.dealPrice_.size(); i4++) {
                output.writeMessage(9, this.dealPrice_.get(i4));
            }
            if (this.fundingTime_ != null) {
                output.writeMessage(10, getFundingTime());
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.params_ != null) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getParams());
            }
            if (this.positions_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getPositions());
            }
            if (this.positionId_ != null) {
                size += CodedOutputStream.computeMessageSize(3, getPositionId());
            }
            for (int i = 0; i < this.pairFundingRates_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, this.pairFundingRates_.get(i));
            }
            if (this.premiumIndexConfig_ != null) {
                size += CodedOutputStream.computeMessageSize(5, getPremiumIndexConfig());
            }
            for (int i2 = 0; i2 < this.marginRateTables_.size(); i2++) {
                size += CodedOutputStream.computeMessageSize(6, this.marginRateTables_.get(i2));
            }
            for (int i3 = 0; i3 < this.initMarginRateTables_.size(); i3++) {
                size += CodedOutputStream.computeMessageSize(7, this.initMarginRateTables_.get(i3));
            }
            if (this.fundingInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(8, getFundingInfo());
            }
            for (int i4 = 0; i4 < this.dealPrice_.size(); i4++) {
                size += CodedOutputStream.computeMessageSize(9, this.dealPrice_.get(i4));
            }
            if (this.fundingTime_ != null) {
                size += CodedOutputStream.computeMessageSize(10, getFundingTime());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GenesisState)) {
                return super.equals(obj);
            }
            GenesisState other = (GenesisState) obj;
            if (hasParams() != other.hasParams()) {
                return false;
            }
            if (hasParams() && !getParams().equals(other.getParams())) {
                return false;
            }
            if (hasPositions() != other.hasPositions()) {
                return false;
            }
            if (hasPositions() && !getPositions().equals(other.getPositions())) {
                return false;
            }
            if (hasPositionId() != other.hasPositionId()) {
                return false;
            }
            if (hasPositionId() && !getPositionId().equals(other.getPositionId())) {
                return false;
            }
            if (!getPairFundingRatesList().equals(other.getPairFundingRatesList())) {
                return false;
            }
            if (hasPremiumIndexConfig() != other.hasPremiumIndexConfig()) {
                return false;
            }
            if (hasPremiumIndexConfig() && !getPremiumIndexConfig().equals(other.getPremiumIndexConfig())) {
                return false;
            }
            if (!getMarginRateTablesList().equals(other.getMarginRateTablesList())) {
                return false;
            }
            if (!getInitMarginRateTablesList().equals(other.getInitMarginRateTablesList())) {
                return false;
            }
            if (hasFundingInfo() != other.hasFundingInfo()) {
                return false;
            }
            if (hasFundingInfo() && !getFundingInfo().equals(other.getFundingInfo())) {
                return false;
            }
            if (!getDealPriceList().equals(other.getDealPriceList())) {
                return false;
            }
            if (hasFundingTime() != other.hasFundingTime()) {
                return false;
            }
            if (hasFundingTime() && !getFundingTime().equals(other.getFundingTime())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int i = (41 * 19) + getDescriptor().hashCode();
            if (hasParams()) {
                i = (((i * 37) + 1) * 53) + getParams().hashCode();
            }
            if (hasPositions()) {
                i = (((i * 37) + 2) * 53) + getPositions().hashCode();
            }
            if (hasPositionId()) {
                i = (((i * 37) + 3) * 53) + getPositionId().hashCode();
            }
            if (getPairFundingRatesCount() > 0) {
                i = (((i * 37) + 4) * 53) + getPairFundingRatesList().hashCode();
            }
            if (hasPremiumIndexConfig()) {
                i = (((i * 37) + 5) * 53) + getPremiumIndexConfig().hashCode();
            }
            if (getMarginRateTablesCount() > 0) {
                i = (((i * 37) + 6) * 53) + getMarginRateTablesList().hashCode();
            }
            if (getInitMarginRateTablesCount() > 0) {
                i = (((i * 37) + 7) * 53) + getInitMarginRateTablesList().hashCode();
            }
            if (hasFundingInfo()) {
                i = (((i * 37) + 8) * 53) + getFundingInfo().hashCode();
            }
            if (getDealPriceCount() > 0) {
                i = (((i * 37) + 9) * 53) + getDealPriceList().hashCode();
            }
            if (hasFundingTime()) {
                i = (((i * 37) + 10) * 53) + getFundingTime().hashCode();
            }
            i = (i * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = i;
            return i;
        }

        public static GenesisState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GenesisState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GenesisState parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GenesisState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GenesisState parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GenesisState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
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
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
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

        public static final class Builder extends GeneratedMessageV3.Builder<GenesisState.Builder> implements GenesisStateOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3<Match.DealPrice, Match.DealPrice.Builder, Match.DealPriceOrBuilder> dealPriceBuilder_;
            private List<Match.DealPrice> dealPrice_;
            private SingleFieldBuilderV3<FundingOuterClass.Funding, FundingOuterClass.Funding.Builder, FundingOuterClass.FundingOrBuilder> fundingInfoBuilder_;
            private FundingOuterClass.Funding fundingInfo_;
            private SingleFieldBuilderV3<FundingOuterClass.FundingTime, FundingOuterClass.FundingTime.Builder, FundingOuterClass.FundingTimeOrBuilder> fundingTimeBuilder_;
            private FundingOuterClass.FundingTime fundingTime_;
            private RepeatedFieldBuilderV3<Margin.InitMarginRate, Margin.InitMarginRate.Builder, Margin.InitMarginRateOrBuilder> initMarginRateTablesBuilder_;
            private List<Margin.InitMarginRate> initMarginRateTables_;
            private RepeatedFieldBuilderV3<Margin.MarginRate, Margin.MarginRate.Builder, Margin.MarginRateOrBuilder> marginRateTablesBuilder_;
            private List<Margin.MarginRate> marginRateTables_;
            private RepeatedFieldBuilderV3<FundingOuterClass.PairFundingRates, FundingOuterClass.PairFundingRates.Builder, FundingOuterClass.PairFundingRatesOrBuilder> pairFundingRatesBuilder_;
            private List<FundingOuterClass.PairFundingRates> pairFundingRates_;
            private SingleFieldBuilderV3<ParamsOuterClass.Params, ParamsOuterClass.Params.Builder, ParamsOuterClass.ParamsOrBuilder> paramsBuilder_;
            private ParamsOuterClass.Params params_;
            private SingleFieldBuilderV3<PositionOuterClass.PositionID, PositionOuterClass.PositionID.Builder, PositionOuterClass.PositionIDOrBuilder> positionIdBuilder_;
            private PositionOuterClass.PositionID positionId_;
            private SingleFieldBuilderV3<PositionOuterClass.Positions, PositionOuterClass.Positions.Builder, PositionOuterClass.PositionsOrBuilder> positionsBuilder_;
            private PositionOuterClass.Positions positions_;
            private SingleFieldBuilderV3<FundingOuterClass.PremiumIndexConf, FundingOuterClass.PremiumIndexConf.Builder, FundingOuterClass.PremiumIndexConfOrBuilder> premiumIndexConfigBuilder_;
            private FundingOuterClass.PremiumIndexConf premiumIndexConfig_;

            public final boolean isInitialized() {
                return true;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return Genesis.internal_static_fx_dex_GenesisState_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Genesis.internal_static_fx_dex_GenesisState_fieldAccessorTable.ensureFieldAccessorsInitialized(GenesisState.class, Builder.class);
            }

            private Builder() {
                this.pairFundingRates_ = Collections.emptyList();
                this.marginRateTables_ = Collections.emptyList();
                this.initMarginRateTables_ = Collections.emptyList();
                this.dealPrice_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.pairFundingRates_ = Collections.emptyList();
                this.marginRateTables_ = Collections.emptyList();
                this.initMarginRateTables_ = Collections.emptyList();
                this.dealPrice_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GenesisState.alwaysUseFieldBuilders) {
                    getPairFundingRatesFieldBuilder();
                    getMarginRateTablesFieldBuilder();
                    getInitMarginRateTablesFieldBuilder();
                    getDealPriceFieldBuilder();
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
                if (this.positionsBuilder_ == null) {
                    this.positions_ = null;
                } else {
                    this.positions_ = null;
                    this.positionsBuilder_ = null;
                }
                if (this.positionIdBuilder_ == null) {
                    this.positionId_ = null;
                } else {
                    this.positionId_ = null;
                    this.positionIdBuilder_ = null;
                }
                if (this.pairFundingRatesBuilder_ == null) {
                    this.pairFundingRates_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.pairFundingRatesBuilder_.clear();
                }
                if (this.premiumIndexConfigBuilder_ == null) {
                    this.premiumIndexConfig_ = null;
                } else {
                    this.premiumIndexConfig_ = null;
                    this.premiumIndexConfigBuilder_ = null;
                }
                if (this.marginRateTablesBuilder_ == null) {
                    this.marginRateTables_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.marginRateTablesBuilder_.clear();
                }
                if (this.initMarginRateTablesBuilder_ == null) {
                    this.initMarginRateTables_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    this.initMarginRateTablesBuilder_.clear();
                }
                if (this.fundingInfoBuilder_ == null) {
                    this.fundingInfo_ = null;
                } else {
                    this.fundingInfo_ = null;
                    this.fundingInfoBuilder_ = null;
                }
                if (this.dealPriceBuilder_ == null) {
                    this.dealPrice_ = Collections.emptyList();
                    this.bitField0_ &= -9;
                } else {
                    this.dealPriceBuilder_.clear();
                }
                if (this.fundingTimeBuilder_ == null) {
                    this.fundingTime_ = null;
                } else {
                    this.fundingTime_ = null;
                    this.fundingTimeBuilder_ = null;
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Genesis.internal_static_fx_dex_GenesisState_descriptor;
            }

            public GenesisState getDefaultInstanceForType() {
                return GenesisState.getDefaultInstance();
            }

            public GenesisState build() {
                GenesisState result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public GenesisState buildPartial() {
                GenesisState result = new GenesisState(this);
                if (this.paramsBuilder_ == null) {
                    result.params_ = this.params_;
                } else {
                    result.params_ = this.paramsBuilder_.build();
                }
                if (this.positionsBuilder_ == null) {
                    result.positions_ = this.positions_;
                } else {
                    result.positions_ = this.positionsBuilder_.build();
                }
                if (this.positionIdBuilder_ == null) {
                    result.positionId_ = this.positionId_;
                } else {
                    result.positionId_ = this.positionIdBuilder_.build();
                }
                if (this.pairFundingRatesBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.pairFundingRates_ = Collections.unmodifiableList(this.pairFundingRates_);
                        this.bitField0_ &= -2;
                    }
                    result.pairFundingRates_ = this.pairFundingRates_;
                } else {
                    result.pairFundingRates_ = this.pairFundingRatesBuilder_.build();
                }
                if (this.premiumIndexConfigBuilder_ == null) {
                    result.premiumIndexConfig_ = this.premiumIndexConfig_;
                } else {
                    result.premiumIndexConfig_ = this.premiumIndexConfigBuilder_.build();
                }
                if (this.marginRateTablesBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.marginRateTables_ = Collections.unmodifiableList(this.marginRateTables_);
                        this.bitField0_ &= -3;
                    }
                    result.marginRateTables_ = this.marginRateTables_;
                } else {
                    result.marginRateTables_ = this.marginRateTablesBuilder_.build();
                }
                if (this.initMarginRateTablesBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4) {
                        this.initMarginRateTables_ = Collections.unmodifiableList(this.initMarginRateTables_);
                        this.bitField0_ &= -5;
                    }
                    result.initMarginRateTables_ = this.initMarginRateTables_;
                } else {
                    result.initMarginRateTables_ = this.initMarginRateTablesBuilder_.build();
                }
                if (this.fundingInfoBuilder_ == null) {
                    result.fundingInfo_ = this.fundingInfo_;
                } else {
                    result.fundingInfo_ = this.fundingInfoBuilder_.build();
                }
                if (this.dealPriceBuilder_ == null) {
                    if ((this.bitField0_ & 8) == 8) {
                        this.dealPrice_ = Collections.unmodifiableList(this.dealPrice_);
                        this.bitField0_ &= -9;
                    }
                    result.dealPrice_ = this.dealPrice_;
                } else {
                    result.dealPrice_ = this.dealPriceBuilder_.build();
                }
                if (this.fundingTimeBuilder_ == null) {
                    result.fundingTime_ = this.fundingTime_;
                } else {
                    result.fundingTime_ = this.fundingTimeBuilder_.build();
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
                if (other instanceof GenesisState) {
                    return mergeFrom((GenesisState) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(GenesisState other) {
                if (other == GenesisState.getDefaultInstance()) {
                    return this;
                }
                if (other.hasParams()) {
                    mergeParams(other.getParams());
                }
                if (other.hasPositions()) {
                    mergePositions(other.getPositions());
                }
                if (other.hasPositionId()) {
                    mergePositionId(other.getPositionId());
                }
                if (this.pairFundingRatesBuilder_ == null) {
                    if (!other.pairFundingRates_.isEmpty()) {
                        if (this.pairFundingRates_.isEmpty()) {
                            this.pairFundingRates_ = other.pairFundingRates_;
                            this.bitField0_ &= -2;
                        } else {
                            ensurePairFundingRatesIsMutable();
                            this.pairFundingRates_.addAll(other.pairFundingRates_);
                        }
                        onChanged();
                    }
                } else if (!other.pairFundingRates_.isEmpty()) {
                    if (this.pairFundingRatesBuilder_.isEmpty()) {
                        this.pairFundingRatesBuilder_.dispose();
                        this.pairFundingRatesBuilder_ = null;
                        this.pairFundingRates_ = other.pairFundingRates_;
                        this.bitField0_ &= -2;
                        this.pairFundingRatesBuilder_ = GenesisState.alwaysUseFieldBuilders ? getPairFundingRatesFieldBuilder() : null;
                    } else {
                        this.pairFundingRatesBuilder_.addAllMessages(other.pairFundingRates_);
                    }
                }
                if (other.hasPremiumIndexConfig()) {
                    mergePremiumIndexConfig(other.getPremiumIndexConfig());
                }
                if (this.marginRateTablesBuilder_ == null) {
                    if (!other.marginRateTables_.isEmpty()) {
                        if (this.marginRateTables_.isEmpty()) {
                            this.marginRateTables_ = other.marginRateTables_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureMarginRateTablesIsMutable();
                            this.marginRateTables_.addAll(other.marginRateTables_);
                        }
                        onChanged();
                    }
                } else if (!other.marginRateTables_.isEmpty()) {
                    if (this.marginRateTablesBuilder_.isEmpty()) {
                        this.marginRateTablesBuilder_.dispose();
                        this.marginRateTablesBuilder_ = null;
                        this.marginRateTables_ = other.marginRateTables_;
                        this.bitField0_ &= -3;
                        this.marginRateTablesBuilder_ = GenesisState.alwaysUseFieldBuilders ? getMarginRateTablesFieldBuilder() : null;
                    } else {
                        this.marginRateTablesBuilder_.addAllMessages(other.marginRateTables_);
                    }
                }
                if (this.initMarginRateTablesBuilder_ == null) {
                    if (!other.initMarginRateTables_.isEmpty()) {
                        if (this.initMarginRateTables_.isEmpty()) {
                            this.initMarginRateTables_ = other.initMarginRateTables_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureInitMarginRateTablesIsMutable();
                            this.initMarginRateTables_.addAll(other.initMarginRateTables_);
                        }
                        onChanged();
                    }
                } else if (!other.initMarginRateTables_.isEmpty()) {
                    if (this.initMarginRateTablesBuilder_.isEmpty()) {
                        this.initMarginRateTablesBuilder_.dispose();
                        this.initMarginRateTablesBuilder_ = null;
                        this.initMarginRateTables_ = other.initMarginRateTables_;
                        this.bitField0_ &= -5;
                        this.initMarginRateTablesBuilder_ = GenesisState.alwaysUseFieldBuilders ? getInitMarginRateTablesFieldBuilder() : null;
                    } else {
                        this.initMarginRateTablesBuilder_.addAllMessages(other.initMarginRateTables_);
                    }
                }
                if (other.hasFundingInfo()) {
                    mergeFundingInfo(other.getFundingInfo());
                }
                if (this.dealPriceBuilder_ == null) {
                    if (!other.dealPrice_.isEmpty()) {
                        if (this.dealPrice_.isEmpty()) {
                            this.dealPrice_ = other.dealPrice_;
                            this.bitField0_ &= -9;
                        } else {
                            ensureDealPriceIsMutable();
                            this.dealPrice_.addAll(other.dealPrice_);
                        }
                        onChanged();
                    }
                } else if (!other.dealPrice_.isEmpty()) {
                    if (this.dealPriceBuilder_.isEmpty()) {
                        this.dealPriceBuilder_.dispose();
                        this.dealPriceBuilder_ = null;
                        this.dealPrice_ = other.dealPrice_;
                        this.bitField0_ &= -9;
                        this.dealPriceBuilder_ = GenesisState.alwaysUseFieldBuilders ? getDealPriceFieldBuilder() : null;
                    } else {
                        this.dealPriceBuilder_.addAllMessages(other.dealPrice_);
                    }
                }
                if (other.hasFundingTime()) {
                    mergeFundingTime(other.getFundingTime());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GenesisState parsedMessage = null;
                try {
                    parsedMessage = (GenesisState) GenesisState.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GenesisState) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasParams() {
                return (this.paramsBuilder_ == null && this.params_ == null) ? false : true;
            }

            public ParamsOuterClass.Params getParams() {
                if (this.paramsBuilder_ == null) {
                    return this.params_ == null ? ParamsOuterClass.Params.getDefaultInstance() : this.params_;
                } else {
                    return this.paramsBuilder_.getMessage();
                }
            }

            public Builder setParams(ParamsOuterClass.Params value) {
                if (this.paramsBuilder_ != null) {
                    this.paramsBuilder_.setMessage(value);
                } else if (value != null) {
                    this.params_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setParams(ParamsOuterClass.Params.Builder builderForValue) {
                if (this.paramsBuilder_ == null) {
                    this.params_ = builderForValue.build();
                    onChanged();
                } else {
                    this.paramsBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeParams(ParamsOuterClass.Params value) {
                if (this.paramsBuilder_ == null) {
                    if (this.params_ != null) {
                        this.params_ = ParamsOuterClass.Params.newBuilder(this.params_).mergeFrom(value).buildPartial();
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

            public ParamsOuterClass.Params.Builder getParamsBuilder() {
                onChanged();
                return (ParamsOuterClass.Params.Builder) getParamsFieldBuilder().getBuilder();
            }

            public ParamsOuterClass.ParamsOrBuilder getParamsOrBuilder() {
                if (this.paramsBuilder_ != null) {
                    return this.paramsBuilder_.getMessageOrBuilder();
                }
                return this.params_ == null ? ParamsOuterClass.Params.getDefaultInstance() : this.params_;
            }

            private SingleFieldBuilderV3<ParamsOuterClass.Params, ParamsOuterClass.Params.Builder, ParamsOuterClass.ParamsOrBuilder> getParamsFieldBuilder() {
                if (this.paramsBuilder_ == null) {
                    this.paramsBuilder_ = new SingleFieldBuilderV3<>(getParams(), getParentForChildren(), isClean());
                    this.params_ = null;
                }
                return this.paramsBuilder_;
            }

            public boolean hasPositions() {
                return (this.positionsBuilder_ == null && this.positions_ == null) ? false : true;
            }

            public PositionOuterClass.Positions getPositions() {
                if (this.positionsBuilder_ == null) {
                    return this.positions_ == null ? PositionOuterClass.Positions.getDefaultInstance() : this.positions_;
                } else {
                    return this.positionsBuilder_.getMessage();
                }
            }

            public Builder setPositions(PositionOuterClass.Positions value) {
                if (this.positionsBuilder_ != null) {
                    this.positionsBuilder_.setMessage(value);
                } else if (value != null) {
                    this.positions_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setPositions(PositionOuterClass.Positions.Builder builderForValue) {
                if (this.positionsBuilder_ == null) {
                    this.positions_ = builderForValue.build();
                    onChanged();
                } else {
                    this.positionsBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergePositions(PositionOuterClass.Positions value) {
                if (this.positionsBuilder_ == null) {
                    if (this.positions_ != null) {
                        this.positions_ = PositionOuterClass.Positions.newBuilder(this.positions_).mergeFrom(value).buildPartial();
                    } else {
                        this.positions_ = value;
                    }
                    onChanged();
                } else {
                    this.positionsBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearPositions() {
                if (this.positionsBuilder_ == null) {
                    this.positions_ = null;
                    onChanged();
                } else {
                    this.positions_ = null;
                    this.positionsBuilder_ = null;
                }
                return this;
            }

            public PositionOuterClass.Positions.Builder getPositionsBuilder() {
                onChanged();
                return (PositionOuterClass.Positions.Builder) getPositionsFieldBuilder().getBuilder();
            }

            public PositionOuterClass.PositionsOrBuilder getPositionsOrBuilder() {
                if (this.positionsBuilder_ != null) {
                    return this.positionsBuilder_.getMessageOrBuilder();
                }
                return this.positions_ == null ? PositionOuterClass.Positions.getDefaultInstance() : this.positions_;
            }

            private SingleFieldBuilderV3<PositionOuterClass.Positions, PositionOuterClass.Positions.Builder, PositionOuterClass.PositionsOrBuilder> getPositionsFieldBuilder() {
                if (this.positionsBuilder_ == null) {
                    this.positionsBuilder_ = new SingleFieldBuilderV3<>(getPositions(), getParentForChildren(), isClean());
                    this.positions_ = null;
                }
                return this.positionsBuilder_;
            }

            public boolean hasPositionId() {
                return (this.positionIdBuilder_ == null && this.positionId_ == null) ? false : true;
            }

            public PositionOuterClass.PositionID getPositionId() {
                if (this.positionIdBuilder_ == null) {
                    return this.positionId_ == null ? PositionOuterClass.PositionID.getDefaultInstance() : this.positionId_;
                } else {
                    return this.positionIdBuilder_.getMessage();
                }
            }

            public Builder setPositionId(PositionOuterClass.PositionID value) {
                if (this.positionIdBuilder_ != null) {
                    this.positionIdBuilder_.setMessage(value);
                } else if (value != null) {
                    this.positionId_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setPositionId(PositionOuterClass.PositionID.Builder builderForValue) {
                if (this.positionIdBuilder_ == null) {
                    this.positionId_ = builderForValue.build();
                    onChanged();
                } else {
                    this.positionIdBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergePositionId(PositionOuterClass.PositionID value) {
                if (this.positionIdBuilder_ == null) {
                    if (this.positionId_ != null) {
                        this.positionId_ = PositionOuterClass.PositionID.newBuilder(this.positionId_).mergeFrom(value).buildPartial();
                    } else {
                        this.positionId_ = value;
                    }
                    onChanged();
                } else {
                    this.positionIdBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearPositionId() {
                if (this.positionIdBuilder_ == null) {
                    this.positionId_ = null;
                    onChanged();
                } else {
                    this.positionId_ = null;
                    this.positionIdBuilder_ = null;
                }
                return this;
            }

            public PositionOuterClass.PositionID.Builder getPositionIdBuilder() {
                onChanged();
                return (PositionOuterClass.PositionID.Builder) getPositionIdFieldBuilder().getBuilder();
            }

            public PositionOuterClass.PositionIDOrBuilder getPositionIdOrBuilder() {
                if (this.positionIdBuilder_ != null) {
                    return this.positionIdBuilder_.getMessageOrBuilder();
                }
                return this.positionId_ == null ? PositionOuterClass.PositionID.getDefaultInstance() : this.positionId_;
            }

            private SingleFieldBuilderV3<PositionOuterClass.PositionID, PositionOuterClass.PositionID.Builder, PositionOuterClass.PositionIDOrBuilder> getPositionIdFieldBuilder() {
                if (this.positionIdBuilder_ == null) {
                    this.positionIdBuilder_ = new SingleFieldBuilderV3<>(getPositionId(), getParentForChildren(), isClean());
                    this.positionId_ = null;
                }
                return this.positionIdBuilder_;
            }

            private void ensurePairFundingRatesIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.pairFundingRates_ = new ArrayList<>(this.pairFundingRates_);
                    this.bitField0_ |= 1;
                }
            }

            public List<FundingOuterClass.PairFundingRates> getPairFundingRatesList() {
                if (this.pairFundingRatesBuilder_ == null) {
                    return Collections.unmodifiableList(this.pairFundingRates_);
                }
                return this.pairFundingRatesBuilder_.getMessageList();
            }

            public int getPairFundingRatesCount() {
                if (this.pairFundingRatesBuilder_ == null) {
                    return this.pairFundingRates_.size();
                }
                return this.pairFundingRatesBuilder_.getCount();
            }

            public FundingOuterClass.PairFundingRates getPairFundingRates(int index) {
                if (this.pairFundingRatesBuilder_ == null) {
                    return this.pairFundingRates_.get(index);
                }
                return this.pairFundingRatesBuilder_.getMessage(index);
            }

            public Builder setPairFundingRates(int index, FundingOuterClass.PairFundingRates value) {
                if (this.pairFundingRatesBuilder_ == null) {
                    if (value != null) {
                        ensurePairFundingRatesIsMutable();
                        this.pairFundingRates_.set(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                } else {
                    this.pairFundingRatesBuilder_.setMessage(index, value);
                    return this;
                }
            }

            public Builder setPairFundingRates(int index, FundingOuterClass.PairFundingRates.Builder builderForValue) {
                if (this.pairFundingRatesBuilder_ == null) {
                    ensurePairFundingRatesIsMutable();
                    this.pairFundingRates_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.pairFundingRatesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addPairFundingRates(FundingOuterClass.PairFundingRates value) {
                if (this.pairFundingRatesBuilder_ == null) {
                    if (value != null) {
                        ensurePairFundingRatesIsMutable();
                        this.pairFundingRates_.add(value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                } else {
                    this.pairFundingRatesBuilder_.addMessage(value);
                    return this;
                }
            }

            public Builder addPairFundingRates(int index, FundingOuterClass.PairFundingRates value) {
                if (this.pairFundingRatesBuilder_ == null) {
                    if (value != null) {
                        ensurePairFundingRatesIsMutable();
                        this.pairFundingRates_.add(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                } else {
                    this.pairFundingRatesBuilder_.addMessage(index, value);
                    return this;
                }
            }

            public Builder addPairFundingRates(FundingOuterClass.PairFundingRates.Builder builderForValue) {
                if (this.pairFundingRatesBuilder_ == null) {
                    ensurePairFundingRatesIsMutable();
                    this.pairFundingRates_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.pairFundingRatesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addPairFundingRates(int index, FundingOuterClass.PairFundingRates.Builder builderForValue) {
                if (this.pairFundingRatesBuilder_ == null) {
                    ensurePairFundingRatesIsMutable();
                    this.pairFundingRates_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.pairFundingRatesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllPairFundingRates(Iterable<? extends FundingOuterClass.PairFundingRates> values) {
                if (this.pairFundingRatesBuilder_ == null) {
                    ensurePairFundingRatesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.pairFundingRates_);
                    onChanged();
                } else {
                    this.pairFundingRatesBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearPairFundingRates() {
                if (this.pairFundingRatesBuilder_ == null) {
                    this.pairFundingRates_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.pairFundingRatesBuilder_.clear();
                }
                return this;
            }

            public Builder removePairFundingRates(int index) {
                if (this.pairFundingRatesBuilder_ == null) {
                    ensurePairFundingRatesIsMutable();
                    this.pairFundingRates_.remove(index);
                    onChanged();
                } else {
                    this.pairFundingRatesBuilder_.remove(index);
                }
                return this;
            }

            public FundingOuterClass.PairFundingRates.Builder getPairFundingRatesBuilder(int index) {
                return (FundingOuterClass.PairFundingRates.Builder) getPairFundingRatesFieldBuilder().getBuilder(index);
            }

            public FundingOuterClass.PairFundingRatesOrBuilder getPairFundingRatesOrBuilder(int index) {
                if (this.pairFundingRatesBuilder_ == null) {
                    return this.pairFundingRates_.get(index);
                }
                return this.pairFundingRatesBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends FundingOuterClass.PairFundingRatesOrBuilder> getPairFundingRatesOrBuilderList() {
                if (this.pairFundingRatesBuilder_ != null) {
                    return this.pairFundingRatesBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.pairFundingRates_);
            }

            public FundingOuterClass.PairFundingRates.Builder addPairFundingRatesBuilder() {
                return (FundingOuterClass.PairFundingRates.Builder) getPairFundingRatesFieldBuilder().addBuilder(FundingOuterClass.PairFundingRates.getDefaultInstance());
            }

            public FundingOuterClass.PairFundingRates.Builder addPairFundingRatesBuilder(int index) {
                return (FundingOuterClass.PairFundingRates.Builder) getPairFundingRatesFieldBuilder().addBuilder(index, FundingOuterClass.PairFundingRates.getDefaultInstance());
            }

            public List<FundingOuterClass.PairFundingRates.Builder> getPairFundingRatesBuilderList() {
                return getPairFundingRatesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<FundingOuterClass.PairFundingRates, FundingOuterClass.PairFundingRates.Builder, FundingOuterClass.PairFundingRatesOrBuilder> getPairFundingRatesFieldBuilder() {
                if (this.pairFundingRatesBuilder_ == null) {
                    this.pairFundingRatesBuilder_ = new RepeatedFieldBuilderV3<>(this.pairFundingRates_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.pairFundingRates_ = null;
                }
                return this.pairFundingRatesBuilder_;
            }

            public boolean hasPremiumIndexConfig() {
                return (this.premiumIndexConfigBuilder_ == null && this.premiumIndexConfig_ == null) ? false : true;
            }

            public FundingOuterClass.PremiumIndexConf getPremiumIndexConfig() {
                if (this.premiumIndexConfigBuilder_ == null) {
                    return this.premiumIndexConfig_ == null ? FundingOuterClass.PremiumIndexConf.getDefaultInstance() : this.premiumIndexConfig_;
                } else {
                    return this.premiumIndexConfigBuilder_.getMessage();
                }
            }

            public Builder setPremiumIndexConfig(FundingOuterClass.PremiumIndexConf value) {
                if (this.premiumIndexConfigBuilder_ != null) {
                    this.premiumIndexConfigBuilder_.setMessage(value);
                } else if (value != null) {
                    this.premiumIndexConfig_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setPremiumIndexConfig(FundingOuterClass.PremiumIndexConf.Builder builderForValue) {
                if (this.premiumIndexConfigBuilder_ == null) {
                    this.premiumIndexConfig_ = builderForValue.build();
                    onChanged();
                } else {
                    this.premiumIndexConfigBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergePremiumIndexConfig(FundingOuterClass.PremiumIndexConf value) {
                if (this.premiumIndexConfigBuilder_ == null) {
                    if (this.premiumIndexConfig_ != null) {
                        this.premiumIndexConfig_ = FundingOuterClass.PremiumIndexConf.newBuilder(this.premiumIndexConfig_).mergeFrom(value).buildPartial();
                    } else {
                        this.premiumIndexConfig_ = value;
                    }
                    onChanged();
                } else {
                    this.premiumIndexConfigBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearPremiumIndexConfig() {
                if (this.premiumIndexConfigBuilder_ == null) {
                    this.premiumIndexConfig_ = null;
                    onChanged();
                } else {
                    this.premiumIndexConfig_ = null;
                    this.premiumIndexConfigBuilder_ = null;
                }
                return this;
            }

            public FundingOuterClass.PremiumIndexConf.Builder getPremiumIndexConfigBuilder() {
                onChanged();
                return (FundingOuterClass.PremiumIndexConf.Builder) getPremiumIndexConfigFieldBuilder().getBuilder();
            }

            public FundingOuterClass.PremiumIndexConfOrBuilder getPremiumIndexConfigOrBuilder() {
                if (this.premiumIndexConfigBuilder_ != null) {
                    return this.premiumIndexConfigBuilder_.getMessageOrBuilder();
                }
                return this.premiumIndexConfig_ == null ? FundingOuterClass.PremiumIndexConf.getDefaultInstance() : this.premiumIndexConfig_;
            }

            private SingleFieldBuilderV3<FundingOuterClass.PremiumIndexConf, FundingOuterClass.PremiumIndexConf.Builder, FundingOuterClass.PremiumIndexConfOrBuilder> getPremiumIndexConfigFieldBuilder() {
                if (this.premiumIndexConfigBuilder_ == null) {
                    this.premiumIndexConfigBuilder_ = new SingleFieldBuilderV3<>(getPremiumIndexConfig(), getParentForChildren(), isClean());
                    this.premiumIndexConfig_ = null;
                }
                return this.premiumIndexConfigBuilder_;
            }

            private void ensureMarginRateTablesIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.marginRateTables_ = new ArrayList<>(this.marginRateTables_);
                    this.bitField0_ |= 2;
                }
            }

            public List<Margin.MarginRate> getMarginRateTablesList() {
                if (this.marginRateTablesBuilder_ == null) {
                    return Collections.unmodifiableList(this.marginRateTables_);
                }
                return this.marginRateTablesBuilder_.getMessageList();
            }

            public int getMarginRateTablesCount() {
                if (this.marginRateTablesBuilder_ == null) {
                    return this.marginRateTables_.size();
                }
                return this.marginRateTablesBuilder_.getCount();
            }

            public Margin.MarginRate getMarginRateTables(int index) {
                if (this.marginRateTablesBuilder_ == null) {
                    return this.marginRateTables_.get(index);
                }
                return this.marginRateTablesBuilder_.getMessage(index);
            }

            public Builder setMarginRateTables(int index, Margin.MarginRate value) {
                if (this.marginRateTablesBuilder_ == null) {
                    if (value != null) {
                        ensureMarginRateTablesIsMutable();
                        this.marginRateTables_.set(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                } else {
                    this.marginRateTablesBuilder_.setMessage(index, value);
                    return this;
                }
            }

            public Builder setMarginRateTables(int index, Margin.MarginRate.Builder builderForValue) {
                if (this.marginRateTablesBuilder_ == null) {
                    ensureMarginRateTablesIsMutable();
                    this.marginRateTables_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.marginRateTablesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addMarginRateTables(Margin.MarginRate value) {
                if (this.marginRateTablesBuilder_ == null) {
                    if (value != null) {
                        ensureMarginRateTablesIsMutable();
                        this.marginRateTables_.add(value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                } else {
                    this.marginRateTablesBuilder_.addMessage(value);
                    return this;
                }
            }

            public Builder addMarginRateTables(int index, Margin.MarginRate value) {
                if (this.marginRateTablesBuilder_ == null) {
                    if (value != null) {
                        ensureMarginRateTablesIsMutable();
                        this.marginRateTables_.add(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                } else {
                    this.marginRateTablesBuilder_.addMessage(index, value);
                    return this;
                }
            }

            public Builder addMarginRateTables(Margin.MarginRate.Builder builderForValue) {
                if (this.marginRateTablesBuilder_ == null) {
                    ensureMarginRateTablesIsMutable();
                    this.marginRateTables_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.marginRateTablesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addMarginRateTables(int index, Margin.MarginRate.Builder builderForValue) {
                if (this.marginRateTablesBuilder_ == null) {
                    ensureMarginRateTablesIsMutable();
                    this.marginRateTables_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.marginRateTablesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllMarginRateTables(Iterable<? extends Margin.MarginRate> values) {
                if (this.marginRateTablesBuilder_ == null) {
                    ensureMarginRateTablesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.marginRateTables_);
                    onChanged();
                } else {
                    this.marginRateTablesBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearMarginRateTables() {
                if (this.marginRateTablesBuilder_ == null) {
                    this.marginRateTables_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    this.marginRateTablesBuilder_.clear();
                }
                return this;
            }

            public Builder removeMarginRateTables(int index) {
                if (this.marginRateTablesBuilder_ == null) {
                    ensureMarginRateTablesIsMutable();
                    this.marginRateTables_.remove(index);
                    onChanged();
                } else {
                    this.marginRateTablesBuilder_.remove(index);
                }
                return this;
            }

            public Margin.MarginRate.Builder getMarginRateTablesBuilder(int index) {
                return (Margin.MarginRate.Builder) getMarginRateTablesFieldBuilder().getBuilder(index);
            }

            public Margin.MarginRateOrBuilder getMarginRateTablesOrBuilder(int index) {
                if (this.marginRateTablesBuilder_ == null) {
                    return this.marginRateTables_.get(index);
                }
                return this.marginRateTablesBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends Margin.MarginRateOrBuilder> getMarginRateTablesOrBuilderList() {
                if (this.marginRateTablesBuilder_ != null) {
                    return this.marginRateTablesBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.marginRateTables_);
            }

            public Margin.MarginRate.Builder addMarginRateTablesBuilder() {
                return (Margin.MarginRate.Builder) getMarginRateTablesFieldBuilder().addBuilder(Margin.MarginRate.getDefaultInstance());
            }

            public Margin.MarginRate.Builder addMarginRateTablesBuilder(int index) {
                return (Margin.MarginRate.Builder) getMarginRateTablesFieldBuilder().addBuilder(index, Margin.MarginRate.getDefaultInstance());
            }

            public List<Margin.MarginRate.Builder> getMarginRateTablesBuilderList() {
                return getMarginRateTablesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Margin.MarginRate, Margin.MarginRate.Builder, Margin.MarginRateOrBuilder> getMarginRateTablesFieldBuilder() {
                if (this.marginRateTablesBuilder_ == null) {
                    this.marginRateTablesBuilder_ = new RepeatedFieldBuilderV3<>(this.marginRateTables_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
                    this.marginRateTables_ = null;
                }
                return this.marginRateTablesBuilder_;
            }

            private void ensureInitMarginRateTablesIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.initMarginRateTables_ = new ArrayList<>(this.initMarginRateTables_);
                    this.bitField0_ |= 4;
                }
            }

            public List<Margin.InitMarginRate> getInitMarginRateTablesList() {
                if (this.initMarginRateTablesBuilder_ == null) {
                    return Collections.unmodifiableList(this.initMarginRateTables_);
                }
                return this.initMarginRateTablesBuilder_.getMessageList();
            }

            public int getInitMarginRateTablesCount() {
                if (this.initMarginRateTablesBuilder_ == null) {
                    return this.initMarginRateTables_.size();
                }
                return this.initMarginRateTablesBuilder_.getCount();
            }

            public Margin.InitMarginRate getInitMarginRateTables(int index) {
                if (this.initMarginRateTablesBuilder_ == null) {
                    return this.initMarginRateTables_.get(index);
                }
                return this.initMarginRateTablesBuilder_.getMessage(index);
            }

            public Builder setInitMarginRateTables(int index, Margin.InitMarginRate value) {
                if (this.initMarginRateTablesBuilder_ == null) {
                    if (value != null) {
                        ensureInitMarginRateTablesIsMutable();
                        this.initMarginRateTables_.set(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                } else {
                    this.initMarginRateTablesBuilder_.setMessage(index, value);
                    return this;
                }
            }

            public Builder setInitMarginRateTables(int index, Margin.InitMarginRate.Builder builderForValue) {
                if (this.initMarginRateTablesBuilder_ == null) {
                    ensureInitMarginRateTablesIsMutable();
                    this.initMarginRateTables_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.initMarginRateTablesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addInitMarginRateTables(Margin.InitMarginRate value) {
                if (this.initMarginRateTablesBuilder_ == null) {
                    if (value != null) {
                        ensureInitMarginRateTablesIsMutable();
                        this.initMarginRateTables_.add(value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                } else {
                    this.initMarginRateTablesBuilder_.addMessage(value);
                    return this;
                }
            }

            public Builder addInitMarginRateTables(int index, Margin.InitMarginRate value) {
                if (this.initMarginRateTablesBuilder_ == null) {
                    if (value != null) {
                        ensureInitMarginRateTablesIsMutable();
                        this.initMarginRateTables_.add(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                } else {
                    this.initMarginRateTablesBuilder_.addMessage(index, value);
                    return this;
                }
            }

            public Builder addInitMarginRateTables(Margin.InitMarginRate.Builder builderForValue) {
                if (this.initMarginRateTablesBuilder_ == null) {
                    ensureInitMarginRateTablesIsMutable();
                    this.initMarginRateTables_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.initMarginRateTablesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addInitMarginRateTables(int index, Margin.InitMarginRate.Builder builderForValue) {
                if (this.initMarginRateTablesBuilder_ == null) {
                    ensureInitMarginRateTablesIsMutable();
                    this.initMarginRateTables_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.initMarginRateTablesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllInitMarginRateTables(Iterable<? extends Margin.InitMarginRate> values) {
                if (this.initMarginRateTablesBuilder_ == null) {
                    ensureInitMarginRateTablesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.initMarginRateTables_);
                    onChanged();
                } else {
                    this.initMarginRateTablesBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearInitMarginRateTables() {
                if (this.initMarginRateTablesBuilder_ == null) {
                    this.initMarginRateTables_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    this.initMarginRateTablesBuilder_.clear();
                }
                return this;
            }

            public Builder removeInitMarginRateTables(int index) {
                if (this.initMarginRateTablesBuilder_ == null) {
                    ensureInitMarginRateTablesIsMutable();
                    this.initMarginRateTables_.remove(index);
                    onChanged();
                } else {
                    this.initMarginRateTablesBuilder_.remove(index);
                }
                return this;
            }

            public Margin.InitMarginRate.Builder getInitMarginRateTablesBuilder(int index) {
                return (Margin.InitMarginRate.Builder) getInitMarginRateTablesFieldBuilder().getBuilder(index);
            }

            public Margin.InitMarginRateOrBuilder getInitMarginRateTablesOrBuilder(int index) {
                if (this.initMarginRateTablesBuilder_ == null) {
                    return this.initMarginRateTables_.get(index);
                }
                return this.initMarginRateTablesBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends Margin.InitMarginRateOrBuilder> getInitMarginRateTablesOrBuilderList() {
                if (this.initMarginRateTablesBuilder_ != null) {
                    return this.initMarginRateTablesBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.initMarginRateTables_);
            }

            public Margin.InitMarginRate.Builder addInitMarginRateTablesBuilder() {
                return (Margin.InitMarginRate.Builder) getInitMarginRateTablesFieldBuilder().addBuilder(Margin.InitMarginRate.getDefaultInstance());
            }

            public Margin.InitMarginRate.Builder addInitMarginRateTablesBuilder(int index) {
                return (Margin.InitMarginRate.Builder) getInitMarginRateTablesFieldBuilder().addBuilder(index, Margin.InitMarginRate.getDefaultInstance());
            }

            public List<Margin.InitMarginRate.Builder> getInitMarginRateTablesBuilderList() {
                return getInitMarginRateTablesFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Margin.InitMarginRate, Margin.InitMarginRate.Builder, Margin.InitMarginRateOrBuilder> getInitMarginRateTablesFieldBuilder() {
                if (this.initMarginRateTablesBuilder_ == null) {
                    this.initMarginRateTablesBuilder_ = new RepeatedFieldBuilderV3<>(this.initMarginRateTables_, (this.bitField0_ & 4) == 4, getParentForChildren(), isClean());
                    this.initMarginRateTables_ = null;
                }
                return this.initMarginRateTablesBuilder_;
            }

            public boolean hasFundingInfo() {
                return (this.fundingInfoBuilder_ == null && this.fundingInfo_ == null) ? false : true;
            }

            public FundingOuterClass.Funding getFundingInfo() {
                if (this.fundingInfoBuilder_ == null) {
                    return this.fundingInfo_ == null ? FundingOuterClass.Funding.getDefaultInstance() : this.fundingInfo_;
                } else {
                    return this.fundingInfoBuilder_.getMessage();
                }
            }

            public Builder setFundingInfo(FundingOuterClass.Funding value) {
                if (this.fundingInfoBuilder_ != null) {
                    this.fundingInfoBuilder_.setMessage(value);
                } else if (value != null) {
                    this.fundingInfo_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setFundingInfo(FundingOuterClass.Funding.Builder builderForValue) {
                if (this.fundingInfoBuilder_ == null) {
                    this.fundingInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.fundingInfoBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeFundingInfo(FundingOuterClass.Funding value) {
                if (this.fundingInfoBuilder_ == null) {
                    if (this.fundingInfo_ != null) {
                        this.fundingInfo_ = FundingOuterClass.Funding.newBuilder(this.fundingInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.fundingInfo_ = value;
                    }
                    onChanged();
                } else {
                    this.fundingInfoBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearFundingInfo() {
                if (this.fundingInfoBuilder_ == null) {
                    this.fundingInfo_ = null;
                    onChanged();
                } else {
                    this.fundingInfo_ = null;
                    this.fundingInfoBuilder_ = null;
                }
                return this;
            }

            public FundingOuterClass.Funding.Builder getFundingInfoBuilder() {
                onChanged();
                return (FundingOuterClass.Funding.Builder) getFundingInfoFieldBuilder().getBuilder();
            }

            public FundingOuterClass.FundingOrBuilder getFundingInfoOrBuilder() {
                if (this.fundingInfoBuilder_ != null) {
                    return this.fundingInfoBuilder_.getMessageOrBuilder();
                }
                return this.fundingInfo_ == null ? FundingOuterClass.Funding.getDefaultInstance() : this.fundingInfo_;
            }

            private SingleFieldBuilderV3<FundingOuterClass.Funding, FundingOuterClass.Funding.Builder, FundingOuterClass.FundingOrBuilder> getFundingInfoFieldBuilder() {
                if (this.fundingInfoBuilder_ == null) {
                    this.fundingInfoBuilder_ = new SingleFieldBuilderV3<>(getFundingInfo(), getParentForChildren(), isClean());
                    this.fundingInfo_ = null;
                }
                return this.fundingInfoBuilder_;
            }

            private void ensureDealPriceIsMutable() {
                if ((this.bitField0_ & 8) != 8) {
                    this.dealPrice_ = new ArrayList<>(this.dealPrice_);
                    this.bitField0_ |= 8;
                }
            }

            public List<Match.DealPrice> getDealPriceList() {
                if (this.dealPriceBuilder_ == null) {
                    return Collections.unmodifiableList(this.dealPrice_);
                }
                return this.dealPriceBuilder_.getMessageList();
            }

            public int getDealPriceCount() {
                if (this.dealPriceBuilder_ == null) {
                    return this.dealPrice_.size();
                }
                return this.dealPriceBuilder_.getCount();
            }

            public Match.DealPrice getDealPrice(int index) {
                if (this.dealPriceBuilder_ == null) {
                    return this.dealPrice_.get(index);
                }
                return this.dealPriceBuilder_.getMessage(index);
            }

            public Builder setDealPrice(int index, Match.DealPrice value) {
                if (this.dealPriceBuilder_ == null) {
                    if (value != null) {
                        ensureDealPriceIsMutable();
                        this.dealPrice_.set(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                } else {
                    this.dealPriceBuilder_.setMessage(index, value);
                    return this;
                }
            }

            public Builder setDealPrice(int index, Match.DealPrice.Builder builderForValue) {
                if (this.dealPriceBuilder_ == null) {
                    ensureDealPriceIsMutable();
                    this.dealPrice_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.dealPriceBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addDealPrice(Match.DealPrice value) {
                if (this.dealPriceBuilder_ == null) {
                    if (value != null) {
                        ensureDealPriceIsMutable();
                        this.dealPrice_.add(value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                } else {
                    this.dealPriceBuilder_.addMessage(value);
                    return this;
                }
            }

            public Builder addDealPrice(int index, Match.DealPrice value) {
                if (this.dealPriceBuilder_ == null) {
                    if (value != null) {
                        ensureDealPriceIsMutable();
                        this.dealPrice_.add(index, value);
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                } else {
                    this.dealPriceBuilder_.addMessage(index, value);
                    return this;
                }
            }

            public Builder addDealPrice(Match.DealPrice.Builder builderForValue) {
                if (this.dealPriceBuilder_ == null) {
                    ensureDealPriceIsMutable();
                    this.dealPrice_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.dealPriceBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addDealPrice(int index, Match.DealPrice.Builder builderForValue) {
                if (this.dealPriceBuilder_ == null) {
                    ensureDealPriceIsMutable();
                    this.dealPrice_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.dealPriceBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllDealPrice(Iterable<? extends Match.DealPrice> values) {
                if (this.dealPriceBuilder_ == null) {
                    ensureDealPriceIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.dealPrice_);
                    onChanged();
                } else {
                    this.dealPriceBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearDealPrice() {
                if (this.dealPriceBuilder_ == null) {
                    this.dealPrice_ = Collections.emptyList();
                    this.bitField0_ &= -9;
                    onChanged();
                } else {
                    this.dealPriceBuilder_.clear();
                }
                return this;
            }

            public Builder removeDealPrice(int index) {
                if (this.dealPriceBuilder_ == null) {
                    ensureDealPriceIsMutable();
                    this.dealPrice_.remove(index);
                    onChanged();
                } else {
                    this.dealPriceBuilder_.remove(index);
                }
                return this;
            }

            public Match.DealPrice.Builder getDealPriceBuilder(int index) {
                return (Match.DealPrice.Builder) getDealPriceFieldBuilder().getBuilder(index);
            }

            public Match.DealPriceOrBuilder getDealPriceOrBuilder(int index) {
                if (this.dealPriceBuilder_ == null) {
                    return this.dealPrice_.get(index);
                }
                return this.dealPriceBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends Match.DealPriceOrBuilder> getDealPriceOrBuilderList() {
                if (this.dealPriceBuilder_ != null) {
                    return this.dealPriceBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.dealPrice_);
            }

            public Match.DealPrice.Builder addDealPriceBuilder() {
                return (Match.DealPrice.Builder) getDealPriceFieldBuilder().addBuilder(Match.DealPrice.getDefaultInstance());
            }

            public Match.DealPrice.Builder addDealPriceBuilder(int index) {
                return (Match.DealPrice.Builder) getDealPriceFieldBuilder().addBuilder(index, Match.DealPrice.getDefaultInstance());
            }

            public List<Match.DealPrice.Builder> getDealPriceBuilderList() {
                return getDealPriceFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Match.DealPrice, Match.DealPrice.Builder, Match.DealPriceOrBuilder> getDealPriceFieldBuilder() {
                if (this.dealPriceBuilder_ == null) {
                    this.dealPriceBuilder_ = new RepeatedFieldBuilderV3<>(this.dealPrice_, (this.bitField0_ & 8) == 8, getParentForChildren(), isClean());
                    this.dealPrice_ = null;
                }
                return this.dealPriceBuilder_;
            }

            public boolean hasFundingTime() {
                return (this.fundingTimeBuilder_ == null && this.fundingTime_ == null) ? false : true;
            }

            public FundingOuterClass.FundingTime getFundingTime() {
                if (this.fundingTimeBuilder_ == null) {
                    return this.fundingTime_ == null ? FundingOuterClass.FundingTime.getDefaultInstance() : this.fundingTime_;
                } else {
                    return this.fundingTimeBuilder_.getMessage();
                }
            }

            public Builder setFundingTime(FundingOuterClass.FundingTime value) {
                if (this.fundingTimeBuilder_ != null) {
                    this.fundingTimeBuilder_.setMessage(value);
                } else if (value != null) {
                    this.fundingTime_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setFundingTime(FundingOuterClass.FundingTime.Builder builderForValue) {
                if (this.fundingTimeBuilder_ == null) {
                    this.fundingTime_ = builderForValue.build();
                    onChanged();
                } else {
                    this.fundingTimeBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeFundingTime(FundingOuterClass.FundingTime value) {
                if (this.fundingTimeBuilder_ == null) {
                    if (this.fundingTime_ != null) {
                        this.fundingTime_ = FundingOuterClass.FundingTime.newBuilder(this.fundingTime_).mergeFrom(value).buildPartial();
                    } else {
                        this.fundingTime_ = value;
                    }
                    onChanged();
                } else {
                    this.fundingTimeBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearFundingTime() {
                if (this.fundingTimeBuilder_ == null) {
                    this.fundingTime_ = null;
                    onChanged();
                } else {
                    this.fundingTime_ = null;
                    this.fundingTimeBuilder_ = null;
                }
                return this;
            }

            public FundingOuterClass.FundingTime.Builder getFundingTimeBuilder() {
                onChanged();
                return (FundingOuterClass.FundingTime.Builder) getFundingTimeFieldBuilder().getBuilder();
            }

            public FundingOuterClass.FundingTimeOrBuilder getFundingTimeOrBuilder() {
                if (this.fundingTimeBuilder_ != null) {
                    return this.fundingTimeBuilder_.getMessageOrBuilder();
                }
                return this.fundingTime_ == null ? FundingOuterClass.FundingTime.getDefaultInstance() : this.fundingTime_;
            }

            private SingleFieldBuilderV3<FundingOuterClass.FundingTime, FundingOuterClass.FundingTime.Builder, FundingOuterClass.FundingTimeOrBuilder> getFundingTimeFieldBuilder() {
                if (this.fundingTimeBuilder_ == null) {
                    this.fundingTimeBuilder_ = new SingleFieldBuilderV3<>(getFundingTime(), getParentForChildren(), isClean());
                    this.fundingTime_ = null;
                }
                return this.fundingTimeBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    static {
        String[] descriptorData = {"\n\u0014fx/dex/genesis.proto\u0012\u0006fx.dex\u001a\u0015fx/dex/position.proto\u001a\u0014fx/dex/funding.proto\u001a\u0013fx/dex/margin.proto\u001a\u0014gogoproto/gogo.proto\u001a\u0013fx/dex/params.proto\u001a\u0012fx/dex/match.proto\"\u0089\u0004\n\fGenesisState\u0012$\n\u0006params\u0018\u0001 \u0001(\u000b2\u000e.fx.dex.ParamsB\u0004\u00c8\u00de\u001f\0\u0012*\n\tpositions\u0018\u0002 \u0001(\u000b2\u0011.fx.dex.PositionsB\u0004\u00c8\u00de\u001f\0\u0012-\n\u000bposition_id\u0018\u0003 \u0001(\u000b2\u0012.fx.dex.PositionIDB\u0004\u00c8\u00de\u001f\0\u0012:\n\u0012pair_funding_rates\u0018\u0004 \u0003(\u000b2\u0018.fx.dex.PairFundingRatesB\u0004\u00c8\u00de\u001f\0\u0012<\n\u0014premium_index_config\u0018\u0005 \u0001(\u000b2\u0018.fx.dex.PremiumIndexConfB\u0004\u00c8\u00de\u001f\0\u00124\n\u0012margin_rate_tables\u0018\u0006 \u0003(\u000b2\u0012.fx.dex.MarginRateB\u0004\u00c8\u00de\u001f\0\u0012=\n\u0017init_margin_rate_tables\u0018\u0007 \u0003(\u000b2\u0016.fx.dex.InitMarginRateB\u0004\u00c8\u00de\u001f\0\u0012+\n\ffunding_info\u0018\b \u0001(\u000b2\u000f.fx.dex.FundingB\u0004\u00c8\u00de\u001f\0\u0012+\n\ndeal_price\u0018\t \u0003(\u000b2\u0011.fx.dex.DealPriceB\u0004\u00c8\u00de\u001f\0\u0012/\n\ffunding_time\u0018\n \u0001(\u000b2\u0013.fx.dex.FundingTimeB\u0004\u00c8\u00de\u001f\0B3Z1gitserver.example/blockchain/fx-chain/x/dex/typesb\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{PositionOuterClass.getDescriptor(), FundingOuterClass.getDescriptor(), Margin.getDescriptor(), GoGoProtos1.getDescriptor(), ParamsOuterClass.getDescriptor(), Match.getDescriptor()});
        internal_static_fx_dex_GenesisState_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_fx_dex_GenesisState_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_fx_dex_GenesisState_descriptor, new String[]{"Params", "Positions", "PositionId", "PairFundingRates", "PremiumIndexConfig", "MarginRateTables", "InitMarginRateTables", "FundingInfo", "DealPrice", "FundingTime"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(GoGoProtos1.nullable);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        PositionOuterClass.getDescriptor();
        FundingOuterClass.getDescriptor();
        Margin.getDescriptor();
        GoGoProtos1.getDescriptor();
        ParamsOuterClass.getDescriptor();
        Match.getDescriptor();
    }
}
