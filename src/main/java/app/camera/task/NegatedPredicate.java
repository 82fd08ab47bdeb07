/*
 * Predicate whose answer is fixed when it is built.
 */
package app.camera.task;

import io.reactivex.rxjava3.functions.Predicate;

public final class NegatedPredicate implements Predicate
{
    public final boolean inverted;

    public NegatedPredicate(boolean inverted)
    {
        this.inverted = inverted;
    }

    @Override
    public final boolean test(Object o)
    {
        // The tested object is ignored: a predicate built with true rejects everything and one
        // built with false accepts everything.
        return !inverted;
    }

}
