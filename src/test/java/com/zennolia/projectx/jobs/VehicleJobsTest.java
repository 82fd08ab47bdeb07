/*
 * Drives the vehicle screens end to end under Robolectric. Each test launches MainActivity through
 * Harness and reaches a screen by navigation or by a tap on home. It then acts on the screen's
 * views or view model and waits with Harness.await until the stored vehicles, read back through
 * Harness, show the result. The profile tests pick make, model and year from lists that fill
 * asynchronously, so the pick helper waits for a matching row before tapping it. The list tests
 * call the drag callback by hand to reorder rows or enter edit mode, and read the selection
 * straight from the selection DAO.
 */
package com.zennolia.projectx.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleFragment;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter2;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SelectVehicleItemBinding2;
import app.databinding.VehicleItemBinding;
import app.databinding.VehicleProfileBinding;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.model.VehicleProfile;
import vehiclenav.VehicleProfileDirection;

/** Vehicles: choose, reorder and delete vehicles; a vehicle profile is created with a name and a maker; an empty name is refused; a camera photo becomes the cover. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {

    /**
     * Runs after every test, so vehicles stored or selected by one test are gone before the next
     * one launches the app.
     */
    @After
    public void forgetApp() {
        Harness.reset();
    }


    /**
     * Passes -1 as the vehicle id, where the stored-vehicle test passes a real id, so the profile
     * form opens empty for a new vehicle; idling first lets navigation finish before the screen is
     * cast.
     */
    private static VehicleProfileFragment openNewProfile(MainActivity activity) {
        activity.navController.navigate(R.id.vehicle_profile, new VehicleProfileDirection(-1, false).getArguments());
        Harness.idle();
        return (VehicleProfileFragment) Harness.screen(activity);
    }

    /** Taps a field; its own list opens, and the row that reads the text is picked (which closes it). */
    private static void pick(View field, RecyclerView list, String text) {
        field.performClick();
        Harness.idle();
        // Checks that the tap itself opened this field's list, so a pick never lands on a list
        // left open by an earlier field.
        assertEquals(View.VISIBLE, list.getVisibility());
        // (the list's rows arrive once its adapter has compared them in the background)
        Harness.await(() -> row(list, text) != null);
        // Looks the row up again rather than keeping the one the wait found, because the adapter
        // may have rebound its holders in the meantime.
        row(list, text).rootLayout.performClick();
        Harness.idle();
        // Checks that picking a row closes the list, which is what lets the next pick open its own
        // list cleanly.
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Scans the adapter's positions in order and returns the first row whose name reads text. It
     * returns null when none matches, which the wait in pick treats as "not loaded yet".
     * contentEquals is used because getText returns a CharSequence, not a String.
     */
    private static VehicleItemBinding row(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Rows of these pick lists are VehicleAdapter2 holders; a holder of any other type
            // here fails with a ClassCastException.
            VehicleItemBinding row = (VehicleItemBinding) ((VehicleAdapter2.VehicleViewHolder) Harness.row(list, position)).binding;
            if (text.contentEquals(row.nameText.getText())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void aVehicleIsCreatedWithANameAndATypeMakeModelAndYearPickedFromTheirLists() {
        MainActivity activity = Harness.launch();
        VehicleProfileFragment profile = openNewProfile(activity);
        VehicleProfileBinding form = profile.getBinding();
        // the makers come from the bundled car_maker_info.v2.zip
        Harness.await(() -> profile.getViewModel().makers != null && profile.getViewModel().makers.containsKey("Jeep"));

        // Only the name is typed; everything else on the form is picked.
        form.mSearchInput.setText("Trail rig");
        // the type field opens the six types
        form.mIconButton8.performClick();
        Harness.idle();
        // The type picker is open only between the tap on the type field and the tap on a type.
        assertEquals(View.VISIBLE, form.mIconButton3.getVisibility());
        form.mIconButton3.performClick();
        Harness.idle();
        assertEquals(View.GONE, form.mIconButton3.getVisibility());
        // Make, model and year are each picked through their own field and list, in that order.
        pick(form.mEditFirst, form.mRecyclerOne, "Jeep");
        pick(form.mEditSecond, form.mRecyclerTwo, "Wrangler");
        pick(form.mEditThird, form.mRecyclerThree, "2022");
        // A tap on the title saves the form; storing happens asynchronously, hence the wait below.
        form.mTitleText.performClick();

        // vehicleId answers -1 until a vehicle with that name is stored.
        Harness.await(() -> Harness.vehicleId("Trail rig") != -1);
        VehicleProfile stored = null;
        // Keeps the last vehicle with this name; stored stays null, and the asserts throw, if the
        // wait above passed but no match is found.
        for (VehicleProfile vehicle : Harness.vehicles()) {
            if ("Trail rig".equals(vehicle.name)) {
                stored = vehicle;
            }
        }
        // CAR3 follows from the tap on mIconButton3. The picked year is asserted on the profile's
        // color field, not on a year field.
        assertEquals(VehicleType.CAR3, stored.vehicleType);
        assertEquals("Jeep", stored.make);
        assertEquals("Wrangler", stored.model);
        assertEquals("2022", stored.color);
    }

    @Test
    public void aStoredVehiclesYearIsChangedFromItsList() {
        // Stores and selects "Daily" before launch, so the form loads an existing vehicle.
        int vehicle = Harness.selectedVehicle("Daily");
        MainActivity activity = Harness.launch();
        activity.navController.navigate(R.id.vehicle_profile, new VehicleProfileDirection(vehicle, false).getArguments());
        Harness.idle();
        VehicleProfileFragment profile = (VehicleProfileFragment) Harness.screen(activity);
        // Waits for both the maker list and the stored year, since either may arrive first and the
        // year list needs both.
        Harness.await(() -> profile.getViewModel().makers.containsKey("Jeep") && "2022".equals(profile.getViewModel().yearName.getValue()));

        // the stored Jeep Wrangler's years are offered, whichever of the vehicle and the makers loaded first
        pick(profile.getBinding().mEditThird, profile.getBinding().mRecyclerThree, "2021");
        // Saves with only the year changed.
        profile.getBinding().mTitleText.performClick();

        // Reads the first stored vehicle; after the reset in forgetApp, "Daily" is the only one.
        Harness.await(() -> "2021".equals(Harness.vehicles().get(0).color));
    }

    @Test
    public void anEmptyVehicleNameIsRefused() {
        MainActivity activity = Harness.launch();
        VehicleProfileFragment profile = openNewProfile(activity);
        VehicleViewModel viewModel = profile.getViewModel();
        int vehiclesBefore = Harness.vehicles().size();
        // A one-slot array lets the observer lambda write a result the test can read, since a
        // captured local must be effectively final.
        String[] message = new String[1];
        // observeForever needs no lifecycle owner, so the message is caught even without a started
        // observer on the screen.
        viewModel.messageEvent.observeForever(text -> message[0] = text);

        // The view model is filled directly, skipping the pickers: a make and year are set and
        // only the name is empty, so the name is the reason for refusal.
        viewModel.nickname.setValue("");
        viewModel.makeName.setValue("Jeep");
        viewModel.yearName.setValue("2022");
        profile.getBinding().mTitleText.performClick();
        Harness.idle();

        assertEquals(activity.getString(R.string.msg_enter_the_name_for_vehicle), message[0]);
        // The count is unchanged, so nothing was saved despite the refusal message.
        assertEquals(vehiclesBefore, Harness.vehicles().size());
    }

    @Test
    public void aCameraPhotoBecomesTheNewVehiclesCover() throws Exception {
        MainActivity activity = Harness.launch();
        VehicleProfileFragment profile = openNewProfile(activity);

        // the cover button offers camera and gallery; the camera gets a FileProvider uri to write to
        profile.getBinding().mIconButton9.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's choice start the camera intent before it is read.
        Harness.idle();
        // Takes the intent the activity started for a result; Robolectric only records it, and no
        // camera app runs.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri's authority must be the package name plus ".fileprovider" for the camera
        // to be handed a FileProvider uri.
        assertEquals(activity.getPackageName() + ".fileprovider", output.getAuthority());
        // the camera app answers OK; its photo is the cache file the uri stands for
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // The OK result makes the screen's photoUri the view model's cover at once, before any
        // save.
        assertEquals(profile.photoUri, profile.getViewModel().coverUri.getValue());
        // (written once the cover button has drawn it: Robolectric on this JDK can't close the fd of a decoded file)
        Harness.idle();
        // Writes three known bytes into the photo file, so the stored cover's length can later
        // prove it was copied from this file.
        java.nio.file.Files.write(new java.io.File(profile.photoUri.getPath()).toPath(), new byte[]{1, 2, 3});

        // The other fields are set on the view model so the save is accepted.
        profile.getViewModel().nickname.setValue("Trail rig");
        profile.getViewModel().makeName.setValue("Jeep");
        profile.getViewModel().modelName.setValue("Wrangler");
        profile.getViewModel().yearName.setValue("2022");
        profile.getBinding().mTitleText.performClick();

        Harness.await(() -> Harness.vehicleId("Trail rig") != -1);
        // findFirst().get() throws if no such vehicle exists; the wait just above rules that out.
        Uri cover = Harness.vehicles().stream().filter(v -> "Trail rig".equals(v.name)).findFirst().get().imageUri;
        // kept as a copy in the app's files
        assertTrue(cover.getPath().contains("/VehicleCover/"));
        // A length of 3 shows the copy holds the bytes written into the camera file.
        assertEquals(3, new java.io.File(cover.getPath()).length());
    }

    /** "Daily" and "Trail rig" stored after any others, "Trail rig" selected; home's vehicle button opens the vehicle list. */
    private static SelectVehicleFragment vehicleList() {
        // Each call stores a vehicle and selects it, so "Trail rig", stored last, ends up
        // selected.
        Harness.selectedVehicle("Daily");
        Harness.selectedVehicle("Trail rig");
        MainActivity activity = Harness.launch();
        ((HomeFragment) Harness.screen(activity)).onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Harness.idle();
        // android.R.id.home on home's options menu must have navigated to the vehicle list.
        assertEquals(R.id.select_vehicle, Harness.destination(activity));
        SelectVehicleFragment list = (SelectVehicleFragment) Harness.screen(activity);
        // the vehicles, then the add tile
        Harness.await(() -> list.adapter.getItemCount() == Harness.vehicles().size() + 1);
        // Returned only once every stored vehicle has a row, so callers may address rows by
        // position.
        return list;
    }

    /**
     * The selection list's rows are VehicleAdapter holders bound to SelectVehicleItemBinding2,
     * unlike the profile form's pick lists.
     */
    private static SelectVehicleItemBinding2 row(SelectVehicleFragment list, int position) {
        return (SelectVehicleItemBinding2) ((VehicleAdapter.VehicleViewHolder) Harness.row(list.getBinding().recyclerView, position)).binding;
    }

    private static int selectedId() {
        // Subscribes on the io scheduler and blocks for the first value; the selected id is -1
        // when no vehicle is selected.
        return (Integer) Harness.db().selectionDao().selectedIndex().subscribeOn(Schedulers.io()).blockingFirst();
    }

    @Test
    public void choosingAVehicleSelectsItAndReturnsHome() {
        SelectVehicleFragment list = vehicleList();
        MainActivity activity = (MainActivity) list.requireActivity();

        // Row 0 is "Daily", stored first.
        row(list, 0).layout.performClick();

        // The tap must store the new selection, then navigate home.
        Harness.await(() -> selectedId() == Harness.vehicleId("Daily"));
        // The wait for home is separate from the wait for the stored selection, as the two need
        // not complete together.
        Harness.await(() -> Harness.destination(activity) == R.id.home);
        // home follows the chosen vehicle (the id its tiles hand to the screens they open)
        Harness.await(() -> ((HomeFragment) Harness.screen(activity)).getViewModel().selectedIndex == Harness.vehicleId("Daily"));
    }

    /** Picks up the row at from through the list's drag callback and drops it on the row at to. */
    private static void drag(SelectVehicleFragment list, int from, int to) {
        // Mirrors what ItemTouchHelper does on a real drag: select the holder, move it once onto
        // the target, release, then clear its view.
        RecyclerView rows = list.getBinding().recyclerView;
        ItemTouchHelper.Callback drag = Harness.dragCallback(rows);
        RecyclerView.ViewHolder picked = Harness.row(rows, from);
        drag.onSelectedChanged(picked, ItemTouchHelper.ACTION_STATE_DRAG);
        // onMove must report true, meaning the adapter accepted the move.
        assertTrue(drag.onMove(rows, picked, Harness.row(rows, to)));
        // The release to idle and clearView come after the move; the list stores the new order
        // only then.
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        drag.clearView(rows, picked);
    }

    @Test
    public void draggingAVehicleStoresTheNewOrder() {
        // "Daily" is picked up and dropped on "Trail rig"
        drag(vehicleList(), 0, 1);

        // Dropping row 0 on row 1 swaps the two, so "Trail rig" becomes first.
        Harness.await(() -> "Trail rig".equals(Harness.vehicles().get(0).name));
        assertEquals("Daily", Harness.vehicles().get(1).name);
    }

    @Test
    public void draggingAVehicleSeveralPlacesOnStoresTheOrderShown() {
        // With "Weekend" stored before the other two, the rows start as Weekend, Daily, Trail rig.
        Harness.selectedVehicle("Weekend");
        SelectVehicleFragment list = vehicleList();
        // "Weekend" is picked up and dropped straight onto "Trail rig", two places on
        drag(list, 0, 2);
        // Reads the order shown right after the single move: Weekend at 0 dropped on row 2 gives
        // Daily, Trail rig, Weekend.
        String shown = row(list, 0).txtName.getText() + "," + row(list, 1).txtName.getText() + "," + row(list, 2).txtName.getText();
        assertEquals("Daily,Trail rig,Weekend", shown);

        // The stored order must match what is shown, not a swap of only the two rows touched.
        Harness.await(() -> "Weekend".equals(Harness.vehicles().get(2).name));
        assertEquals("Daily", Harness.vehicles().get(0).name);
        assertEquals("Trail rig", Harness.vehicles().get(1).name);
    }

    @Test
    public void deletingAVehicleRemovesItAndClearsTheSelection() {
        SelectVehicleFragment list = vehicleList();
        // a long press puts the list into edit mode
        RecyclerView rows = list.getBinding().recyclerView;
        ItemTouchHelper.Callback drag = Harness.dragCallback(rows);
        // Picking a row up and releasing it with no move is treated like a long press and turns on
        // edit mode.
        drag.onSelectedChanged(Harness.row(rows, 1), ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        assertTrue(list.getViewModel().dragMode.getValue());

        // "Trail rig": its delete, then its confirm
        row(list, 1).buttonFourth.performClick();
        // The confirm button appears only after the delete tap, and both are on the same row.
        row(list, 1).buttonSecond.performClick();

        Harness.await(() -> Harness.vehicleId("Trail rig") == -1);
        // Only "Daily" remains.
        assertEquals(1, Harness.vehicles().size());
        // The deleted vehicle was the selected one, so the selection reads -1 rather than falling
        // back to "Daily".
        assertEquals(-1, selectedId());
    }
}
