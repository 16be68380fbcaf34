/*
 * Holds four immutable protocol buffer messages for peer-to-peer node data. They are a network
 * address, a three-part protocol version, a node-information record, and an extra-details record
 * nested inside that record; each has a mutable Builder, a stream-parsing constructor and
 * wire-format writers. Data comes in through a Builder's setters and buildPartial, or through a
 * static PARSER whose parsePartialFrom runs the message's stream constructor tag by tag. Data goes
 * out through writeTo, sized by getSerializedSize; both skip fields that hold their default value.
 * DefaultNodeInfo embeds ProtocolVersion and DefaultNodeInfoOther as optional sub-messages whose
 * presence is tracked by null. Every descriptor and reflective accessor table comes from the
 * static block at the end of Types.
 */
package tendermint.p2p;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GoGoProtos1;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder only: nested message classes plus the file-level descriptor state they all read,
 * with a private constructor so it is never instantiated.
 */
public final class Types {
	/**
	 * Read-only view shared by NetAddress and NetAddress.Builder, so callers can read id, ip and
	 * port from either without building a message first.
	 */
	public interface NetAddressOrBuilder extends MessageOrBuilder {
		String getId();

		ByteString getIdBytes();

		String getIp();

		ByteString getIpBytes();

		int getPort();

	}

	/**
	 * Immutable message with two UTF-8 string fields (id, ip) and an unsigned 32-bit port held in
	 * a Java int; instances come only from a Builder, the parser or DEFAULT_INSTANCE.
	 */
	public static final class NetAddress extends GeneratedMessageV3 implements NetAddressOrBuilder {
		private static final long serialVersionUID = 0L;

		/**
		 * Used by Builder.buildPartial; the base constructor takes over the builder's unknown
		 * fields, and buildPartial then copies the three field values in directly.
		 */
		private NetAddress(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Starts both strings at "" so getters never see null; port_ keeps the Java default 0.
		 * This state is both the DEFAULT_INSTANCE and the starting point of the parsing
		 * constructor.
		 */
		private NetAddress() {
			id_= "";
			ip_= "";

		}

		/**
		 * Lets the base class create a blank instance reflectively; the result is equal to
		 * DEFAULT_INSTANCE but is a distinct object.
		 */
		@Override
		protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new NetAddress();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		/**
		 * Reads tags until readTag returns 0 or parseUnknownField signals a group end. A tag is
		 * fieldNumber << 3 | wireType, so 10 = 1<<3|2 is field 1 length-delimited, 18 is field 2
		 * length-delimited and 24 = 3<<3|0 is field 3 as a varint.
		 */
		private NetAddress(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			// The registry is required even though these messages declare no extensions; it is
			// passed on to parseUnknownField.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			// Unrecognised fields are collected here and kept on the message so writeTo can emit
			// them again, preserving data from peers with newer field sets.
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			boolean done = false;
			try {
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					// Any tag not matched by the cases below lands here, including a known field
					// number sent with the wrong wire type (field 1 as a varint is tag 8, not 10).
					// A false return means an end-group tag, which ends this message.
					default:
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					case 10: {
						// readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
						// UTF-8; if field 1 occurs twice the later value simply overwrites the
						// earlier one.
						String s = input.readStringRequireUtf8();

						id_ = s;
						break;
					}
					case 18: {
						String s = input.readStringRequireUtf8();

						ip_ = s;
						break;
					}
					// readUInt32 returns the raw 32 bits as an int, so a wire value of 4294967295
					// is stored and returned by getPort as -1.
					case 24: {

						port_ = input.readUInt32();
						break;
					}
					}
				}
			}
			catch (InvalidProtocolBufferException e) {
				// Attaching the partly filled message lets Builder.mergeFrom(CodedInputStream)
				// keep whatever fields were read before the error.
				throw e.setUnfinishedMessage(this);
			}
			catch (IOException e) {
				// Plain I/O failures are wrapped so every failure leaves this constructor as
				// InvalidProtocolBufferException carrying the unfinished message.
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			}
			finally {
				// Runs on success and on failure, so even the unfinished message handed out in an
				// exception has a non-null unknown-field set.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		/**
		 * Returns the descriptor the Types static block assigned for this message; touching Types
		 * here triggers that block if it has not run yet.
		 */
		public static final Descriptors.Descriptor getDescriptor() {
			return Types.internal_static_tendermint_p2p_NetAddress_descriptor;
		}

		/**
		 * The accessor table maps the field names listed in the Types static block to this class's
		 * getters for reflective access; ensureFieldAccessorsInitialized resolves those methods
		 * once and returns the same table afterwards.
		 */
		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return Types.internal_static_tendermint_p2p_NetAddress_fieldAccessorTable
					.ensureFieldAccessorsInitialized(Types.NetAddress.class, Types.NetAddress.Builder.class);
		}

		/**
		 * The field number appears in the wire tag for id and is mixed into hashCode.
		 */
		public static final int ID_FIELD_NUMBER = 1;
		/**
		 * Holds either a String or a UTF-8 ByteString; the getters below convert between the two
		 * on demand and store the converted form back so each conversion happens once per form
		 * change.
		 */
		private volatile Object id_;

		/**
		 * Parsing stores a String, but a ByteString can be here after getIdBytes ran or when the
		 * builder was given setIdBytes; in that case the bytes are decoded once and the String
		 * replaces them.
		 */
		@Override
		public String getId() {
			Object ref = id_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				id_ = s;
				return s;
			}
		}

		@Override
		public ByteString getIdBytes() {
			Object ref = id_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				id_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Field number 2 in the wire tag; ip_ uses the same String-or-ByteString storage as id_.
		 */
		public static final int IP_FIELD_NUMBER = 2;
		private volatile Object ip_;

		/**
		 * Same lazy decode-and-cache as getId, applied to the ip field.
		 */
		@Override
		public String getIp() {
			Object ref = ip_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				ip_ = s;
				return s;
			}
		}

