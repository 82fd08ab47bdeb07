/*
 * Immutable value of three longs whose AutoValue-generated subclass supplies the fields, equals,
 * hashCode and toString.
 */
package app.model2;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TripleLong {
    public abstract long getFirstValue();

    public abstract long getSecondValue();

    public abstract long getThirdValue();
}
