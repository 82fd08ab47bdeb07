/*
 * Drives the real startup path under Robolectric: start grants StartupActivity's requestable
 * permissions, builds StartupActivity, waits through nextStartedActivity for the Intent it starts,
 * and builds MainActivity from that Intent. The main looper is then idled so navigation settles.
 * The tests check the nav graph and where MainActivity lands, depending on the login type in the
 * AccountConfig preferences and on the selection row in the database.
 */
package com.zennolia.projectx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.StartupActivity;
import com.zennolia.projectx.ui.home.HomeFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The start asks the permissions; with them granted it opens MainActivity, whose graph starts on home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startOpensMainActivityWithHomeAsStart() throws Exception {
        MainActivity main = start();
        assertNotNull(main.findViewById(R.id.toolbar));
        assertNotNull(main.getSupportActionBar());
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(host instanceof NavHostFragment);
        // This checks the graph's declared start destination, which holds wherever navigation
        // ends; the other tests check the current destination instead.
        assertEquals(R.id.home, main.navController.getGraph().getStartDestinationId());
    }

    @Test
    public void signedInGuestWithAVehicleStaysOnHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, unlike apply, so the login type is stored before any
        // activity reads it.
        app.getSharedPreferences("AccountConfig", Context.MODE_PRIVATE)
                .edit().putInt("LoginType", 4 /* AccountManager.LoginType.GUEST */).commit();
        AppDatabase db = ((MainApplication) app).getDatabase();
        // getDatabase stores the default selection row in the background; then vehicle 1 is chosen.
        long deadline = System.currentTimeMillis() + 5_000;
        // Polls every 50 ms for up to 5 s so setSelectedId runs after the default row exists; if
        // the deadline passes, the loop gives up without failing and the test goes on.
        while (((List<?>) db.selectionDao().selectAll().blockingFirst()).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // blockingAwait makes the write finish before start() launches the activities.
        db.selectionDao().setSelectedId(1).blockingAwait();

        MainActivity main = start();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.home, main.navController.getCurrentDestination().getId());
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // String.valueOf(shown) is the assertion message, so a failure names the fragment actually
        // shown.
        assertTrue(String.valueOf(shown), shown instanceof HomeFragment);
    }

    @Test
    public void withoutAChosenVehicleHomeSendsTheUserToPickOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = ((MainApplication) app).getDatabase();
        long deadline = System.currentTimeMillis() + 5_000;
        // Same wait as in the guest test; here -1 is written so that no vehicle is chosen.
        while (((List<?>) db.selectionDao().selectAll().blockingFirst()).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        db.selectionDao().setSelectedId(-1).blockingAwait();

        MainActivity main = start();
        // No vehicle stored either, so select_vehicle goes straight on to the new vehicle profile.
        assertEquals(R.id.vehicle_profile, main.navController.getCurrentDestination().getId());
    }

    /** Grants the permissions, launches StartupActivity and opens the activity it starts. */
    static MainActivity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // Granting first means StartupActivity finds every requestable permission already held.
        shadowApp.grantPermissions(StartupActivity.requestablePermissions);

        // setup drives the activity from creation through to resumed and visible before get
        // returns it.
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        Intent next = nextStartedActivity(shadowApp);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // StartupActivity must have finished itself once it started MainActivity.
        assertTrue(startup.isFinishing());

        // Building from the captured Intent hands MainActivity whatever extras StartupActivity put
        // in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling runs work posted to the main looper, such as navigation, so the destination is
        // settled before the tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** StartupActivity waits 2 s on RxJava's computation scheduler, then continues on the main looper. */
    static Intent nextStartedActivity(ShadowApplication shadowApp) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            // Each pass idles the main looper so work posted after the delay runs, then checks for
            // a started activity; passes repeat every 100 ms for up to 10 s.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowApp.getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        // fail throws, so the return below is never reached; it is there only because the method
        // must end in a return.
        fail("StartupActivity started no activity");
        return null;
    }
}
