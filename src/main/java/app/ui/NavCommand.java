/*
 * Navigation step accepted by ViewEventSource.observeNavigation and run against a
 * ViewModelFragment.
 */
package app.ui;

import androidx.annotation.NonNull;

public interface NavCommand {
    void execute(@NonNull ViewModelFragment fragment);
}
