/*
 * Base fragment that adds view scaling, action-bar visibility, result passing over Navigation
 * back-stack entries, and navigation deferred while the fragment manager's state is saved. A
 * destination opened with a requestCode argument writes a cancelled result into the previous
 * entry's SavedStateHandle in onCreate. When the caller starts again, its onStart removes those
 * keys and sends them down its fragment tree through dispatchActivityResult. navigate and
 * navigateUp queue Runnables in pendingActions while state is saved, and onStart runs and empties
 * that queue before super.onStart.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function1;
import app.zalvevio.SwitchingCallback;
import app.sensors.OrientationLockController;
import app.sensors.ViewScaler;

import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseFragment extends Fragment implements OrientationLockController.OrientationLockable {

    /**
     * Rebuilt in every onViewCreated from the current ScreenSize.
     */
    public ViewScaler layoutFitter;

    /*===========================*
     |      fragments            |
     *===========================*/

    public static boolean dispatchBackPressed(@NonNull FragmentManager fragmentManager,
                                              Function1<Fragment, Boolean> matcher) {
        // Fragments are visited in the manager's order. Each fragment is asked before its own
        // children, and the first true ends the walk.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof BaseFragment
                    && ((BaseFragment) fragment).consumesBackPress()) {
                return true;
            }

            if (dispatchBackPressed(fragment.getChildFragmentManager(), matcher)) {
                return true;
            }
        }
        return false;
    }

    public static void dispatchNewIntent(@NonNull FragmentManager fragmentManager,
                                         SwitchingCallback consumer) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Recurses into every nested child manager with the same consumer.
            dispatchNewIntent(fragment.getChildFragmentManager(), consumer);
        }
    }

    /*===========================*
     |      life cycle           |
     *===========================*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A request code passed in the arguments starts out with a cancelled result
        Bundle args = getArguments();
        // Without arguments or a requestCode key nothing is recorded. When the key is present,
        // getNavController throws if no NavController can be found.
        if (args != null && args.containsKey("requestCode")) {
            NavBackStackEntry entry = getNavController().getPreviousBackStackEntry();
            // The first destination of a graph has no previous entry, so no result is recorded for
            // it.
            if (entry != null) {
                // The keys are kept in the caller's (previous) entry's SavedStateHandle. The
                // caller's onStart later removes and dispatches them.
                SavedStateHandle currentSavedStateHandle = entry.getSavedStateHandle();

                currentSavedStateHandle.set("requestCode", args.get("requestCode"));
                currentSavedStateHandle.set("resultCode", Activity.RESULT_CANCELED);
            }
        }
    }

    @Override
    public void onStart() {
        // Runs on every start, including the first; with no pending keys the removals return null
        // and nothing is dispatched.
        NavBackStackEntry entry = getNavController().getCurrentBackStackEntry();
        if (entry != null) {
            SavedStateHandle currentSavedStateHandle = entry.getSavedStateHandle();
            final String keyRequestCode = "requestCode";
            Integer requestCode = currentSavedStateHandle.remove(keyRequestCode);
            // Removing the keys makes each result one-shot, and a requestCode without a resultCode
            // is still removed and discarded. For example, requestCode 5 with RESULT_CANCELED and
            // no data leads to dispatchActivityResult(5, RESULT_CANCELED, null).
            if (requestCode != null) {
                final String keyResultCode = "resultCode";
                Integer resultCode = currentSavedStateHandle.remove(keyResultCode);
                if (resultCode != null) {
                    final String keyResultData = "resultData";
                    Bundle data = currentSavedStateHandle.remove(keyResultData);
                    dispatchActivityResult(requestCode, resultCode, data);
                }
            }
        }


        // Queued navigation runs in insertion order once the fragment starts again, and each
        // action is removed only after it has run.
        Iterator<Runnable> iterator = pendingActions.iterator();
        while (iterator.hasNext()) {
            iterator.next().run();
            iterator.remove();
        }

        // super.onStart comes last, after pending results and queued actions.
        super.onStart();
    }

    /*===========================*
     |      ui                   |
     *===========================*/

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Needs ScreenSize set up, and a new scaler is made each time the view is recreated.
        ScreenSize s = ScreenSize.getInstance(requireContext());
        layoutFitter = new ViewScaler(requireContext(), s.width, s.height, s.density);

        layoutFitter.scaleViewTree(view);

        // The action bar is toggled only when its visibility differs from what is needed.
        // getActionBarHelper throws when the host has no support action bar, so every BaseFragment
        // needs an AppCompatActivity with one set.
        boolean actionBarNeeded = hasActionBar();
        ActionBar actionBar = getActionBarHelper();

        if (actionBarNeeded && !actionBar.isShowing()) {
            actionBar.show();
        } else if (!actionBarNeeded && actionBar.isShowing()) {
            actionBar.hide();
        }
    }

    public boolean hasActionBar() {
        // Every fragment shows the action bar except instances of HeadLightFullScreenFragment.
        return !(this instanceof HeadLightFullScreenFragment);
    }

    @Override
    public Integer getOrientationOverride() {
        // Returns null by default; a subclass can override it.
        return null;
    }

    @Override
    public final void releaseOrientation() {

    }

    /*===========================*
     |      back event           |
     *===========================*/

    public boolean consumesBackPress() {
        // An override returning true stops the back-press walk and the activity's default back
        // handling.
        return false;
    }

    /*===========================*
     |      activity result      |
     *===========================*/

    public void handleResult(int requestCode, int resultCode, @Nullable Bundle data) {

    }

    public final void dispatchActivityResult(int requestCode,
                                             int resultCode,
                                             @Nullable Bundle data) {
        // This fragment handles the result before its BaseFragment children, with the same
        // arguments at every level. A child that is not a BaseFragment is skipped together with
        // its whole subtree.
        handleResult(requestCode, resultCode, data);
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                ((BaseFragment) f).dispatchActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /*===========================*
     |        navigate           |
     *===========================*/

    @NonNull
    public final NavController getNavController() {
        // Climbs from this fragment through its parents. At each level, either a NavHostFragment
        // itself or the primary navigation fragment of that level's manager supplies the
        // controller.
        for (Fragment fragment = this; fragment != null; fragment = fragment.getParentFragment()) {
            if (fragment instanceof NavHostFragment) {
                return ((NavHostFragment) fragment).getNavController();
            }
            Fragment primaryNavigationFragment = fragment.getParentFragmentManager().getPrimaryNavigationFragment();
            if (primaryNavigationFragment instanceof NavHostFragment) {
                return ((NavHostFragment) primaryNavigationFragment).getNavController();
            }
        }

        // Try looking for one associated with the view instead, if applicable
        View view = getView();
        // Navigation.findNavController throws IllegalStateException when the view tree carries no
        // controller.
        if (view != null) {
            return Navigation.findNavController(view);
        }

        // Fall back to the dialog window of a dialog fragment
        View parentView;
        parentView = null;
        if ((Fragment) this instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) (Fragment) this;
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    parentView = window.getDecorView();
                }
            }
        }
        if (parentView == null) {
            throw new IllegalStateException("Fragment " + this
                    + " does not have a NavController set");
        }
        return Navigation.findNavController(parentView);
    }

    public final void navigate(@IdRes int resId, @Nullable Bundle args) {
        boolean postponed;
        // State is saved after onSaveInstanceState, and navigating then would commit fragment
        // transactions that the FragmentManager rejects, so the call is queued for the next
        // onStart. A detached fragment, with a null manager, navigates at once.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            postponed = false;
        } else {
            postponed = fragmentManager.isStateSaved();
        }
        if (postponed) {
            Runnable navigateAction = new NavigateAction(this, resId, args);
            pendingActions.add(navigateAction);
        } else {
            NavController navController = getNavController();
            // Null options and extras, matching what a queued NavigateAction passes.
            navController.navigate(resId, args, null, null);
        }
    }

    public final void navigateUp() {
        boolean postponed;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            postponed = false;
        } else {
            postponed = fragmentManager.isStateSaved();
        }
        if (postponed) {
            // FragmentTask with action 0 performs navigateUp when it runs.
            pendingActions.add(new FragmentTask(0, this));
        } else {
            getNavController().navigateUp();
        }
    }

    /*===========================*
     |      activity             |
     *===========================*/

    @NonNull
    public final ActionBar getActionBarHelper() {
        // Casts the host to AppCompatActivity, so any other activity type throws
        // ClassCastException.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar == null)
            throw new IllegalStateException("Parent Activity need to setSupportActionBar().");
        return actionBar;
    }

    /*===========================*
     |      consts               |
     *===========================*/

    public static final int DEFAULT_ARG = 0;

    /**
     * Filled by navigate and navigateUp while state is saved, and drained by onStart.
     */
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    /** navigateUp under the name the lambda groups call it by. */
    public final void navigateBack() {
        navigateUp();
    }
}
