/*
 * Action that runs one of ten small follow-ups on a lifecycle owner, chosen by the kind given at
 * construction. Each case casts owner to the concrete view model or activity it expects, so a kind
 * paired with the wrong owner fails with ClassCastException when run. The cases do one of four
 * things: set LiveData flags, show a toast from the view model's application, hand a new
 * ActionType to b0_2.a, or launch an OAuth sign-in intent for the apple.com provider. As an RxJava
 * Action it can be passed wherever a completion callback is expected.
 */
package app.action;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.b0_2;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;
import com.zennolia.projectx.ui.home.DeviceListViewModel2;
import com.zennolia.projectx.ui.home.HomeViewModel;
import com.zennolia.projectx.ui.home.WifiScanViewModel;
import com.zennolia.projectx.ui.login.PortraitAppleLoginActivity;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;

import java.util.Collections;

import io.reactivex.rxjava3.functions.Action;
import actions.ActionType;
import app.util.Toasts;

public final class DeferredActionRunnable implements Action {
    /**
     * Selects the case in run. Values 0 to 8 have their own case, and every other value takes the
     * default.
     */
    public final int kind;
    public final LifecycleOwner owner;

    public DeferredActionRunnable(LifecycleOwner lifecycleOwner, int actionKind) {
        this.kind = actionKind;
        this.owner = lifecycleOwner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ChildDeviceViewModel self = (ChildDeviceViewModel) this.owner;
                MutableLiveData<Boolean> dirty = self.dirty;
                // The flag is set before the LiveData update, so observers reacting to dirty
                // already see switchOn as true.
                self.switchOn = true;
                // LiveData.setValue must run on the main thread, so this Action has to be invoked
                // there.
                dirty.setValue(Boolean.TRUE);
                return;
            }
            case 1: {
                ((MenuLowVoltageViewModel) this.owner).isSaving.setValue(Boolean.FALSE);
                return;
            }
            case 2: {
                AndroidViewModel self = (HeadLightViewModel) this.owner;
                // Cases 2 and 3 show the same start-recording toast for two different headlight
                // view models.
                Toasts.create(self.getApplication(), R.string.msg_start_recording).show();
                return;
            }
            case 3: {
                AndroidViewModel self = (HeadLightViewModel2) this.owner;
                Toasts.create(self.getApplication(), R.string.msg_start_recording).show();
                return;
            }
            case 4: {
                ((HomeViewModel) this.owner).editMode.setValue(Boolean.FALSE);
                return;
            }
            case 5: {
                DeviceListViewModel2 self = (DeviceListViewModel2) this.owner;
                // Cases 5 and 6 both pass their view model and a freshly created ActionType to
                // b0_2.a.
                b0_2.a(self, ActionType.create());
                return;
            }
            case 6: {
                WifiScanViewModel self = (WifiScanViewModel) this.owner;
                b0_2.a(self, ActionType.create());
                return;
            }
            case 7: {
                PortraitAppleLoginActivity loginActivity = (PortraitAppleLoginActivity) this.owner;
                Bundle bundle = new Bundle();
                // If the provider check fails, IllegalArgumentException is thrown before the
                // bundle is used, and no intent is launched.
                if (!f3.e_2.c.contains("apple.com") && !f3.e_2.d.contains("apple.com")) {
                    throw new IllegalArgumentException("Unknown provider: apple.com");
                }
                bundle.putString("generic_oauth_provider_id", "apple.com");
                bundle.putString("generic_oauth_provider_name", "Apple");
                bundle.putInt("generic_oauth_button_id", R.layout.fui_idp_button_apple);
                // The bundle carries the provider id, display name and button layout that the
                // provider config is built from.
                f3.e_2.b_2 config = new f3.e_2.b_2("apple.com", bundle);
                f3.e_2 helper = f3.e_2.b(x6.e_2.c());
                f3.e_2.c_2 builder = helper.new c_2();
                builder.b(Collections.singletonList(config));
                builder.d = false;
                builder.e = false;
                Intent intent = builder.a();
                // The intent goes through the activity's signInLauncher, so the sign-in result
                // returns to whatever callback that launcher was registered with.
                loginActivity.signInLauncher.launch(intent);
                return;
            }
            case 8: {
                AndroidViewModel self = (CameraViewModel) this.owner;
                // Case 8 and the default show the same capture-photo toast, each from its own view
                // model's application.
                Toasts.create(self.getApplication(), R.string.msg_capture_photo).show();
                return;
            }
            default: {
                // Kind 9 and any unlisted kind land here, so the owner must be a
                // ZalveVioViewModel.
                AndroidViewModel self = (ZalveVioViewModel) this.owner;
                Toasts.create(self.getApplication(), R.string.msg_capture_photo).show();
                return;
            }
        }
    }
}
