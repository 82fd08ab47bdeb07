package app.zalvevio;

import androidx.annotation.NonNull;

import app.ui.NavCommand;
import app.ui.ViewModelFragment;

/**
 * Navigation step "back": the screen that runs it goes up one destination (BaseFragment.navigateUp).
 * (The rock light camera panel's click 2 opens the full screen instead: CameraViewModel.publishConnectRequest.)
 */
public final class NavigateBackCommand implements NavCommand {
    @Override
    public void execute(@NonNull ViewModelFragment fragment) {
        fragment.navigateUp();
    }
}
