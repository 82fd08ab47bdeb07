/*
 * Drives the account flows end to end under Robolectric. Each test seeds state through Harness (a
 * selected vehicle, the FirebaseAuth run account, the AccountConfig preferences) and launches
 * MainActivity. It then clicks the real views of the login or settings screen and polls with
 * Harness.await until the stored LoginType and the navigation destination settle. signIn and
 * settingsOfSignedInUser build the two starting points, rowReading finds a drawn row by its text,
 * and confirmingDropsTheLoginTypeAndTheUser walks the confirm dialog. Harness.reset runs after
 * every test.
 */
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BiConsumer;

import app.auth.AuthUser;

/**
 * Account: sign in with Google or Apple, continue as guest, log out and delete the account,
 * each from the screen's own buttons; each changes the stored LoginType and the screen shown. The settings
 * show the version and open the website.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @After
    public void forgetApp() {
        Harness.reset();
    }

    private static int storedLoginType() {
        // Returns -1 when the key is absent, which is how NONE is stored; any other value is a
        // LoginType ordinal, compared as such in signIn.
        return Harness.app().getSharedPreferences("AccountConfig", Context.MODE_PRIVATE).getInt("LoginType", -1);
    }

    /** A user with a vehicle and no login type stored: home hands over to the sign-in screen; after the tap there the type is stored and home opens. */
    private static void signIn(AccountManager.LoginType stored, BiConsumer<MainActivity, LoginFragment> tap) {
        Harness.selectedVehicle("Daily");
        // The destination depends on what is stored: with no login type the app lands on the login
        // screen, and with one stored (as in settingsOfSignedInUser) it lands on home.
        MainActivity activity = Harness.launchSignedOut();
        assertEquals(R.id.login, Harness.destination(activity));
        // The tap gets both the activity, for intents started for a result, and the login
        // fragment, for its binding's buttons.
        tap.accept(activity, (LoginFragment) Harness.screen(activity));
        // Polled because the type is stored some time after the tap. Comparing ordinals ties the
        // preference int to the enum's order.
        Harness.await(() -> storedLoginType() == stored.ordinal());
        Harness.await(() -> Harness.destination(activity) == R.id.home);
    }

    /** A returning user signed in with Google: home, then its menu opens the settings screen. */
    private static HomeSettingFragment settingsOfSignedInUser() {
        // Signing in with the "google.com" provider id makes this account the current user before
        // launch, to match the GOOGLE type stored next.
        FirebaseAuth.runAccount = new AuthUser("uid-7", "driver@example.com", "Driver");
        FirebaseAuth.getInstance().signIn("google.com");
        Harness.selectedVehicle("Daily");
        // commit writes synchronously, so the value is in place before the activity reads it.
        Harness.app().getSharedPreferences("AccountConfig", Context.MODE_PRIVATE).edit()
                .putInt("LoginType", AccountManager.LoginType.GOOGLE.ordinal()).commit();
        MainActivity activity = Harness.launchSignedOut();
        assertEquals(R.id.home, Harness.destination(activity));
        ((HomeFragment) Harness.screen(activity)).onOptionsItemSelected(new RoboMenuItem().setTitle("Menu"));
        // Lets the navigation started by the menu item run before the destination is checked.
        Harness.idle();
        assertEquals(R.id.home_setting, Harness.destination(activity));
        return (HomeSettingFragment) Harness.screen(activity);
    }

    @Test
    public void signingInWithGoogleStoresGoogleAndOpensHome() {
        FirebaseAuth.runAccount = new AuthUser("uid-7", "driver@example.com", "Driver");
        signIn(AccountManager.LoginType.GOOGLE, (activity, login) -> {
            // secondIcon is the GOOGLE control; its click starts a sign-in request for a result
            // from MainActivity.
            login.getBinding().secondIcon.performClick();
            Harness.idle();
            // FirebaseUI's sign-in screen (the stand-in signs the run's account in) answers the launcher
            Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
            // setup() takes the activity through create, start and resume, by which point it has
            // set a result code and intent.
            KickoffActivity signIn = Robolectric.buildActivity(KickoffActivity.class, request).setup().get();
            // Hands that result back to MainActivity against the same request intent, reaching the
            // launcher that stores GOOGLE.
            shadowOf(activity).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        });
        // signIn checks only the stored int; this also checks the manager's in-memory LiveData.
        assertEquals(AccountManager.LoginType.GOOGLE, AccountManager.getInstance(Harness.app()).loginType.getValue());
    }

    @Test
    public void continuingAsGuestStoresGuestAndOpensHome() {
        // messageView is the continue-as-guest control; no result round trip is involved, so the
        // click alone leads to GUEST.
        signIn(AccountManager.LoginType.GUEST, (activity, login) -> login.getBinding().messageView.performClick());
    }

    @Test
    public void loggingOutDropsTheLoginTypeAndLeavesTheSettings() {
        HomeSettingFragment settings = settingsOfSignedInUser();
        // signed in with a provider, "log out" asks first
        confirmingDropsTheLoginTypeAndTheUser(settings, R.string.label_logout_upper, R.string.msg_logout_remind);
    }

    @Test
    public void deletingTheAccountDropsTheLoginTypeAndTheUser() {
        HomeSettingFragment settings = settingsOfSignedInUser();
        // Same confirm path as logging out; only the row label and the dialog's expected message
        // differ.
        confirmingDropsTheLoginTypeAndTheUser(settings, R.string.start_delete_account, R.string.msg_delete_account_remind);
    }

    @Test
    public void aGuestsSettingsOfferLogInAndNoAccountDeletion() {
        Harness.selectedVehicle("Daily");
        // Unlike settingsOfSignedInUser, no login type or account is stored here, and the settings
        // then offer log in rather than account deletion.
        MainActivity activity = Harness.launch();
        ((HomeFragment) Harness.screen(activity)).onOptionsItemSelected(new RoboMenuItem().setTitle("Menu"));
        Harness.idle();
        HomeSettingFragment settings = (HomeSettingFragment) Harness.screen(activity);
        // rowReading skips views of zero width or height, so without this layout pass it would
        // find no row.
        Harness.layOut(settings.requireView());

        // Null covers both an absent row and one that is hidden or unmeasured.
        assertNull(rowReading(settings.requireView(), activity.getString(R.string.start_delete_account)));
        rowReading(settings.requireView(), activity.getString(R.string.label_login_upper)).performClick();
        Harness.idle();
        assertEquals(R.id.login, Harness.destination(activity));
    }

    @Test
    public void afterTurningThePhoneTheSettingsLogInStillOpensTheSignIn() {
        Harness.selectedVehicle("Daily");
        Harness.launch();
        // the app once more, by its controller, which builds the screen again when the phone is turned
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup().visible();
        Harness.idle();
        ((HomeFragment) Harness.screen(app.get())).onOptionsItemSelected(new RoboMenuItem().setTitle("Menu"));
        Harness.idle();
        // The qualifier applies from the next configuration; recreate() then rebuilds the activity
        // and its fragments in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        app.recreate();
        Harness.idle();
        // app.get() returns the rebuilt instance after recreate, so the settings screen is looked
        // up again rather than kept from before.
        HomeSettingFragment settings = (HomeSettingFragment) Harness.screen(app.get());
        Harness.layOut(settings.requireView());
        rowReading(settings.requireView(), app.get().getString(R.string.label_login_upper)).performClick();
        Harness.idle();
        assertEquals(R.id.login, Harness.destination(app.get()));
    }

    /** The shown row of a screen whose words read the text, or null. */
    private static android.view.View rowReading(android.view.View view, String text) {
        // A hidden or unmeasured view is dropped together with its whole subtree, so a row under a
        // GONE parent is never returned.
        if (view.getVisibility() != android.view.View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        // Matches the entire text exactly. For example, the text "LOG IN" would not match a view
        // reading "LOG IN NOW".
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        // Depth-first in child order, so the first match in layout order wins; for a view that is
        // not a ViewGroup the loop runs zero times.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View row = rowReading(((android.view.ViewGroup) view).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The settings row that reads the label asks first (with its message); its confirm drops the stored login type and the user and goes home. */
    private static void confirmingDropsTheLoginTypeAndTheUser(HomeSettingFragment settings, int label, int message) {
        MainActivity activity = (MainActivity) settings.requireActivity();
        Harness.layOut(settings.requireView());
        // The click only opens the confirm dialog; nothing is dropped before its button is
        // pressed.
        rowReading(settings.requireView(), activity.getString(label)).performClick();
        // Takes the most recently created dialog, so it relies on the row click having shown it
        // synchronously.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(message), ((android.widget.TextView) confirm.findViewById(R.id.txt_content)).getText().toString());
        // btn_left is the confirming button in this dialog.
        confirm.findViewById(R.id.btn_left).performClick();

        // Waits for the LiveData to reach NONE first, and only then checks storage and the
        // Firebase user.
        Harness.await(() -> AccountManager.getInstance(Harness.app()).loginType.getValue() == AccountManager.LoginType.NONE);
        // NONE is stored by removing the key
        assertEquals(-1, storedLoginType());
        // Shows the FirebaseAuth user was dropped as well as the preference.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Harness.await(() -> Harness.destination(activity) == R.id.home);
    }

    @Test
    public void signingInWithAppleInLandscapeGoesThroughThePortraitScreenAndStoresApple() {
        FirebaseAuth.runAccount = new AuthUser("uid-8", "driver@example.com", "Driver");
        // Set before launch, so the APPLE control takes the landscape path through
        // PortraitAppleLoginActivity.
        RuntimeEnvironment.setQualifiers("+land");
        signIn(AccountManager.LoginType.APPLE, (activity, login) -> {
            // firstIcon is the APPLE control.
            login.getBinding().firstIcon.performClick();
            Harness.idle();
            // held sideways, the Apple sign-in first opens the portrait screen, which starts FirebaseUI after a second
            Intent toPortrait = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(PortraitAppleLoginActivity.class.getName(), toPortrait.getComponent().getClassName());
            PortraitAppleLoginActivity portrait = Robolectric.buildActivity(PortraitAppleLoginActivity.class, toPortrait).setup().get();
            // The portrait screen starts its request after a delay. peek polls for it without
            // consuming it, so the get on the next line still finds it.
            Harness.await(() -> shadowOf(portrait).peekNextStartedActivityForResult() != null);
            Intent request = shadowOf(portrait).getNextStartedActivityForResult().intent;
            KickoffActivity signIn = Robolectric.buildActivity(KickoffActivity.class, request).setup().get();
            shadowOf(portrait).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
            assertTrue(portrait.isFinishing());
            // Relays the portrait screen's own result to MainActivity against toPortrait,
            // completing the chain from KickoffActivity through portrait to main.
            shadowOf(activity).receiveResult(toPortrait, shadowOf(portrait).getResultCode(), shadowOf(portrait).getResultIntent());
        });
    }

    @Test
    public void theSettingsShowTheVersionAndOpenTheWebsite() {
        HomeSettingFragment settings = settingsOfSignedInUser();

        assertEquals("V1.2.0", settings.getBinding().actionText.getText().toString());
        Harness.layOut(settings.requireView());
        rowReading(settings.requireView(), settings.getString(R.string.start_online_shop)).performClick();
        // Reads the intent started by the row click; only its action and the https scheme are
        // checked.
        Intent website = shadowOf(settings.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https", website.getData().getScheme());
    }
}
