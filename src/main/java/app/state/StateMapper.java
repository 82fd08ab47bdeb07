/*
 * Filters device-state values in an Rx stream and lets only the connected state through.
 */
package app.state;
import com.zennolia.projectx.model.DeviceState;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Predicate lambda group over device states. Kind 16: true once the device reports connected, which
 * ends the connection stream of a share-code send.
 */
public final class StateMapper implements Predicate<Object> {
    public final int kind;

    public StateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object state) {
        // This is an identity comparison and kind is never consulted. Every instance passes
        // exactly the DeviceState.STATE_CONNECTED object and rejects everything else, null
        // included.
        return state == DeviceState.STATE_CONNECTED;
    }
}
