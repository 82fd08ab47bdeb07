package app.rx;

/**
 * Declares no members; only joins va.g_2 with md.b_2 and va.i_2.
 */
public abstract class ProcessorBase<T> extends va.g_2<T> implements md.b_2, va.i_2<T> {
}
