/*
 * A Kotlin Function1 that maps an argument to a UI result for one of several view models, with
 * kind choosing both the cast of target and the mapping. The caller must pass a target and
 * argument of the types its kind expects, or the casts throw ClassCastException. Results are label
 * strings, Booleans, a ColorStateList or null, and a list of options.
 */
package app.ui.support;

import android.content.res.ColorStateList;

import androidx.lifecycle.AndroidViewModel;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.ui.ghost_box.add_step.ChannelStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.ProgramStepViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.DeviceListViewModel2;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter2;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import app.camera.task.CaptureMode;
import app.model.ZalveVioState;
import lighting.LightMode;
import lighting.RgbColor;
import app.viewmodel.AppViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class UiFunctionAdapter implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final AppViewModel target;

    public UiFunctionAdapter(AppViewModel e, int i) {
        this.kind = i;
        this.target = e;
    }

    @Override
    public final Object invoke(Object p) {
        int i;
        switch (kind) {
            // Maps the channel's ordinal to a label: 0 gives label_ch1_upper, 1 gives
            // label_ch2_upper, 2 gives label_all_upper, and any other ordinal gives null.
            case 0:
                ChannelStepViewModel viewModel = (ChannelStepViewModel) target;
                GhostBoxChannel channel = (GhostBoxChannel) p;
                int ordinal = channel.ordinal();
                if (ordinal == 0) {
                    i = R.string.label_ch1_upper;
                } else {
                    if (ordinal != 1) {
                        return ordinal != 2 ? null : viewModel.getString2(R.string.label_all_upper);
                    }
                    i = R.string.label_ch2_upper;
                }
                return viewModel.getString2(i);
            // The same ordinal-to-label mapping as kind 0, resolved through a
            // ProgramStepViewModel.
            case 1:
                ProgramStepViewModel viewModel2 = (ProgramStepViewModel) target;
                GhostBoxChannel channel2 = (GhostBoxChannel) p;
                int ordinal2 = channel2.ordinal();
                if (ordinal2 == 0) {
                    i = R.string.label_ch1_upper;
                } else {
                    if (ordinal2 != 1) {
                        return ordinal2 != 2 ? null : viewModel2.getString2(R.string.label_all_upper);
                    }
                    i = R.string.label_ch2_upper;
                }
                return viewModel2.getString2(i);
            case 2:
                HeadLightViewModel viewModel3 = (HeadLightViewModel) target;
                CaptureMode captureMode = (CaptureMode) p;
                int ordinal3 = captureMode.ordinal();
                // Ordinal 0 gives true and ordinal 1 gives false. Any other mode yields whether
                // the view model's mediaType is VIDEO, whatever the argument.
                return ordinal3 != 0 ? ordinal3 != 1 ? Boolean.valueOf(viewModel3.mediaType == CaptureMode.VIDEO) : Boolean.FALSE : Boolean.TRUE;
            case 3:
                DeviceListViewModel2 viewModel4 = (DeviceListViewModel2) target;
                BroadcastListAdapter.BroadcastItem broadcastItem = (BroadcastListAdapter.BroadcastItem) p;
                // True only when the device MAC is not in keyCache, addressSet is true and flagged
                // is false; a MAC that is already cached gives false whatever the flags.
                return Boolean.valueOf((viewModel4.keyCache.containsKey(broadcastItem.broadcast.deviceMac) || !broadcastItem.addressSet || broadcastItem.flagged) ? false : true);
            case 4:
                AndroidViewModel viewModel5 = (ZalveVioPlayViewModel) target;
                ZalveVioState zalveVioState = (ZalveVioState) p;
                // A null state returns null, the same result as the early returns below.
                if (zalveVioState != null) {
                    int color;
                    if (!zalveVioState.hasEnabledLed()) {
                        // With no enabled LED, the tint is the dark4 color resolved through the
                        // application context.
                        color = androidx.core.content.ContextCompat.getColor(viewModel5.getApplication(), R.color.dark4);
                    } else {
                        // No tint while a mode draws its own colors
                        if (zalveVioState.altPattern != null || zalveVioState.pattern.isPrism() || zalveVioState.pattern.isCycle()) {
                            return null;
                        }
                        RgbColor rgbColor;
                        // reverse wins over loop, and both win over the LED color. The
                        // MUSIC-with-sync check is reached only when neither is set. Example:
                        // reverse and loop both true gives COLOR_48.
                        if (zalveVioState.reverse) {
                            rgbColor = RgbColor.COLOR_48;
                        } else if (zalveVioState.loop) {
                            rgbColor = RgbColor.COLOR_4;
                        } else {
                            if (zalveVioState.pattern == LightMode.MUSIC && zalveVioState.sync) {
                                return null;
                            }
                            // Otherwise the first LED's color becomes a single-color state list.
                            rgbColor = zalveVioState.led0.color;
                        }
                        color = rgbColor.toColorInt();
                    }
                    return ColorStateList.valueOf(color);
                }
                return null;
            default:
                VehicleViewModel viewModel6 = (VehicleViewModel) target;
                String str = (String) p;
                ArrayList arrayList = new ArrayList();
                // An empty query keeps every maker. Otherwise String.contains matches
                // case-sensitively, so "To" keeps "Toyota" but not "toyota". Output order follows
                // the keySet iteration of makers.
                for (String str2 : viewModel6.makers.keySet()) {
                    if (str.isEmpty() || str2.contains(str)) {
                        arrayList.add(new VehicleAdapter2.OptionItem(str2));
                    }
                }
                return arrayList;
        }
    }
}
