/*
 * A Robolectric test builds the headlight-position LocalSetting for one address and checks its two
 * options and its default value, which is an index into those options. It then applies the first
 * option through RunnableSubscriber and ActionRunnable, and checks both the SharedPreferences
 * entry and the live value.
 */
package com.zennolia.projectx.camera.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.camera.task.SettingKey;
import app.camera.task.ValueKey;

import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.camera.hisilicon.ActionRunnable;
import com.zennolia.projectx.camera.hisilicon.RunnableSubscriber;

import io.reactivex.rxjava3.core.Completable;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The headlight position is a local setting (LEFT / RIGHT, RIGHT by default); picking an
 * option on the settings list (the list's local apply action) stores it on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadlightPositionSettingTest {

    @Test
    public void pickingLeftStoresItLocally() {
        Application app = RuntimeEnvironment.getApplication();
        String address = "AA:BB:CC:DD:EE:12";
        // The cache is static, so it is cleared to make getInstance build a new setting instead of
        // returning one made by an earlier test.
        LocalSetting.cache.clear();
        SettingKey setting = LocalSetting.getInstance(app, address, WCSettingType.SYSTEM_HEADLIGHT_POSITION);
        // The options and the value reach their LiveData through main-thread posts, so the looper
        // must be idled before they are read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ValueKey[] options = (ValueKey[]) setting.getLiveOptions().getValue();
        assertEquals(2, options.length);
        // The live value indexes the options array: 1 is the second option (RIGHT) before the
        // change, and 0 is LEFT after it.
        assertEquals(1, setting.getLiveValue().getValue());

        ValueKey left = options[0];
        assertEquals("LEFT", left.value);
        // blockingAwait returns false if the apply has not completed within 5 seconds, so the
        // assertion fails on a hang instead of blocking.
        assertTrue(Completable.create(new RunnableSubscriber(new ActionRunnable(3, setting, left), 1))
                .blockingAwait(5, TimeUnit.SECONDS));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // The value is stored in the "LocalCamSetting" preferences under the address followed by
        // ":HEADLIGHT_POSITION".
        assertEquals("LEFT", app.getSharedPreferences("LocalCamSetting", Context.MODE_PRIVATE)
                .getString(address + ":HEADLIGHT_POSITION", null));
        assertEquals(0, setting.getLiveValue().getValue());
    }
}
