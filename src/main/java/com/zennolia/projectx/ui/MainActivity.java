package com.zennolia.projectx.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.navigation.fragment.NavHostFragment;

import com.zennolia.projectx.R;
import com.zennolia.projectx.service.ForegroundService;

import app.databinding.ActivityMainBinding;
import app.model2.Checks;
import app.ui.BaseFragment;
import app.ui.DataBindingActivity;
import app.ui.listeners.SystemUiVisibilityListener;

import auth.VerifyCodeFragment;

import checks.NullGuard;

import collections.EntryDeque;

import insets.DecorFitsApi30;
import insets.DecorFitsLegacy;
import insets.SystemBarsController;

import navigation.BackStackEntry;
import navigation.NavigationController;
import navigation.NavigationGraph;

import navui.ActionBarUpdater;
import navui.AppBarSettings;
import navui.DestinationChangedListener;

import java.util.HashSet;
import java.util.Objects;

/**
 * Hosts the navigation graph, hides the system bars and stops ForegroundService each time it
 * becomes visible.
 */
public class MainActivity extends DataBindingActivity<ViewModel, ActivityMainBinding>
{
    public static final int DEFAULT_FLAG = 0;

    public NavigationController navController;



    @Override
    public final boolean O()
    {
        // Back handling order: the current fragment gets the first chance, then navigate-up; only
        // when both decline does the default handling run.
        if (BaseFragment.dispatchBackPressed(J(), new VerifyCodeFragment(11)))
            return true;

        if (navController.navigateUp())
            return true;

        return super.O();
    }



    public final void configureWindow()
    {
        Window window = getWindow();
        View view = window.getDecorView();

        window.setSoftInputMode(240);

        // Lets content draw behind the system bars; API 30 has its own call and older versions
        // take the legacy path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            DecorFitsApi30.setDecorFitsSystemWindows(window, false);
        else
            DecorFitsLegacy.setDecorFitsSystemWindows(window, false);

        // Checks run from the highest API level down, so each device gets the newest controller it
        // supports.
        SystemBarsController.Impl controller = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new SystemBarsController.Api30Impl(window) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new SystemBarsController.Api26Impl(window, view) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new SystemBarsController.Api23Impl(window, view) : new SystemBarsController.BaseImpl(window, view);

        controller.hideSystemBars();
        controller.applyBarBehavior();
    }



    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        configureWindow();

        ViewDataBinding binding = this.binding;

        // A null binding means the subclass did not declare its binding type as the second generic
        // argument.
        if (binding == null)
            throw new IllegalStateException("getBinding() must be called after onCreate() and set the second generic class that extends the ViewDataBinding class.");

        ActivityMainBinding activityMainBinding = (ActivityMainBinding)binding;

        L().x(activityMainBinding.toolbar);

        NavHostFragment navHostFragment = (NavHostFragment)J().E(R.id.nav_host_fragment);
        Objects.requireNonNull(navHostFragment, "navHostFragment is null");

        navController = navHostFragment.l0();

        NullGuard.requireNotNull(navController, "navController");

        NavigationGraph graph = navController.getGraph();
        HashSet hashSet = new HashSet();

        int startId = NavigationGraph.FLAGS;

        // Only the graph's start destination counts as top level, so every other destination shows
        // an up arrow.
        hashSet.add(NavigationGraph.Finder.findStartDestination(graph).id);

        AppBarSettings appBarSettings = new AppBarSettings(hashSet);
        DestinationChangedListener listener = new ActionBarUpdater(this, appBarSettings);


        navController.destinationListeners.add(listener);

        EntryDeque<BackStackEntry> backStack = navController.backStack;

        // The listener is added after the graph already holds an entry, so the current destination
        // is replayed to bring the action bar in line at once; with an empty back stack there is
        // nothing to replay.
        if (!backStack.isEmpty())
        {
            BackStackEntry entry = backStack.last();

            listener.onDestinationChanged(navController, entry.destination, entry.getArguments());
        }


        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
    }



    @Override
    public final void onStart()
    {
        super.onStart();

        String id = ForegroundService.notificationIdKey;
        Intent intent = new Intent(this, ForegroundService.class);

        // Background playback is not needed while this activity is visible; stopping a service
        // that is not running has no effect.
        stopService(intent);
    }



    @Override
    public final void onStop()
    {
        super.onStop();

        // Sent on every stop, so subscribers see each move to the background.
        Checks.of("LIVE_EVENT_ENTER_BACKGROUND").post(Boolean.TRUE);
    }
}
