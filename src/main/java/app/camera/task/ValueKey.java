/*
 * Key whose identity is one wrapped value; subclasses turn it into display text.
 */
package app.camera.task;

import android.content.Context;

import java.util.Objects;

public abstract class ValueKey
{
    public final Object value;

    public ValueKey(Object value)
    {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ValueKey valueKey = (ValueKey) o;
        // Also requires the exact same class, so two subclasses wrapping the same value are not
        // equal; two null values are equal.
        return Objects.equals(value, valueKey.value);
    }

    @Override
    public final int hashCode()
    {
        return Objects.hash(value);
    }

    public abstract String describe(Context context, boolean detailed);
}
