/*
 * Single-method interface whose h call returns the LifecycleOwner to observe with; it declares
 * nothing else.
 */
package ta;

import androidx.lifecycle.LifecycleOwner;

/**
 * Supplies the lifecycle owner (a fragment's view lifecycle owner) that list adapters give to
 * their item bindings.
 */
public interface e_2 {

    LifecycleOwner h();
}
