/*
 * Serialises objects into protobuf wire format by dispatching on each value's runtime type.
 * Strings, bytes, collections, maps, numbers, booleans and enums are written directly. Other types
 * go to registered ObjectEncoders, then ValueEncoders, then the fallback encoder. Nested messages
 * are length-delimited by running their encoder twice: once into a counting stream to learn the
 * size, then into the real stream, swapping the shared output field in between. Every field needs
 * a Protobuf annotation in its descriptor for its tag.
 */
package protobuf.encode;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Protobuf encoder which does not use a schema or reflection.
 */
public final class ProtobufEncoder implements ObjectEncoderContext {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;

    static {
        HashMap<Class<?>, Annotation> keyProperties = new HashMap<>();
        keyProperties.put(Protobuf.class, new ProtobufImpl(1));
        KEY_DESCRIPTOR = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap<>(keyProperties)));
        HashMap<Class<?>, Annotation> valueProperties = new HashMap<>();
        valueProperties.put(Protobuf.class, new ProtobufImpl(2));
        VALUE_DESCRIPTOR = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap<>(valueProperties)));
        MAP_ENTRY_ENCODER = new MapEntryEncoder();
    }

    /**
     * Not final because encodeNested swaps it for a counting stream for a while. All writes go
     * through this field, so nested encoders see the redirect.
     */
    public OutputStream output;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    /**
     * A single reusable context handed to every ValueEncoder; encodeValue resets its state before
     * each use.
     */
    public final ValueContext context = new ValueContext(this);

    public ProtobufEncoder(
            ByteArrayOutputStream output,
            Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ObjectEncoder<Object> fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * A field without a Protobuf annotation is an error; no default tag is assumed.
     */
    public static int getFieldNumber(FieldDescriptor field) {
        Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
        if (annotation != null) {
            return ((ProtobufImpl) annotation).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        // skipDefault true omits zero numbers, false booleans, empty strings, empty byte arrays
        // and empty nested messages.
        return encodeValue(field, value, /* skipDefault= */ true);
    }

    public final ProtobufEncoder encodeValue(
            FieldDescriptor field, Object value, boolean skipDefault) throws IOException {

        // Null is omitted whatever skipDefault says.
        if (value == null) {
            return this;
        }

        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (skipDefault && charSequence.length() == 0) {
                return this;
            }

            // The key is the tag shifted left three bits with wire type 2. For tag 1 that is byte
            // 10, followed by the byte length as a varint.
            write((getFieldNumber(field) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            // The length counts UTF-8 bytes, not chars: "é" is one char but writes length 2.
            write(bytes.length);
            output.write(bytes);
            return this;
        }

        if (value instanceof Collection) {
            // Each element becomes its own repeated entry with skipDefault off, so empty strings
            // or zeros inside a list are still written.
            for (Object o : (Collection<?>) value) {
                encodeValue(field, o, false);
            }
            return this;
        }

        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Each entry is a nested message under the same field number; passing false keeps
                // an entry even when its encoding is empty.
                encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
            }
            return this;
        }

        if (value instanceof Double) {
            encodeDouble(field, (Double) value, skipDefault);
            return this;
        }

        // Floats use wire type 5 and four little-endian bytes. -0.0f also equals 0 and is skipped
        // when defaults are skipped.
        if (value instanceof Float) {
            float valueAsFloat = (Float) value;
            if (skipDefault && valueAsFloat == 0) {
                return this;
            }
            write((getFieldNumber(field) << 3) | 5);
            output.write(
                    ByteBuffer.allocate(4)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            .putFloat(valueAsFloat)
                            .array());
            return this;
        }

        // Any other Number is widened to long and written as a wire type 0 varint; a negative
        // value takes ten bytes through write(long).
        if (value instanceof Number) {
            long valueAsLong = ((Number) value).longValue();
            if (skipDefault && valueAsLong == 0) {
                return this;
            }
            Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
            if (annotation != null) {
                write(((ProtobufImpl) annotation).tag << 3);
                write(valueAsLong);
            } else {
                throw new EncodingException("Field has no @Protobuf config");
            }
            return this;
        }

        if (value instanceof Boolean) {
            boolean valueAsBoolean = (Boolean) value;
            // Booleans become varint 1 or 0, so false is dropped whenever defaults are skipped.
            encodeInt(field, valueAsBoolean ? 1 : 0, skipDefault);
            return this;
        }

        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return this;
            }

            write((getFieldNumber(field) << 3) | 2);
            write(bytes.length);
            output.write(bytes);
            return this;
        }

        // Registered encoders are matched by exact runtime class, so a subclass needs its own
        // entry. Types caught by the earlier branches never reach these maps.
        @SuppressWarnings("unchecked")
        ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) objectEncoders.get(value.getClass());
        if (encoder != null) {
            encodeNested(encoder, field, value, skipDefault);
            return this;
        }

        @SuppressWarnings("unchecked")
        ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            // The context is reset here because it is shared; valueSet lets it reject a second
            // value from the same encoder call.
            context.valueSet = false;
            context.fieldDescriptor = field;
            context.skipDefault = skipDefault;
            valueEncoder.encode(value, context);
            return this;
        }

        // Enums always skip zero, even inside collections. A ProtoEnum writes its number and any
        // other enum its ordinal, so the first constant of a plain enum is never written.
        if (value instanceof ProtoEnum) {
            encodeInt(field, ((ProtoEnum) value).getNumber(), true);
            return this;
        } else if (value instanceof Enum) {
            encodeInt(field, ((Enum<?>) value).ordinal(), true);
            return this;
        }

        // A value that no branch or map handles becomes a nested message written by the fallback
        // encoder.
        encodeNested(fallbackEncoder, field, value, skipDefault);
        return this;
    }

    @Override
    public final ObjectEncoderContext addDouble(FieldDescriptor field, double value) throws IOException {
        encodeDouble(field, value, true);
        return this;
    }

    /**
     * Doubles use wire type 1 and eight little-endian bytes; -0.0 also counts as zero here.
     */
    public final void encodeDouble(FieldDescriptor field, double value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        write((getFieldNumber(field) << 3) | 1);
        output.write(
                ByteBuffer.allocate(8)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putDouble(value)
                        .array());
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException {
        // addLong skips zero unconditionally; no variant of it keeps zero.
        if (value == 0) {
            return this;
        }
        Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
        if (annotation != null) {
            write(((ProtobufImpl) annotation).tag << 3);
            write(value);
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return this;
    }

    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException {
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    /**
     * Shared by ints, booleans and enums. A negative int goes through write(int), whose unsigned
     * shift stops after five bytes.
     */
    public final void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
        if (annotation != null) {
            write(((ProtobufImpl) annotation).tag << 3);
            write(value);
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    public final void encodeNested(
            ObjectEncoder encoder, FieldDescriptor field, Object value, boolean skipDefault)
            throws IOException {

        // First pass only measures the encoded length, second pass writes the bytes.
        long length;
        // The encoder runs twice, so it must write the same bytes both times. The finally restores
        // the real stream even if the measuring pass throws.
        try (CountingOutputStream counter = new CountingOutputStream()) {
            OutputStream old = output;
            output = counter;
            try {
                encoder.encode(value, this);
            } finally {
                output = old;
            }
            length = counter.count;
        }

        // An empty nested message is dropped only when defaults are skipped; collection and map
        // entries pass false and keep it.
        if (skipDefault && length == 0) {
            return;
        }

        // The header is the tag with wire type 2 plus the measured length; the second pass then
        // writes the body straight to the real stream.
        write((getFieldNumber(field) << 3) | 2);
        write(length);

        encoder.encode(value, this);
    }

    /**
     * Base-128 varint: seven low bits per byte, with the high bit set while more bytes follow. For
     * example, 300 becomes 0xAC 0x02.
     */
    public final void write(int number) throws IOException {
        while (true) {
            if ((~0x7f & number) == 0) {
                output.write(number & 0x7f);
                return;
            } else {
                output.write((number & 0x7f) | 0x80);
                number >>>= 7;
            }
        }
    }

    /**
     * Same scheme for longs; the unsigned shift makes any negative value take exactly ten bytes.
     */
    public final void write(long number) throws IOException {
        while (true) {
            if ((~0x7fL & number) == 0) {
                output.write((int) number & 0x7f);
                return;
            } else {
                output.write(((int) number & 0x7f) | 0x80);
                number >>>= 7;
            }
        }
    }
}
