/*
 * Hosts the navigation graph behind a toolbar, in an edge-to-edge window with hidden system bars.
 * onCreate connects the toolbar to the NavController of nav_host_fragment and treats the graph's
 * start destination as the only top-level screen. Each onStart stops ForegroundService and each
 * onStop posts an event on LiveEventBus, so the two callbacks mark when the activity becomes
 * visible and when it stops being visible.
 */
package com.zennolia.projectx.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.zennolia.projectx.R;
import com.zennolia.projectx.service.ForegroundService;

import app.databinding.ActivityMainBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.ui.BaseFragment;
import app.ui.DataBindingActivity;
import app.ui.listeners.SystemUiVisibilityListener;

import auth.VerifyCodeFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Objects;

public class MainActivity extends DataBindingActivity<ViewModel, ActivityMainBinding>
{
    public static final int DEFAULT_FLAG = 0;

    public NavController navController;



    @Override
    public final boolean onSupportNavigateUp()
    {
        // Fragments get the first chance to consume Up through BaseFragment.dispatchBackPressed.
        // The NavController pops only if none of them does, and the superclass runs last.
        if (BaseFragment.dispatchBackPressed(getSupportFragmentManager(), new VerifyCodeFragment(11)))
            return true;

        if (navController.navigateUp())
            return true;

        return super.onSupportNavigateUp();
    }



    public final void configureWindow()
    {
        Window window = getWindow();
        View view = window.getDecorView();

        window.setSoftInputMode(240);

        // Lets content draw behind the system bars, so views must handle the insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);

        controller.hide(WindowInsetsCompat.Type.systemBars());
        // With the bars hidden, a swipe from the edge shows them briefly without leaving this
        // mode.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }



    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        configureWindow();

        ViewDataBinding binding = this.binding;

        // A null binding stops start-up here with an explanatory exception instead of a null
        // dereference at the toolbar.
        if (binding == null)
            throw new IllegalStateException("getBinding() must be called after onCreate() and set the second generic class that extends the ViewDataBinding class.");

        ActivityMainBinding activityMainBinding = (ActivityMainBinding)binding;

        setSupportActionBar(activityMainBinding.toolbar);

        NavHostFragment navHostFragment = (NavHostFragment)getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // findFragmentById returns null if the layout lacks nav_host_fragment, and this check
        // turns that into an immediate exception.
        Objects.requireNonNull(navHostFragment, "navHostFragment is null");

        navController = navHostFragment.getNavController();

        Intrinsics.checkNotNullExpressionValue(navController, "navController");

        NavGraph graph = navController.getGraph();
        HashSet hashSet = new HashSet();

        // Only the start destination is top-level, so the action bar shows an Up arrow on every
        // other destination and none on the start screen.
        hashSet.add(NavGraph.findStartDestination(graph).getId());

        AppBarConfiguration appBarSettings = new AppBarConfiguration.Builder(hashSet).build();

        // The action bar listener is added after the graph already holds an entry, so the current
        // destination is replayed to it at once, bringing the action bar in line.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarSettings);


        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
    }



    @Override
    public final void onStart()
    {
        super.onStart();

        String id = ForegroundService.notificationIdKey;
        Intent intent = new Intent(this, ForegroundService.class);

        // Stopping a service that is not running has no effect, so this runs on every start and
        // removes the foreground notification once the activity is visible.
        stopService(intent);
    }



    @Override
    public final void onStop()
    {
        super.onStop();

        // Posted on every stop, so observers of this key learn that the activity is no longer
        // visible.
        LiveEventBus.get("LIVE_EVENT_ENTER_BACKGROUND").post(Boolean.TRUE);
    }
}
