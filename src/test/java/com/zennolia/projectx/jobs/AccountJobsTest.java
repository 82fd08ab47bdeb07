package com.zennolia.projectx.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.zennolia.projectx.R;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.HomeSettingFragment;
import com.zennolia.projectx.ui.login.LoginFragment;
import com.zennolia.projectx.ui.login.PortraitAppleLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BiConsumer;

import app.auth.AuthUser;

/**
 * Account (jobs A2-A6): sign in with Google or Apple, continue as guest, log out and delete the account,
 * each from the screen's own buttons; each changes the stored LoginType and the screen shown. The settings
 * show the version and open the website (A6).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @After
    public void forgetApp() {
        Harness.reset();
    }

    private static int storedLoginType() {
        return Harness.app().getSharedPreferences("AccountConfig", Context.MODE_PRIVATE).getInt("LoginType", -1);
    }

    /** A user with a vehicle and no login type stored: home hands over to the sign-in screen; after the tap there the type is stored and home opens. */
    private static void signIn(AccountManager.LoginType stored, BiConsumer<MainActivity, LoginFragment> tap) {
        Harness.selectedVehicle("Daily");
        MainActivity activity = Harness.launchSignedOut();
        assertEquals(R.id.login, Harness.destination(activity));
        tap.accept(activity, (LoginFragment) Harness.screen(activity));
        Harness.await(() -> storedLoginType() == stored.ordinal());
        Harness.await(() -> Harness.destination(activity) == R.id.home);
    }

    /** A returning user signed in with Google: home, then its menu opens the settings screen. */
    private static HomeSettingFragment settingsOfSignedInUser() {
        FirebaseAuth.runAccount = new AuthUser("uid-7", "driver@example.com", "Driver");
        FirebaseAuth.getInstance().signIn("google.com");
        Harness.selectedVehicle("Daily");
        Harness.app().getSharedPreferences("AccountConfig", Context.MODE_PRIVATE).edit()
                .putInt("LoginType", AccountManager.LoginType.GOOGLE.ordinal()).commit();
        MainActivity activity = Harness.launchSignedOut();
        assertEquals(R.id.home, Harness.destination(activity));
        ((HomeFragment) Harness.screen(activity)).onOptionsItemSelected(new RoboMenuItem().setTitle("Menu"));
        Harness.idle();
        assertEquals(R.id.home_setting, Harness.destination(activity));
        return (HomeSettingFragment) Harness.screen(activity);
    }

    @Test
    public void signingInWithGoogleStoresGoogleAndOpensHome() {
        FirebaseAuth.runAccount = new AuthUser("uid-7", "driver@example.com", "Driver");
        signIn(AccountManager.LoginType.GOOGLE, (activity, login) -> {
            login.getBinding().secondIcon.performClick();
            Harness.idle();
            // FirebaseUI's sign-in screen (the stand-in signs the run's account in) answers the launcher
            Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
            KickoffActivity signIn = Robolectric.buildActivity(KickoffActivity.class, request).setup().get();
            shadowOf(activity).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        });
        assertEquals(AccountManager.LoginType.GOOGLE, AccountManager.getInstance(Harness.app()).loginType.getValue());
    }

    @Test
    public void continuingAsGuestStoresGuestAndOpensHome() {
        signIn(AccountManager.LoginType.GUEST, (activity, login) -> login.getBinding().messageView.performClick());
    }

    @Test
    public void loggingOutDropsTheLoginTypeAndLeavesTheSettings() {
        HomeSettingFragment settings = settingsOfSignedInUser();
        // signed in with a provider, "log out" asks first
        confirmingDropsTheLoginTypeAndTheUser(settings, settings.getBinding().subtitleText);
    }

    @Test
    public void deletingTheAccountDropsTheLoginTypeAndTheUser() {
        HomeSettingFragment settings = settingsOfSignedInUser();
        confirmingDropsTheLoginTypeAndTheUser(settings, settings.getBinding().titleText);
    }

    /** The settings row asks first; its confirm drops the stored login type and the user and goes home. */
    private static void confirmingDropsTheLoginTypeAndTheUser(HomeSettingFragment settings, android.view.View row) {
        MainActivity activity = (MainActivity) settings.requireActivity();
        row.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_left).performClick();

        Harness.await(() -> AccountManager.getInstance(Harness.app()).loginType.getValue() == AccountManager.LoginType.NONE);
        // NONE is stored by removing the key
        assertEquals(-1, storedLoginType());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Harness.await(() -> Harness.destination(activity) == R.id.home);
    }

    @Test
    public void signingInWithAppleInLandscapeGoesThroughThePortraitScreenAndStoresApple() {
        FirebaseAuth.runAccount = new AuthUser("uid-8", "driver@example.com", "Driver");
        RuntimeEnvironment.setQualifiers("+land");
        signIn(AccountManager.LoginType.APPLE, (activity, login) -> {
            login.getBinding().firstIcon.performClick();
            Harness.idle();
            // held sideways, the Apple sign-in first opens the portrait screen, which starts FirebaseUI after a second
            Intent toPortrait = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(PortraitAppleLoginActivity.class.getName(), toPortrait.getComponent().getClassName());
            PortraitAppleLoginActivity portrait = Robolectric.buildActivity(PortraitAppleLoginActivity.class, toPortrait).setup().get();
            Harness.await(() -> shadowOf(portrait).peekNextStartedActivityForResult() != null);
            Intent request = shadowOf(portrait).getNextStartedActivityForResult().intent;
            KickoffActivity signIn = Robolectric.buildActivity(KickoffActivity.class, request).setup().get();
            shadowOf(portrait).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
            assertTrue(portrait.isFinishing());
            shadowOf(activity).receiveResult(toPortrait, shadowOf(portrait).getResultCode(), shadowOf(portrait).getResultIntent());
        });
    }

    @Test
    public void theSettingsShowTheVersionAndOpenTheWebsite() {
        HomeSettingFragment settings = settingsOfSignedInUser();

        assertEquals("V1.2.0", settings.getBinding().actionText.getText().toString());
        settings.getBinding().valueText.performClick();
        Intent website = shadowOf(settings.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https", website.getData().getScheme());
    }
}
