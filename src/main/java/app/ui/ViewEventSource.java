/*
 * Contract for view models that feed a fragment. ViewModelFragment passes a new dispatcher to
 * observeUiState in onCreate and passes that same dispatcher to observeResult in onDestroy.
 */
package app.ui;

import androidx.annotation.NonNull;

import app.listeners.ObserverDispatcher;

public interface ViewEventSource {
    void observeUiState(@NonNull ObserverDispatcher dispatcher);
    void observeResult(@NonNull ObserverDispatcher dispatcher);
    void observeNavigation(@NonNull NavCommand navCommand);
}
