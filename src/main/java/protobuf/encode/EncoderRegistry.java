/*
 * Holds the encoder maps and the fallback encoder used to serialise a Message into a byte stream.
 * Each encode call builds a fresh ProtobufEncoder over the given stream. It starts from the
 * ObjectEncoder registered for Message.class, which drives the field encoding through that
 * ProtobufEncoder.
 */
package protobuf.encode;

import config.EncoderConfig;
import defaults.FallbackEncoder;
import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import messages.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class EncoderRegistry {

    public EncoderRegistry(
            HashMap<Class<?>, ObjectEncoder<?>> encoders,
            HashMap<Class<?>, ValueEncoder<?>> valueEncoders,
            FallbackEncoder fallbackEncoder) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final Map<Class<?>, ObjectEncoder<?>> encoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;

    public final void encode(Message message, ByteArrayOutputStream os) throws IOException {
        ProtobufEncoder protobufEncoder = new ProtobufEncoder(os, encoders, valueEncoders, fallbackEncoder);
        // The lookup uses Message.class itself, not the message's runtime class, so an encoder
        // registered for a subclass is not used here. Without a match, nothing is written and
        // EncodingException is thrown.
        ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) encoders.get(Message.class);
        if (encoder != null) {
            encoder.encode(message, protobufEncoder);
        } else {
            throw new EncodingException("No encoder for " + String.valueOf(Message.class));
        }
    }

    public static final class DefaultConfig implements EncoderConfig<DefaultConfig> {
        public static final FallbackEncoder ENCODER = new FallbackEncoder(1);
    }
}
