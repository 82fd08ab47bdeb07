package com.zennolia.projectx.ui;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.d_2;
import androidx.lifecycle.ViewModel;

import app.auth.callback.IndexedCallback;
import app.databinding.StartupBinding;
import app.rx.disposable.DisposableGroup;
import app.rx2.TaggedCallback;
import app.ui.DataBindingActivity;

import contracts.RequestPermissionsContract;
import contracts.StartForResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * First screen; asks for the runtime permissions as soon as it is created.
 */
public class StartupActivity extends DataBindingActivity<ViewModel, StartupBinding>
{
    public static final String[] requiredPermissions;
    public static final String[] requestablePermissions;

    public final d_2 permissionLauncher;
    public final d_2 intentLauncher;
    public final DisposableGroup disposables = new DisposableGroup();



    static
    {
        List<String> list = new ArrayList<>();

        // Android 12 (S) replaced BLUETOOTH and BLUETOOTH_ADMIN with the runtime BLUETOOTH_SCAN
        // and BLUETOOTH_CONNECT permissions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
        {
            list.add(Manifest.permission.BLUETOOTH);
            list.add(Manifest.permission.BLUETOOTH_ADMIN);
        }
        else
        {
            list.add(Manifest.permission.BLUETOOTH_SCAN);
            list.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        
        list.add(Manifest.permission.INTERNET);
        list.add(Manifest.permission.ACCESS_WIFI_STATE);
        list.add(Manifest.permission.CHANGE_WIFI_STATE);
        list.add(Manifest.permission.CHANGE_NETWORK_STATE);
        list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        list.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        // Taken before POST_NOTIFICATIONS is added, so requiredPermissions never contains it;
        // notifications are requested but not required.
        requiredPermissions = list.toArray(new String[] {});

        // POST_NOTIFICATIONS exists only from Android 13.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            list.add(Manifest.permission.POST_NOTIFICATIONS);

        requestablePermissions = list.toArray(new String[] {});
    }

    public StartupActivity()
    {
        // Both launchers are created during construction, before onCreate uses permissionLauncher.
        this.permissionLauncher = (d_2)I(new TaggedCallback(this, 15), new RequestPermissionsContract());
        this.intentLauncher = (d_2)I(new IndexedCallback(this, 15), new StartForResultContract());
    }



    @Override
    public final void onBackPressed()
    {
        // Back closes this screen instead of taking the default navigation.
        finish();
    }



    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.permissionLauncher.a(requestablePermissions);
    }



    @Override
    public final void onDestroy()
    {
        // Subscriptions are disposed before the superclass teardown.
        this.disposables.dispose();

        super.onDestroy();
    }
}
