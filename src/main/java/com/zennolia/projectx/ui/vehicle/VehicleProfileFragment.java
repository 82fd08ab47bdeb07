/*
 * Drives the vehicle profile screen: three VehicleAdapter2 lists fed from the view model's make,
 * model and year items, photo taking and image picking through two activity result launchers, and
 * sign-in handling while a vehicle is being edited. The launchers are registered in the
 * constructor, the adapters are built in onCreate and attached in onViewCreated, and onStart
 * reloads makers and starts a fetch each time the fragment starts. When isEditing is set, the home
 * button and the back press are handled here; otherwise both report not handled.
 */
package com.zennolia.projectx.ui.vehicle;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.b0_2;
import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;
import app.zalvevio.SwitchingCallback;
import app.ui.click.ClickHandler;
import common.StatelessObserver;
import app.devicesetup.MultiCallback3;
import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import androidx.activity.result.contract.ActivityResultContracts.TakePicture;
import app.databinding.VehicleProfileBinding;
import app.ui.common.ImmersiveDialogBuilder;
import app.action.DismissDialogClickListener2;
import app.action.FragmentActionListener;
import app.action.ViewClickDispatcher;
import vehiclenav.DropdownItemCallback;
import vehiclenav.LoginDirection;
import vehiclenav.PickImageCallback;
import vehiclenav.TakePictureCallback;
import vehiclenav.TaskCompleteListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.manager.AccountManager;

import java.util.Objects;

public class VehicleProfileFragment extends DataBindingFragment<VehicleViewModel, VehicleProfileBinding> {

    public final ActivityResultLauncher takePictureLauncher;
    public final ActivityResultLauncher pickImageLauncher;
    public static final int INITIAL_VALUE = 0;
    public Uri photoUri;
    public VehicleAdapter2 firstAdapter;
    public VehicleAdapter2 secondAdapter;
    public VehicleAdapter2 thirdAdapter;

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new VehicleViewModel.VehicleViewModelFactory(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Each adapter gets its own pair of callbacks bound to this fragment; the adapters exist
        // before any view, so onViewCreated can attach them and feed them lists.
        firstAdapter = new VehicleAdapter2(new DropdownItemCallback(this), new SwitchingCallback(this, 12));

        secondAdapter = new VehicleAdapter2(new MultiCallback3(this, 10), new TakePictureCallback(this));

        thirdAdapter = new VehicleAdapter2(new PickImageCallback(this), new DropdownItemCallback(this));

        VehicleViewModel vm = getViewModel();
        // While editing with login type NONE, the view model and a LoginDirection are passed to
        // b0_2.a already during onCreate.
        if (vm.isEditing && vm.sessionManager.loginType.getValue() == AccountManager.LoginType.NONE) {
            b0_2.a(vm, new LoginDirection());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Outside editing mode, the home item is left unhandled by returning false.
            if(getViewModel().isEditing) {
                // selectMode must hold a value here, or requireNonNull throws; when it is true, a
                // two-button dialog is shown instead of leaving at once.
                if(Objects.requireNonNull(getViewModel().selectMode.getValue())) {
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
                    ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(requireContext());
                    builder.setView(dialogView);
                    // not cancelable
                    builder.setCancelable(false);
                    // show creates and displays the dialog, and the returned dialog is given to
                    // both button listeners so either one can close it.
                    AlertDialog dialog = builder.show();

                    ((TextView) dialogView.findViewById(R.id.txt_content)).setText(R.string.msg_logout_remind);
                    Button btnLeft = (Button) dialogView.findViewById(R.id.btn_left);
                    btnLeft.setText(R.string.label_logout_upper);
                    btnLeft.setOnClickListener(new FragmentActionListener(6, this, dialog));

                    Button btnRight = (Button) dialogView.findViewById(R.id.btn_right);
                    btnRight.setText(R.string.label_cancel_upper);
                    btnRight.setOnClickListener(new DismissDialogClickListener2(dialog, 6));
                }else{
                    // With selectMode false, the LoginDirection is passed to b0_2.a at once,
                    // without a dialog.
                    b0_2.a(getViewModel(), new LoginDirection());
                }
            }else{
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // onStart runs each time the fragment starts again, so makers are requested again on every
        // return, not only on first creation.
        getViewModel().loadMakers();
        // The activity-taking addOnCompleteListener overload scopes the listener to that activity
        // and removes it when the activity stops.
        m8.d_2.b().fetchAndActivate().addOnCompleteListener(requireActivity(), new TaskCompleteListener(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getViewModel().selectMode.observe(getViewLifecycleOwner(), new StatelessObserver(1));

        // Observe vehicle LiveData
        getViewModel().makeItems.observe(getViewLifecycleOwner(), firstAdapter::submitList);
        getViewModel().modelItems.observe(getViewLifecycleOwner(), secondAdapter::submitList);
        getViewModel().yearItems.observe(getViewLifecycleOwner(), thirdAdapter::submitList);

        // Observe UI events from vm
        getViewModel().saveEvent.observe(getViewLifecycleOwner(), new app.listeners.FragmentObserver(this, 5));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new app.ui.observers.ObserverDispatcher(this, 27));

        getBinding().mRecyclerOne.setAdapter(firstAdapter);
        getBinding().mRecyclerTwo.setAdapter(secondAdapter);
        getBinding().mRecyclerThree.setAdapter(thirdAdapter);

        // Handle click events
        getBinding().mRootLayout.setOnClickListener(new ClickHandler(this, 15));
        getBinding().mIconButton9.setOnClickListener(new ViewClickDispatcher(this, 15));
    }

    @Override
    public final boolean consumesBackPress() {
        if(getViewModel().isEditing) {
            // While editing, back closes the whole activity and returns true; otherwise false is
            // returned.
            requireActivity().finish();
            return true;
        }
        return false;
    }

    public VehicleProfileFragment() {
        super();

        // Both launchers are registered in the constructor, before the fragment is created,
        // because the Activity Result API needs registration before the fragment starts; later
        // launches use these fields.
        TakePicture tp = new TakePicture();
        takePictureLauncher = registerForActivityResult(tp, new TakePictureCallback(this));
        GetContent pi = new GetContent();
        pickImageLauncher = registerForActivityResult(pi, new PickImageCallback(this));
    }
}
