/*
 * Requests the app's Bluetooth, network and location permissions as soon as the activity is
 * created, using launchers registered in the constructor. The static initializer fixes both
 * permission arrays once per process, choosing entries by API level. The callbacks given to the
 * launchers handle the results, and onDestroy releases the collected disposables.
 */
package com.zennolia.projectx.ui;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModel;

import app.auth.callback.IndexedCallback;
import app.databinding.StartupBinding;
import app.rx2.TaggedCallback;
import app.ui.DataBindingActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class StartupActivity extends DataBindingActivity<ViewModel, StartupBinding>
{
    /**
     * Fixed at class load and never contains POST_NOTIFICATIONS.
     */
    public static final String[] requiredPermissions;
    public static final String[] requestablePermissions;

    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher intentLauncher;
    public final CompositeDisposable disposables = new CompositeDisposable();



    static
    {
        List<String> list = new ArrayList<>();

        // API 31 replaced the legacy Bluetooth permissions with the runtime SCAN and CONNECT pair,
        // so exactly one pair is added. In either case requiredPermissions ends up with eight
        // entries.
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

        requiredPermissions = list.toArray(new String[] {});

        // POST_NOTIFICATIONS is added only after requiredPermissions was copied, so on API 33 and
        // later requestablePermissions holds nine entries while requiredPermissions still holds
        // eight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            list.add(Manifest.permission.POST_NOTIFICATIONS);

        requestablePermissions = list.toArray(new String[] {});
    }

    public StartupActivity()
    {
        // registerForActivityResult must run before the activity reaches STARTED, and calling it
        // in the constructor meets that.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new TaggedCallback(this, 15));
        this.intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new IndexedCallback(this, 15));
    }



    @Override
    public final void onBackPressed()
    {
        finish();
    }



    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.permissionLauncher.launch(requestablePermissions);
    }



    @Override
    public final void onDestroy()
    {
        this.disposables.dispose();

        super.onDestroy();
    }
}
