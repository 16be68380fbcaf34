/*
 * Builds the two tightly packed byte strings of legacy typed data, kept in input order.
 * encodeParams joins each "type name" schema, and encodeValues joins each value packed to its
 * type's width by encodePacked. Number-typed values go through toBigInteger.
 */
package com.ralvovel.functionx.web3;

import com.ralvovel.functionx.model.ProviderTypedData;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.web3j.utils.Numeric;

/**
 * Legacy (version 1) typed data: the signed hash is
 * keccak256(keccak256(encodeParams) ‖ keccak256(encodeValues)), where both parts are
 * Solidity tightly packed: the schema is each "type name" as a string, the values each in its
 * type's width.
 */
public class MessageUtils {

    public static byte[] encodeParams(ProviderTypedData[] rawData) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (ProviderTypedData data : rawData) {
            // Joined without separators: "string Message" then "uint8 n" give the bytes of "string
            // Messageuint8 n".
            byte[] schema = (data.type + " " + data.name).getBytes(StandardCharsets.UTF_8);
            out.write(schema, 0, schema.length);
        }
        return out.toByteArray();
    }

    public static byte[] encodeValues(ProviderTypedData[] rawData) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (ProviderTypedData data : rawData) {
            byte[] packed = encodePacked(data.type, data.value);
            out.write(packed, 0, packed.length);
        }
        return out.toByteArray();
    }

    private static byte[] encodePacked(String type, Object value) {
        // A null value packs as empty text.
        String text = value == null ? "" : value.toString();
        if (type.equals("string")) {
            return text.getBytes(StandardCharsets.UTF_8);
        }
        // Exact "bytes" is tested before the startsWith("bytes") branch, so dynamic bytes keep
        // their length.
        if (type.equals("bytes")) {
            return Numeric.hexStringToByteArray(text);
        }
        // Only text that parseBoolean reads as true, in any case, gives 1; anything else gives 0.
        if (type.equals("bool")) {
            return new byte[]{(byte) (Boolean.parseBoolean(text) ? 1 : 0)};
        }
        if (type.equals("address")) {
            return Numeric.toBytesPadded(Numeric.toBigInt(text), 20);
        }
        if (type.startsWith("bytes")) {
            // "bytes4" gives size 4; a shorter value is zero-padded on the right and a longer one
            // is cut, so 0x1234 becomes 12 34 00 00.
            int size = Integer.parseInt(type.substring(5));
            byte[] bytes = Numeric.hexStringToByteArray(text);
            byte[] result = new byte[size];
            System.arraycopy(bytes, 0, result, 0, Math.min(size, bytes.length));
            return result;
        }
        if (type.startsWith("uint") || type.startsWith("int")) {
            boolean signed = type.startsWith("int");
            String bits = type.substring(signed ? 3 : 4);
            // A bare "uint" or "int" means 256 bits, 32 bytes; "uint8" gives 1 byte.
            int size = bits.isEmpty() ? 32 : Integer.parseInt(bits) / 8;
            BigInteger number = toBigInteger(value);
            if (signed && number.signum() < 0) {
                // Two's complement: for int8, −1 + 2^8 = 255, packed as one 0xff byte.
                number = number.add(BigInteger.ONE.shiftLeft(size * 8));
            }
            return Numeric.toBytesPadded(number, size);
        }
        // Any other type, such as "address[]", is refused here.
        throw new IllegalArgumentException("Unsupported typed data type: " + type);
    }

    private static BigInteger toBigInteger(Object value) {
        if (value instanceof Number) {
            // toBigIntegerExact throws ArithmeticException for a fractional value such as 1.5.
            return new BigDecimal(value.toString()).toBigIntegerExact();
        }
        String text = value.toString();
        // Prefixed text is read as hex; anything else goes through BigDecimal, so "1e3" gives
        // 1000.
        if (Numeric.containsHexPrefix(text)) {
            return Numeric.toBigInt(text);
        }
        return new BigDecimal(text).toBigIntegerExact();
    }
}
