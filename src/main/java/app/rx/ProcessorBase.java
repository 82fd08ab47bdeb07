package app.rx;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;

import org.reactivestreams.Processor;

/**
 * Declares no members; only joins Flowable with Processor and FlowableSubscriber.
 */
public abstract class ProcessorBase<T> extends Flowable<T> implements Processor<T, T>, FlowableSubscriber<T> {
}
