package com.zennolia.projectx.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.VehicleProfile;
import vehiclenav.VehicleProfileDirection;

/** Vehicles (job B2): a vehicle profile is created with a name and a maker; an empty name is refused. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {

    @After
    public void forgetApp() {
        Harness.reset();
    }


    private static VehicleProfileFragment openNewProfile(MainActivity activity) {
        activity.navController.navigate(R.id.vehicle_profile, new VehicleProfileDirection(-1, false).getArguments());
        Harness.idle();
        return (VehicleProfileFragment) Harness.screen(activity);
    }

    @Test
    public void aVehicleIsCreatedWithANameAndAMakerFromTheMakerList() {
        MainActivity activity = Harness.launch();
        VehicleProfileFragment profile = openNewProfile(activity);
        VehicleViewModel viewModel = profile.getViewModel();
        // the makers come from the bundled car_maker_info.v2.zip
        Harness.await(() -> viewModel.makers != null && viewModel.makers.containsKey("Jeep"));

        viewModel.nickname.setValue("Trail rig");
        viewModel.makeName.setValue("Jeep");
        viewModel.onMakeChanged();
        viewModel.modelName.setValue("Wrangler");
        viewModel.onModelChanged();
        viewModel.yearName.setValue("2022");
        profile.getBinding().mTitleText.performClick();

        Harness.await(() -> Harness.vehicleId("Trail rig") != -1);
        VehicleProfile stored = null;
        for (VehicleProfile vehicle : Harness.vehicles()) {
            if ("Trail rig".equals(vehicle.name)) {
                stored = vehicle;
            }
        }
        assertEquals("Jeep", stored.make);
        assertEquals("Wrangler", stored.model);
        assertEquals("2022", stored.color);
    }

    @Test
    public void anEmptyVehicleNameIsRefused() {
        MainActivity activity = Harness.launch();
        VehicleProfileFragment profile = openNewProfile(activity);
        VehicleViewModel viewModel = profile.getViewModel();
        int vehiclesBefore = Harness.vehicles().size();
        String[] message = new String[1];
        viewModel.messageEvent.observeForever(text -> message[0] = text);

        viewModel.nickname.setValue("");
        viewModel.makeName.setValue("Jeep");
        viewModel.yearName.setValue("2022");
        profile.getBinding().mTitleText.performClick();
        Harness.idle();

        assertEquals(activity.getString(R.string.msg_enter_the_name_for_vehicle), message[0]);
        assertEquals(vehiclesBefore, Harness.vehicles().size());
    }
}
