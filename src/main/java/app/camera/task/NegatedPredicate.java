package app.camera.task;

import functions.ErrorHandler;

public final class NegatedPredicate implements ErrorHandler
{
    public final boolean inverted;

    public NegatedPredicate(boolean inverted)
    {
        this.inverted = inverted;
    }

    /**
     * Ignores its argument and returns true only when inverted is false.
     */
    @Override
    public final boolean test(Object o)
    {
        return !inverted;
    }

}
