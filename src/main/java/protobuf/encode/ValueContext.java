/*
 * Lets a ValueEncoder write one string or boolean into the field ProtobufEncoder set before
 * calling it, using that call's skipDefault setting. The encoder resets fieldDescriptor,
 * skipDefault and valueSet before every ValueEncoder call, so the context holds valid state only
 * during that call.
 */
package protobuf.encode;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;

import java.io.IOException;

public final class ValueContext implements ValueEncoderContext {
    public final ProtobufEncoder encoder;
    public FieldDescriptor fieldDescriptor;
    public boolean valueSet = false;
    public boolean skipDefault = false;

    public ValueContext(ProtobufEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        // A second add in the same call throws, so each ValueEncoder produces at most one field
        // value.
        if (valueSet) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }
        valueSet = true;
        encoder.encodeValue(fieldDescriptor, value, skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        if (valueSet) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }
        valueSet = true;
        encoder.encodeInt(fieldDescriptor, value ? 1 : 0, skipDefault);
        return this;
    }
}
