package app.zalvevio;

import androidx.annotation.NonNull;

import app.ui.NavCommand;
import app.ui.ViewModelFragment;

/**
 * Navigation step "back": the screen that runs it goes up one destination (BaseFragment.navigateUp),
 * as the rock light camera panel's back button asks through CameraViewModel.navigateBack().
 */
public final class NavigateBackCommand implements NavCommand {
    @Override
    public void execute(@NonNull ViewModelFragment fragment) {
        fragment.navigateUp();
    }
}
