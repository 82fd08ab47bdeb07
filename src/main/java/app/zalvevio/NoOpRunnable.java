package app.zalvevio;

import io.reactivex.rxjava3.functions.Action;

/**
 * Does nothing when run. It fills a Action slot where no work is wanted.
 */
public final class NoOpRunnable
    implements Action
{

    @Override
    public void run()
    {
    }

    public NoOpRunnable()
    {
    }
}
