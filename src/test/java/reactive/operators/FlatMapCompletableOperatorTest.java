/*
 * Checks FlatMapCompletableOperator using a Flowable of indices. The mapper records each index it
 * is asked for and returns a matching CompletableSubject, which the test completes or fails by
 * hand. Because a step starts only when the mapper is called, the started list shows exactly when
 * the operator moves on to the next item.
 */
package reactive.operators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The operator ListenerAdapter runs its setup steps through: one step at a time, in order, and the first error ends it. */
public class FlatMapCompletableOperatorTest {

    private final List<CompletableSubject> steps = new ArrayList<>();
    private final List<Integer> started = new ArrayList<>();

    private FlatMapCompletableOperator<Integer> operator(Integer... items) {
        // One subject per item; the mapper uses the item as the index into steps, so items must
        // run from 0 to n-1.
        for (int i = 0; i < items.length; i++) steps.add(CompletableSubject.create());
        return new FlatMapCompletableOperator<>(Flowable.fromArray(items), (io.reactivex.rxjava3.functions.Function<Integer, CompletableSubject>) i -> {
            started.add(i);
            return steps.get(i);
        });
    }

    @Test
    public void runsStepsOneAfterAnotherInOrder() {
        TestObserver<Void> observer = operator(0, 1, 2).test();
        // Only the first step has started before it completes, so steps never overlap.
        assertEquals(List.of(0), started);
        steps.get(0).onComplete();
        assertEquals(List.of(0, 1), started);
        steps.get(1).onComplete();
        steps.get(2).onComplete();
        assertEquals(List.of(0, 1, 2), started);
        observer.assertComplete();
    }

    @Test
    public void firstErrorEndsTheFlowAndLaterStepsNeverStart() {
        TestObserver<Void> observer = operator(0, 1, 2).test();
        IllegalStateException failure = new IllegalStateException("step 0 failed");
        steps.get(0).onError(failure);
        observer.assertError(failure);
        assertEquals(List.of(0), started);
        // Step 1 was never subscribed, so the error stopped later items from being mapped at all.
        assertFalse(steps.get(1).hasObservers());
    }

    @Test
    public void disposingStopsTheRunningStep() {
        TestObserver<Void> observer = operator(0, 1).test();
        assertTrue(steps.get(0).hasObservers());
        observer.dispose();
        // Disposing unsubscribes from the running step and maps no further item.
        assertFalse(steps.get(0).hasObservers());
        assertEquals(List.of(0), started);
    }
}