		/**
		 * Same encode-and-cache as getIdBytes; writeTo and getSerializedSize call it to test
		 * emptiness in bytes.
		 */
		@Override
		public ByteString getIpBytes() {
			Object ref = ip_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				ip_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Field number 3; written as a varint, so small ports take one or two bytes after the tag.
		 */
		public static final int PORT_FIELD_NUMBER = 3;
		private int port_;

		@Override
		public int getPort() {
			return port_;
		}

		/**
		 * Tri-state cache: -1 not yet checked, 1 initialised, 0 not initialised. With no required
		 * fields the check always settles on 1.
		 */
		private byte memoizedIsInitialized = -1;

		/**
		 * No field is required, so the first call records 1 and every call returns true.
		 */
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

		/**
		 * Emits fields in ascending number order and omits any that equal their default. Example:
		 * id "ab", ip "", port 0 writes only tag 10, length 2 and the two bytes, four bytes in
		 * all, followed by any unknown fields.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (!getIdBytes().isEmpty()) {
				// writeString accepts id_ in either of its two forms, so no conversion is needed
				// after the emptiness check.
				GeneratedMessageV3.writeString(output, 1, id_);
			}
			if (!getIpBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, ip_);
			}
			// A zero port is never written, so a parsed message cannot distinguish an explicit 0
			// from an absent port; a negative int is written as its unsigned 32-bit value.
			if (port_ != 0) {
				output.writeUInt32(3, port_);
			}
			// Unknown fields are appended after the known ones, keeping data this class could not
			// interpret.
			unknownFields.writeTo(output);
		}

		/**
		 * Cached in memoizedSize (−1 means not yet computed), which is valid because the message
		 * never changes. Example: id "ab" costs 1 tag + 1 length + 2 bytes = 4, port 80 costs 1
		 * tag + 1 varint byte = 2, total 6 plus unknown fields.
		 */
		@Override
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			// Calling getIdBytes here converts id_ to a ByteString, so the size and the later
			// write use the same encoded bytes.
			if (!getIdBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(1, id_);
			}
			if (!getIpBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(2, ip_);
			}
			if (port_ != 0) {
				size += CodedOutputStream.computeUInt32Size(3, port_);
			}
			size += unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		/**
		 * Compares decoded strings, the port and the unknown fields; an object that is not a
		 * NetAddress is passed to the base class comparison rather than rejected outright.
		 */
		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Types.NetAddress)) {
				return super.equals(obj);
			}
			Types.NetAddress other = (Types.NetAddress) obj;

			if (!getId().equals(other.getId())) {
				return false;
			}
			if (!getIp().equals(other.getIp())) {
				return false;
			}
			if (getPort() != other.getPort()) {
				return false;
			}
			// Unknown fields count toward equality, so two addresses with identical id, ip and
			// port but different unrecognised data are not equal.
			if (!unknownFields.equals(other.unknownFields)) {
				return false;
			}
			return true;
		}

		/**
		 * Memoised in memoizedHashCode, where 0 means not yet computed. Mixes the descriptor, then
		 * each field number and value, then the unknown fields, using the same fields equals
		 * compares so equal messages hash alike.
		 */
		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + ID_FIELD_NUMBER;
			hash = (53 * hash) + getId().hashCode();
			hash = (37 * hash) + IP_FIELD_NUMBER;
			hash = (53 * hash) + getIp().hashCode();
			hash = (37 * hash) + PORT_FIELD_NUMBER;
			hash = (53 * hash) + getPort();
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		/**
		 * Each in-memory parseFrom overload passes the input straight to PARSER, which throws
		 * InvalidProtocolBufferException for malformed bytes or trailing garbage inside the
		 * buffer.
		 */
		public static Types.NetAddress parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Types.NetAddress parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Types.NetAddress parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Types.NetAddress parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Types.NetAddress parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Types.NetAddress parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * Stream variants go through parseWithIOException so a failure of the stream itself
		 * surfaces as IOException rather than being wrapped.
		 */
		public static Types.NetAddress parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Types.NetAddress parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix and then exactly that many bytes, so several messages can
		 * be read back to back from one stream; at a clean end of stream it returns null.
		 */
		public static Types.NetAddress parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static Types.NetAddress parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Reads from the current position of a caller-owned CodedInputStream, leaving the stream
		 * positioned after this message.
		 */
		public static Types.NetAddress parseFrom(CodedInputStream input)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Types.NetAddress parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Types.NetAddress.Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * DEFAULT_INSTANCE.toBuilder takes the short branch, so this yields a fresh Builder with
		 * every field at its default.
		 */
		public static Types.NetAddress.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Starts empty and merges the prototype, so only the prototype's non-default fields and
		 * its unknown fields are copied.
		 */
		public static Types.NetAddress.Builder newBuilder(Types.NetAddress prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * The default instance has nothing to copy, so the merge is skipped for it; any other
		 * instance seeds the new builder with its own values.
		 */
		@Override
		public Types.NetAddress.Builder toBuilder() {
			return this == DEFAULT_INSTANCE
					? new Types.NetAddress.Builder() : new Types.NetAddress.Builder().mergeFrom(this);
		}

		/**
		 * Used when this message is edited as a nested field of another builder, so changes here
		 * notify that parent.
		 */
		@Override
		protected Types.NetAddress.Builder newBuilderForType(
				BuilderParent parent) {
			Types.NetAddress.Builder builder = new Types.NetAddress.Builder(parent);
			return builder;
		}

		/**
		 * Mutable counterpart of NetAddress with its own copies of the three fields; build and
		 * buildPartial snapshot them into a new immutable message, and the builder stays usable
		 * afterwards.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Types.NetAddress.Builder>
				implements Types.NetAddressOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return Types.internal_static_tendermint_p2p_NetAddress_descriptor;
			}

			@Override
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return Types.internal_static_tendermint_p2p_NetAddress_fieldAccessorTable
						.ensureFieldAccessorsInitialized(Types.NetAddress.class, Types.NetAddress.Builder.class);
			}

			/**
			 * Private; callers obtain builders through newBuilder or toBuilder.
			 */
			private Builder() {
				maybeForceBuilderInitialization();
			}

			/**
			 * The parent is notified through onChanged whenever a setter here runs.
			 */
			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				}
			}

			/**
			 * Returns every field to its default; super.clear also drops any unknown fields
			 * collected by earlier merges.
			 */
			@Override
			public Types.NetAddress.Builder clear() {
				super.clear();
				id_= "";

				ip_= "";

				port_ = 0;

				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return Types.internal_static_tendermint_p2p_NetAddress_descriptor;
			}

			@Override
			public Types.NetAddress getDefaultInstanceForType() {
				return Types.NetAddress.getDefaultInstance();
			}

			/**
			 * With no required fields the initialisation check always passes, so build returns
			 * exactly what buildPartial produced.
			 */
			@Override
			public Types.NetAddress build() {
				Types.NetAddress result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies field references, not contents; strings and ByteStrings are immutable, so
			 * later setter calls on this builder replace references and cannot reach the message
			 * already built.
			 */
			@Override
			public Types.NetAddress buildPartial() {
				Types.NetAddress result = new Types.NetAddress(this);
				result.id_= id_;
				result.ip_= ip_;
				result.port_ = port_;
				onBuilt();
				return result;
			}

			/**
			 * Produces an independent builder with the same field values and unknown fields.
			 */
			@Override
			public Types.NetAddress.Builder clone() {
				return super.clone();
			}

			/**
			 * The reflective setters, clears and repeated-field methods below defer entirely to
			 * the base class, which routes through the accessor table; they exist only to return
			 * this Builder type.
			 */
			@Override
			public Types.NetAddress.Builder setField(
					Descriptors.FieldDescriptor field,
					Object value) {
				return super.setField(field, value);
			}

			@Override
			public Types.NetAddress.Builder clearField(
					Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public Types.NetAddress.Builder clearOneof(
					Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public Types.NetAddress.Builder setRepeatedField(
					Descriptors.FieldDescriptor field,
					int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public Types.NetAddress.Builder addRepeatedField(
					Descriptors.FieldDescriptor field,
					Object value) {
				return super.addRepeatedField(field, value);
			}

			/**
			 * A NetAddress takes the direct field-by-field path below; any other message type goes
			 * through the reflective base merge, which matches fields by descriptor.
			 */
			@Override
			public Types.NetAddress.Builder mergeFrom(Message other) {
				if (other instanceof Types.NetAddress) {
					return mergeFrom((Types.NetAddress) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Only non-default values in other overwrite this builder, so a merge can set fields
			 * but never reset them to empty or zero. Example: builder id "a", port 80 merged with
			 * other id "", port 9000 leaves id "a" and sets port 9000.
			 */
			public Types.NetAddress.Builder mergeFrom(Types.NetAddress other) {
				// Identity check against the shared empty instance: it has no non-default fields
				// and no unknown fields, so there is nothing to merge.
				if (other == Types.NetAddress.getDefaultInstance()) {
					return this;
				}
				if (!other.getId().isEmpty()) {
					// Copies the raw stored object, so whichever String or ByteString form other
					// currently holds is carried over without conversion.
					id_ = other.id_;
					onChanged();
				}
				if (!other.getIp().isEmpty()) {
					ip_ = other.ip_;
					onChanged();
				}
				if (other.getPort() != 0) {
					setPort(other.getPort());
				}
				// Unknown fields from other are combined with this builder's, then onChanged
				// notifies any parent builder.
				this.mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			/**
			 * No field is required, so a builder is always ready to build.
			 */
			@Override
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses one whole message and merges it in. On a parse error the partial message from
			 * the exception is still merged by the finally block before the underlying IOException
			 * is rethrown, so fields read before the failure are kept.
			 */
			@Override
			public Types.NetAddress.Builder mergeFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				Types.NetAddress parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e) {
					parsedMessage = (Types.NetAddress) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				}
				finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Same String-or-ByteString storage as the message field, but not volatile.
			 */
			private Object id_ = "";

			/**
			 * Decodes a ByteString stored by setIdBytes or getIdBytes and keeps the String for
			 * later calls.
			 */
			@Override
			public String getId() {
				Object ref = id_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					id_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * Encodes once and keeps the ByteString, so a later buildPartial passes the byte form
			 * into the message.
			 */
			@Override
			public ByteString getIdBytes() {
				Object ref = id_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					id_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Rejects null; the content is not checked further, and any Java string can be encoded
			 * as UTF-8.
			 */
			public Types.NetAddress.Builder setId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				id_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets to the default instance's value, which is "".
			 */
			public Types.NetAddress.Builder clearId() {

				id_ = getDefaultInstance().getId();
				onChanged();
				return this;
			}

			/**
			 * checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so every
			 * value stored here decodes cleanly in getId and passes the UTF-8 requirement of the
			 * parsing constructor on the receiving side.
			 */
			public Types.NetAddress.Builder setIdBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				id_ = value;
				onChanged();
				return this;
			}

			/**
			 * Builder storage for ip, following the same scheme as id_ above.
			 */
			private Object ip_ = "";

			/**
			 * Decode-and-cache, as for getId.
			 */
			@Override
			public String getIp() {
				Object ref = ip_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					ip_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * Encode-and-cache, as for getIdBytes.
			 */
			@Override
			public ByteString getIpBytes() {
				Object ref = ip_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					ip_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Null is rejected; an empty string clears the field on the wire, because writeTo
			 * skips empty values.
			 */
			public Types.NetAddress.Builder setIp(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				ip_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets ip to "" taken from the default instance.
			 */
			public Types.NetAddress.Builder clearIp() {

				ip_ = getDefaultInstance().getIp();
				onChanged();
				return this;
			}

			/**
			 * Same UTF-8 validation as setIdBytes before the bytes are stored.
			 */
			public Types.NetAddress.Builder setIpBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				ip_ = value;
				onChanged();
				return this;
			}

			/**
			 * Starts at 0, which writeTo treats as absent.
			 */
			private int port_;

			@Override
			public int getPort() {
				return port_;
			}

			/**
			 * Any int is accepted; a negative value goes out as a large unsigned number, for
			 * example -1 becomes 4294967295 on the wire.
			 */
			public Types.NetAddress.Builder setPort(int value) {

				port_ = value;
				onChanged();
				return this;
			}

			/**
			 * Sets port back to 0, after which writeTo omits it.
			 */
			public Types.NetAddress.Builder clearPort() {

				port_ = 0;
				onChanged();
				return this;
			}

			/**
			 * Both unknown-field methods defer to the base class and are final so the
			 * unknown-field handling cannot be overridden.
			 */
			@Override
			public final Types.NetAddress.Builder setUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Types.NetAddress.Builder mergeUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

		}

		/**
		 * Shared empty message returned by getDefaultInstance; newBuilder, toBuilder and the
		 * identity check in Builder.mergeFrom all rely on this single object.
		 */
		private static final Types.NetAddress DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new Types.NetAddress();
		}

		public static Types.NetAddress getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * AbstractParser supplies every parseFrom variant; only parsePartialFrom is implemented,
		 * by running the stream constructor. The non-partial variants then check isInitialized,
		 * which always passes here.
		 */
		private static final Parser<Types.NetAddress> PARSER = new AbstractParser<Types.NetAddress>() {
			public Types.NetAddress parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new Types.NetAddress(input, extensionRegistry);
			}
		};

		/**
		 * Exposes the shared parser, for example for readMessage when a NetAddress is nested in
		 * another message.
		 */
		public static Parser<Types.NetAddress> parser() {
			return PARSER;
		}

		/**
		 * Instance-level access to the same PARSER, used by code holding a message but not its
		 * class.
		 */
		@Override
		public Parser<Types.NetAddress> getParserForType() {
			return PARSER;
		}

		@Override
		public Types.NetAddress getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	/**
	 * Read-only view of the three version numbers, shared by ProtocolVersion and its Builder.
	 */
	public interface ProtocolVersionOrBuilder extends MessageOrBuilder {
		long getP2P();

		long getBlock();

		long getApp();

	}

	/**
	 * Immutable message of three unsigned 64-bit version numbers (p2P, block, app) held in Java
	 * longs.
	 */
	public static final class ProtocolVersion extends GeneratedMessageV3 implements ProtocolVersionOrBuilder {
		private static final long serialVersionUID = 0L;

		private ProtocolVersion(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * All three longs start at 0, which is both the default instance and the parser's starting
		 * state.
		 */
		private ProtocolVersion() {
		}

		@Override
		protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new ProtocolVersion();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		/**
		 * Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0 (varint): 8 = 1<<3|0, 16 =
		 * 2<<3|0, 24 = 3<<3|0. Anything else goes to the unknown-field set.
		 */
		private ProtocolVersion(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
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
						break;
					default:
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					case 8: {

						// readUInt64 keeps all 64 bits, so values of 2^63 or more read back as
						// negative longs; 18446744073709551615 becomes -1.
						p2P_ = input.readUInt64();
						break;
					}
					case 16: {

						block_ = input.readUInt64();
						break;
					}
					case 24: {

						app_ = input.readUInt64();
						break;
					}
					}
				}
			}
			catch (InvalidProtocolBufferException e) {
				// The partly read version is attached so a builder merge can recover fields
				// decoded before the error.
				throw e.setUnfinishedMessage(this);
			}
			catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			}
			finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		/**
		 * Descriptor assigned in the Types static block for this message.
		 */
		public static final Descriptors.Descriptor getDescriptor() {
			return Types.internal_static_tendermint_p2p_ProtocolVersion_descriptor;
		}

		/**
		 * Binds the reflective names P2P, Block and App to this class's getters.
		 */
		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return Types.internal_static_tendermint_p2p_ProtocolVersion_fieldAccessorTable
					.ensureFieldAccessorsInitialized(Types.ProtocolVersion.class, Types.ProtocolVersion.Builder.class);
		}

		/**
		 * Field numbers 1 to 3 appear in the wire tags and are mixed into hashCode.
		 */
		public static final int P2P_FIELD_NUMBER = 1;
		private long p2P_;

		@Override
		public long getP2P() {
			return p2P_;
		}

		public static final int BLOCK_FIELD_NUMBER = 2;
		private long block_;

		@Override
		public long getBlock() {
			return block_;
		}

		public static final int APP_FIELD_NUMBER = 3;
		private long app_;

		@Override
		public long getApp() {
			return app_;
		}

		/**
		 * Same tri-state cache as in NetAddress; it always settles on 1.
		 */
		private byte memoizedIsInitialized = -1;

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

		/**
		 * Each zero field is omitted, so a version with all three fields at zero serialises to
		 * nothing but its unknown fields, which for a fresh message is zero bytes.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (p2P_ != 0L) {
				output.writeUInt64(1, p2P_);
			}
			if (block_ != 0L) {
				output.writeUInt64(2, block_);
			}
			if (app_ != 0L) {
				output.writeUInt64(3, app_);
			}
			unknownFields.writeTo(output);
		}

		/**
		 * Memoised after the first call. Example: p2P 8 and block 11 each cost one tag byte plus
		 * one varint byte, so with app 0 the size is 4.
		 */
		@Override
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (p2P_ != 0L) {
				size += CodedOutputStream.computeUInt64Size(1, p2P_);
			}
			if (block_ != 0L) {
				size += CodedOutputStream.computeUInt64Size(2, block_);
			}
			if (app_ != 0L) {
				size += CodedOutputStream.computeUInt64Size(3, app_);
			}
			size += unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		/**
		 * Compares the three numbers and the unknown fields; other types go to the base class
		 * comparison.
		 */
		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Types.ProtocolVersion)) {
				return super.equals(obj);
			}
			Types.ProtocolVersion other = (Types.ProtocolVersion) obj;

			if (getP2P() != other.getP2P()) {
				return false;
			}
			if (getBlock() != other.getBlock()) {
				return false;
			}
			if (getApp() != other.getApp()) {
				return false;
			}
			if (!unknownFields.equals(other.unknownFields)) {
				return false;
			}
			return true;
		}

		/**
		 * Internal.hashLong folds each 64-bit value into 32 bits by combining its high and low
		 * halves before mixing; the result is memoised, with 0 meaning not computed.
		 */
		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + P2P_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashLong(getP2P());
			hash = (37 * hash) + BLOCK_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashLong(getBlock());
			hash = (37 * hash) + APP_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashLong(getApp());
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		/**
		 * Buffer and array overloads parse through PARSER and report malformed input as
		 * InvalidProtocolBufferException.
		 */
		public static Types.ProtocolVersion parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Types.ProtocolVersion parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Types.ProtocolVersion parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Types.ProtocolVersion parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Types.ProtocolVersion parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Types.ProtocolVersion parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * Stream overloads surface stream failures as IOException via parseWithIOException.
		 */
		public static Types.ProtocolVersion parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Types.ProtocolVersion parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Length-prefixed read for streams holding several messages; returns null at a clean end
		 * of stream.
		 */
		public static Types.ProtocolVersion parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static Types.ProtocolVersion parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Continues from the caller's current stream position.
		 */
		public static Types.ProtocolVersion parseFrom(CodedInputStream input)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Types.ProtocolVersion parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Types.ProtocolVersion.Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Returns a fresh builder with all three numbers at 0.
		 */
		public static Types.ProtocolVersion.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Copies the prototype's non-zero numbers and unknown fields into a new builder.
		 */
		public static Types.ProtocolVersion.Builder newBuilder(Types.ProtocolVersion prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * The default instance holds only zeros, so it skips the merge.
		 */
		@Override
		public Types.ProtocolVersion.Builder toBuilder() {
			return this == DEFAULT_INSTANCE
					? new Types.ProtocolVersion.Builder() : new Types.ProtocolVersion.Builder().mergeFrom(this);
		}

		/**
		 * Builder variant that reports changes to an enclosing builder, as used when
		 * DefaultNodeInfo edits its protocol version in place.
		 */
		@Override
		protected Types.ProtocolVersion.Builder newBuilderForType(
				BuilderParent parent) {
			Types.ProtocolVersion.Builder builder = new Types.ProtocolVersion.Builder(parent);
			return builder;
		}

		/**
		 * Mutable holder of the three numbers; buildPartial copies them by value into a new
		 * message.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Types.ProtocolVersion.Builder>
				implements Types.ProtocolVersionOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return Types.internal_static_tendermint_p2p_ProtocolVersion_descriptor;
			}

			@Override
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return Types.internal_static_tendermint_p2p_ProtocolVersion_fieldAccessorTable
						.ensureFieldAccessorsInitialized(Types.ProtocolVersion.class, Types.ProtocolVersion.Builder.class);
			}

			/**
			 * Private; obtained through newBuilder or toBuilder.
			 */
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				}
			}

			/**
			 * Zeroes all three numbers and, through super.clear, the unknown fields.
			 */
			@Override
			public Types.ProtocolVersion.Builder clear() {
				super.clear();
				p2P_ = 0L;

				block_ = 0L;

				app_ = 0L;

				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return Types.internal_static_tendermint_p2p_ProtocolVersion_descriptor;
			}

			@Override
			public Types.ProtocolVersion getDefaultInstanceForType() {
				return Types.ProtocolVersion.getDefaultInstance();
			}

			/**
			 * No required fields, so build behaves like buildPartial.
			 */
			@Override
			public Types.ProtocolVersion build() {
				Types.ProtocolVersion result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies the primitive values, so later setter calls on this builder never affect the
			 * built message.
			 */
			@Override
			public Types.ProtocolVersion buildPartial() {
				Types.ProtocolVersion result = new Types.ProtocolVersion(this);
				result.p2P_ = p2P_;
				result.block_ = block_;
				result.app_ = app_;
				onBuilt();
				return result;
			}

			/**
			 * Independent copy of this builder's numbers and unknown fields.
			 */
			@Override
			public Types.ProtocolVersion.Builder clone() {
				return super.clone();
			}

			/**
			 * Reflective operations defer to the base class and only narrow the return type.
			 */
			@Override
			public Types.ProtocolVersion.Builder setField(
					Descriptors.FieldDescriptor field,
					Object value) {
				return super.setField(field, value);
			}

			@Override
			public Types.ProtocolVersion.Builder clearField(
					Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public Types.ProtocolVersion.Builder clearOneof(
					Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public Types.ProtocolVersion.Builder setRepeatedField(
					Descriptors.FieldDescriptor field,
					int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public Types.ProtocolVersion.Builder addRepeatedField(
					Descriptors.FieldDescriptor field,
					Object value) {
				return super.addRepeatedField(field, value);
			}

			/**
			 * Same-type merges use the direct path; other message types merge reflectively by
			 * descriptor.
			 */
			@Override
			public Types.ProtocolVersion.Builder mergeFrom(Message other) {
				if (other instanceof Types.ProtocolVersion) {
					return mergeFrom((Types.ProtocolVersion) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Zero in other means "not set", so a merge can raise a field from 0 but never reset
			 * it to 0; use clearP2P and its siblings for that. Example: this p2P 8, block 0 merged
			 * with other p2P 0, block 11 gives p2P 8, block 11.
			 */
			public Types.ProtocolVersion.Builder mergeFrom(Types.ProtocolVersion other) {
				if (other == Types.ProtocolVersion.getDefaultInstance()) {
					return this;
				}
				if (other.getP2P() != 0L) {
					setP2P(other.getP2P());
				}
				if (other.getBlock() != 0L) {
					setBlock(other.getBlock());
				}
				if (other.getApp() != 0L) {
					setApp(other.getApp());
				}
				this.mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses a full message and merges it; a partial message from a failed parse is still
			 * merged before the IOException is rethrown.
			 */
			@Override
			public Types.ProtocolVersion.Builder mergeFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				Types.ProtocolVersion parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e) {
					parsedMessage = (Types.ProtocolVersion) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				}
				finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder copy of the p2P number, 0 until set.
			 */
			private long p2P_;

			@Override
			public long getP2P() {
				return p2P_;
			}

			/**
			 * Any long is accepted; negative values are sent as their unsigned 64-bit equivalent.
			 */
			public Types.ProtocolVersion.Builder setP2P(long value) {

				p2P_ = value;
				onChanged();
				return this;
			}

			/**
			 * Back to 0, which writeTo omits.
			 */
			public Types.ProtocolVersion.Builder clearP2P() {

				p2P_ = 0L;
				onChanged();
				return this;
			}

			/**
			 * Builder copy of the block number.
			 */
			private long block_;

			@Override
			public long getBlock() {
				return block_;
			}

			/**
			 * Stores the value and notifies any parent builder.
			 */
			public Types.ProtocolVersion.Builder setBlock(long value) {

				block_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets block to 0.
			 */
			public Types.ProtocolVersion.Builder clearBlock() {

				block_ = 0L;
				onChanged();
				return this;
			}

			/**
			 * Builder copy of the app number.
			 */
			private long app_;

			@Override
			public long getApp() {
				return app_;
			}

			/**
			 * Stores the value and notifies any parent builder.
			 */
			public Types.ProtocolVersion.Builder setApp(long value) {

				app_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets app to 0.
			 */
			public Types.ProtocolVersion.Builder clearApp() {

				app_ = 0L;
				onChanged();
				return this;
			}

			/**
			 * Unknown-field handling defers to the base class and is final here.
			 */
			@Override
			public final Types.ProtocolVersion.Builder setUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Types.ProtocolVersion.Builder mergeUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

		}

		/**
		 * Shared all-zero instance used by getDefaultInstance and returned by DefaultNodeInfo when
		 * no protocol version is present.
		 */
		private static final Types.ProtocolVersion DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new Types.ProtocolVersion();
		}

		public static Types.ProtocolVersion getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Only parsePartialFrom is implemented; AbstractParser builds every other parse entry
		 * point on top of it.
		 */
		private static final Parser<Types.ProtocolVersion> PARSER = new AbstractParser<Types.ProtocolVersion>() {
			public Types.ProtocolVersion parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new Types.ProtocolVersion(input, extensionRegistry);
			}
		};

		/**
		 * Used by DefaultNodeInfo's parsing constructor to read its nested protocol_version field.
		 */
		public static Parser<Types.ProtocolVersion> parser() {
			return PARSER;
		}

		@Override
		public Parser<Types.ProtocolVersion> getParserForType() {
			return PARSER;
		}

		@Override
		public Types.ProtocolVersion getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	/**
	 * Read-only view of node information; the has methods tell an absent sub-message apart from
	 * one that is present but holds only defaults, which the get methods cannot show because they
	 * never return null.
	 */
	public interface DefaultNodeInfoOrBuilder extends MessageOrBuilder {
		boolean hasProtocolVersion();

		ProtocolVersion getProtocolVersion();

		ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

		String getDefaultNodeId();

		ByteString getDefaultNodeIdBytes();

		String getListenAddr();

		ByteString getListenAddrBytes();

		String getNetwork();

		ByteString getNetworkBytes();

		String getVersion();

		ByteString getVersionBytes();

		ByteString getChannels();

		String getMoniker();

		ByteString getMonikerBytes();

		boolean hasOther();

		DefaultNodeInfoOther getOther();

		DefaultNodeInfoOtherOrBuilder getOtherOrBuilder();

	}

	/**
	 * Immutable node record with two optional sub-messages, five UTF-8 strings and one raw byte
	 * field named channels, numbered 1 to 8 on the wire.
	 */
	public static final class DefaultNodeInfo extends GeneratedMessageV3 implements DefaultNodeInfoOrBuilder {
		private static final long serialVersionUID = 0L;

		private DefaultNodeInfo(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Strings start at "", channels at the empty ByteString; the sub-message fields stay null,
		 * meaning absent.
		 */
		private DefaultNodeInfo() {
			defaultNodeId_= "";
			listenAddr_= "";
			network_= "";
			version_= "";
			channels_= ByteString.EMPTY;
			moniker_= "";

		}

		@Override
		protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new DefaultNodeInfo();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		/**
		 * Every field here is length-delimited, so the tags run 10, 18, 26 … 66, which is
		 * fieldNumber << 3 | 2 for fields 1 to 8.
		 */
		private DefaultNodeInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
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
						break;
					default:
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					case 10: {
						// If field 1 appears more than once, the new occurrence is merged into the
						// earlier one instead of replacing it. Example: a first occurrence with
						// p2P 8 followed by one with block 11 yields p2P 8 and block 11.
						Types.ProtocolVersion.Builder subBuilder = null;
						if (protocolVersion_ != null) {
							subBuilder = protocolVersion_.toBuilder();
						}
						// readMessage reads the length prefix and parses exactly that many bytes
						// with the nested parser.
						protocolVersion_ = input.readMessage(Types.ProtocolVersion.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(protocolVersion_);
							// buildPartial is enough here because the merged version has no
							// required fields to check.
							protocolVersion_ = subBuilder.buildPartial();
						}

						break;
					}
					case 18: {
						String s = input.readStringRequireUtf8();

						defaultNodeId_ = s;
						break;
					}
					case 26: {
						String s = input.readStringRequireUtf8();

						listenAddr_ = s;
						break;
					}
					case 34: {
						String s = input.readStringRequireUtf8();

						network_ = s;
						break;
					}
					case 42: {
						String s = input.readStringRequireUtf8();

						version_ = s;
						break;
					}
					case 50: {

						// channels is read as raw bytes without a UTF-8 check, unlike the string
						// fields around it.
						channels_ = input.readBytes();
						break;
					}
					case 58: {
						String s = input.readStringRequireUtf8();

						moniker_ = s;
						break;
					}
					case 66: {
						// Repeated occurrences of field 8 are merged the same way as field 1.
						Types.DefaultNodeInfoOther.Builder subBuilder = null;
						if (other_ != null) {
							subBuilder = other_.toBuilder();
						}
						other_ = input.readMessage(Types.DefaultNodeInfoOther.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(other_);
							other_ = subBuilder.buildPartial();
						}

						break;
					}
					}
				}
			}
			catch (InvalidProtocolBufferException e) {
				// The unfinished record, including any sub-messages already read, travels with the
				// exception.
				throw e.setUnfinishedMessage(this);
			}
			catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			}
			finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		/**
		 * Descriptor for this message from the Types static block.
		 */
		public static final Descriptors.Descriptor getDescriptor() {
			return Types.internal_static_tendermint_p2p_DefaultNodeInfo_descriptor;
		}

		/**
		 * Maps the eight reflective names listed in the static block to this class's getters.
		 */
		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return Types.internal_static_tendermint_p2p_DefaultNodeInfo_fieldAccessorTable
					.ensureFieldAccessorsInitialized(Types.DefaultNodeInfo.class, Types.DefaultNodeInfo.Builder.class);
		}

		/**
		 * Null means the sub-message is absent; the getters below substitute the default instance.
		 */
		public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
		private ProtocolVersion protocolVersion_;

		/**
		 * The only way to distinguish an absent protocol version from a present all-zero one.
		 */
		@Override
		public boolean hasProtocolVersion() {
			return protocolVersion_ != null;
		}

		/**
		 * Never returns null: an absent field reads as ProtocolVersion's shared all-zero instance.
		 */
		@Override
		public ProtocolVersion getProtocolVersion() {
			return protocolVersion_ == null ? Types.ProtocolVersion.getDefaultInstance() : protocolVersion_;
		}

		/**
		 * A built message is its own read-only view, so this returns the same object as
		 * getProtocolVersion.
		 */
		@Override
		public ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
			return getProtocolVersion();
		}

		/**
		 * Field 2; stored in the same String-or-ByteString form as NetAddress's id.
		 */
		public static final int DEFAULT_NODE_ID_FIELD_NUMBER = 2;
		private volatile Object defaultNodeId_;

		/**
		 * Decodes once and caches the String, as for the other string fields.
		 */
		@Override
		public String getDefaultNodeId() {
			Object ref = defaultNodeId_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				defaultNodeId_ = s;
				return s;
			}
		}

		/**
		 * Encodes once and caches the ByteString; serialisation calls this.
		 */
		@Override
		public ByteString getDefaultNodeIdBytes() {
			Object ref = defaultNodeId_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				defaultNodeId_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Field 3, using the same dual storage.
		 */
		public static final int LISTEN_ADDR_FIELD_NUMBER = 3;
		private volatile Object listenAddr_;

		/**
		 * Lazy decode of listenAddr.
		 */
		@Override
		public String getListenAddr() {
			Object ref = listenAddr_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				listenAddr_ = s;
				return s;
			}
		}

		/**
		 * Lazy encode of listenAddr, used by writeTo and getSerializedSize.
		 */
		@Override
		public ByteString getListenAddrBytes() {
			Object ref = listenAddr_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				listenAddr_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Field 4, using the same dual storage.
		 */
		public static final int NETWORK_FIELD_NUMBER = 4;
		private volatile Object network_;

		/**
		 * Lazy decode of network.
		 */
		@Override
		public String getNetwork() {
			Object ref = network_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				network_ = s;
				return s;
			}
		}

		/**
		 * Lazy encode of network.
		 */
		@Override
		public ByteString getNetworkBytes() {
			Object ref = network_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				network_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Field 5, using the same dual storage.
		 */
		public static final int VERSION_FIELD_NUMBER = 5;
		private volatile Object version_;

		/**
		 * Lazy decode of version.
		 */
		@Override
		public String getVersion() {
			Object ref = version_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				version_ = s;
				return s;
			}
		}

		/**
		 * Lazy encode of version.
		 */
		@Override
		public ByteString getVersionBytes() {
			Object ref = version_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				version_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Raw bytes with no string form and no encoding rule; an empty ByteString counts as unset.
		 */
		public static final int CHANNELS_FIELD_NUMBER = 6;
		private ByteString channels_;

		@Override
		public ByteString getChannels() {
			return channels_;
		}

		/**
		 * Field 7, using the same dual storage.
		 */
		public static final int MONIKER_FIELD_NUMBER = 7;
		private volatile Object moniker_;

		/**
		 * Lazy decode of moniker.
		 */
		@Override
		public String getMoniker() {
			Object ref = moniker_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				moniker_ = s;
				return s;
			}
		}

		/**
		 * Lazy encode of moniker.
		 */
		@Override
		public ByteString getMonikerBytes() {
			Object ref = moniker_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				moniker_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Field 8; null means absent, as for the protocol version.
		 */
		public static final int OTHER_FIELD_NUMBER = 8;
		private DefaultNodeInfoOther other_;

		@Override
		public boolean hasOther() {
			return other_ != null;
		}

		/**
		 * Falls back to DefaultNodeInfoOther's empty instance when absent, so callers never see
		 * null.
		 */
		@Override
		public DefaultNodeInfoOther getOther() {
			return other_ == null ? Types.DefaultNodeInfoOther.getDefaultInstance() : other_;
		}

		@Override
		public DefaultNodeInfoOtherOrBuilder getOtherOrBuilder() {
			return getOther();
		}

		/**
		 * Tri-state cache; with no required fields anywhere it always settles on 1.
		 */
		private byte memoizedIsInitialized = -1;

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

		/**
		 * Sub-messages are written whenever present, even if every field inside is default.
		 * Example: a present all-zero ProtocolVersion costs tag 10 plus length 0, two bytes, while
		 * an absent one costs nothing. Strings and channels are skipped when empty.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (protocolVersion_ != null) {
				output.writeMessage(1, getProtocolVersion());
			}
			if (!getDefaultNodeIdBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, defaultNodeId_);
			}
			if (!getListenAddrBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 3, listenAddr_);
			}
			if (!getNetworkBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 4, network_);
			}
			if (!getVersionBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 5, version_);
			}
			if (!channels_.isEmpty()) {
				output.writeBytes(6, channels_);
			}
			if (!getMonikerBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 7, moniker_);
			}
			if (other_ != null) {
				output.writeMessage(8, getOther());
			}
			unknownFields.writeTo(output);
		}

		/**
		 * computeMessageSize counts the tag, the length prefix and the nested message's own size,
		 * which that message memoises. The total here is cached in memoizedSize.
		 */
		@Override
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (protocolVersion_ != null) {
				size += CodedOutputStream.computeMessageSize(1, getProtocolVersion());
			}
			if (!getDefaultNodeIdBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(2, defaultNodeId_);
			}
			if (!getListenAddrBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(3, listenAddr_);
			}
			if (!getNetworkBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(4, network_);
			}
			if (!getVersionBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(5, version_);
			}
			if (!channels_.isEmpty()) {
				size += CodedOutputStream.computeBytesSize(6, channels_);
			}
			if (!getMonikerBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(7, moniker_);
			}
			if (other_ != null) {
				size += CodedOutputStream.computeMessageSize(8, getOther());
			}
			size += unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		/**
		 * Presence is compared before contents, so an absent sub-message never equals a present
		 * one even if the present one holds only defaults.
		 */
		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Types.DefaultNodeInfo)) {
				return super.equals(obj);
			}
			Types.DefaultNodeInfo other = (Types.DefaultNodeInfo) obj;

			if (hasProtocolVersion() != other.hasProtocolVersion()) {
				return false;
			}
			if (hasProtocolVersion()) {
				if (!getProtocolVersion()
						.equals(other.getProtocolVersion())) {
					return false;
				}
			}
			if (!getDefaultNodeId()
					.equals(other.getDefaultNodeId())) {
				return false;
			}
			if (!getListenAddr()
					.equals(other.getListenAddr())) {
				return false;
			}
			if (!getNetwork().equals(other.getNetwork())) {
				return false;
			}
			if (!getVersion().equals(other.getVersion())) {
				return false;
			}
			if (!getChannels()
					.equals(other.getChannels())) {
				return false;
			}
			if (!getMoniker().equals(other.getMoniker())) {
				return false;
			}
			if (hasOther() != other.hasOther()) {
				return false;
			}
			if (hasOther()) {
				if (!getOther().equals(other.getOther())) {
					return false;
				}
			}
			if (!unknownFields.equals(other.unknownFields)) {
				return false;
			}
			return true;
		}

		/**
		 * Sub-messages contribute to the hash only when present, mirroring equals; channels hashes
		 * by content through ByteString.hashCode.
		 */
		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			if (hasProtocolVersion()) {
				hash = (37 * hash) + PROTOCOL_VERSION_FIELD_NUMBER;
				hash = (53 * hash) + getProtocolVersion().hashCode();
			}
			hash = (37 * hash) + DEFAULT_NODE_ID_FIELD_NUMBER;
			hash = (53 * hash) + getDefaultNodeId().hashCode();
			hash = (37 * hash) + LISTEN_ADDR_FIELD_NUMBER;
			hash = (53 * hash) + getListenAddr().hashCode();
			hash = (37 * hash) + NETWORK_FIELD_NUMBER;
			hash = (53 * hash) + getNetwork().hashCode();
			hash = (37 * hash) + VERSION_FIELD_NUMBER;
			hash = (53 * hash) + getVersion().hashCode();
			hash = (37 * hash) + CHANNELS_FIELD_NUMBER;
			hash = (53 * hash) + getChannels().hashCode();
			hash = (37 * hash) + MONIKER_FIELD_NUMBER;
			hash = (53 * hash) + getMoniker().hashCode();
			if (hasOther()) {
				hash = (37 * hash) + OTHER_FIELD_NUMBER;
				hash = (53 * hash) + getOther().hashCode();
			}
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		/**
		 * In-memory parse entry points; malformed input throws InvalidProtocolBufferException.
		 */
		public static Types.DefaultNodeInfo parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Types.DefaultNodeInfo parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Types.DefaultNodeInfo parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Types.DefaultNodeInfo parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Types.DefaultNodeInfo parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Types.DefaultNodeInfo parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * Stream variants report stream failures as IOException.
		 */
		public static Types.DefaultNodeInfo parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Types.DefaultNodeInfo parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Length-prefixed read for back-to-back messages; returns null at a clean end of stream.
		 */
		public static Types.DefaultNodeInfo parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static Types.DefaultNodeInfo parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Continues from the caller's current stream position.
		 */
		public static Types.DefaultNodeInfo parseFrom(CodedInputStream input)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Types.DefaultNodeInfo parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Types.DefaultNodeInfo.Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Fresh builder with every field at its default and both sub-messages absent.
		 */
		public static Types.DefaultNodeInfo.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Copies the prototype's present sub-messages, non-empty strings, channels and unknown
		 * fields.
		 */
		public static Types.DefaultNodeInfo.Builder newBuilder(Types.DefaultNodeInfo prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * The default instance has nothing to copy, so the merge is skipped for it.
		 */
		@Override
		public Types.DefaultNodeInfo.Builder toBuilder() {
			return this == DEFAULT_INSTANCE
					? new Types.DefaultNodeInfo.Builder() : new Types.DefaultNodeInfo.Builder().mergeFrom(this);
		}

		/**
		 * Builder that reports its changes to an enclosing builder.
		 */
		@Override
		protected Types.DefaultNodeInfo.Builder newBuilderForType(
				BuilderParent parent) {
			Types.DefaultNodeInfo.Builder builder = new Types.DefaultNodeInfo.Builder(parent);
			return builder;
		}

		/**
		 * Each sub-message is held either as a plain message field or, once its nested builder is
		 * requested, inside a SingleFieldBuilderV3; getXFieldBuilder moves the value into the
		 * field builder and nulls the plain field, so the two are not both in use.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Types.DefaultNodeInfo.Builder>
				implements Types.DefaultNodeInfoOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return Types.internal_static_tendermint_p2p_DefaultNodeInfo_descriptor;
			}

			@Override
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return Types.internal_static_tendermint_p2p_DefaultNodeInfo_fieldAccessorTable
						.ensureFieldAccessorsInitialized(Types.DefaultNodeInfo.class, Types.DefaultNodeInfo.Builder.class);
			}

			/**
			 * Private; use newBuilder or toBuilder.
			 */
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				}
			}

			/**
			 * Both branches leave the sub-message absent; dropping the field builder detaches any
			 * nested builder handed out earlier, so later edits through it no longer reach this
			 * builder.
			 */
			@Override
			public Types.DefaultNodeInfo.Builder clear() {
				super.clear();
				if (protocolVersionBuilder_ == null) {
					protocolVersion_ = null;
				} else {
					protocolVersion_ = null;
					protocolVersionBuilder_ = null;
				}
				defaultNodeId_= "";

				listenAddr_= "";

				network_= "";

				version_= "";

				channels_ = ByteString.EMPTY;

				moniker_= "";

				if (otherBuilder_ == null) {
					other_ = null;
				} else {
					other_ = null;
					otherBuilder_ = null;
				}
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return Types.internal_static_tendermint_p2p_DefaultNodeInfo_descriptor;
			}

			@Override
			public Types.DefaultNodeInfo getDefaultInstanceForType() {
				return Types.DefaultNodeInfo.getDefaultInstance();
			}

			/**
			 * No required fields, so build returns what buildPartial produced.
			 */
			@Override
			public Types.DefaultNodeInfo build() {
				Types.DefaultNodeInfo result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * A sub-message held in a field builder is built at this point; the plain form is
			 * passed over by reference. Scalar and string fields are copied by reference, which is
			 * harmless because those values are immutable.
			 */
			@Override
			public Types.DefaultNodeInfo buildPartial() {
				Types.DefaultNodeInfo result = new Types.DefaultNodeInfo(this);
				if (protocolVersionBuilder_ == null) {
					result.protocolVersion_ = protocolVersion_;
				} else {
					result.protocolVersion_ = protocolVersionBuilder_.build();
				}
				result.defaultNodeId_= defaultNodeId_;
				result.listenAddr_= listenAddr_;
				result.network_= network_;
				result.version_= version_;
				result.channels_ = channels_;
				result.moniker_= moniker_;
				if (otherBuilder_ == null) {
					result.other_ = other_;
				} else {
					result.other_ = otherBuilder_.build();
				}
				onBuilt();
				return result;
			}

			/**
			 * Independent copy of this builder.
			 */
			@Override
			public Types.DefaultNodeInfo.Builder clone() {
				return super.clone();
			}

			/**
			 * Reflective operations defer to the base class and only narrow the return type.
			 */
			@Override
			public Types.DefaultNodeInfo.Builder setField(
					Descriptors.FieldDescriptor field,
					Object value) {
				return super.setField(field, value);
			}

			@Override
			public Types.DefaultNodeInfo.Builder clearField(
					Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public Types.DefaultNodeInfo.Builder clearOneof(
					Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public Types.DefaultNodeInfo.Builder setRepeatedField(
					Descriptors.FieldDescriptor field,
					int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public Types.DefaultNodeInfo.Builder addRepeatedField(
					Descriptors.FieldDescriptor field,
					Object value) {
				return super.addRepeatedField(field, value);
			}

			/**
			 * DefaultNodeInfo takes the direct path below; other message types merge reflectively.
			 */
			@Override
			public Types.DefaultNodeInfo.Builder mergeFrom(Message other) {
				if (other instanceof Types.DefaultNodeInfo) {
					return mergeFrom((Types.DefaultNodeInfo) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Sub-messages are merged into the existing ones field by field, while strings replace
			 * current values only when non-empty.
			 */
			public Types.DefaultNodeInfo.Builder mergeFrom(Types.DefaultNodeInfo other) {
				if (other == Types.DefaultNodeInfo.getDefaultInstance()) {
					return this;
				}
				if (other.hasProtocolVersion()) {
					mergeProtocolVersion(other.getProtocolVersion());
				}
				if (!other.getDefaultNodeId().isEmpty()) {
					defaultNodeId_ = other.defaultNodeId_;
					onChanged();
				}
				if (!other.getListenAddr().isEmpty()) {
					listenAddr_ = other.listenAddr_;
					onChanged();
				}
				if (!other.getNetwork().isEmpty()) {
					network_ = other.network_;
					onChanged();
				}
				if (!other.getVersion().isEmpty()) {
					version_ = other.version_;
					onChanged();
				}
				if (other.getChannels() != ByteString.EMPTY) {
					setChannels(other.getChannels());
				}
				if (!other.getMoniker().isEmpty()) {
					moniker_ = other.moniker_;
					onChanged();
				}
				if (other.hasOther()) {
					mergeOther(other.getOther());
				}
				// After all field merges, unknown fields are combined and any parent builder is
				// notified once more.
				this.mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			/**
			 * No required fields, so a builder is always buildable.
			 */
			@Override
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses one message and merges it; a partial result from a failed parse is still
			 * merged before the IOException is rethrown.
			 */
			@Override
			public Types.DefaultNodeInfo.Builder mergeFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				Types.DefaultNodeInfo parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e) {
					parsedMessage = (Types.DefaultNodeInfo) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				}
				finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Plain-message storage for field 1; null means absent while protocolVersionBuilder_
			 * is null.
			 */
			private Types.ProtocolVersion protocolVersion_;

			/**
			 * Created lazily by getProtocolVersionFieldBuilder; once set it owns the current value
			 * and protocolVersion_ stays null.
			 */
			private SingleFieldBuilderV3<Types.ProtocolVersion, Types.ProtocolVersion.Builder, Types.ProtocolVersionOrBuilder> protocolVersionBuilder_;

			/**
			 * True as soon as a field builder exists, so merely calling getProtocolVersionBuilder
			 * marks the field present even if nothing is set through it.
			 */
			@Override
			public boolean hasProtocolVersion() {
				return protocolVersionBuilder_ != null || protocolVersion_ != null;
			}

			/**
			 * Reads from whichever storage is active, falling back to the all-zero default when
			 * absent.
			 */
			@Override
			public ProtocolVersion getProtocolVersion() {
				if (protocolVersionBuilder_ == null) {
					return protocolVersion_ == null
							? Types.ProtocolVersion.getDefaultInstance() : protocolVersion_;
				} else {
					return protocolVersionBuilder_.getMessage();
				}
			}

			/**
			 * In plain mode a null value throws NullPointerException; in builder mode the value
			 * replaces the field builder's message.
			 */
			public Types.DefaultNodeInfo.Builder setProtocolVersion(Types.ProtocolVersion value) {
				if (protocolVersionBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					protocolVersion_ = value;
					onChanged();
				} else {
					protocolVersionBuilder_.setMessage(value);
				}

				return this;
			}

			/**
			 * The supplied builder is built immediately, so later changes to builderForValue do
			 * not affect this field.
			 */
			public Types.DefaultNodeInfo.Builder setProtocolVersion(
					ProtocolVersion.Builder builderForValue) {
				if (protocolVersionBuilder_ == null) {
					protocolVersion_ = builderForValue.build();
					onChanged();
				} else {
					protocolVersionBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * If a version is already set, only value's non-zero numbers overwrite it; otherwise
			 * value is adopted as is. Example: existing p2P 8 merged with block 11 gives p2P 8,
			 * block 11.
			 */
			public Types.DefaultNodeInfo.Builder mergeProtocolVersion(Types.ProtocolVersion value) {
				if (protocolVersionBuilder_ == null) {
					if (protocolVersion_ != null) {
						protocolVersion_ = Types.ProtocolVersion
								.newBuilder(protocolVersion_).mergeFrom(value).buildPartial();
					} else {
						protocolVersion_ = value;
					}
					onChanged();
				} else {
					protocolVersionBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * Returns the field to absent in either mode, discarding any field builder.
			 */
			public Types.DefaultNodeInfo.Builder clearProtocolVersion() {
				if (protocolVersionBuilder_ == null) {
					protocolVersion_ = null;
					onChanged();
				} else {
					protocolVersion_ = null;
					protocolVersionBuilder_ = null;
				}

				return this;
			}

			/**
			 * Switches the field into builder mode and marks it present; edits made through the
			 * returned builder flow back into this builder.
			 */
			public Types.ProtocolVersion.Builder getProtocolVersionBuilder() {
				onChanged();
				return getProtocolVersionFieldBuilder().getBuilder();
			}

			/**
			 * Reads without forcing a build, using the field builder's live view when one exists.
			 */
			@Override
			public ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
				if (protocolVersionBuilder_ != null) {
					return protocolVersionBuilder_.getMessageOrBuilder();
				} else {
					return protocolVersion_ == null
							? Types.ProtocolVersion.getDefaultInstance() : protocolVersion_;
				}
			}

			/**
			 * Seeds the field builder with the current value (or the default instance) and passes
			 * this builder as parent; isClean reports whether this builder has changed since it
			 * was last built.
			 */
			private SingleFieldBuilderV3<Types.ProtocolVersion, Types.ProtocolVersion.Builder, Types.ProtocolVersionOrBuilder> getProtocolVersionFieldBuilder() {
				if (protocolVersionBuilder_ == null) {
					protocolVersionBuilder_ = new SingleFieldBuilderV3<Types.ProtocolVersion, Types.ProtocolVersion.Builder, Types.ProtocolVersionOrBuilder>(
							getProtocolVersion(),
							getParentForChildren(),
							isClean());
					protocolVersion_ = null;
				}
				return protocolVersionBuilder_;
			}

			/**
			 * Builder storage for defaultNodeId, String or UTF-8 ByteString.
			 */
			private Object defaultNodeId_ = "";

			/**
			 * Decodes a stored ByteString once and keeps the String.
			 */
			@Override
			public String getDefaultNodeId() {
				Object ref = defaultNodeId_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					defaultNodeId_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * Encodes a stored String once and keeps the ByteString.
			 */
			@Override
			public ByteString getDefaultNodeIdBytes() {
				Object ref = defaultNodeId_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					defaultNodeId_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Null is rejected; an empty value means the field is not written.
			 */
			public Types.DefaultNodeInfo.Builder setDefaultNodeId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				defaultNodeId_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets to "" from the default instance.
			 */
			public Types.DefaultNodeInfo.Builder clearDefaultNodeId() {

				defaultNodeId_ = getDefaultInstance().getDefaultNodeId();
				onChanged();
				return this;
			}

			/**
			 * Rejects bytes that are not valid UTF-8 with IllegalArgumentException before storing
			 * them.
			 */
			public Types.DefaultNodeInfo.Builder setDefaultNodeIdBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				defaultNodeId_ = value;
				onChanged();
				return this;
			}

			/**
			 * Builder storage for listenAddr, same dual form.
			 */
			private Object listenAddr_ = "";

			/**
			 * Lazy decode of listenAddr.
			 */
			@Override
			public String getListenAddr() {
				Object ref = listenAddr_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					listenAddr_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * Lazy encode of listenAddr.
			 */
			@Override
			public ByteString getListenAddrBytes() {
				Object ref = listenAddr_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					listenAddr_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Stores a non-null listen address and notifies any parent builder.
			 */
			public Types.DefaultNodeInfo.Builder setListenAddr(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				listenAddr_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets listenAddr to "".
			 */
			public Types.DefaultNodeInfo.Builder clearListenAddr() {

				listenAddr_ = getDefaultInstance().getListenAddr();
				onChanged();
				return this;
			}

			/**
			 * UTF-8 check, then the bytes are stored as given.
			 */
			public Types.DefaultNodeInfo.Builder setListenAddrBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				listenAddr_ = value;
				onChanged();
				return this;
			}

			/**
			 * Builder storage for network, same dual form.
			 */
			private Object network_ = "";

			/**
			 * Lazy decode of network.
			 */
			@Override
			public String getNetwork() {
				Object ref = network_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					network_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * Lazy encode of network.
			 */
			@Override
			public ByteString getNetworkBytes() {
				Object ref = network_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					network_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Stores a non-null network and notifies any parent builder.
			 */
			public Types.DefaultNodeInfo.Builder setNetwork(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				network_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets network to "".
			 */
			public Types.DefaultNodeInfo.Builder clearNetwork() {

				network_ = getDefaultInstance().getNetwork();
				onChanged();
				return this;
			}

			/**
			 * UTF-8 check, then the bytes are stored as given.
			 */
			public Types.DefaultNodeInfo.Builder setNetworkBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				network_ = value;
				onChanged();
				return this;
			}

			/**
			 * Builder storage for version, same dual form.
			 */
			private Object version_ = "";

			/**
			 * Lazy decode of version.
			 */
			@Override
			public String getVersion() {
				Object ref = version_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					version_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * Lazy encode of version.
			 */
			@Override
			public ByteString getVersionBytes() {
				Object ref = version_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					version_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Stores a non-null version and notifies any parent builder.
			 */
			public Types.DefaultNodeInfo.Builder setVersion(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				version_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets version to "".
			 */
			public Types.DefaultNodeInfo.Builder clearVersion() {

				version_ = getDefaultInstance().getVersion();
				onChanged();
				return this;
			}

			/**
			 * UTF-8 check, then the bytes are stored as given.
			 */
			public Types.DefaultNodeInfo.Builder setVersionBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				version_ = value;
				onChanged();
				return this;
			}

			/**
			 * Raw channel bytes; empty means not written.
			 */
			private ByteString channels_ = ByteString.EMPTY;

			@Override
			public ByteString getChannels() {
				return channels_;
			}

			/**
			 * Any bytes are accepted, with no UTF-8 check; only null is rejected.
			 */
			public Types.DefaultNodeInfo.Builder setChannels(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				channels_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets to the default instance's empty ByteString.
			 */
			public Types.DefaultNodeInfo.Builder clearChannels() {

				channels_ = getDefaultInstance().getChannels();
				onChanged();
				return this;
			}

			/**
			 * Builder storage for moniker, same dual form.
			 */
			private Object moniker_ = "";

			/**
			 * Lazy decode of moniker.
			 */
			@Override
			public String getMoniker() {
				Object ref = moniker_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					moniker_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * Lazy encode of moniker.
			 */
			@Override
			public ByteString getMonikerBytes() {
				Object ref = moniker_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					moniker_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Stores a non-null moniker and notifies any parent builder.
			 */
			public Types.DefaultNodeInfo.Builder setMoniker(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				moniker_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets moniker to "".
			 */
			public Types.DefaultNodeInfo.Builder clearMoniker() {

				moniker_ = getDefaultInstance().getMoniker();
				onChanged();
				return this;
			}

			/**
			 * UTF-8 check, then the bytes are stored as given.
			 */
			public Types.DefaultNodeInfo.Builder setMonikerBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				moniker_ = value;
				onChanged();
				return this;
			}

			/**
			 * Plain-message storage for field 8; null means absent while otherBuilder_ is null.
			 */
			private Types.DefaultNodeInfoOther other_;

			/**
			 * Lazily created field builder that takes ownership of the value from other_.
			 */
			private SingleFieldBuilderV3<Types.DefaultNodeInfoOther, Types.DefaultNodeInfoOther.Builder, Types.DefaultNodeInfoOtherOrBuilder> otherBuilder_;

			/**
			 * True once a field builder exists, even if nothing was set through it.
			 */
			@Override
			public boolean hasOther() {
				return otherBuilder_ != null || other_ != null;
			}

			/**
			 * Reads from the active storage, falling back to the empty default instance.
			 */
			@Override
			public DefaultNodeInfoOther getOther() {
				if (otherBuilder_ == null) {
					return other_ == null ? Types.DefaultNodeInfoOther.getDefaultInstance() : other_;
				} else {
					return otherBuilder_.getMessage();
				}
			}

			/**
			 * In plain mode null throws NullPointerException; in builder mode the value replaces
			 * the nested builder's message.
			 */
			public Types.DefaultNodeInfo.Builder setOther(Types.DefaultNodeInfoOther value) {
				if (otherBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					other_ = value;
					onChanged();
				} else {
					otherBuilder_.setMessage(value);
				}

				return this;
			}

			/**
			 * Builds builderForValue now, so later edits to it are not seen here.
			 */
			public Types.DefaultNodeInfo.Builder setOther(
					DefaultNodeInfoOther.Builder builderForValue) {
				if (otherBuilder_ == null) {
					other_ = builderForValue.build();
					onChanged();
				} else {
					otherBuilder_.setMessage(builderForValue.build());
				}

				return this;
			}

			/**
			 * Non-empty strings in value overwrite the existing ones; with nothing set yet, value
			 * is adopted as is.
			 */
			public Types.DefaultNodeInfo.Builder mergeOther(Types.DefaultNodeInfoOther value) {
				if (otherBuilder_ == null) {
					if (other_ != null) {
						other_ = Types.DefaultNodeInfoOther
								.newBuilder(other_).mergeFrom(value).buildPartial();
					} else {
						other_ = value;
					}
					onChanged();
				} else {
					otherBuilder_.mergeFrom(value);
				}

				return this;
			}

			/**
			 * Makes field 8 absent again in either storage mode.
			 */
			public Types.DefaultNodeInfo.Builder clearOther() {
				if (otherBuilder_ == null) {
					other_ = null;
					onChanged();
				} else {
					other_ = null;
					otherBuilder_ = null;
				}

				return this;
			}

			/**
			 * Switches field 8 into builder mode and marks it present.
			 */
			public Types.DefaultNodeInfoOther.Builder getOtherBuilder() {
				onChanged();
				return getOtherFieldBuilder().getBuilder();
			}

			/**
			 * Live read-only view without building.
			 */
			@Override
			public DefaultNodeInfoOtherOrBuilder getOtherOrBuilder() {
				if (otherBuilder_ != null) {
					return otherBuilder_.getMessageOrBuilder();
				} else {
					return other_ == null ? Types.DefaultNodeInfoOther.getDefaultInstance() : other_;
				}
			}

			/**
			 * Seeds the field builder from the current value and hands ownership to it by nulling
			 * other_.
			 */
			private SingleFieldBuilderV3<Types.DefaultNodeInfoOther, Types.DefaultNodeInfoOther.Builder, Types.DefaultNodeInfoOtherOrBuilder> getOtherFieldBuilder() {
				if (otherBuilder_ == null) {
					otherBuilder_ = new SingleFieldBuilderV3<Types.DefaultNodeInfoOther, Types.DefaultNodeInfoOther.Builder, Types.DefaultNodeInfoOtherOrBuilder>(
							getOther(),
							getParentForChildren(),
							isClean());
					other_ = null;
				}
				return otherBuilder_;
			}

			/**
			 * Unknown-field handling defers to the base class and is final here.
			 */
			@Override
			public final Types.DefaultNodeInfo.Builder setUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Types.DefaultNodeInfo.Builder mergeUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

		}

		/**
		 * Shared empty record with both sub-messages absent; used by getDefaultInstance,
		 * newBuilder and the merge identity check.
		 */
		private static final Types.DefaultNodeInfo DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new Types.DefaultNodeInfo();
		}

		public static Types.DefaultNodeInfo getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * parsePartialFrom runs the stream constructor; AbstractParser derives the other parse
		 * methods from it.
		 */
		private static final Parser<Types.DefaultNodeInfo> PARSER = new AbstractParser<Types.DefaultNodeInfo>() {
			public Types.DefaultNodeInfo parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new Types.DefaultNodeInfo(input, extensionRegistry);
			}
		};

		/**
		 * Shared parser for callers that need a Parser object.
		 */
		public static Parser<Types.DefaultNodeInfo> parser() {
			return PARSER;
		}

		@Override
		public Parser<Types.DefaultNodeInfo> getParserForType() {
			return PARSER;
		}

		@Override
		public Types.DefaultNodeInfo getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	/**
	 * Read-only view of the two string fields, shared by DefaultNodeInfoOther and its Builder.
	 */
	public interface DefaultNodeInfoOtherOrBuilder extends MessageOrBuilder {
		String getTxIndex();

		ByteString getTxIndexBytes();

		String getRpcAddress();

		ByteString getRpcAddressBytes();

	}

	/**
	 * Immutable record with two UTF-8 strings, txIndex (field 1) and rpcAddress (field 2), carried
	 * inside DefaultNodeInfo as field 8.
	 */
	public static final class DefaultNodeInfoOther extends GeneratedMessageV3 implements DefaultNodeInfoOtherOrBuilder {
		private static final long serialVersionUID = 0L;

		private DefaultNodeInfoOther(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Both strings start at "", the default and the parser's starting state.
		 */
		private DefaultNodeInfoOther() {
			txIndex_= "";
			rpcAddress_= "";

		}

		@Override
		protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new DefaultNodeInfoOther();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		/**
		 * Tags 10 and 18 are fields 1 and 2, both length-delimited; other tags are kept as unknown
		 * fields.
		 */
		private DefaultNodeInfoOther(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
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
						break;
					default:
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					case 10: {
						// Malformed UTF-8 fails the parse; a repeated field keeps its last value.
						String s = input.readStringRequireUtf8();

						txIndex_ = s;
						break;
					}
					case 18: {
						String s = input.readStringRequireUtf8();

						rpcAddress_ = s;
						break;
					}
					}
				}
			}
			catch (InvalidProtocolBufferException e) {
				// The partly read record travels with the exception for builder recovery.
				throw e.setUnfinishedMessage(this);
			}
			catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			}
			finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		/**
		 * Descriptor assigned in the Types static block.
		 */
		public static final Descriptors.Descriptor getDescriptor() {
			return Types.internal_static_tendermint_p2p_DefaultNodeInfoOther_descriptor;
		}

		/**
		 * Binds the names TxIndex and RpcAddress to this class's getters.
		 */
		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return Types.internal_static_tendermint_p2p_DefaultNodeInfoOther_fieldAccessorTable
					.ensureFieldAccessorsInitialized(Types.DefaultNodeInfoOther.class, Types.DefaultNodeInfoOther.Builder.class);
		}

		/**
		 * Field 1; dual String-or-ByteString storage.
		 */
		public static final int TX_INDEX_FIELD_NUMBER = 1;
		private volatile Object txIndex_;

		/**
		 * Lazy decode of txIndex.
		 */
		@Override
		public String getTxIndex() {
			Object ref = txIndex_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				txIndex_ = s;
				return s;
			}
		}

		/**
		 * Lazy encode of txIndex, used during serialisation.
		 */
		@Override
		public ByteString getTxIndexBytes() {
			Object ref = txIndex_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				txIndex_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Field 2; dual storage.
		 */
		public static final int RPC_ADDRESS_FIELD_NUMBER = 2;
		private volatile Object rpcAddress_;

		/**
		 * Lazy decode of rpcAddress.
		 */
		@Override
		public String getRpcAddress() {
			Object ref = rpcAddress_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				rpcAddress_ = s;
				return s;
			}
		}

		/**
		 * Lazy encode of rpcAddress.
		 */
		@Override
		public ByteString getRpcAddressBytes() {
			Object ref = rpcAddress_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				rpcAddress_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Tri-state cache that always settles on 1.
		 */
		private byte memoizedIsInitialized = -1;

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

		/**
		 * Empty strings are skipped, so an all-empty record writes only its unknown fields.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if (!getTxIndexBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 1, txIndex_);
			}
			if (!getRpcAddressBytes().isEmpty()) {
				GeneratedMessageV3.writeString(output, 2, rpcAddress_);
			}
			unknownFields.writeTo(output);
		}

		/**
		 * Memoised. Example: txIndex "on" costs 1 tag + 1 length + 2 bytes = 4; with rpcAddress
		 * empty the total is 4.
		 */
		@Override
		public int getSerializedSize() {
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			size = 0;
			if (!getTxIndexBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(1, txIndex_);
			}
			if (!getRpcAddressBytes().isEmpty()) {
				size += GeneratedMessageV3.computeStringSize(2, rpcAddress_);
			}
			size += unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		/**
		 * Compares both decoded strings and the unknown fields.
		 */
		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Types.DefaultNodeInfoOther)) {
				return super.equals(obj);
			}
			Types.DefaultNodeInfoOther other = (Types.DefaultNodeInfoOther) obj;

			if (!getTxIndex().equals(other.getTxIndex())) {
				return false;
			}
			if (!getRpcAddress().equals(other.getRpcAddress())) {
				return false;
			}
			if (!unknownFields.equals(other.unknownFields)) {
				return false;
			}
			return true;
		}

		/**
		 * Memoised mix of descriptor, both fields and unknown fields; 0 means not yet computed.
		 */
		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + TX_INDEX_FIELD_NUMBER;
			hash = (53 * hash) + getTxIndex().hashCode();
			hash = (37 * hash) + RPC_ADDRESS_FIELD_NUMBER;
			hash = (53 * hash) + getRpcAddress().hashCode();
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		/**
		 * In-memory parse entry points through PARSER.
		 */
		public static Types.DefaultNodeInfoOther parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Types.DefaultNodeInfoOther parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Types.DefaultNodeInfoOther parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Types.DefaultNodeInfoOther parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Types.DefaultNodeInfoOther parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Types.DefaultNodeInfoOther parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * Stream parse entry points; stream failures surface as IOException.
		 */
		public static Types.DefaultNodeInfoOther parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Types.DefaultNodeInfoOther parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Length-prefixed read; null at a clean end of stream.
		 */
		public static Types.DefaultNodeInfoOther parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static Types.DefaultNodeInfoOther parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Continues from the caller's current stream position.
		 */
		public static Types.DefaultNodeInfoOther parseFrom(CodedInputStream input)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Types.DefaultNodeInfoOther parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Types.DefaultNodeInfoOther.Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Fresh builder with both strings empty.
		 */
		public static Types.DefaultNodeInfoOther.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Copies the prototype's non-empty strings and unknown fields.
		 */
		public static Types.DefaultNodeInfoOther.Builder newBuilder(Types.DefaultNodeInfoOther prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * The default instance skips the merge.
		 */
		@Override
		public Types.DefaultNodeInfoOther.Builder toBuilder() {
			return this == DEFAULT_INSTANCE
					? new Types.DefaultNodeInfoOther.Builder() : new Types.DefaultNodeInfoOther.Builder().mergeFrom(this);
		}

		/**
		 * Builder that reports changes to an enclosing builder, as DefaultNodeInfo's
		 * getOtherBuilder uses.
		 */
		@Override
		protected Types.DefaultNodeInfoOther.Builder newBuilderForType(
				BuilderParent parent) {
			Types.DefaultNodeInfoOther.Builder builder = new Types.DefaultNodeInfoOther.Builder(parent);
			return builder;
		}

		/**
		 * Mutable holder of the two strings; buildPartial copies their references into a new
		 * record.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Types.DefaultNodeInfoOther.Builder>
				implements Types.DefaultNodeInfoOtherOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return Types.internal_static_tendermint_p2p_DefaultNodeInfoOther_descriptor;
			}

			@Override
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return Types.internal_static_tendermint_p2p_DefaultNodeInfoOther_fieldAccessorTable
						.ensureFieldAccessorsInitialized(Types.DefaultNodeInfoOther.class, Types.DefaultNodeInfoOther.Builder.class);
			}

			/**
			 * Private; use newBuilder or toBuilder.
			 */
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				}
			}

			/**
			 * Resets both strings and, through super.clear, the unknown fields.
			 */
			@Override
			public Types.DefaultNodeInfoOther.Builder clear() {
				super.clear();
				txIndex_= "";

				rpcAddress_= "";

				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return Types.internal_static_tendermint_p2p_DefaultNodeInfoOther_descriptor;
			}

			@Override
			public Types.DefaultNodeInfoOther getDefaultInstanceForType() {
				return Types.DefaultNodeInfoOther.getDefaultInstance();
			}

			/**
			 * No required fields, so build matches buildPartial.
			 */
			@Override
			public Types.DefaultNodeInfoOther build() {
				Types.DefaultNodeInfoOther result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * References are copied; later builder edits replace them and do not reach the built
			 * record.
			 */
			@Override
			public Types.DefaultNodeInfoOther buildPartial() {
				Types.DefaultNodeInfoOther result = new Types.DefaultNodeInfoOther(this);
				result.txIndex_ = txIndex_;
				result.rpcAddress_ = rpcAddress_;
				onBuilt();
				return result;
			}

			/**
			 * Independent copy of this builder.
			 */
			@Override
			public Types.DefaultNodeInfoOther.Builder clone() {
				return super.clone();
			}

			/**
			 * Reflective operations defer to the base class and only narrow the return type.
			 */
			@Override
			public Types.DefaultNodeInfoOther.Builder setField(
					Descriptors.FieldDescriptor field,
					Object value) {
				return super.setField(field, value);
			}

			@Override
			public Types.DefaultNodeInfoOther.Builder clearField(
					Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public Types.DefaultNodeInfoOther.Builder clearOneof(
					Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public Types.DefaultNodeInfoOther.Builder setRepeatedField(
					Descriptors.FieldDescriptor field,
					int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public Types.DefaultNodeInfoOther.Builder addRepeatedField(
					Descriptors.FieldDescriptor field,
					Object value) {
				return super.addRepeatedField(field, value);
			}

			/**
			 * Same-type merges go direct; others merge reflectively.
			 */
			@Override
			public Types.DefaultNodeInfoOther.Builder mergeFrom(Message other) {
				if (other instanceof Types.DefaultNodeInfoOther) {
					return mergeFrom((Types.DefaultNodeInfoOther) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Only non-empty strings overwrite, so merging cannot clear a field; use clearTxIndex
			 * or clearRpcAddress for that.
			 */
			public Types.DefaultNodeInfoOther.Builder mergeFrom(Types.DefaultNodeInfoOther other) {
				if (other == Types.DefaultNodeInfoOther.getDefaultInstance()) {
					return this;
				}
				if (!other.getTxIndex().isEmpty()) {
					txIndex_ = other.txIndex_;
					onChanged();
				}
				if (!other.getRpcAddress().isEmpty()) {
					rpcAddress_ = other.rpcAddress_;
					onChanged();
				}
				this.mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses and merges one record, keeping partial data from a failed parse before
			 * rethrowing.
			 */
			@Override
			public Types.DefaultNodeInfoOther.Builder mergeFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				Types.DefaultNodeInfoOther parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e) {
					parsedMessage = (Types.DefaultNodeInfoOther) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				}
				finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder storage for txIndex, String or UTF-8 ByteString.
			 */
			private Object txIndex_ = "";

			/**
			 * Lazy decode of txIndex.
			 */
			@Override
			public String getTxIndex() {
				Object ref = txIndex_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					txIndex_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * Lazy encode of txIndex.
			 */
			@Override
			public ByteString getTxIndexBytes() {
				Object ref = txIndex_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					txIndex_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Stores a non-null value and notifies any parent builder.
			 */
			public Types.DefaultNodeInfoOther.Builder setTxIndex(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				txIndex_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets txIndex to "".
			 */
			public Types.DefaultNodeInfoOther.Builder clearTxIndex() {

				txIndex_ = getDefaultInstance().getTxIndex();
				onChanged();
				return this;
			}

			/**
			 * UTF-8 check before storing the bytes.
			 */
			public Types.DefaultNodeInfoOther.Builder setTxIndexBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				txIndex_ = value;
				onChanged();
				return this;
			}

			/**
			 * Builder storage for rpcAddress, same dual form.
			 */
			private Object rpcAddress_ = "";

			/**
			 * Lazy decode of rpcAddress.
			 */
			@Override
			public String getRpcAddress() {
				Object ref = rpcAddress_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					rpcAddress_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * Lazy encode of rpcAddress.
			 */
			@Override
			public ByteString getRpcAddressBytes() {
				Object ref = rpcAddress_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					rpcAddress_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Stores a non-null value and notifies any parent builder.
			 */
			public Types.DefaultNodeInfoOther.Builder setRpcAddress(String value) {
				if (value == null) {
					throw new NullPointerException();
				}

				rpcAddress_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets rpcAddress to "".
			 */
			public Types.DefaultNodeInfoOther.Builder clearRpcAddress() {

				rpcAddress_ = getDefaultInstance().getRpcAddress();
				onChanged();
				return this;
			}

			/**
			 * UTF-8 check before storing the bytes.
			 */
			public Types.DefaultNodeInfoOther.Builder setRpcAddressBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				checkByteStringIsUtf8(value);

				rpcAddress_ = value;
				onChanged();
				return this;
			}

			/**
			 * Unknown-field handling defers to the base class and is final here.
			 */
			@Override
			public final Types.DefaultNodeInfoOther.Builder setUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Types.DefaultNodeInfoOther.Builder mergeUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

		}

		/**
		 * Shared empty record, also what DefaultNodeInfo.getOther returns when field 8 is absent.
		 */
		private static final Types.DefaultNodeInfoOther DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new Types.DefaultNodeInfoOther();
		}

		public static Types.DefaultNodeInfoOther getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Only parsePartialFrom is implemented; DefaultNodeInfo's parsing constructor uses this
		 * parser for field 8.
		 */
		private static final Parser<Types.DefaultNodeInfoOther> PARSER = new AbstractParser<Types.DefaultNodeInfoOther>() {
			public Types.DefaultNodeInfoOther parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new Types.DefaultNodeInfoOther(input, extensionRegistry);
			}
		};

		/**
		 * Shared parser for nested reads and callers needing a Parser.
		 */
		public static Parser<Types.DefaultNodeInfoOther> parser() {
			return PARSER;
		}

		@Override
		public Parser<Types.DefaultNodeInfoOther> getParserForType() {
			return PARSER;
		}

		@Override
		public Types.DefaultNodeInfoOther getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

	}

	/**
	 * Per-message descriptors and accessor tables, each assigned once in the static block below
	 * and read by the nested classes' getDescriptor and internalGetFieldAccessorTable.
	 */
	private static final Descriptors.Descriptor internal_static_tendermint_p2p_NetAddress_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_tendermint_p2p_NetAddress_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_tendermint_p2p_ProtocolVersion_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_tendermint_p2p_ProtocolVersion_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_tendermint_p2p_DefaultNodeInfo_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_tendermint_p2p_DefaultNodeInfo_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_tendermint_p2p_DefaultNodeInfoOther_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_tendermint_p2p_DefaultNodeInfoOther_fieldAccessorTable;

	/**
	 * File-level descriptor for all four messages, available once the static block has run.
	 */
	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	static {
		// Serialized file descriptor split into string pieces that Java joins at compile time; its
		// content is consumed only by the library call below.
		String[] descriptorData = {
				"\n\032tendermint/p2p/types.proto\022\016tendermint.p2p\032\024gogoproto/gogo.proto\"B\n\nNetAddres"
						+ "s\022\022\n\002id\030\001 \001(\tB\006\342\336\037\002ID\022\022\n\002ip\030\002 \001(\tB\006\342\336\037\002IP\022\014\n\004p"
						+ "ort\030\003 \001(\r\"C\n\017ProtocolVersion\022\024\n\003p2p\030\001 \001(\004"
						+ "B\007\342\336\037\003P2P\022\r\n\005block\030\002 \001(\004\022\013\n\003app\030\003 \001(\004\"\223\002\n\017D"
						+ "efaultNodeInfo\022?\n\020protocol_version\030\001 \001(\013"
						+ "2\037.tendermint.p2p.ProtocolVersionB\004\310\336\037\000\022"
						+ "*\n\017default_node_id\030\002 \001(\tB\021\342\336\037\rDefaultNod"
						+ "eID\022\023\n\013listen_addr\030\003 \001(\t\022\017\n\007network\030\004 \001"
						+ "(\t\022\017\n\007version\030\005 \001(\t\022\020\n\010channels\030\006 \001(\014\022\017\n"
						+ "\007moniker\030\007 \001(\t\0229\n\005other\030\010 \001(\0132$.tendermin"
						+ "t.p2p.DefaultNodeInfoOtherB\004\310\336\037\000\"M\n\024Defa"
						+ "ultNodeInfoOther\022\020\n\010tx_index\030\001 \001(\t\022#\n\013rp"
						+ "c_address\030\002 \001(\tB\016\342\336\037\nRPCAddressB7Z5github"
						+ ".com/tendermint/tendermint/proto/tenderm"
						+ "int/p2pb\006proto3" };
		// Parses the serialized descriptor and links it against the descriptor returned by
		// GoGoProtos1.getDescriptor(), which it lists as its one dependency.
		descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData,
				new Descriptors.FileDescriptor[] {
						GoGoProtos1.getDescriptor(),
				});
		// getMessageTypes lists messages in declaration order; each index must match the message
		// whose accessor names follow it, or reflection binds the wrong getters.
		internal_static_tendermint_p2p_NetAddress_descriptor = getDescriptor().getMessageTypes().get(0);
		// The names are the camel-case stems used to find getId, getIp, getPort and their builder
		// setters reflectively; renaming one of those methods breaks reflective access at first
		// use.
		internal_static_tendermint_p2p_NetAddress_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_tendermint_p2p_NetAddress_descriptor,
				new String[] {
						"Id",
						"Ip",
						"Port",
				});
		// Index 1 pairs with the P2P, Block and App accessors.
		internal_static_tendermint_p2p_ProtocolVersion_descriptor = getDescriptor().getMessageTypes().get(1);
		internal_static_tendermint_p2p_ProtocolVersion_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_tendermint_p2p_ProtocolVersion_descriptor,
				new String[] {
						"P2P",
						"Block",
						"App",
				});
		// Index 2 pairs with the eight DefaultNodeInfo accessors, listed in field-number order.
		internal_static_tendermint_p2p_DefaultNodeInfo_descriptor = getDescriptor().getMessageTypes().get(2);
		internal_static_tendermint_p2p_DefaultNodeInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_tendermint_p2p_DefaultNodeInfo_descriptor,
				new String[] {
						"ProtocolVersion",
						"DefaultNodeId",
						"ListenAddr",
						"Network",
						"Version",
						"Channels",
						"Moniker",
						"Other",
				});
		// Index 3 pairs with the two DefaultNodeInfoOther accessors.
		internal_static_tendermint_p2p_DefaultNodeInfoOther_descriptor = getDescriptor().getMessageTypes().get(3);
		internal_static_tendermint_p2p_DefaultNodeInfoOther_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_tendermint_p2p_DefaultNodeInfoOther_descriptor,
				new String[] {
						"TxIndex",
						"RpcAddress",
				});
		// The customname and nullable extensions are registered, then internalUpdateFileDescriptor
		// re-reads the descriptor's options with this registry so those options resolve as known
		// extensions rather than unknown fields.
		ExtensionRegistry registry = ExtensionRegistry.newInstance();
		registry.add(GoGoProtos1.customname);
		registry.add(GoGoProtos1.nullable);
		Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
		GoGoProtos1.getDescriptor();
	}

	/**
	 * Private so Types serves only as a namespace.
	 */
	private Types() {
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	/**
	 * Delegates to the ExtensionRegistryLite overload.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}
}
