package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

/**
 * Type token. Two tokens are equal when $Gson$Types.equals holds for their types. The hash is computed once and
 * stored.
 */
public class CapturedType<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int typeHash;

    // Reads the type argument from the anonymous subclass declaration.
    @SuppressWarnings("unchecked")
    public CapturedType() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        // A plain Class superclass means the subclass gave no type argument, as in new
        // CapturedType() {}, so there is nothing to read.
        if (genericSuperclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.type = $Gson$Types.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.typeHash = this.type.hashCode();
    }

    @SuppressWarnings("unchecked")
    public CapturedType(Type type) {
        // Null is rejected here before it reaches $Gson$Types.canonicalize.
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.typeHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof CapturedType) && $Gson$Types.equals(this.type, ((CapturedType) obj).type)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.typeHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
