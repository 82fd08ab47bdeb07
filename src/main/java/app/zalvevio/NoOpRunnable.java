package app.zalvevio;

/**
 * Does nothing when run. It fills a ya.a_2 slot where no work is wanted.
 */
public final class NoOpRunnable
    implements ya.a_2
{

    @Override
    public void run()
    {
    }

    public NoOpRunnable()
    {
    }
}
